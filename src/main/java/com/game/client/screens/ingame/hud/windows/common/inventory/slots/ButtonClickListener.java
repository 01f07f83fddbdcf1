/*
 * Opens the HUD item menu for an inventory slot button's item when the button is clicked. It
 * offers the primary action only while the slot's grid is enabled and the current trade is
 * unconfirmed, and otherwise offers dismiss. The listener keeps the pool it belongs to and the
 * button it serves, and reads shared game state at click time.
 */
package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {

    private ItemButton owner;
    private ButtonPool parentButton;

    ButtonClickListener(ButtonPool parentButton, ItemButton owner) {
        this.parentButton = parentButton;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Both conditions are read on each click, so confirming a trade switches later clicks to
        // dismiss.
        ItemMenu.Option selectedItem = parentButton.itemGrid.enabled && !MainGame.state.trade.confirmed
                ? MenuOptions.primary
                : MenuOptions.dismiss;

        ItemMenu catalog = MainGame.instance.getGameScreen()
                .hudLayer.get(ItemMenu.class);
        ItemButton panel = owner;
        Item item = owner.getItem();
        // Only one slot of this new array is assigned, so any other slots stay null when passed to
        // the menu.
        ItemMenu.Option[] options = new ItemMenu.Option[0x267f ^ (int) 1833942071795263102L];
        options[(int) 815624356913744773L ^ 0xb85] = selectedItem;

        catalog.show(
                panel,
                item,
                selectedItem,
                options
        );
    }

}
