/*
 * Builds a circular Box2D collider for an entity: the constructor converts the pixel radius and
 * origin to meters, and createFixtures later makes a CircleShape of that radius placed at that
 * offset.
 */
package com.game.engine.ecs.component.physics;

import com.a.a.b.a.b.Collider;
import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class CircleEntity extends Collider {
    private float radiusMeters;
    private Vector2 offset;

    public CircleEntity(Vector2 origin, float radius, Entity entity) {
        this(origin, radius, new FixtureDef(), entity);
    }

    private CircleEntity(Vector2 origin, float radiusPixels, FixtureDef fixtureDef, Entity entity) {
        super(fixtureDef, entity);
        // Uses the same 100-pixels-per-meter scale as the offset, e.g. a radius of 50 gives 0.5.
        this.radiusMeters = radiusPixels / 100f;
        // Copies before scaling so the caller's origin vector stays in pixels.
        this.offset = origin.cpy().scl(0.01f);
    }

    public final float getRadius() {
        return radiusMeters;
    }

    @Override
    public final void createFixtures() {
        super.createFixtures();

        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(this.radiusMeters);

        createFixture(circleShape, offset);
    }
}
