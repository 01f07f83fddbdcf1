/*
 * Creates reusable item buttons for an expandable panel: each new button draws with the panel's
 * renderer, opens the item menu on click and joins one shared button group.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {

    /**
     * Every button this pool creates is added here, so by ButtonGroup's defaults at most one is
     * checked.
     */
    private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();
    private ExpandableButtons.Panel owner;

    ButtonPool(ExpandableButtons.Panel owner) {
        this.owner = owner;
    }

    @Override
    protected final Object newObject() {
        final ItemButton textItem = new ItemButton(owner.getRenderer());
        textItem.addListener(new ButtonClickListener(ButtonPool.this, textItem));
        buttonGroup.add(textItem);

        return textItem;
    }
}
