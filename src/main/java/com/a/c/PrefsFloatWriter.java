package com.a.c;

import com.game.core.util.Events;

/** Posts a named event with its place to the world's event listeners. */
public final class PrefsFloatWriter {
    private PrefsFloatWriter() {
    }

    /**
     * Stores nothing: each call only forwards name and place to Events.post.
     */
    public static void setLabel(String name, Object place) {
        Events.post(name, place);
    }
}
