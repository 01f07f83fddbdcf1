package com.a.c.f.e.a.a.a.s;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** Inventory panel whose pooled item slots open the item menu when clicked. */
final class InventoryPanel extends ParentFirstVisibilityActor {
    /** The renderer the pooled slots are built with. */
    final SpriteRenderer group;
    final ButtonPool slots = new ButtonPool(this);

    InventoryPanel(SpriteRenderer renderer) {
        super(renderer);
        group = renderer;
    }
}
