package com.a.c.f.e.a.a.a.e.a;

import com.a.d.net.ReportClient;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {
    private ButtonHost.HostSlot host;

    ButtonClickListener(ButtonHost.HostSlot host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent evt, float x, float y) {
        ReportClient.reportSlot().sendCodeChecked((int) -1943103372907243771L ^ 0x1705);
    }
}
