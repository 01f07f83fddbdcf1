package com.a.c.f.e.a.a.a.t.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The results page the options screens lead to; the tree holds nothing of what it shows. */
final class ResultsScreen extends ParentFirstVisibilityActor {
    ResultsScreen(SpriteRenderer renderer) {
        // No children are added here.
        super(renderer);
    }
}
