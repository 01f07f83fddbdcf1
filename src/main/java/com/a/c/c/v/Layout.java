/*
 * Mutable record joining title, subtitle and numeric fields with a list of descriptors and a list
 * of items.
 */
package com.a.c.c.v;

public final class Layout {
	public int id;
	public String title;
	public String subtitle;
	public int flags;
	public int size;
	public int count;
	public int offset;
	public com.badlogic.gdx.utils.Array<Descriptor> descriptors;
	public com.badlogic.gdx.utils.Array<com.a.c.c.j.Item> items;

	/**
	 * Both lists start empty, so callers can add without null checks.
	 */
	public Layout() {
		descriptors = new com.badlogic.gdx.utils.Array<>();
		items = new com.badlogic.gdx.utils.Array<>();
	}
}
