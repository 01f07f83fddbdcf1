/*
 * Decides which items an inventory panel accepts by checking the type id of each item's definition
 * against a fixed set of values, with the definition's own id as a fallback.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class CodeFilter implements InventoryPanel.ItemFilter {
    private Actor button;

    CodeFilter(Actor button) {
        this.button = button;
    }

    // Accepts items of the listed categories, plus the single kind with id 171.
    @Override
    public final boolean accept(Item item) {
        // Type ids 3 to 10, 14 and 40 to 47 all return true, so type 44 passes while type 11 goes
        // to the default branch.
        switch (item.definition.type.id) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 14:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                return true;
            default:
                // Reached only for unlisted types, so an item of type 11 whose definition id is
                // 171 is still accepted.
                if (item.definition.id == 171) return true;
                return false;
        }
    }
}
