package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Item filter for an inventory panel, keeping the screen it was built with.
 */
final class KeyEventFilter implements com.a.c.f.e.a.a.a.f.InventoryPanel.ItemFilter {

    private Actor screen;

    KeyEventFilter(Actor screen) {
        this.screen = screen;
    }

    // Items of type 33 always pass; any other item only with template id 171 or 255.
    @Override
    public final boolean accept(Item item) {
        // Type 33 wins over the template check; other types need template id 171 or 255.
        switch (item.definition.type.id) {
            case 33:
                return true;
            default:
                return item.definition.id == 171 || item.definition.id == 255;
        }
    }
}
