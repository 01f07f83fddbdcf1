/*
 * Click listener that calls show on the given ItemMenu with the HUD item table's second button and
 * that button's item, passing ItemActions.callback singly and also in a two-option list ending
 * with MenuOptions.itemPool.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemTable;
import com.game.text.ItemButton;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ClickHandlerNine extends ClickListener {
    /**
     * Set once by the constructor and reused for every click, so all clicks drive the same menu.
     */
    private ItemMenu action;
    public ClickHandlerNine(ItemMenu action) {
        super();
        this.action = action;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Looked up fresh on each click, so a replaced HUD table is picked up without rebuilding
        // this listener.
        ItemTable itemTable = MainGame.instance.getGameScreen().hudLayer.get(ItemTable.class);
        ItemButton secondTextTable = itemTable.secondTextTable;
        Item item = secondTextTable.getItem();
        ItemMenu.Option callback = ItemActions.callback;
        // Order matters: callback, which is also passed singly, comes first and itemPool second.
        ItemMenu.Option[] items = new ItemMenu.Option[2];
        items[0] = ItemActions.callback;
        items[1] = MenuOptions.itemPool;
        action.show(secondTextTable, item, callback, items);
    }
}
