package com.a.c.f.e.a.a.a.e.a;

import com.a.c.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallback;
import com.a.c.f.e.a.a.a.Callbacks;
import com.a.c.f.e.a.a.a.j.ItemTable;
import com.game.text.TextTable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards a click to the stored action, acting on the item shown in the item table's second text
 * table with two options.
 */
final class ClickHandlerNine extends ClickListener {
    private ItemActions.ClickAction action;
    ClickHandlerNine(ItemActions.ClickAction action) {
        super();
        this.action = action;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemTable itemTable = MainGame.instance.getScreen().screen.find(ItemTable.class);
        TextTable secondTextTable = itemTable.secondTextTable;
        Item item = secondTextTable.getItem();
        ActionCallback callback = Callbacks.callback;
        // Two options in fixed order: Callbacks.callback first, matching the callback argument,
        // then Callbacks.itemPool.
        ItemTable.OptionItem[] items = new ItemTable.OptionItem[2];
        items[0] = Callbacks.callback;
        items[1] = Callbacks.itemPool;
        action.perform(secondTextTable, item, callback, items);
    }
}
