package com.a.c.f.e.a.a.a.c.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The info tab of the tabbed screen; nothing in the tree says what it shows, so it is empty. */
public class InfoPanel extends ParentFirstVisibilityActor {
    /**
     * It adds no children to the base actor.
     */
    public InfoPanel(SpriteRenderer renderer) {
        super(renderer);
    }
}
