package com.a.c.f.e.b;

import com.game.client.GameClient;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PressableButtonListener extends ClickListener {

    private ButtonOwner owner;

    PressableButtonListener(ButtonOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        GameClient.instance
            .clearFlag();
    }
}
