/*
 * On click, looks up the HUD item menu and shows it for the item in the pair's left slot, passing
 * ItemActions.callback2 both as its own argument and as the only entry of the options array.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.a.c.f.e.a.a.a.ItemActions;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowDialogClickListener extends ClickListener {
    private SlotPair button;

    ShowDialogClickListener(SlotPair button) {
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The menu is fetched from the current game screen on every click.
        ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton slot = button.leftSlot;
        Item item = button.leftSlot.getItem();
        ItemMenu.Option callback = ItemActions.callback2;
        // One entry, repeating the callback passed separately.
        ItemMenu.Option[] options = new ItemMenu.Option[1];
        options[0] = ItemActions.callback2;
        menu.show(slot, item, callback, options);
    }

}
