/*
 * Sends the toggle's handler code over the network when its row is clicked, but only if the toggle
 * state's status is zero and the state is not enabled.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.client.net.NetSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener extends ClickListener {
    private Panel.ToggleBox toggle;
    private RowPool pool;

    ActionClickListener(RowPool p, Panel.ToggleBox b) {
        pool = p;
        toggle = b;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
	if (toggle.state.status == 0) {
	    if (!toggle.state.enabled) {
NetSender.getInstance().sendCode2(toggle.state.handler);
	    }
	}
    }
}
