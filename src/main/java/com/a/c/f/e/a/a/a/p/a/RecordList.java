package com.a.c.f.e.a.a.a.p.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.records.Record;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.SpriteActor;

/**
 * A tab page of the item window: the list of one record's items, a row each from its pool (ItemPool), rebuilt each
 * time the page is shown; a row's click opens the popup menu for its item (ItemClickListener).
 */
public final class RecordList extends ParentFirstVisibilityActor {
    /** The renderer the rows are built with. */
    final SpriteRenderer rowPool;
    public final Record record;

    public RecordList(final SpriteRenderer renderer, final Record record) {
        super(renderer);
        this.rowPool = renderer;
        this.record = record;
        top();
    }

    private final ItemPool rows = new ItemPool(this);

    @Override
    protected void hide() {
        for (com.badlogic.gdx.scenes.scene2d.Actor actor : getChildren()) {
            // Only Row children go back to the pool, but every child is cleared.
            if (actor instanceof Row) rows.free((Row) actor);
        }
        clearChildren();
        // The record's items are read anew on each call. An empty record leaves the page empty.
        for (Record.Item item : record.items) {
            final Row row = rows.obtain();
            row.item = item;
            // Each row is 50 high and as wide as the page.
            add(row).height(50f).growX().row();
        }
    }

    /** One row of the list. */
    final class Row extends SpriteActor {
        /** The item listed, none until one is set. */
        Record.Item item;

        Row(final SpriteRenderer renderer) {
            super(renderer);
            addListener(new ItemClickListener(this, RecordList.this));
        }
    }
}
