/*
 * Builds a table with count tab entries side by side in its first row and the given actor alone in
 * the row beneath. The entries share one ButtonGroup, so checking one unchecks the others, and
 * callers reach each entry by its position.
 */
package com.app.core.game.ui.guide.widgets.actors.tabs.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

/** A row of tab entries (one checked at a time) above the view they show. */
public class TabGroup extends Table {
	private final Array<Entry> entries = new Array<Entry>();
	private final ButtonGroup<Entry> group = new ButtonGroup<Entry>();
	private final Actor drawable;

	public TabGroup(final int count, final Actor drawable) {
		// With a minimum of zero, the group allows no entry to be checked, at start or after one
		// is unchecked.
		group.setMinCheckCount(0);
		for (int i = 0; i < count; i++) {
			final Entry entry = new Entry();
			entries.add(entry);
			group.add(entry);
			add(entry);
		}
		this.drawable = drawable;
		row();
		add(drawable);
	}

	/**
	 * The index is the entry's place in the row, from 0 to count - 1.
	 */
	public Entry getDecoder(final int index) {
		return entries.get(index);
	}

	public Actor getDrawable() {
		return drawable;
	}

	public static class Entry extends Button {
		public Entry() {
			super(new ButtonStyle());
		}
	}
}
