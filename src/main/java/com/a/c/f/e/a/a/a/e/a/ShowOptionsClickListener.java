package com.a.c.f.e.a.a.a.e.a;

import com.game.core.GameApp;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallback;
import com.game.core.ui.screens.play.hud.menus.ItemActions;
import com.game.core.ui.screens.play.hud.menus.dialogs.ItemMenu;
import com.game.core.ui.screens.play.hud.slots.ItemSlot;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the item menu for the right slot of the pair, with ItemActions.callback as default and two
 * options listed.
 */
final class ShowOptionsClickListener extends ClickListener {
    private ItemPanel.SlotPair button;

    ShowOptionsClickListener(ItemPanel.SlotPair button) {
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ItemMenu menu = GameApp.instance.getGameScreen().menus.getMenu(ItemMenu.class);
        ItemSlot slot = button.rightSlot;
        Item item = button.rightSlot.getItem();
        ActionCallback callback = ItemActions.callback;
        // Option order sets menu order: callback first, then secondaryCallback.
        ItemMenu.Option[] options = new ItemMenu.Option[2];
        options[0] = ItemActions.callback;
        options[1] = ItemActions.secondaryCallback;
        menu.show(slot, item, callback, options);
    }

}
