package com.game.engine.scene.collision.shapes;

import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;
import com.game.app.physics.CollisionGroup;
import com.game.engine.ecs.component.physics.CircleEntity;

/** The circle fixture of a level object (the world's CircleEntity), in a collision group. */
public final class CircleCollider extends CircleEntity {
    public CircleCollider(Vector2 origin, float radius, Entity entity) {
        super(origin, radius, entity);
    }

    public void setGroup(CollisionGroup group) {
        // Only the group's filter is passed on; group must not be null.
        setFilter(group.filter);
    }
}
