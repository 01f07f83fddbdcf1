package com.game.core.engine;

/** The tags an actor is marked with: SPAWN runs its spawning action; an animation event of it marks it TAG. */
public enum Tags {
    TAG, SPAWN;

    /** The life action this tag stands for; TAG stands for none. */
    public com.game.play.world.actors.states.LifeAction action() {
        return this == SPAWN ? com.game.play.world.actors.states.impl.npc.actions.spawning.SpawningAction.INSTANCE : null;
    }
}
