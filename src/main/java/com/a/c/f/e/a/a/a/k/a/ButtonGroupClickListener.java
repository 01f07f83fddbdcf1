/*
 * Opens the HUD's item menu when a pooled item button is clicked, passing the button, the item it
 * holds at that moment, and the secondary item action, which goes both as the callback and into
 * the option array.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.game.text.ItemButton;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonGroupClickListener extends ClickListener {

    private ItemButtonPool pool;
    private ItemButton button;

    ButtonGroupClickListener(ItemButtonPool pool, ItemButton button) {
        this.pool = pool;
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The menu is looked up through the global game instance on every click rather than stored
        // in the listener.
        ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton clickedButton = button;
        // The item is read from the button at click time, so a pooled button that is reused for
        // another item opens the menu for that item.
        Item data = button.getItem();
        ItemMenu.Option callback = ItemActions.secondaryCallback;
        ItemMenu.Option[] actions = new ItemMenu.Option[0x7978 ^ (int) 2369023150663956857L];
        // This reads ItemActions.secondaryCallback again, so the argument and the array element both hold
        // the field's value at click time.
        actions[0xb63 ^ (int) -8032203290131297437L] = ItemActions.secondaryCallback;
        dialog.show(clickedButton, data, callback, actions);
    }
}
