/*
 * Click listener that calls show on the given ItemMenu with the HUD item table's first button,
 * that button's item and ItemActions.callback2, offered as its only option.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemTable;
import com.game.text.ItemButton;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ClickHandlerEight extends ClickListener {
    private ItemMenu action;
    public ClickHandlerEight(ItemMenu action) {
        super();
        this.action = action;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The table is looked up on every click rather than stored, so MainGame.instance and its
        // game screen must already exist when the user clicks.
        ItemTable itemTable = MainGame.instance.getGameScreen().hudLayer.get(ItemTable.class);
        ItemButton textTable = itemTable.textTable;
        Item item = textTable.getItem();
        ItemMenu.Option callback2 = ItemActions.callback2;
        // The one-element array repeats callback2, the same option already passed singly just
        // before it.
        ItemMenu.Option[] items = new ItemMenu.Option[1];
        items[0] = ItemActions.callback2;
        action.show(textTable, item, callback2, items);
    }
}
