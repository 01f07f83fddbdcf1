/*
 * Click handler that opens the HUD item menu for the TileSet's tileButton, passing that button,
 * its item, ItemActions.callback as the default and a two-entry option list of callback then
 * secondaryCallback.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickTwo extends ClickListener {
    private TileSet tileSet;

    ButtonClickTwo(TileSet tileSet) {
        this.tileSet = tileSet;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu optionsPanel = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton button = tileSet.tileButton;
        Item item = tileSet.tileButton.getItem();
        ItemMenu.Option callback = ItemActions.callback;
        // The length evaluates to 2 (56 ^ 34 = 26, then 26 / 11 = 2 in integer division).
        ItemMenu.Option[] options = new ItemMenu.Option[(56 ^ 34) / 11];
        options[0] = ItemActions.callback;
        // The index evaluates to 1 (25622 ^ 31518 = 7944, then 7944 / 5168 = 1), the array's last
        // slot.
        options[(25622 ^ 31518) / 5168] = ItemActions.secondaryCallback;
        optionsPanel.show(button, item, callback, options);
    }
}
