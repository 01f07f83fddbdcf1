/*
 * Creates a toggle row with a fresh State and the owning panel's renderer whenever the pool has
 * none free.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.utils.Pool;

final class CheckItemPool extends Pool {
	private Panel owner;

	CheckItemPool(Panel owner) {
		this.owner = owner;
	}

	@Override
	protected final Object newObject() {
		return this.owner.new ToggleBox(new Panel.State(), this.owner.getRenderer());
	}
}
