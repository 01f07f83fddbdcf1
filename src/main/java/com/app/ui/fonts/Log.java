package com.app.ui.fonts;

import com.game.core.util.Events;

/** Logs a named event with its subject to the world's event listeners. */
public final class Log {
    private Log() {
    }

    public static void log(String name, Object subject) {
        // Does the same as Logger.log: name is the event, subject its payload.
        Events.post(name, subject);
    }
}
