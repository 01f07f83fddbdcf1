package com.game.app.screen.page.item.detail.part;

import com.game.app.screen.page.item.BaseItem;

/** The scene of a detail item; enabled once the item is shown. */
public final class scene {
    private final BaseItem item;
    /**
     * Starts false.
     */
    public boolean enabled;

    public scene(BaseItem item) {
        this.item = item;
    }
}
