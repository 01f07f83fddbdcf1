package com.app.engine.state;

/** The behaviours an actor is set to, by key: BUILD builds its pieces; a behaviour that ends puts it back to DEFAULT. */
public enum ActorState {
    DEFAULT, BUILD;

    /** The behaviour this state stands for; DEFAULT stands for none. */
    public com.app.game.level.world.behavior.FixtureBehavior behavior() {
        return this == BUILD ? com.a.c.f.a.c.a.e.a.c.StringTable.INSTANCE : null;
    }
}
