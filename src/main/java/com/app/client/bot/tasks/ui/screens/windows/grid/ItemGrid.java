package com.app.client.bot.tasks.ui.screens.windows.grid;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** Cells, reached by their index path (index here, then in that cell, …). */
public class ItemGrid extends Table {
	/**
	 * Each index picks a child of the previous cell; an empty path returns the grid itself.
	 */
	public Actor getCell(final int[] path) {
		Actor cell = this;
		for (final int index : path) {
			cell = ((Group) cell).getChild(index);
		}
		return cell;
	}
}
