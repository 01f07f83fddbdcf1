package com.a.c.f.e.a.a.a.e.a;

import com.a.c.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallback2;
import com.a.c.f.e.a.a.a.Callbacks;
import com.a.c.f.e.a.a.a.j.ItemTable;
import com.game.text.TextTable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards a click to the stored action, acting on the item shown in the item table's first text
 * table with a single option.
 */
final class ClickHandlerEight extends ClickListener {
    private ItemActions.ClickAction action;
    ClickHandlerEight(ItemActions.ClickAction action) {
        super();
        this.action = action;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemTable itemTable = MainGame.instance.getScreen().screen.find(ItemTable.class);
        TextTable textTable = itemTable.textTable;
        Item item = textTable.getItem();
        ActionCallback2 callback2 = Callbacks.callback2;
        // Array size must match the options filled in below; it holds only Callbacks.callback2,
        // the same object passed as the callback.
        ItemTable.OptionItem[] items = new ItemTable.OptionItem[1];
        items[0] = Callbacks.callback2;
        action.perform(textTable, item, callback2, items);
    }
}
