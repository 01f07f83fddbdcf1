/*
 * A click listener whose handler ignores the event and coordinates and clears a flag on the global
 * game instance.
 */
package com.a.c.f.e.b;

import com.game.client.MainGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PressableButtonListener extends ClickListener {

    private Actor owner;

    PressableButtonListener(Actor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        MainGame.instance
            .clearFlag();
    }
}
