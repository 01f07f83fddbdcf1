package com.game.core.engine;

/** The flags an actor is set to: LAUNCH runs its launch action; an animation event of it sets ACTOR_TOGGLE. */
public enum Flags {
    ACTOR_TOGGLE, LAUNCH;

    /** The action this flag stands for; ACTOR_TOGGLE stands for none. */
    public com.game.play.world.actors.states.ActionListener action() {
        return this == LAUNCH ? com.game.play.world.actors.states.impl.npc.actions.spawning.SpawnAction.INSTANCE : null;
    }
}
