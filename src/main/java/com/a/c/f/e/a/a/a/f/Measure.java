package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The panel that owns the Settings lines (their outer class). */
final class Measure extends ParentFirstVisibilityActor {
    Measure(SpriteRenderer renderer) {
        super(renderer);
    }
}
