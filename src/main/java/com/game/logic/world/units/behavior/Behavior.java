package com.game.logic.world.units.behavior;

import com.game.engine.scene.entity.Creature;

/** A shared behaviour a creature runs: begun once, advanced each frame, told when an animation of the creature ends. */
public abstract class Behavior {
    /** The creature's animation of that name ran to its end. */
    public void creatureThinking(Creature creature, String animationName) {
    }

    /**
     * Called each frame with the frame's delta. All hooks do nothing by default; one instance
     * serves every creature, so creature data belongs on the creature.
     */
    public void creatureLifing(Creature creature, float delta) {
    }

    /** The creature begins this behaviour. */
    public void creatureUpdate(Creature creature) {
    }
}
