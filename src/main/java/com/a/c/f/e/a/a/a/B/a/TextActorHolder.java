package com.a.c.f.e.a.a.a.B.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The owner of EntryPool: a panel of pooled item cards built on its renderer. */
public final class TextActorHolder extends ParentFirstVisibilityActor {
    /** The renderer the pooled cards are built with. */
    final SpriteRenderer cellPool;
    /**
     * Field initializers run before the constructor body, so cellPool is still null while the pool
     * is made.
     */
    final EntryPool cards = new EntryPool(this);

    public TextActorHolder(SpriteRenderer renderer) {
        super(renderer);
        cellPool = renderer;
    }

    /** A card's state: its code, the item it concerns and a value; a click sends it only for code 1 (ClickGuardListener). */
    static final class CardState {
        int code;
        Item entry;
        int value;
    }

    /** One pooled card of the panel. */
    final class ItemCard extends ParentFirstVisibilityActor {
        /** The renderer the card's buttons are built with. */
        final SpriteRenderer inputField;
        /** The card's state, none until one is set. */
        CardState state;
        /** The card's item buttons, one group: a click opens the item dialog to select the item. */
        final ButtonGroupPool buttons = new ButtonGroupPool(this);

        ItemCard(SpriteRenderer renderer) {
            super(renderer);
            // buttons was built by its field initializer before this line, so inputField was null
            // then.
            inputField = renderer;
            // its face (PressTintButton): a click on it reaches the card's listener
            add(new PressTintButton(this, "", renderer)).size(200, 40).row();
            // The listener sits on the card itself. A click on the face bubbles up to it, possibly
            // while state is still null.
            addListener(new ClickGuardListener(this));
        }
    }
}
