package com.game.play.settings;

import com.game.core.util.Events;

/** Writes a named event with its place to the world's event listeners. */
public final class Prefs {
    private Prefs() {
    }

    public static void write(String name, Object place) {
        // Posts straight to Events; nothing is stored here.
        Events.post(name, place);
    }
}
