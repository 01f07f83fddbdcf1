package com.game.engine.state;

/** The behaviours an entity is set to, by key: PLAY plays once; a behaviour that ends puts it back to DEFAULT. */
public enum EntityState {
    DEFAULT, PLAY;

    /** The behaviour this state stands for; DEFAULT stands for none. */
    public com.game.client.scene.actor.behavior.Actor behavior() {
        // Only PLAY maps to a behaviour; DEFAULT returns null, so callers must check for null
        // before using it.
        return this == PLAY ? com.a.c.f.a.c.a.e.a.e.EncryptedStringTable.instance : null;
    }
}
