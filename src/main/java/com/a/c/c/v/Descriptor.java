/*
 * Plain mutable record of id, name, description and level, collected in a Layout's descriptors
 * array.
 */
package com.a.c.c.v;

public final class Descriptor {
	public int id;
	public String name;
	public String description;
	public int level;

	public Descriptor(int id, String name, String description, int level) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.level = level;
	}
}
