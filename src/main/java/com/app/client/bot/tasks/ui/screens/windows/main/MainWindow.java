package com.app.client.bot.tasks.ui.screens.windows.main;

import com.a.c.f.e.ClassTabTable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** The main window: tabs, each opened by its button (one checked at a time). */
public class MainWindow extends ClassTabTable {
	/**
	 * Thin wrappers over ClassTabTable; getTab and getTabButton take the tab's class.
	 */
	public void addTab(final Actor tab) {
		putTab(tab);
	}

	public <T extends Actor> T getTab(final Class<T> type) {
		return tabOf(type);
	}

	public Button getTabButton(final Class<? extends Actor> type) {
		return buttonOf(type);
	}
}
