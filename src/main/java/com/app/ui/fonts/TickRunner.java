package com.app.ui.fonts;

/** Takes the options page slider's value each time it changes (t/a Closure5); value is the last one it was given. */
public final class TickRunner {
    /**
     * Static, so it is one value for the whole game, overwritten on each change.
     */
    public static float value;

    private TickRunner() {
    }

    public static void tick(float value) {
        TickRunner.value = value;
    }
}
