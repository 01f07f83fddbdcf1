package com.a.c.f.e.a.a.a.t.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.MainGame;

/** The button page's glow button, shown while a game is active: back to that game. */
final class DecryptingClickListener extends ClickListener {
    private final ButtonScreen screen;

    DecryptingClickListener(ButtonScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Goes straight to the game screen; ButtonScreen.onHidden shows this button only while a
        // game is active.
        MainGame.instance.showGameScreen();
    }
}
