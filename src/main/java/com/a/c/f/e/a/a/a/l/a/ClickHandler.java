/*
 * Click listener that hands every click to the shared packet sender's click handling.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 final class ClickHandler extends ClickListener {

    private Actor panel;

    ClickHandler(Actor panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked (InputEvent event, float x, float y) {
        // The event and click coordinates are ignored, so each click makes the same call.
        PacketSender.getInstance().handleClick();
    }
}
