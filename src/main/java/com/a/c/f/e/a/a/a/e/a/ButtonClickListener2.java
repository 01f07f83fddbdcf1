/*
 * Turns each completed click into a request to the shared PacketSender instance to perform one
 * fixed action code; the event and click coordinates are not used.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener2
        extends ClickListener {
    private Actor mainSlot;

    ButtonClickListener2(Actor un) {
        mainSlot = un;
    }

    @Override
    public final void clicked(
            InputEvent event,
            float f,
            float f2) {
        PacketSender.getInstance()
                .performAction(
                        0x3cec ^ 0x3c88);
    }
}
