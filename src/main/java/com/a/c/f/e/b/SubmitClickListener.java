package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SubmitClickListener extends ClickListener {
    private ButtonPanel panel;

    SubmitClickListener(ButtonPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        panel.handleClick();
    }
}
