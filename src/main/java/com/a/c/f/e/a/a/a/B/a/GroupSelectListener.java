/*
 * Click listener for a pooled item button that opens the game screen's HUD item menu on that
 * button's item, offering only the SELECT option.
 */
package com.a.c.f.e.a.a.a.B.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GroupSelectListener extends ClickListener {
    private ItemButton item;
    private ButtonGroupPool pool;

    GroupSelectListener(final ButtonGroupPool pool, final ItemButton item) {
        this.pool = pool;
        this.item = item;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // The dialog is the game screen's one item dialog rather than being constructed, so each
        // click reuses that instance.
        final ItemMenu action = MainGame.instance
                .getGameScreen().hudLayer
                .get(ItemMenu.class);
        // The button is passed alongside its item, and SELECT is given both singly and as the only
        // array element, so the menu shows no other option.
        action.show(this.item
                , this.item.getItem()
                , ItemOptions.SELECT
                , new ItemMenu.Option[]{ItemOptions.SELECT});
    }
}
