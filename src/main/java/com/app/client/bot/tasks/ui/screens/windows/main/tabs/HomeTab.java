package com.app.client.bot.tasks.ui.screens.windows.main.tabs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The main window's home tab: a row of slots. */
public class HomeTab extends Table {
	public final Slots slots = new Slots();

	public HomeTab() {
		add(slots);
	}

	public static class Slots extends Table {
		/**
		 * Slots are counted from zero in the order they were added.
		 */
		public Actor getSlot(final int index) {
			return getChild(index);
		}
	}
}
