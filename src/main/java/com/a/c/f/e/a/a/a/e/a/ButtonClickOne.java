/*
 * Click handler that opens the HUD item menu for the TileSet's firstButton, passing that button,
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

final class ButtonClickOne extends ClickListener {
    private TileSet tileSet;

    ButtonClickOne(TileSet tileSet) {
        this.tileSet = tileSet;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu optionsPanel = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        ItemButton button = tileSet.firstButton;
        Item item = tileSet.firstButton.getItem();
        ItemMenu.Option callback = ItemActions.callback;
        ItemMenu.Option[] options = new ItemMenu.Option[2];
        options[0] = ItemActions.callback;
        // The index expression evaluates to 1 (43 ^ 46 = 5, then 5 / 3 = 1 in integer division),
        // so secondaryCallback fills the array's second and last slot.
        options[(43 ^ 46) / 3] = ItemActions.secondaryCallback;
        optionsPanel.show(button, item, callback, options);
    }
}
