package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;
import com.game.client.screens.play.panels.inventory.text.TextButton;

final class ButtonPool extends Pool {
    final InventoryScreen.ItemGrid itemGrid;
    private ButtonGroup<Button> group = new ButtonGroup<>();

    ButtonPool(InventoryScreen.ItemGrid itemGrid) {
        this.itemGrid = itemGrid;
    }

    @Override
    protected final Object newObject() {
        TextButton textButton = new TextButton(this.itemGrid.renderer);
        textButton.addListener(new ButtonClickListener(this, textButton));
        this.group.add(textButton);
        return textButton;
    }
}
