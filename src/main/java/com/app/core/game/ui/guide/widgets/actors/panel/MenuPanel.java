package com.app.core.game.ui.guide.widgets.actors.panel;

import com.a.c.f.e.ClassTabTable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** The menu: each part has the button that opens it (one checked at a time). */
public class MenuPanel extends ClassTabTable {
	/**
	 * Adds the part through putTab; the button that opens it comes from ClassTabTable.
	 */
	public void addPart(final Actor part) {
		putTab(part);
	}

	/**
	 * Looks the part up by class through tabOf.
	 */
	public <T extends Actor> T find(final Class<T> type) {
		return tabOf(type);
	}

	/** The button that opens the part of this class. */
	public Button findActor(final Class<? extends Actor> type) {
		// Looks up by class, like find, but returns the part's button.
		return buttonOf(type);
	}
}
