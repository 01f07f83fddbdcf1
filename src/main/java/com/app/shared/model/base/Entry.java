package com.app.shared.model.base;

/** A model entry holding one value. */
public class Entry {
	/**
	 * Fixed at construction; an entry never changes.
	 */
	private final int value;

	public Entry(final int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
