/*
 * Reacts to a click on a menu entry by sending one message through the shared MessageSender
 * instance.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.d.net.MessageSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuClickListener extends ClickListener
{
    private Actor entry;

    MenuClickListener(Actor menuEntry)
    {
        entry = menuEntry;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // The argument is the same computed constant on every click, so neither the event nor the
        // click position changes what is sent.
        MessageSender.getInstance().sendSecondPacket(0x2a01 ^ (int) -265075855271646720L);
    }
}
