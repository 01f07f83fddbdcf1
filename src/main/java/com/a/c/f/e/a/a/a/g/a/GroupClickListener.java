/*
 * Opens the HUD's ItemMenu next to a pooled ItemButton when it is clicked. The menu gets the
 * button, the item the button holds, and MenuOptions.accept as both the callback and an entry in
 * the options array.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GroupClickListener extends ClickListener {
    private ButtonPool pool;
    private ItemButton button;

    GroupClickListener(ButtonPool pool, ItemButton button) {
        super();
        this.pool = pool;
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The menu is looked up through the game singleton on each click, so the HUD must already
        // hold an ItemMenu.
        ItemMenu handler = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton button = this.button;
        // The item is read at click time, so a reused button passes the item it holds now.
        Item item = this.button.getItem();
        ItemMenu.Option callback = MenuOptions.accept;
        ItemMenu.Option[] items = new ItemMenu.Option[(int) 421301695776051302L ^ 0x5067];
        // An index XORed with itself is zero, so accept fills the first slot.
        items[0xe6f ^ 0xe6f] = MenuOptions.accept;
        handler.show(button, item, callback, items);
    }
}
