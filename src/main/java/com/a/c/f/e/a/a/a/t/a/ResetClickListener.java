/*
 * Click listener that, on every click, calls reset on the shared NetClient, ignoring the event and
 * the click coordinates.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.app.client.net.NetClient;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResetClickListener extends ClickListener {
    private Actor screen;

    ResetClickListener(Actor screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event,
                              float x,
                              float y) {
        {
            // The instance is looked up on each click rather than kept in a field, so reset
            // reaches whatever getInstance returns at that moment.
            NetClient.getInstance()
                    .reset();
        }
    }
}
