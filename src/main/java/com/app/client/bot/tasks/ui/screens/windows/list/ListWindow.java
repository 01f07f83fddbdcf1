/*
 * Builds one button per EntryType constant, each on its own row, and keeps them in a map so
 * getEntry returns the actor for a kind. The selection state is held apart and never changed here.
 */
package com.app.client.bot.tasks.ui.screens.windows.list;

import com.app.client.bot.tasks.ui.screens.windows.EntryType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** A list with a primary and a secondary entry; its state holds the current selection. */
public class ListWindow extends Table {
	private final ObjectMap<EntryType, Actor> entries = new ObjectMap<EntryType, Actor>();
	private final State state = new State();

	public ListWindow() {
		// values() runs in declaration order, so PRIMARY sits above SECONDARY, and a new constant
		// would get its own row with no other change.
		for (final EntryType type : EntryType.values()) {
			final Button entry = new Button(new Button.ButtonStyle());
			entries.put(type, entry);
			add(entry).row();
		}
	}

	public Actor getEntry(final EntryType type) {
		return entries.get(type);
	}

	public State getState() {
		return state;
	}

	public static class State {
		public final Selection selection = new Selection();
	}

	public static class Selection {
		public final Current current = new Current();
	}

	/** The selected kind (0: none). */
	public static class Current {
		public int kind;
	}
}
