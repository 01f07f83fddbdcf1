package com.game.engine.ecs.component.physics;

import com.a.a.b.a.b.Collider;
import com.a.a.b.PhysicsBody;
import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class BoxEntity extends Collider {
    private final PolygonShape shape;
    private float boxWidth, boxHeight;
    private Vector2 offset;

    public BoxEntity(float width, float height, Vector2 origin, Entity entity) {
        this(width, height, origin, new FixtureDef(), entity);
    }

    private BoxEntity(float width, float height, Vector2 origin, FixtureDef fixtureDef, Entity entity) {
        super(fixtureDef, entity);
        // Pixels to Box2D meters; setAsBox takes half extents
        float boxW = width/100/2;
        float boxH = height/100/2;

        // Body size is recorded as twice the half extent passed to setAsBox, so it matches the
        // full box, e.g. width 200 gives 1 and a size of 2.
        this.boxWidth = boxW * 2;
        this.boxHeight = boxH * 2;
        // Copying keeps the caller's origin vector unchanged; 0.01 matches the pixel-to-meter
        // division.
        this.offset = origin.cpy().scl(0.01f);

        this.shape = new PolygonShape();
        this.shape.setAsBox(boxW, boxH);
    }

    @Override
    public final void createFixtures() {
        super.createFixtures();

        // Assumes the entity already carries a Body component.
        PhysicsBody body = getEntity().getComponent(PhysicsBody.class);
        body.setSize(boxWidth, boxHeight);

        createFixture(shape, offset);
    }
}
