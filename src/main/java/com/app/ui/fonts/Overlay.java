package com.app.ui.fonts;

import com.a.a.a.c.Stage;
import com.game.client.MainGame;

/** Text shown over the world for a moment (MainGame's floating text). */
public final class Overlay {
    public static void show(String text, Stage stage) {
        // Only the text is passed on to MainGame.
        MainGame.showFloatingText(text);
    }
}
