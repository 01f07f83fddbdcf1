package com.a.c.f.e.a.a.a.x;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/**
 * A list of keyed entries open for a target: clicking an entry (Controller, ClickHandler) reports the
 * entry's key against the target's table id and hides the list.
 */
final class Table extends ParentFirstVisibilityActor {
    final String id;
    /** The entry the list is open for; null while none is. */
    Target target;

    Table(SpriteRenderer renderer, String id) {
        super(renderer);
        this.id = id;
    }

    /** Hiding the list is its own hide hook. */
    @Override
    public void onHidden() {
        setVisible(false);
    }

    /** An entry of another list that this list is open for. */
    static final class Target {
        final Table table;

        Target(Table table) {
            this.table = table;
        }
    }

    /** One entry of the list, reporting its key when clicked. */
    final class Controller extends ContrastTextButton {
        final Table owner = Table.this;
        final String key;

        Controller(String key) {
            super(key, Table.this.renderer);
            this.key = key;
            addListener(new ClickHandler(this, Table.this));
        }
    }
}
