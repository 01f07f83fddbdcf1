package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The panel that owns the Metrics lines (their outer class). */
final class gridTable extends ParentFirstVisibilityActor {
    gridTable(SpriteRenderer renderer) {
        super(renderer);
    }
}
