/*
 * Scene2d click listener bound to one list button and the list that owns it; the clicked handler
 * has an empty body and takes no action.
 */
package com.a.c.f.e.a.a.a.q.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {
    private ButtonList outer;
    private ButtonList.ListButton item;

    ButtonClickListener(ButtonList.ListButton item, ButtonList outer) {
        this.item = item;
        this.outer = outer;
    }

    @Override
    public final void clicked(final InputEvent inputEvent, final float x, final float y) {
    }
}
