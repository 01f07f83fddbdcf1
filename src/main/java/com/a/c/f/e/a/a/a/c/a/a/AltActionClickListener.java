package com.a.c.f.e.a.a.a.c.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.net.PacketSender;

/** Leaves the shown challenge (its button shows while the player is on the challenge's layer). */
final class AltActionClickListener extends ClickListener {
    private final ChallengePanel panel;

    AltActionClickListener(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The request takes no arguments; nothing from the click or the panel goes with it.
        PacketSender.getInstance().sendChallengeLeave();
    }
}
