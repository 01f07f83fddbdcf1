package com.a.c.f.e.a.a.a.g.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The inventory tab of the player screen: the bag's item grid (f.InventoryPanel), listed anew each time the tab is shown. */
public class InventoryPanel extends ParentFirstVisibilityActor {
    public final com.a.c.f.e.a.a.a.f.InventoryPanel grid;

    public InventoryPanel(SpriteRenderer renderer) {
        super(renderer);
        // Fully qualified because this class has the same simple name; the grid grows to fill the
        // tab.
        add(grid = new com.a.c.f.e.a.a.a.f.InventoryPanel(renderer, com.a.c.f.e.a.a.a.f.InventoryPanel.Mode.DEFAULT)).grow();
    }
}
