package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SubmitClickListener extends ClickListener {
    private MainMenuScreen panel;

    SubmitClickListener(MainMenuScreen panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        panel.submitInput();
    }
}
