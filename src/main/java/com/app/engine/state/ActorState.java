package com.app.engine.state;

/** The behaviours an actor is set to, by key: BUILD builds its pieces, HURL throws at whom it aims, HIT strikes whom it
 * strikes, HIT_ALL strikes all it strikes at once, SMASH strikes with the item it holds up and shakes the camera; a behaviour that ends puts it back to DEFAULT. */
public enum ActorState {
    /**
     * Each accessor below maps at most one constant to an instance and returns null for all
     * others.
     */
    DEFAULT, BUILD, HURL, HIT, HIT_ALL, SMASH;

    /** The handlers HURL, HIT, HIT_ALL and SMASH stand for; the others stand for none. */
    public com.app.game.world.actors.listener.Dispatcher dispatcher() {
        // Only HURL gets a dispatcher, so callers must expect null.
        return this == HURL ? com.a.c.f.a.c.a.e.a.a.FlagDispatcher.INSTANCE : null;
    }

    public com.app.game.world.actors.listener.Handler handler() {
        // Only HIT gets a handler.
        return this == HIT ? com.a.c.f.a.c.a.e.a.f.EncryptedFixtureDecryptor.INSTANCE : null;
    }

    public com.app.game.world.actors.listener.Pool pool() {
        // SMASH and HIT_ALL each get a different pool instance.
        if (this == SMASH) return com.a.c.f.a.c.a.e.a.a.EncryptedStrings.INSTANCE;
        return this == HIT_ALL ? com.game.core.world.objects.states.handlers.events.contacts.impl.EncryptedStrings.instance : null;
    }

    /** The behaviour this state stands for; DEFAULT stands for none. */
    public com.app.game.level.world.behavior.FixtureBehavior behavior() {
        // Only BUILD gets a behaviour.
        return this == BUILD ? com.a.c.f.a.c.a.e.a.c.StringTable.INSTANCE : null;
    }
}
