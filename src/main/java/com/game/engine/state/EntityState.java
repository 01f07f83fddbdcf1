package com.game.engine.state;

/** The states an entity is put back to when a behaviour ends. */
public enum EntityState {
    DEFAULT, PLAY;

    /** The behaviour this state stands for; DEFAULT stands for none. */
    public com.game.client.scene.actor.behavior.Actor behavior() {
        return this == PLAY ? com.a.c.f.a.c.a.e.a.e.EncryptedStringTable.instance : null;
    }
}
