package com.a.c.f.e.a.a.a.e.a;

import com.game.platform.services.GameServices;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On any click, calls reset(1) on the GameServices instance; the stored slot pair is never read.
 */
final class ResetClickListener extends ClickListener {
    private ItemPanel.SlotPair button;

    ResetClickListener(ItemPanel.SlotPair button) {
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        GameServices.getInstance().reset(1);
    }
}
