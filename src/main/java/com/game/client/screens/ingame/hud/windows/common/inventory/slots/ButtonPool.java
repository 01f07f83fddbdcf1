/*
 * Pools inventory item buttons: when no free button is left, newObject builds an ItemButton that
 * draws with the grid's renderer. It then attaches a click listener holding this pool and the new
 * button, and adds the button to the one ButtonGroup that this pool shares across every button it
 * creates.
 */
package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;
import com.game.text.ItemButton;

final class ButtonPool extends Pool {
    final InventoryScreen.ItemGrid itemGrid;
    private ButtonGroup<Button> group = new ButtonGroup<>();

    ButtonPool(InventoryScreen.ItemGrid itemGrid) {
        this.itemGrid = itemGrid;
    }

    @Override
    protected final Object newObject() {
        ItemButton textButton = new ItemButton(this.itemGrid.getRenderer());
        textButton.addListener(new ButtonClickListener(this, textButton));
        this.group.add(textButton);
        return textButton;
    }
}
