package com.a.c.f.e.a.a.a.h;

import com.a.c.f.e.ClassTabTable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** A panel of pages, each opened by its button (one checked at a time). */
public class TabbedPanel extends ClassTabTable {
	/**
	 * The page becomes its own tab; find and buttonFor look it up by its class.
	 */
	public void addPage(final Actor page) {
		putTab(page);
	}

	/**
	 * Returns the page of the given class, as tabOf gives it.
	 */
	public <T extends Actor> T find(final Class<T> type) {
		return tabOf(type);
	}

	public Button buttonFor(final Class<? extends Actor> type) {
		return buttonOf(type);
	}
}
