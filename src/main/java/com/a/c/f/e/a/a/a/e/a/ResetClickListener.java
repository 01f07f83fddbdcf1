package com.a.c.f.e.a.a.a.e.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On any click, calls reset(1) on the shared packet sender; the stored slot pair is never read.
 */
final class ResetClickListener extends ClickListener {
    private Actor button;

    ResetClickListener(Actor button) {
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        PacketSender.getInstance().reset(1);
    }
}
