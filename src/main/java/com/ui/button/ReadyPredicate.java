/*
 * Filters the items shown in the inventory panel by their ready flag.
 */
package com.ui.button;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.game.client.screen.menu.MenuScreen;

public final class ReadyPredicate implements InventoryPanel.ItemFilter {

    private MenuScreen menu;

    public ReadyPredicate(MenuScreen menu) {
        this.menu = menu;
    }

    // Accepts only items that are not ready yet.
    @Override
    public final boolean accept(Item t) {
        // The item must be non-null, because its ready field is read directly.
        if (!t.ready) {
            return true;
        }
        return false;
    }
}
