package com.a.c.f.e.a.a.a.B.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The owner of EntryPool: a panel of pooled item cards built on its renderer. */
final class TextActorHolder extends ParentFirstVisibilityActor {
    /** The renderer the pooled cards are built with. */
    final SpriteRenderer cellPool;
    final EntryPool cards = new EntryPool(this);

    TextActorHolder(SpriteRenderer renderer) {
        super(renderer);
        cellPool = renderer;
    }

    /** One pooled card of the panel. */
    final class ItemCard extends ParentFirstVisibilityActor {
        /** The renderer the card's buttons are built with. */
        final SpriteRenderer inputField;

        ItemCard(SpriteRenderer renderer) {
            super(renderer);
            inputField = renderer;
        }
    }
}
