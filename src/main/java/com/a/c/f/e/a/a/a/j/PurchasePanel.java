/*
 * Keeps each slot actor both in the table layout and in a key-to-actor map, so that a slot can be
 * looked up by its key later, and holds the item on offer.
 */
package com.a.c.f.e.a.a.a.j;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.Slots;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** Shows the item to buy, with its slots by key. */
public class PurchasePanel extends Table {
	private final ObjectMap<Slots, Actor> slots = new ObjectMap<Slots, Actor>();
	private Item item;

	public void addSlot(final Slots key, final Actor slot) {
		slots.put(key, slot);
		add(slot);
	}

	/**
	 * Returns null for a key that was never added.
	 */
	public Actor find(final Slots key) {
		return slots.get(key);
	}

	public Item getItem() {
		return item;
	}

	public void setItem(final Item item) {
		this.item = item;
	}
}
