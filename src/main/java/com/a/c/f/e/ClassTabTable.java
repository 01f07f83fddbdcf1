package com.a.c.f.e;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * A window of tabs kept by their class, each with the button that opens it (one checked at a time). The guided
 * steps' windows (each under the name and with the accessor names its step uses) are this window.
 */
public abstract class ClassTabTable extends Table {
	private final ObjectMap<Class<?>, Actor> tabs = new ObjectMap<Class<?>, Actor>();
	private final ObjectMap<Class<?>, Button> buttons = new ObjectMap<Class<?>, Button>();
	private final ButtonGroup<Button> group = new ButtonGroup<Button>();

	protected ClassTabTable() {
		// ButtonGroup requires one checked button by default. Zero lets every tab button be
		// unchecked.
		group.setMinCheckCount(0);
	}

	protected final void putTab(final Actor tab) {
		// Each button gets its own empty style.
		final Button button = new Button(new Button.ButtonStyle());
		group.add(button);
		// Tabs are keyed by exact runtime class. A second tab of the same class replaces both map
		// entries, yet both tabs and buttons stay in the table.
		tabs.put(tab.getClass(), tab);
		buttons.put(tab.getClass(), button);
		add(button);
		add(tab);
	}

	protected final <T extends Actor> T tabOf(final Class<T> type) {
		// Gives null when no tab of exactly that class was put; a subclass does not match.
		return type.cast(tabs.get(type));
	}

	protected final Button buttonOf(final Class<? extends Actor> type) {
		return buttons.get(type);
	}
}
