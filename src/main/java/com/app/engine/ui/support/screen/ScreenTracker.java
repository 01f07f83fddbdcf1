package com.app.engine.ui.support.screen;

import com.badlogic.gdx.Screen;

/** Made by each physics screen as it is built: keeps the last one made. */
public final class ScreenTracker {
    public static Screen last;

    public ScreenTracker(final Screen screen) {
        // The field is static, so each new tracker overwrites it and only the latest screen is
        // kept.
        last = screen;
    }
}
