/*
 * Opens the item dialog beside a clicked slot, offering the primary and secondary options with
 * primary marked as the default.
 */
package com.a.c.f.e.a.a.a.f;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuItemClickListener extends ClickListener {
    private ItemButton button;
    private MenuButtonPool pool;

    MenuItemClickListener(MenuButtonPool pool, ItemButton button) {
        this.pool = pool;
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // An empty slot has no item to act on, so its click does nothing.
        if (button.getItem() == null) return;
        // The dialog is looked up by its class in the game screen's HUD layer.
        MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class)
                .show(button, button.getItem(),
                        MenuOptions.primary,
                        new ItemMenu.Option[] { MenuOptions.primary, MenuOptions.secondary });
    }
}
