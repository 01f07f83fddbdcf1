/*
 * Opens the item menu for a row's slot when the row is clicked. The menu is looked up on the game
 * screen's HUD layer on each click and shown for the slot's current item, offering only the
 * default item action.
 */
package com.ui.button;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.game.text.ItemButton;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener extends ClickListener {

    private ItemRow row;

    ActionClickListener(ItemRow row) {
        super();
        this.row = row;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        final ItemMenu hero
                = MainGame.instance.getGameScreen()
                .hudLayer
                .get(ItemMenu.class);

        final ItemButton slot = row.slot;

        // The item is read at click time, so the menu shows whatever the slot holds when it is
        // clicked.
        final Item item = row.slot.getItem();

        final ItemMenu.Option listener = ItemActions.DEFAULT_LISTENER;

        final ItemMenu.Option[] listeners
                = new ItemMenu.Option[1];

        listeners[0] = ItemActions.DEFAULT_LISTENER;

        // The default action is passed twice: once on its own and once as the sole entry of the
        // options array.
        hero.show(slot, item, listener, listeners);
    }
}
