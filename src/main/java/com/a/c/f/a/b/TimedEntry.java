package com.a.c.f.a.b;

import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;

/**
 * What a timed effect is shown for: the entity it is drawn on, how long it lasts from its last
 * start (milliseconds, kept in the rotation slot of the record it comes from) and the value it
 * announces when it starts. A phase effect takes it as its world Actor.
 */
public class TimedEntry implements Actor {
    private final Entity body;
    /**
     * Duration in milliseconds, not an angle.
     */
    private int rotation;
    private int value;

    public TimedEntry(final Entity body, final int rotation, final int value) {
        this.body = body;
        this.rotation = rotation;
        this.value = value;
    }

    public final Entity getBody() {
        return body;
    }

    public final int getRotation() {
        return rotation;
    }

    public final int getValue() {
        return value;
    }

    public final Vector2 getPosition() {
        // Asked of the body on every call; the entry stores no position.
        return body.getPosition();
    }

    /** The stage the entry's effects show their floating text on: the one the world's objects are made in. */
    public final com.a.a.a.c.Stage getStage() {
        // Gives the stage current at the moment of the call, not the one at construction.
        return com.a.a.a.c.Stage.current;
    }

    /** The tag the entry is marked with. */
    public com.game.core.engine.Tags tag;

    /**
     * tag is public too, so setting it directly has the same effect.
     */
    public final void setTag(com.game.core.engine.Tags tag) {
        this.tag = tag;
    }
}
