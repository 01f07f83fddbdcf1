package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.utils.Pool;

final class RowPool extends Pool {
	private OptionSelectionScreen.OptionsPanel owner;

	RowPool(OptionSelectionScreen.OptionsPanel owner) {
		this.owner = owner;
	}

	@Override
	protected final Object newObject() {
		OptionSelectionScreen.OptionRow row;
		(row = this.owner.outer.new OptionRow(this.owner.optionSource)).addListener(new ActionClickListener(this, row));
		return row;
	}
}
