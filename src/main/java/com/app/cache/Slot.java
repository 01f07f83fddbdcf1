package com.app.cache;

public final class Slot{
	public ItemRecord registry;
	public Row row;
	public byte flag;
	public Slot(int id, byte flag) {
		// Null when no ItemRecord with this id is registered yet.
		this.registry = ItemRecord.findById(id);
		this.flag = flag;
	}
}
