/*
 * Keeps Label entries in two static maps that register fills together: one keyed by id and one
 * keyed by order.
 */
package com.app.cache;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

public final class Label{

	private static ObjectMap<Integer, Label> byId = new ObjectMap<Integer, Label>();
	/**
	 * Declared raw, which is why findInOrdered has to cast what get returns.
	 */
	private static OrderedMap ordered = new OrderedMap<Integer, Label>();

	public int		id;
	public boolean	visible;
	public String	label;
	private int		order;

	
	public static Label findById(int id) {
		return byId.get(id);
	}

	public static Label findInOrdered(int order) {
		return (Label)ordered.get(order);
	}

	public static void register(Label item) {
		byId.put(item.id, item);
		// A second label with the same order replaces the first one here, while both stay in the
		// id map.
		ordered.put(item.order, item);
	}

	public Label(int id, String label, int order, boolean visible) {
		this.id = id;
		this.label = label;
		this.order = order;
		this.visible = visible;
	}
}
