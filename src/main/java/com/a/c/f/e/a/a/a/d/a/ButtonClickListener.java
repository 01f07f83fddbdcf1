package com.a.c.f.e.a.a.a.d.a;

import com.app.game.GameApp;
import com.app.game.ui.screens.inventory.panels.menus.MenuOptions;
import com.app.game.ui.screens.inventory.panels.menus.actions.ItemActionMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler for one inventory slot; holds the slot so each click reads its current entry
 * rather than one captured at construction.
 */
final class ButtonClickListener extends ClickListener {
    private InventoryPanel.Slot listener;

    ButtonClickListener(InventoryPanel.Slot listener) {
        this.listener = listener;
    }

    /**
     * Passes primaryOption both as the preselected option and as the first of the two listed
     * options.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Opens the action menu for the slot's entry with both menu options available.
        GameApp.instance.getContext().services
                .get(ItemActionMenu.class)
                .show(
                        listener.entry,
                        listener.entry.getItem(),
                        MenuOptions.primaryOption,
                        new ItemActionMenu.OptionItem[] { MenuOptions.primaryOption, MenuOptions.secondaryOption });
    }
}
