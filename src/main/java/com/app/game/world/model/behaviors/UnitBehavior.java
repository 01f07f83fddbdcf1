package com.app.game.world.model.behaviors;

import com.app.engine.core.entity.Entity;
import com.badlogic.gdx.utils.ObjectMap;

/** A shared behaviour a unit runs: begun once, advanced each frame, told of the unit's events. */
public abstract class UnitBehavior {
    private final ObjectMap<Entity, Facing> facings = new ObjectMap<>();

    /** An event of the unit's animation, by name. */
    public void setSensor(Entity entity, String value) {
    }

    public void update(Entity entity, float delta) {
    }

    /** The unit begins this behaviour. */
    public void release(Entity entity) {
    }

    /**
     * The side the unit faces in this behaviour, kept per unit. When {@code turn} is set the side moves on to the next of
     * {@code sides}, unless the last turn is more than {@code timeout} ms ago, which starts again at 0.
     */
    protected final Facing computeFacing(Entity entity, int sides, int timeout, boolean turn) {
        Facing facing = facings.get(entity);
        if (facing == null) {
            facing = new Facing();
            facings.put(entity, facing);
        } else if (turn) {
            facing.side = System.currentTimeMillis() - facing.turnedAt > timeout ? 0 : (facing.side + 1) % sides;
            facing.turnedAt = System.currentTimeMillis();
        }
        return facing;
    }

    public static final class Facing {
        public int side;
        public long turnedAt;
    }
}
