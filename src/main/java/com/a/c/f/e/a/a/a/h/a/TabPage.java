/*
 * A table wrapping one store panel, kept as a public field so callers can reach it.
 */
package com.a.c.f.e.a.a.a.h.a;

import com.a.c.f.e.a.a.a.f.FoldablePanel;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A page holding the store. */
public class TabPage extends Table {
	public final FoldablePanel store;

	public TabPage(final FoldablePanel store) {
		this.store = store;
		add(store);
	}
}
