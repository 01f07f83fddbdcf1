package com.app.core.gui.stage.hud.view.window.tabbed.tab;

import com.app.core.gui.stage.hud.view.window.grid.SlotGrid;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The content tab: a grid of slots. */
public class ContentTab extends Table {
	public final SlotGrid grid;

	public ContentTab(final SlotGrid grid) {
		// The grid is both exposed and laid out in this tab.
		this.grid = grid;
		add(grid);
	}
}
