package com.a.c.f.e.a.a.a.c.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.net.PacketSender;

/** Enters the shown challenge (its button shows while the player is not on the challenge's layer). */
final class ActionClickListener extends ClickListener {
    private final ChallengePanel panel;

    ActionClickListener(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        PacketSender.getInstance().sendChallengeEnter();
    }
}
