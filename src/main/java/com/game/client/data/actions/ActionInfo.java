/*
 * Holds action records in one static map keyed by id; register fills it, findById reads it back,
 * and clear empties it.
 */
package com.game.client.data.actions;

import com.badlogic.gdx.utils.ObjectMap;

public final class ActionInfo {
	 private static ObjectMap<Integer, ActionInfo> entries = new ObjectMap<Integer, ActionInfo>();
	
	 private int id;
	 private String name;
	 public String text;

	public static ActionInfo findById(int id) {
		return entries.get(id);
	}

	/**
	 * A second action registered with the same id replaces the first.
	 */
	public static void register(ActionInfo action) {
        entries.put(action.id, action);
    }
	
	public static void clear() {
        entries.clear();
    }

	public ActionInfo(int id, String name, String text) {
		this.id = id;
		this.name = name;
		this.text = text;
	}
}
