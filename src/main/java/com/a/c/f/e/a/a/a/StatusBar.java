package com.a.c.f.e.a.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The bar a tabbed screen lays over its tabs; nothing in the tree says what it shows, so it shows nothing. */
public class StatusBar extends ParentFirstVisibilityActor {
    /**
     * It adds no children and no drawing to the base actor.
     */
    public StatusBar(SpriteRenderer renderer) {
        super(renderer);
    }
}
