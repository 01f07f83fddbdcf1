/*
 * Handles a click on the owner entry's forwordItem button by opening the HUD's ItemMenu for that
 * button and its item, offering ItemActions.primaryAction and ItemActions.secondaryCallback, with
 * primaryAction also passed on its own.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickListenerFirst extends ClickListener {
    private SlotEntry owner;

    ClickListenerFirst(SlotEntry owner_) {
        this.owner = owner_;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The menu is fetched from the game screen's HUD layer on each click, so MainGame.instance
        // and its game screen must exist whenever this button is clicked.
        ItemMenu ui = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);

        ItemButton slot = owner.forwordItem;
        Item item = owner.forwordItem.getItem();
        
        ItemMenu.Option resultCallback = ItemActions.primaryAction;
        ui.show(slot, item, resultCallback, new ItemMenu.Option[]{
                ItemActions.primaryAction,
                ItemActions.secondaryCallback
        });
    }
}
