/*
 * Filters items for an InventoryPanel by checking an item's definition id and its definition's
 * type id against two fixed values.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ConditionPredicate implements InventoryPanel.ItemFilter {
    private Actor menu;
	
	ConditionPredicate(final Actor menu) {
        this.menu = menu;
    }
    
	/**
	 * The item, its definition and the definition's type must all be non-null, since each is
	 * dereferenced; both results are constant expressions, so only the two id checks decide the
	 * outcome.
	 */
	@Override
    public final boolean accept(final Item item) {
        // accepts only items whose type and category type both differ from the excluded values
        if (item.definition.id
                != ((int) -5950852483403206543L ^ 0x3163)
                && item.definition.type.id
                != (0x2778 ^ (int) -3272247789395892364L)) {
            return ((int) 8461707948240936186L ^ 0x1cfa) != 0;
        }
        return ((int) -7969142948203830477L ^ 0x6332) != 0;
    }
}
