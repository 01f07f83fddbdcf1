package com.a.c.f.e.a.a.a.e.a;

import com.a.d.net.ActionController;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener2
        extends ClickListener {
    private ActionMenu.Panel mainSlot;

    ButtonClickListener2(ActionMenu.Panel un) {
        mainSlot = un;
    }

    @Override
    public final void clicked(
            InputEvent event,
            float f,
            float f2) {
        ActionController.getInstance()
                .performAction(
                        0x3cec ^ 0x3c88);
    }
}
