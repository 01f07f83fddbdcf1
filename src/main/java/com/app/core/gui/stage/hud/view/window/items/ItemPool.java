/*
 * Keeps one item and a table of slot actors, each added to the layout as it is registered under
 * its SlotKey.
 */
package com.app.core.gui.stage.hud.view.window.items;

import com.a.c.c.j.Item;
import com.app.core.gui.stage.hud.view.window.SlotKey;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** Shows one item, with its slots by key. */
public class ItemPool extends Table {
	private final ObjectMap<SlotKey, Actor> slots = new ObjectMap<SlotKey, Actor>();
	private Item item;

	public void addSlot(final SlotKey key, final Actor slot) {
		// Adding under a key already used replaces the map entry, but the older actor stays in the
		// table.
		slots.put(key, slot);
		add(slot);
	}

	/**
	 * Null for a key never added.
	 */
	public Actor get(final SlotKey key) {
		return slots.get(key);
	}

	public Item getItem() {
		return item;
	}

	public void setItem(final Item item) {
		this.item = item;
	}
}
