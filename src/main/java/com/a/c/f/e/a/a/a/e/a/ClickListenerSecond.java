/*
 * Handles a click on the owner entry's secondItem button by opening the HUD's ItemMenu for that
 * button and its item, offering ItemActions.primaryAction and ItemActions.secondaryCallback.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickListenerSecond extends ClickListener {
    private SlotEntry owner;

    ClickListenerSecond(SlotEntry owner_) {
        this.owner = owner_;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu ui = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);

        // Button and item are read from owner on every click, so the menu gets whatever item
        // secondItem holds at that moment.
        ItemButton slot = owner.secondItem;
        Item item = owner.secondItem.getItem();
        
        // primaryAction is passed separately and again as the first listed option.
        ItemMenu.Option resultCallback = ItemActions.primaryAction;
        ui.show(slot, item, resultCallback, new ItemMenu.Option[]{
                ItemActions.primaryAction,
                ItemActions.secondaryCallback
        });
    }
}
