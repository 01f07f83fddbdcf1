package com.a.c.f.e.a.a.a.c.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The credits tab of the tabbed screen; nothing in the tree says what it shows, so it is empty. */
public class CreditsPanel extends ParentFirstVisibilityActor {
    /**
     * It adds no children to the base actor.
     */
    public CreditsPanel(SpriteRenderer renderer) {
        super(renderer);
    }
}
