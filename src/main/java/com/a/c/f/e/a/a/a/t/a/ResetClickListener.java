package com.a.c.f.e.a.a.a.t.a;

import com.a.d.net.Network;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResetClickListener extends ClickListener {
    private ButtonScreen screen;

    ResetClickListener(ButtonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event,
                              float x,
                              float y) {
        {
            Network.getInstance()
                    .reset();
        }
    }
}
