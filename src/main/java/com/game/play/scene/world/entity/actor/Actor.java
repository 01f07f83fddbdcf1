/*
 * Actor is an entity that builds its helper objects in init. It defers sensor and bounds setup to
 * a runnable posted to the application thread, and sends range, offset and point hit-tests to its
 * body. After onFixtureEvent clears body, those accessors fall back to fixed defaults.
 */
package com.game.play.scene.world.entity.actor;

import com.game.engine.physics.Filters;
import com.game.engine.physics.Flags;
import com.a.a.b.Limits;
import com.a.a.c.SpriteRenderer;
import com.game.play.shared.shape.Shape;
import com.game.play.scene.world.World;
import com.game.play.scene.world.entity.Entity;
import com.ui.touch.ActorBody;
import com.game.play.scene.world.entity.actor.part.TouchHandler;
import com.game.play.scene.world.entity.registry.Entry;
import com.game.play.scene.world.motion.Bounds;
import com.game.play.scene.world.motion.Movement;
import com.game.play.scene.world.motion.component.Contact;
import com.game.play.scene.world.motion.component.Mover;
import com.game.play.scene.world.motion.component.Ticker;
import com.game.play.scene.world.motion.handler.Handler;
import com.app.modules.product.binding.action.builtin.state.ResourceResolver;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public final class Actor extends Entity {

    //---constants---
    private static final float DENSITY = 4500 * 1000;

    //---fields---
    public Shape shape = new Shape();
    private ResourceResolver controlled;
    public ActorBody body;
    public TouchHandler touchHandler;
    private Handler handler;
    public Entry registry;
    private Movement movement;
    public Bounds bounds;

    //---initialization---
    public Actor(World world, int type, float width, float height) {
        super(world, (int) -3336009740000932507L ^ 0x4d65, Flags.FILTER);
        // The actor starts steered to the origin and then gets the fixed density.
        steerTo(0, 0);
        setDensity(DENSITY);
    }

    @Override protected final void postCreate() {
        // The runnable reads shape.shapeType and bounds when it runs on the application thread,
        // not when postCreate is called.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public final void run() {
                // Uses Limits.X when the shape type matches the fixed code, and Limits.Y for every
                // other type.
                setSensor2(shape.shapeType == ((int) -4151138930135129214L ^ 0x2383) ? Limits.X : Limits.Y);
                bounds.setBody(shape.body);
            }
        });
    }

    @Override protected final void init() {
        super.init();
        controlled = new ResourceResolver(this);
        body = new ActorBody(this);
        touchHandler = new TouchHandler(this);
        handler = new Handler(this);
        registry = new Entry(this);
        movement = new Movement(this);
        // Movement gets three components through setRange in order: Ticker, then Contact, then
        // Mover.
        movement.setRange(new Ticker(this));
        movement.setRange(new Contact(this));
        movement.setRange(new Mover(this));
        // Bounds starts from the entity's body here, and the posted runnable later hands it
        // shape.body.
        bounds = new Bounds(getBody());
    }

    @Override protected final void setRenderer(SpriteRenderer renderer) {
        // no-op
    }

    @Override protected final void reset() {
        setFilter(Filters.DEFAULT);
    }

    //---accessor methods---
    public final String getName() {
        // Returns an empty string when either the shape or its info is null.
        return shape != null && shape.info != null ? shape.info.name : "";
    }

    @Override public final float getRange() {
        // Returns 0 once body is null, for example after onFixtureEvent.
        return body != null ? body.getRange() : 0;
    }

    @Override public final float getOffset() {
        return body != null ? body.getOffset() : 0;
    }

    @Override public final boolean containsPoint(Vector2 point) {
        // Both branches are fixed booleans, so the result depends only on whether body exists and
        // reports containing the point.
        return body != null && body.containsPoint(point) ? ((int) -5260476326392862748L ^ 0x67e5) != 0
                : ((int) -5571124318705806453L ^ 0x138b) != 0;
    }

    //---event handlers---
    @Override protected final void onFixtureEvent() {
        // Clearing body sends getRange, getOffset and containsPoint to their no-body fallbacks.
        body = null;
        touchHandler = null;
    }
}
