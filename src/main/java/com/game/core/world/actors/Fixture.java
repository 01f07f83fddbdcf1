package com.game.core.world.actors;

import com.a.a.b.Entity;
import com.a.a.b.Position;

/**
 * A product driven by an AbstractProductBinding: its entity, and the state that picks its binding.
 */
public interface Fixture {
    /**
     * Returns the entity, not a physics body.
     */
    Entity getBody();

    Position getPosition();
}
