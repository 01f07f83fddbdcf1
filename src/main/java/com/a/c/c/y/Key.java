/*
 * Stores a name under a parent string, with a depth value.
 */
package com.a.c.c.y;

public final class Key {
	private String parent;
	public String name;
	public int depth;
	public Key(String parent, String name, int depth) {
		this.parent = parent;
		this.name = name;
		this.depth = depth;
	}
	/**
	 * A null parent or name turns into the text null when joined.
	 */
	public final String getPath() {return parent + "/" + name;}
}
