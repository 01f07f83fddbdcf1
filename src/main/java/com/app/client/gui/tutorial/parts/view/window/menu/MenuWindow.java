package com.app.client.gui.tutorial.parts.view.window.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The menu window; its content names the item the tutorial points at. */
public class MenuWindow extends Table {
	public final Content content;

	public MenuWindow(final Actor defaultItem) {
		// The same actor is a child of content and stays reachable as content.defaultItem.
		content = new Content(defaultItem);
		add(content);
	}

	public static class Content extends Table {
		public final Actor defaultItem;

		public Content(final Actor defaultItem) {
			this.defaultItem = defaultItem;
			add(defaultItem);
		}
	}
}
