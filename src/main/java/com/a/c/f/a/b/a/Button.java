package com.a.c.f.a.b.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A button offered in the world: an actor on the world's stage, the code a press sends (its layer) and when it
 * was offered and for how long (ms).
 */
public class Button extends Actor {
    public final Timer timer = new Timer();
    /**
     * Fixed at construction; every press sends this same code.
     */
    private final int layer;

    public Button(final int layer) {
        this.layer = layer;
    }

    public final int getLayer() {
        return layer;
    }

    public static final class Timer {
        /**
         * Both are timestamps. The offer lasts expiresAt minus startedAt.
         */
        public long startedAt;
        public long expiresAt;
    }
}
