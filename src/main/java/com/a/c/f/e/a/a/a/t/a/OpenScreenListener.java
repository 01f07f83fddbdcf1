/*
 * Click listener that, on every click, asks the game held by the given ButtonScreen to switch to
 * the ResultsScreen, ignoring the event and the click coordinates.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OpenScreenListener extends ClickListener {
    private ButtonScreen screen;

    OpenScreenListener(ButtonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event,
                              float x,
                              float y) {
        {
            // The target screen is picked by its class object, so the game decides which
            // ResultsScreen instance to show.
            screen.game.goTo(ResultsScreen.class);
        }
    }
}
