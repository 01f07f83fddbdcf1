package com.app.game.events;

import com.game.core.util.Events;

/** Sends a named event with its place to the world's event listeners. */
public final class Dispatcher {
    private Dispatcher() {
    }

    public static void dispatch(String name, Object location) {
        // The location is passed on as given, of any type.
        Events.post(name, location);
    }
}
