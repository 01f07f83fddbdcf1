package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.f.InventoryPanel;

final class KeyMatchListener implements InventoryPanel.KeyMatcher {
	private InputListeners owner;

	KeyMatchListener(InputListeners owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean matches(Item item) {
		// Type codes 3 through 10 share one constant result; every other type falls through to a
		// check on the item's own kind code.
		switch (item.kind.type.code) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return (0x6574 ^ (int) 6981275353155134837L) != 0;
		default:
			if (item.kind.code == (0x399f ^ (int) -6793902963870910252L)) {
				// 0x407a ^ 0x407b is 1, so this item kind always matches.
				return (0x407a ^ 0x407b) != 0;
			}
			return ((int) -8963728305895213587L ^ 0x75ed) != 0;
		}
	}
}
