package com.app.core.gui.stage.hud.view.window.tabbed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** A tabbed window: each tab has the button that opens it (one checked at a time). */
public class Widget extends Table {
	private final ObjectMap<Class<?>, Actor> tabs = new ObjectMap<Class<?>, Actor>();
	private final ObjectMap<Class<?>, Button> buttons = new ObjectMap<Class<?>, Button>();
	private final ButtonGroup<Button> group = new ButtonGroup<Button>();

	public Widget() {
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

	public <T extends Actor> T get(final Class<T> type) {
		return type.cast(tabs.get(type));
	}

	/** The button that opens the tab of this class. */
	public Button find(final Class<? extends Actor> type) {
		return buttons.get(type);
	}
}
