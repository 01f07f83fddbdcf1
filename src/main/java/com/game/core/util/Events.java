package com.game.core.util;

import com.badlogic.gdx.utils.Array;

/** The world's event bus: states post a named event with its subject (a position, a name, a target) to the listeners. */
public final class Events {
    public interface Listener {
        void onEvent(String name, Object subject);
    }

    /**
     * Static and never emptied: listeners are called in the order added, and one added twice is
     * called twice.
     */
    private static final Array<Listener> listeners = new Array<>();

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void post(String name, Object subject) {
        for (Listener listener : listeners) {
            listener.onEvent(name, subject);
        }
    }
}
