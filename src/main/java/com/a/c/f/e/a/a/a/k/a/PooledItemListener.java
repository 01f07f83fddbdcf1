/*
 * Handles clicks on one pooled item button: a click looks up the item menu in the game screen's
 * HUD layer and opens it for that button and its item, with a single default option handled by the
 * default callback.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PooledItemListener extends ClickListener {

    /**
     * The button this listener was added to; it is both the menu's anchor and the source of the
     * item shown.
     */
    private ItemButton item;

    private QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure pool;

    PooledItemListener(
            QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure pool,
            ItemButton item) {
        super();
        this.pool = pool;
        this.item = item;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        menu.show(
                this.item,
                this.item.getItem(),
                ItemActions.defaultCallback,
                new ItemMenu.Option[] {
                        ItemActions.defaultOption
                });
    }
}
