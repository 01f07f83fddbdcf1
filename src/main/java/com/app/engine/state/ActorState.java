package com.app.engine.state;

/** The states an actor is put back to when a behaviour ends. */
public enum ActorState {
    DEFAULT, BUILD;

    /** The behaviour this state stands for; DEFAULT stands for none. */
    public com.app.game.level.world.behavior.FixtureBehavior behavior() {
        return this == BUILD ? com.a.c.f.a.c.a.e.a.c.StringTable.INSTANCE : null;
    }
}
