package com.a.c.f.e.a.a.a.o.a;

import com.a.d.net.ReportSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickForwarder
        extends ClickListener {
    private ChapterListPanel panel;

    ClickForwarder(ChapterListPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ReportSender.instance().openChapters();
    }
}
