package com.app.cache;

public final class Slot{
	public ItemRegistry registry;
	public Row row;
	public byte flag;
	public Slot(int id, byte flag) {
		// Null when no ItemRegistry with this id is registered yet.
		this.registry = ItemRegistry.findById(id);
		this.flag = flag;
	}
}
