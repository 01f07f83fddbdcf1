package com.app.core.gui.host;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** What a focus step looks at: the windows by class and the dialog.
 * The game screen is one (com.a.c.f.a.Updatable): ItemManager makes its steps with it, so the registry is the screen's, one for the game. */
public interface Host {
	/**
	 * An interface field is implicitly static and final, so every Host shares this one registry.
	 */
	public final Registry registry = new Registry();

	public static class Registry {
		private final ObjectMap<Class<?>, Actor> windows = new ObjectMap<Class<?>, Actor>();
		public final Dialog dialog = new Dialog();

		public void add(final Actor window) {
			// Keyed by the window's runtime class, so a second window of the same class replaces
			// the first.
			windows.put(window.getClass(), window);
		}

		public <T extends Actor> T get(final Class<T> type) {
			// Returns null for a class never added; a subclass instance is not found under its
			// superclass.
			return type.cast(windows.get(type));
		}

		/** Ready once the dialog knows where focus starts. */
		public boolean isReady() {
			// initialFocus starts null, so this is false until something sets it.
			return dialog.initialFocus != null;
		}
	}

	/** The dialog: a list of entries and the actor focus starts on. */
	public static class Dialog extends Table {
		public final EntryList list = new EntryList();
		public Actor initialFocus;

		public Dialog() {
			add(list);
		}
	}

	/** Entries of which at most one is selected (checked). */
	public static class EntryList extends Table {
		private final ButtonGroup<Button> group = new ButtonGroup<Button>();

		public EntryList() {
			// Zero lets no entry be selected, so getSelected may return null.
			group.setMinCheckCount(0);
		}

		public void addEntry(final Button entry) {
			group.add(entry);
			// Each entry gets its own row.
			add(entry).row();
		}

		public Button getSelected() {
			return group.getChecked();
		}
	}
}
