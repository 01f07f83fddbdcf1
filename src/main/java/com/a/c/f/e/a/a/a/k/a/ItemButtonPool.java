/*
 * Pool that creates item buttons styled from the owning panel's buttonStyle, attaches a click
 * listener that opens the item menu to each, and adds each to one shared ButtonGroup.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ItemButtonPool extends Pool {
    private ItemPanel.Item owner;
    private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();

    ItemButtonPool(ItemPanel.Item owner) {
        this.owner = owner;
    }

    @Override
    protected final Object newObject() {
        ItemButtonPool pool = this;
        ItemButton button;
        (button = new ItemButton(pool.owner.buttonStyle)).addListener(new ButtonGroupClickListener(pool, button));
        // Buttons join the group only when first created, so reused buttons keep their membership.
        pool.buttonGroup.add(button);
        return button;
    }
}
