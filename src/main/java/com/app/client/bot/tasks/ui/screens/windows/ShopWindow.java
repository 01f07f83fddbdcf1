package com.app.client.bot.tasks.ui.screens.windows;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The shop, in one of its modes; its parts are found by name. */
public class ShopWindow extends Table {
	public int mode;

	/**
	 * Searches all descendants by actor name; null when none matches.
	 */
	public Actor findByName(final String name) {
		return findActor(name);
	}
}
