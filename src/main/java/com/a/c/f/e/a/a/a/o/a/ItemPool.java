/*
 * Pool that builds a new item panel on the list panel whenever libGDX finds no free instance to
 * reuse.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.badlogic.gdx.utils.Pool;

final class ItemPool extends Pool {

	ItemPool(ChapterScreen.ItemListPanel itemListPanel) {
		super();
		panel = itemListPanel;
	}

	@Override
	protected final Object newObject() {
		return panel.outer.new ItemPanel(panel.listPanel);
	}

	private ChapterScreen.ItemListPanel panel;
}
