package com.game.app.screen.page.control.item.detail;

import com.game.app.screen.page.item.BaseItem;

/** Controls a detail item of a page. */
public final class DetailController {
    /**
     * The item this controller was made for.
     */
    private final BaseItem item;

    public DetailController(BaseItem item) {
        this.item = item;
    }
}
