/*
 * On each click, sends the challenge-route request through the shared PacketSender instance; the
 * event and the click position play no part.
 */
package com.a.c.f.e.a.a.a.c.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.net.PacketSender;

/** Asks the server for the way to the shown challenge. */
final class RouteClickListener extends ClickListener {
    private final ChallengePanel panel;

    RouteClickListener(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Each click sends one more request.
        PacketSender.getInstance().sendChallengeRoute();
    }
}
