package com.app.core.framework.module.model.rows;

import com.app.shared.model.base.Entry;

/** A row of the game's data: its value, and the definition it was made from. */
public class Row extends Entry {
	public final Data data = new Data();

	public Row(final int value, final int definitionId) {
		super(value);
		// data is built by its initializer before this body runs, so definition is never null
		// here.
		data.definition.id = definitionId;
	}

	public static class Data {
		public final Definition definition = new Definition();
	}

	public static class Definition {
		public int id;
	}
}
