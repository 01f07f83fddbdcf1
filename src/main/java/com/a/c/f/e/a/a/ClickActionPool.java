package com.a.c.f.e.a.a;

import com.badlogic.gdx.utils.Pool;

final class ClickActionPool extends Pool<ItemGridPanel.region> {
    private ItemGridPanel panel;
    
	ClickActionPool(ItemGridPanel grid) {
		panel = grid;
	}
	
	@Override
	protected final ItemGridPanel.region newObject() {
		// Pooled slots always start on the grid's default region.
		return panel.new region(panel.getRenderer());
	}
}
