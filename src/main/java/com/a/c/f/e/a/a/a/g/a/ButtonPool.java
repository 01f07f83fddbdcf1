/*
 * Pools the ItemButtons shown inside one ButtonItem. Each new button uses the outer panel's skin,
 * gets a GroupClickListener tied to this pool, and joins a ButtonGroup that lasts as long as the
 * pool.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {
    private ButtonGroup<Button> group = new ButtonGroup<>();
    private ItemListPanel.ButtonItem owner;

    ButtonPool(ItemListPanel.ButtonItem owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected final Object newObject() {
        ItemButton button;
        (button = new ItemButton(this.owner.outer.skin)).addListener(new GroupClickListener(this, button));
        // Nothing here removes a button from the group, so only newly built buttons are added;
        // reused ones keep their membership.
        this.group.add(button);
        return button;
    }
}
