/*
 * Creates toggle rows for the pool with a fresh State and the panel's renderer, attaching an
 * ActionClickListener once at creation so recycled rows keep it.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.utils.Pool;

final class RowPool extends Pool {
	private Panel owner;

	RowPool(Panel owner) {
		this.owner = owner;
	}

	@Override
	protected final Object newObject() {
		Panel.ToggleBox row;
		(row = this.owner.new ToggleBox(new Panel.State(), this.owner.getRenderer())).addListener(new ActionClickListener(this, row));
		return row;
	}
}
