package com.ui.button;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.text.ItemButton;

/** A row holding one item slot; clicking it opens the item menu for the slot's item (ActionClickListener). */
public final class ItemRow extends ParentFirstVisibilityActor {
    final ItemButton slot;

    public ItemRow(SpriteRenderer renderer) {
        super(renderer);
        // Added as a child, so the slot is laid out and drawn inside the row.
        slot = new ItemButton(renderer);
        add(slot);
        addListener(new ActionClickListener(this));
    }
}
