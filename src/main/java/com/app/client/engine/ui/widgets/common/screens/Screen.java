package com.app.client.engine.ui.widgets.common.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A screen window in one of several modes; its controls are found by their names. */
public class Screen extends Table {
	public int mode;

	/**
	 * Searches all descendants by name; null when none matches.
	 */
	public Actor findByName(final String name) {
		return findActor(name);
	}
}
