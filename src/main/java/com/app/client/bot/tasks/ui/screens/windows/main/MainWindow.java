package com.app.client.bot.tasks.ui.screens.windows.main;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** The main window: tabs, each opened by its button (one checked at a time). */
public class MainWindow extends Table {
	private final ObjectMap<Class<?>, Actor> tabs = new ObjectMap<Class<?>, Actor>();
	private final ObjectMap<Class<?>, Button> buttons = new ObjectMap<Class<?>, Button>();
	private final ButtonGroup<Button> group = new ButtonGroup<Button>();

	public MainWindow() {
		group.setMinCheckCount(0);
	}

	public void addTab(final Actor tab) {
		final Button button = new Button();
		group.add(button);
		tabs.put(tab.getClass(), tab);
		buttons.put(tab.getClass(), button);
		add(button);
		add(tab);
	}

	public <T extends Actor> T getTab(final Class<T> type) {
		return type.cast(tabs.get(type));
	}

	public Button getTabButton(final Class<? extends Actor> type) {
		return buttons.get(type);
	}
}
