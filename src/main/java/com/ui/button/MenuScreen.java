package com.ui.button;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.ThemedButton;

/** The owner of ActorPool and ButtonGroupPool: an overlay of pooled entries and a row of pooled, grouped cards. */
final class MenuScreen extends ParentFirstVisibilityActor {
    MenuScreen(SpriteRenderer renderer) {
        super(renderer);
    }

    /** An overlay whose entries come from ActorPool. */
    final class Overlay extends ParentFirstVisibilityActor {
        /** The renderer the pooled entries are built with. */
        final SpriteRenderer context;
        final ActorPool entries = new ActorPool(this);

        Overlay(SpriteRenderer renderer) {
            super(renderer);
            context = renderer;
        }

        /** One pooled entry of the overlay. */
        final class Entry extends ParentFirstVisibilityActor {
            Entry(SpriteRenderer renderer) {
                super(renderer);
            }
        }
    }

    /** A row whose cards come from ButtonGroupPool; the pool keeps them in one button group. */
    final class ItemRow extends ParentFirstVisibilityActor {
        /** The renderer the pooled cards are built with. */
        final SpriteRenderer cardPool;
        final ButtonGroupPool cards = new ButtonGroupPool(this);

        ItemRow(SpriteRenderer renderer) {
            super(renderer);
            cardPool = renderer;
        }

        /** One checkable card of the row. */
        final class CardButton extends ThemedButton {
            CardButton(SpriteRenderer renderer) {
                super(renderer);
            }
        }
    }
}
