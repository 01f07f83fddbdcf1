package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;

/**
 * Item filter for an inventory panel, keeping the screen it was built with.
 */
final class KeyEventFilter implements com.a.c.f.e.a.a.a.f.InventoryPanel.Listener {

    private LevelSelectScreen screen;

    KeyEventFilter(LevelSelectScreen screen) {
        this.screen = screen;
    }

    // Items of type 33 always pass; any other item only with template id 171 or 255.
    @Override
    public final boolean accepts(Item item) {
        // Type 33 wins over the template check; other types need template id 171 or 255.
        switch (item.template.type.id) {
            case 33:
                return true;
            default:
                return item.template.id == 171 || item.template.id == 255;
        }
    }
}
