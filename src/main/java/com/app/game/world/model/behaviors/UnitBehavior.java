package com.app.game.world.model.behaviors;

import com.app.engine.core.entity.Entity;
import com.app.game.world.actors.listener.ActorStateCache;

/** A shared behaviour a unit runs: begun once, advanced each frame, told of the unit's events; its facings are kept per unit by ActorStateCache. */
public abstract class UnitBehavior extends ActorStateCache<Entity> {

    /** An event of the unit's animation, by name. */
    public void setSensor(Entity entity, String value) {
    }

    public void update(Entity entity, float delta) {
    }

    /** The unit begins this behaviour. */
    public void release(Entity entity) {
    }

    /** The side the unit faces in this behaviour: ActorStateCache.stateFor's counter for the unit (two sides, 2000 ms). */
    protected final Facing computeFacing(Entity entity, int sides, int timeout, boolean turn) {
        // A new Facing on each call; only the counter is copied out.
        Facing facing = new Facing();
        // The state itself stays in the cache, kept per unit, so repeated calls for one unit read
        // the same entry.
        facing.side = stateFor(entity, sides, timeout, turn).counter;
        return facing;
    }

    public static final class Facing {
        public int side;
    }
}
