package com.a.c.f.e.a.a.a.o.a;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.SpriteActor;

/** A list of tasks: each row shows its task's status on a LabelButton. */
final class ItemList {
    /** One task row: the task's status and the button that shows it. */
    static final class Item extends SpriteActor {
        final Status status = new Status();

        Item(String text, SpriteRenderer renderer) {
            super(renderer);
            // The label button fills the whole row and is given this row.
            add(new LabelButton(this, text, renderer)).grow();
        }
    }

    /** Whether the task is complete, and how far it is (progress of total). */
    static final class Status {
        boolean complete;
        /**
         * Both counts start at 0, and complete starts false.
         */
        int progress, total;
    }
}
