package com.a.c.f.e.a.b.a;

import com.a.c.f.a.Updatable;
import com.a.c.f.e.a.b.ItemStep;

/**
 * One of ItemManager's guided steps whose body is in no file: only its place in ItemManager's order
 * is known, so it never applies and leaves the turn to the steps after it.
 */
public final class ItemTrigger extends ItemStep {

	public ItemTrigger(final Updatable screen) {
	}

	@Override
	public boolean isActive() {
		// Returning false keeps this step inactive on every tick, so activate() has nothing to do.
		return false;
	}

	@Override
	public void activate() {
	}
}
