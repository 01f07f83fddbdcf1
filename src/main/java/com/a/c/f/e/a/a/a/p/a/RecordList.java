package com.a.c.f.e.a.a.a.p.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.records.Record;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.SpriteActor;

/** A tab page of the item window: the list of one record, its rows built on the window's renderer. */
public final class RecordList extends ParentFirstVisibilityActor {
    /** The renderer the rows are built with. */
    final SpriteRenderer rowPool;
    public final Record record;

    public RecordList(final SpriteRenderer renderer, final Record record) {
        super(renderer);
        this.rowPool = renderer;
        this.record = record;
    }

    /** One row of the list. */
    final class Row extends SpriteActor {
        Row(final SpriteRenderer renderer) {
            super(renderer);
        }
    }
}
