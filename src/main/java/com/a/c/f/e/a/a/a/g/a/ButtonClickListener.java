/*
 * Opens the item menu for one item button when it is clicked: the menu is looked up from the
 * running game screen's HUD layer and shown for the button and its item, with accept as both the
 * default and the only option.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {
    private ItemListPool pool;
    private ItemButton item;
    ButtonClickListener(ItemListPool pool, ItemButton item) {
        this.pool = pool;
        this.item = item;
    }
    /**
     * The event and coordinates are not used, so the result depends only on the stored button.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Opens the action menu for the clicked button's item
        MainGame
                   .instance
                   .getGameScreen()
                   .hudLayer
                   .get(
                   ItemMenu.class)
                   .show(item,
                        this.item.getItem(),
                        MenuOptions.accept,
                        new ItemMenu.Option[]{MenuOptions.accept});
    }
}
