/*
 * Opens the HUD's item menu when a pooled item button is clicked, anchored on that button and its
 * item, with the primary action preselected and offered as the only choice.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FocusClickListener extends ClickListener {

    private ButtonPool owner;
    private ItemButton option;

    FocusClickListener(ButtonPool o, ItemButton un) {
        this.owner = o;
        this.option = un;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu item = MainGame
                .instance
                .getGameScreen()
                .hudLayer
                .get(
                        ItemMenu.class
                );
        // The menu is looked up from the running game screen on each click, so the listener keeps
        // no reference to it.
        item.show(
                option,
                option.getItem(),
                ItemActions.PRIMARY,
                new ItemMenu.Option[] {
                        ItemActions.PRIMARY
                }
        );
    }

}
