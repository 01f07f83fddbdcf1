package com.app.core.framework.script.impl.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A widget of pooled rows, of one type; its rows are found by name. */
public class PoolWidget extends Table {
	public int type;

	public Actor find(final String name) {
		// Returns null when no descendant has this name.
		return findActor(name);
	}
}
