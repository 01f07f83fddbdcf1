package com.a.c.f.e.a.a.a.g.a;

import com.a.c.MainGame;
import com.a.c.f.e.a.a.a.ItemAction;
import com.a.c.f.e.a.a.a.j.ItemActionMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler attached to each pooled item button. It holds the pool and the button it was
 * created for, so every click acts on that button's own item.
 */
final class ButtonClickListener extends ClickListener {
    private ButtonPool pool;
    private ItemButton item;
    ButtonClickListener(ButtonPool pool, ItemButton item) {
        this.pool = pool;
        this.item = item;
    }
    /**
     * Opens the item action menu with only the select action offered, and select as the default,
     * regardless of click position.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Opens the action menu for the clicked button's item
        MainGame
                   .instance
                   .getUi()
                   .windows
                   .get(
                   ItemActionMenu.class)
                   .show(item,
                        this.item.getItem(),
                        ItemAction.SELECT,
                        new ItemActionMenu.Action[]{ItemAction.SELECT});
    }
}
