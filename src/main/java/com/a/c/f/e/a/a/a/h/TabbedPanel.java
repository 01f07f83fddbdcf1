package com.a.c.f.e.a.a.a.h;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** A panel of pages, each opened by its button (one checked at a time). */
public class TabbedPanel extends Table {
	private final ObjectMap<Class<?>, Actor> pages = new ObjectMap<Class<?>, Actor>();
	private final ObjectMap<Class<?>, Button> buttons = new ObjectMap<Class<?>, Button>();
	private final ButtonGroup<Button> group = new ButtonGroup<Button>();

	public TabbedPanel() {
		group.setMinCheckCount(0);
	}

	public void addPage(final Actor page) {
		final Button button = new Button();
		group.add(button);
		pages.put(page.getClass(), page);
		buttons.put(page.getClass(), button);
		add(button);
		add(page);
	}

	public <T extends Actor> T find(final Class<T> type) {
		return type.cast(pages.get(type));
	}

	public Button buttonFor(final Class<? extends Actor> type) {
		return buttons.get(type);
	}
}
