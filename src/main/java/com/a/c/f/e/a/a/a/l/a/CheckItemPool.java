package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.utils.Pool;

final class CheckItemPool extends Pool {
	private OptionSelectionScreen.ListPanel owner;

	CheckItemPool(OptionSelectionScreen.ListPanel owner) {
		this.owner = owner;
	}

	@Override
	protected final Object newObject() {
		return this.owner.outer.new OptionRow(this.owner.rowSource);
	}
}
