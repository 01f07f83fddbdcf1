package com.a.c.f.e.a.a.a.l.a;

import com.app.platform.core.AppController;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 final class ClickHandler extends ClickListener {

    private OptionsScreen.OptionsPanel panel;

    ClickHandler(OptionsScreen.OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked (InputEvent event, float x, float y) {
        AppController.getInstance().handleClick();
    }
}
