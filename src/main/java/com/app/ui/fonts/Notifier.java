package com.app.ui.fonts;

import com.game.core.util.Events;

/** Announces what a world object does on the world's event bus: a named event with its value, or with the object itself. */
public final class Notifier {
    public static void send(final Object source, final String name, final Object value) {
        // source is not posted; only value goes with the event.
        Events.post(name, value);
    }

    public static void signal(final Object source, final String name) {
        // Here the source itself is the event's payload.
        Events.post(name, source);
    }
}
