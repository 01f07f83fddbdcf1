/*
 * Click handler given to each pooled item button. On click it opens the HUD's ItemMenu for that
 * button and its item, passing primary as a separate argument and offering primary, secondary and
 * dismiss.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeselectClickListener extends ClickListener {

    private DialogueButtonPool pool;
    private ItemButton button;

    DeselectClickListener (DialogueButtonPool pool, ItemButton button) {
        this.pool = pool;
        this.button = button;
    }

    @Override
    public void clicked (InputEvent event, float x, float y) {
        // The menu is looked up through the global game instance on each click, so the game screen
        // and its HUD layer must exist by then.
        ItemMenu catalog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        catalog.show(button, button.getItem(),
                MenuOptions.primary, new ItemMenu.Option[] { MenuOptions.primary, MenuOptions.secondary, MenuOptions.dismiss });
    }
}
