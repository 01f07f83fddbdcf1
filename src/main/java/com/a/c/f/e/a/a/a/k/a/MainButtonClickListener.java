/*
 * Handles a click on an item panel's own slot by opening the HUD's item menu for the item that
 * slot holds, with the secondary item action as the callback.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.game.text.ItemButton;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MainButtonClickListener extends ClickListener {
    private ItemPanel.Item item;

    MainButtonClickListener(ItemPanel.Item item) {
        this.item = item;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton button = item.button;
        // The item is read when the click happens, so the menu gets whatever show() last put into
        // the slot.
        Item data = item.button.getItem();
        ItemMenu.Option callback = ItemActions.secondaryCallback;
        // The size of the options array and the index that is filled both come from constant
        // expressions, and any entry left unfilled stays null.
        ItemMenu.Option[] actions = new ItemMenu.Option[0x5024 ^ (int)8162382872699752485L];
        actions[0x13a4 ^ (int)1466703616160043940L] = ItemActions.secondaryCallback;
        dialog.show(button, data, callback, actions);
    }
}
