/*
 * Ties a Box2D body to an entity as a CollisionListener. The constructor turns a kind code into a
 * BodyDef type through BodyKindSwitchMap. setSize and setOffset configure the body, and createBody
 * then builds it in the world. After that, update copies the body's position to the entity, and
 * getBounds centres the stored size on that position. destroy hands the body to a runnable posted
 * for later removal.
 */
package com.a.a.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.game.engine.physics.PhysicsWorld;

public class PhysicsBody extends CollisionListener {

    private final Vector2 offset = new Vector2();

    private final BodyDef bodyDef;
    private final Rectangle bounds;

    private float gravityScale = 1f;

    private Body body;

    public final Body getBody() {
        return body;
    }

    public PhysicsBody(int type, Entity entity) {
        this(type, 1f, entity);
    }

    private PhysicsBody(int type, float gScale, Entity entity) {
        super(entity);

        bodyDef = new BodyDef();
        bounds = new Rectangle();

        // Kind codes start at 1, the switch map is indexed from 0
        switch (BodyKindSwitchMap.BODY_KIND[type - 1]) {
            case 1:
                bodyDef.type = BodyDef.BodyType.StaticBody;
                break;

            case 2:
                bodyDef.type = BodyDef.BodyType.KinematicBody;
                break;

            case 3:
                bodyDef.type = BodyDef.BodyType.DynamicBody;
                break;

            // NONE (4) and GRAVITY (5) hit zero entries of the map, so bodyDef keeps its default
            // type. Codes below 1 or above 5 throw on the array index.
            default:
                break;
        }
    }

    @Override
    public final void createBody() {
        super.createBody();

        if (bodyDef != null) {
            body = getWorld().createBody(this, bodyDef);
            // The offset is applied only here, so setOffset must be called before createBody to
            // take effect.
            body.setTransform(offset, 0);
            body.setGravityScale(gravityScale);
        }
    }

    @Override
    public final void activate() {
        super.activate();
        if (body != null) body.setActive(true);
    }

    @Override
    public final void deactivate() {
        super.deactivate();
        if (body != null) body.setActive(false);
    }

    @Override
    public final void update(float delta) {
        // body is null until createBody has run, so calling this earlier throws.
        getEntity().getPosition().set(body.getPosition().x, body.getPosition().y);
    }

    public final PhysicsBody setSize(float w, float h) {
        bounds.setSize(w, h);
        return this;
    }

    public final PhysicsBody setOffset(Vector2 offset) {
        this.offset.set(offset.x, offset.y);
        return this;
    }

    @Override
    public final void destroy() {
        super.destroy();
        PhysicsWorld world = getWorld();
        // The current body is captured so the posted runnable keeps that reference.
        Body body = this.body;
        // The body is removed on the next frame
        Gdx.app.postRunnable(new PhysicsWorldClosure(world, body));
    }

    public final Rectangle getBounds() {
        // Centres the box on the body, for example a body at (10, 4) with size 2 by 6 gives x = 9,
        // y = 1.
        bounds.x = body.getPosition().x - bounds.width / 2;
        bounds.y = body.getPosition().y - bounds.height / 2;

        return bounds;
    }
}
