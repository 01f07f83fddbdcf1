package com.a.c.f.e.a.a.a.l.a;

import com.a.d.net.ReportSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleClickListener extends ClickListener {

    private ButtonHost host;

    ToggleClickListener(ButtonHost host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ReportSender.instance().sendCode(host.REPORT_CODE);
    }
}
