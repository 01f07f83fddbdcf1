/*
 * Holds one record's text fields and rank, along with references to a Label and an Item, and keeps
 * records in a static map keyed by id that register fills.
 */
package com.app.cache;

import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.ObjectMap;

public final class ItemRecord {
	private static ObjectMap<Integer, ItemRecord> registry = new ObjectMap<Integer, ItemRecord>();
	public Item item;
	public Label rowPool;
	public int id, rank;
	public String title, name, code, detail, hint;
	
	public static ItemRecord findById(int id) {
		return registry.get(id);
	}
	
	public static void register(ItemRecord item) {
		registry.put(item.id, item);
	}
	

	public ItemRecord(int id, int rowId, int itemId, String title, String name, String code, String hint, int rank, String detail) {
		this.id = id;
		// Looked up only once, here, so the Label with rowId must be registered first or this
		// field stays null.
		this.rowPool = Label.findById(rowId);
		this.item = Item.findById(itemId);
		this.title = title;
		this.name = name;
		this.code = code;
		this.hint = hint;
		this.rank = rank;
		this.detail = detail;
	}
}
