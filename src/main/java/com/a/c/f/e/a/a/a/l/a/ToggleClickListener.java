/*
 * A click listener that sends its host's REPORT_CODE through the shared PacketSender on each
 * click.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleClickListener extends ClickListener {

    private ButtonHost host;

    ToggleClickListener(ButtonHost host) {
        this.host = host;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Ignores the click position.
        PacketSender.getInstance().sendCode(host.REPORT_CODE);
    }
}
