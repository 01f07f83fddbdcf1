package com.app.core.data.batch;

import com.app.cache.ItemRegistry;
import com.badlogic.gdx.utils.Array;

public final class Tab {
	public int id;
	public String title;
	public ItemRegistry registry;
	public int order;
	public Array<Entry> entries = new Array<>(50);
	/**
	 * Left false by the constructor, so a new tab starts disabled.
	 */
	public boolean enabled;

	/**
	 * The registry argument is an id, resolved once through ItemRegistry.getById at construction.
	 */
	public Tab(int id, String title, int registry, int order) {
		this.id = id;
		this.title = title;
		this.registry = ItemRegistry.getById(registry);
		this.order = order;
	}
}
