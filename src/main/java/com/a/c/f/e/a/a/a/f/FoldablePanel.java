package com.a.c.f.e.a.a.a.f;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** Nested entries, reached by their index path (index here, then in that entry, …). */
public class FoldablePanel extends Table {
	/**
	 * An empty path returns this panel. Every entry on the path before the last must be a Group,
	 * or the cast throws.
	 */
	public Actor find(final int[] path) {
		Actor entry = this;
		for (final int index : path) {
			entry = ((Group) entry).getChild(index);
		}
		return entry;
	}
}
