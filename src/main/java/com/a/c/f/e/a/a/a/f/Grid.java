package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The panel that owns the Tally lines (their outer class). */
final class Grid extends ParentFirstVisibilityActor {
    Grid(SpriteRenderer renderer) {
        super(renderer);
    }
}
