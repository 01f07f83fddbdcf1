package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Inventory filter for tile actions: an item passes if its definition type is in the listed
 * set, or otherwise if its definition id is exactly 171.
 */
final class ButtonStateCheck implements InventoryPanel.ItemFilter {
    private Actor tileActions;

    ButtonStateCheck(Actor tileActions) {
        this.tileActions = tileActions;
    }

    @Override
    public final boolean accept(Item item) {
        switch (item.definition.type.id) {
            // these slot types always pass the filter
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 13:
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
                // Any slot type not listed above passes only on this exact definition id.
                return item.definition.id == 171;
        }
    }
}
