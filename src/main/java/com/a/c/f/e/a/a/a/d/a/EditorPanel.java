package com.a.c.f.e.a.a.a.d.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/**
 * A panel with an editor row: clicking the row asks, in the text-input dialog, for an amount of the
 * panel's current entry (DecryptingClickListener, ValueFieldListener); without an entry it does nothing.
 */
public final class EditorPanel extends ParentFirstVisibilityActor {
    /** The entry being edited; null while there is none. */
    Entry screen;

    public EditorPanel(SpriteRenderer renderer) {
        super(renderer);
        addActor(new EditorRow(renderer));
    }

    /** What an amount is asked for: the id sent with it and the size of one unit of it. */
    static final class Entry {
        /**
         * Both values are final. Editing a different target or unit size means building a new
         * Entry.
         */
        final int target;
        final int unitSize;

        Entry(int target, int unitSize) {
            this.target = target;
            this.unitSize = unitSize;
        }
    }

    /** The row whose click opens the amount dialog for the panel's entry. */
    final class EditorRow extends ParentFirstVisibilityActor {
        /**
         * Gives the row's listeners the enclosing panel.
         */
        final EditorPanel host = EditorPanel.this;

        EditorRow(SpriteRenderer renderer) {
            super(renderer);
            // its face: the row's button (ColoredButton); a click on it reaches the row's listener
            add(new ColoredButton(this, "", renderer)).grow();
            addListener(new DecryptingClickListener(this));
        }
    }
}
