package com.app.core.game.ui.guide.widgets.actors.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** The menu: each part has the button that opens it (one checked at a time). */
public class MenuPanel extends Table {
	private final ObjectMap<Class<?>, Actor> parts = new ObjectMap<Class<?>, Actor>();
	private final ObjectMap<Class<?>, Button> buttons = new ObjectMap<Class<?>, Button>();
	private final ButtonGroup<Button> group = new ButtonGroup<Button>();

	public MenuPanel() {
		group.setMinCheckCount(0);
	}

	public void addPart(final Actor part) {
		final Button button = new Button();
		group.add(button);
		parts.put(part.getClass(), part);
		buttons.put(part.getClass(), button);
		add(button);
		add(part);
	}

	public <T extends Actor> T find(final Class<T> type) {
		return type.cast(parts.get(type));
	}

	/** The button that opens the part of this class. */
	public Button findActor(final Class<? extends Actor> type) {
		return buttons.get(type);
	}
}
