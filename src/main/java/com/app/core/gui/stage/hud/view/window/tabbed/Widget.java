package com.app.core.gui.stage.hud.view.window.tabbed;

import com.a.c.f.e.ClassTabTable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** A tabbed window: each tab has the button that opens it (one checked at a time). */
public class Widget extends ClassTabTable {
	public void addTab(final Actor tab) {
		// Adds the tab through putTab; ClassTabTable provides its button.
		putTab(tab);
	}

	public <T extends Actor> T get(final Class<T> type) {
		// Looks the tab up by class through tabOf.
		return tabOf(type);
	}

	/** The button that opens the tab of this class. */
	public Button find(final Class<? extends Actor> type) {
		return buttonOf(type);
	}
}
