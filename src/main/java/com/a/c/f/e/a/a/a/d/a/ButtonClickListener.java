/*
 * Routes a click on an item button to the HUD's item menu, which is shown for that button and its
 * current item, with the primary option passed on its own and again in the offered list.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {
    /**
     * The button whose item the menu acts on, set only by the constructor.
     */
    private ItemButton listener;

    ButtonClickListener(ItemButton listener) {
        this.listener = listener;
    }

    /**
     * The event and coordinates go unused, and the HUD lookup runs on each click, so
     * MainGame.instance and its game screen must exist by the time a click arrives.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Opens the action menu for the slot's entry with both menu options available.
        MainGame.instance.getGameScreen().hudLayer
                .get(ItemMenu.class)
                .show(
                        listener,
                        listener.getItem(),
                        MenuOptions.primaryOption,
                        new ItemMenu.Option[] { MenuOptions.primaryOption, MenuOptions.secondaryOption });
    }
}
