package com.app.game.world.units.behavior;

import com.app.engine.entity.core.Entity;

/** What a unit does in one direction: attached when the unit takes it, updated each frame while in it. Each hook does nothing unless overridden. */
public abstract class Binding<T extends Entity> {
    /**
     * Called once when the unit takes this direction; update follows each frame after that.
     */
    public void onAttach(Entity entity) {
    }

    public void update(Entity entity, float delta) {
    }
}
