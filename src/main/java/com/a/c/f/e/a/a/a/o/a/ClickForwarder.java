/*
 * Click listener that, on any click of the actor it is attached to, asks the shared packet sender
 * to open the chapters and ignores the event and its coordinates.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickForwarder
        extends ClickListener {
    private ChapterScreen.ChapterListPanel panel;

    ClickForwarder(ChapterScreen.ChapterListPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        PacketSender.getInstance().openChapters();
    }
}
