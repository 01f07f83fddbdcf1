/*
 * Each added page gets a fresh toggle tab. Page and tab are stored under the page's class, and the
 * tab joins a shared ButtonGroup that keeps at most one tab checked.
 */
package com.app.client.gui.tutorial.parts.view.window.options;

import com.app.client.gui.tutorial.parts.view.window.Controls;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** A window of pages, each opened by its tab (one tab checked at a time). */
public class OptionsWindow extends Table {
	private final ObjectMap<Class<?>, Table> pages = new ObjectMap<Class<?>, Table>();
	private final ObjectMap<Class<?>, Controls.Toggle> tabs = new ObjectMap<Class<?>, Controls.Toggle>();
	private final ButtonGroup<Controls.Toggle> tabGroup = new ButtonGroup<Controls.Toggle>();

	public OptionsWindow() {
		// With a minimum of zero, every tab may be unchecked, so clicking the checked tab clears
		// it.
		tabGroup.setMinCheckCount(0);
	}

	public void addPage(final Table page) {
		final Controls.Toggle tab = new Controls.Toggle();
		tabGroup.add(tab);
		// A second page of the same class replaces the stored page and tab, though both stay laid
		// out.
		pages.put(page.getClass(), page);
		tabs.put(page.getClass(), tab);
		add(tab);
		add(page);
	}

	public <T extends Table> T getPage(final Class<T> type) {
		return type.cast(pages.get(type));
	}

	public Controls.Toggle getTab(final Class<? extends Table> type) {
		return tabs.get(type);
	}
}
