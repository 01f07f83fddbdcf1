/*
 * Opens the item menu when a slot panel is clicked. It finds the menu on the game screen's HUD
 * layer, anchors it on the panel's second button for that button's item, and supplies itemPool as
 * both the default option and the choice list.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class IconButtonClickListener extends ClickListener {
    private InventoryScreen.SlotPanel menu;

    IconButtonClickListener(InventoryScreen.SlotPanel un) {
        this.menu = un;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float px1, float px2) {
        // Looked up on each click rather than cached, so the current HUD's menu is used.
        ItemMenu target = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        Actor table = this.menu.secondButton;
        // Read at click time, so the menu reflects whatever item the slot holds now.
        Item item = this.menu.secondButton.getItem();
        ItemMenu.Option options = MenuOptions.itemPool;
        ItemMenu.Option[] choices = new ItemMenu.Option[0x7310 ^ 0x7311];
        choices[0x59e8 ^ (int) 2628037252302789096L] = MenuOptions.itemPool;
        target.show(table, item, options, choices);
    }
}
