package com.a.c.f.e.a.a.a;

/** Keys of a panel's slots. */
public enum Slots {
	/**
	 * This is the only constant, so its ordinal is 0.
	 */
	SLOT_KEY
}
