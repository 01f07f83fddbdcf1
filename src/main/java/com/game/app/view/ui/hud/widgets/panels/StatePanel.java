package com.game.app.view.ui.hud.widgets.panels;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A panel showing one of several states; its parts are found by name. */
public class StatePanel extends Table {
	public int state;

	public Actor findChild(final String name) {
		// Searches the whole child tree by name; returns null when nothing matches.
		return findActor(name);
	}
}
