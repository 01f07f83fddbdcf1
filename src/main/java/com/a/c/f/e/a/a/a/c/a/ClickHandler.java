package com.a.c.f.e.a.a.a.c.a;

import com.a.d.net.NetClient;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {
    private ButtonsScreen.DetailPanel panel;

    ClickHandler(ButtonsScreen.DetailPanel un) {
        super();
        this.panel = un;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f1) {
        NetClient.instance().sendPing();
    }

}
