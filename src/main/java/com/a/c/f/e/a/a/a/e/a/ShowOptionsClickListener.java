/*
 * Handles clicks on the right slot of a pair in the same way as the left-slot dialog listener, but
 * passes ItemActions.callback as its own argument and offers a two-entry options array.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.a.c.f.e.a.a.a.ItemActions;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowOptionsClickListener extends ClickListener {
    private SlotPair button;

    ShowOptionsClickListener(SlotPair button) {
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton slot = button.rightSlot;
        // Read at click time, so it is whatever the right slot holds at that moment.
        Item item = button.rightSlot.getItem();
        ItemMenu.Option callback = ItemActions.callback;
        // The order is callback first, then secondaryCallback, and the first entry repeats the
        // separate argument.
        ItemMenu.Option[] options = new ItemMenu.Option[2];
        options[0] = ItemActions.callback;
        options[1] = ItemActions.secondaryCallback;
        menu.show(slot, item, callback, options);
    }

}
