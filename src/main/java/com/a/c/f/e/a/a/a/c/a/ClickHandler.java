/*
 * Click listener that asks the shared NetHost instance to send a ping whenever the actor it is
 * attached to is clicked; the event and the click coordinates are ignored.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.client.net.NetHost;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {
    private Actor panel;

    ClickHandler(Actor un) {
        super();
        this.panel = un;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f1) {
        NetHost.getInstance().sendPing();
    }

}
