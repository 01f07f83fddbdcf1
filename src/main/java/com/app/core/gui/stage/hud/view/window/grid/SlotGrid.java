package com.app.core.gui.stage.hud.view.window.grid;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** Slots, reached by their index path (index in this grid, then in that slot, …). */
public class SlotGrid extends Table {
	/**
	 * An empty path returns the grid itself. Every step but the last must reach a Group, or the
	 * cast fails.
	 */
	public Actor getSlot(final int[] path) {
		Actor slot = this;
		for (final int index : path) {
			slot = ((Group) slot).getChild(index);
		}
		return slot;
	}
}
