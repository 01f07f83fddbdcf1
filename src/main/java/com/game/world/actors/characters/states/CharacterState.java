package com.game.world.actors.characters.states;

import com.game.engine.entity.base.Entity;

/** A state of a character: entered once when the character takes it, then updated each frame. Each hook does nothing unless overridden. */
public abstract class CharacterState {
    public void enter(Entity entity) {
    }

    public void update(Entity entity, float delta) {
    }
}
