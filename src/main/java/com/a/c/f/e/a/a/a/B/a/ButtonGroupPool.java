/*
 * Pool that builds item buttons tied to a card's input field, giving each a selection listener and
 * enrolling it in one shared ButtonGroup.
 */
package com.a.c.f.e.a.a.a.B.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonGroupPool extends Pool {
    private TextActorHolder.ItemCard rowPool;
    private ButtonGroup<Button> group = new ButtonGroup<>();

    ButtonGroupPool(TextActorHolder.ItemCard rowPool) {
        this.rowPool = rowPool;
    }

    @Override
    protected final Object newObject() {
        final ItemButton button = new ItemButton(this.rowPool.inputField);
        button.addListener(new GroupSelectListener(this, button));
        // Pool only calls newObject when no freed button is available, so every button ever built
        // ends up in this same group.
        this.group.add(button);
        return button;
    }
}
