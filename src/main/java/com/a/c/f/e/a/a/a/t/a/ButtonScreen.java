package com.a.c.f.e.a.a.a.t.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/** A page whose button leads to the results page (OpenScreenListener). */
final class ButtonScreen extends ParentFirstVisibilityActor {
    final ScreenNavigator game;
    final ContrastTextButton resultsButton;

    ButtonScreen(SpriteRenderer renderer, ScreenNavigator navigator) {
        super(renderer);
        game = navigator;
        resultsButton = new ContrastTextButton("", renderer);
        resultsButton.addListener(new OpenScreenListener(this));
        add(resultsButton).size(133f, 50f);
    }
}
