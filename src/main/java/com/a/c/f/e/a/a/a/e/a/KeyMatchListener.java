/*
 * Inventory filter that accepts items of definition type 3 through 10 and one particular item
 * definition, and rejects everything else.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;

final class KeyMatchListener implements InventoryPanel.ItemFilter {
	private Actor owner;

	KeyMatchListener(Actor owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean accept(Item item) {
		switch (item.definition.type.id) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			// This XOR yields 1, so every type from 3 to 10 is accepted.
			return (0x6574 ^ (int) 6981275353155134837L) != 0;
		default:
			if (item.definition.id == (0x399f ^ (int) -6793902963870910252L)) {
				return (0x407a ^ 0x407b) != 0;
			}
			// This XOR yields 0, so every remaining item is rejected.
			return ((int) -8963728305895213587L ^ 0x75ed) != 0;
		}
	}
}
