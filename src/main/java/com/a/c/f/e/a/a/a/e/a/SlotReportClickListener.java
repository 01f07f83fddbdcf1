/*
 * On each click, reports a checked code through the shared PacketSender instance, always with the
 * same value.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SlotReportClickListener extends ClickListener {
    private Actor host;

    SlotReportClickListener(Actor host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent evt, float x, float y) {
        // The argument is a constant expression, so every click sends an identical value.
        PacketSender.getInstance().sendCodeChecked((int) -1943103372907243771L ^ 0x1705);
    }
}
