package com.game.core.pool;

import com.badlogic.gdx.utils.Array;
import com.game.core.world.scene.objects.entity.PhysicsEntity;

/** Entities taken out of the world, kept to be used again. */
public final class EntityPool {
    static final Array<PhysicsEntity> free = new Array<>();

    private EntityPool() {
    }

    public static void release(PhysicsEntity entity) {
        // Adds without a check; an entity released twice is held twice.
        free.add(entity);
    }
}
