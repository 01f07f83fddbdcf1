/*
 * Click handler that, on each click, sends one outgoing message with argument 1 through the shared
 * MessageSender instance.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.d.net.MessageSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleClickListener extends ClickListener {

    private Actor listener;

    ToggleClickListener(Actor listener) {
        this.listener = listener;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The event and coordinates are ignored, so every click sends the same message again.
        MessageSender.getInstance().sendSecondPacket(1);
    }
}
