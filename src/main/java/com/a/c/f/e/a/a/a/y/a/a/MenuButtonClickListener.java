package com.a.c.f.e.a.a.a.y.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.net.PacketSender;

/** The option dialog's direction button, shown while the player's option is not active: asks for it (cmd 27, sub 72). */
final class MenuButtonClickListener extends ClickListener {
    private final OptionDialog dialog;

    MenuButtonClickListener(OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Every click sends the request; nothing here checks whether the option is already active.
        PacketSender.getInstance().sendDirection();
    }
}
