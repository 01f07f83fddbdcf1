package com.a.c.f.e.a.a.a.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.game.engine.gui.widgets.common.SpriteActor;

/** A {@link ParentFirstVisibilityActor} that holds a {@link SpriteActor} and an {@link InventoryPanel}. */
public final class GameBackdrop extends ParentFirstVisibilityActor {
	public SpriteActor backdrop;
	private InventoryPanel inventoryPanel;

	/** Creates a backdrop. */
	public GameBackdrop(final SpriteRenderer spriteRenderer) {
		super(spriteRenderer);

		// Each child is added as soon as it is built, so the backdrop is added before the
		// inventory panel and always precedes it in the child list.
		addActor(backdrop = new SpriteActor(renderer));
		addActor(inventoryPanel = new InventoryPanel(renderer, InventoryPanel.Mode.DEFAULT));

		// Anchors the panel's bottom-right corner (alignment 20) at (1247, 0).
		inventoryPanel.setPosition(1247, 0, 20);
	}
}
