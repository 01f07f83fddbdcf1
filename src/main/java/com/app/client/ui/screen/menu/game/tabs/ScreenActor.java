package com.app.client.ui.screen.menu.game.tabs;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** An actor a tabbed screen lays over its tabs; nothing in the tree says what it shows, so it shows nothing. */
public class ScreenActor extends ParentFirstVisibilityActor {
    /**
     * Adds nothing of its own and only passes the renderer up.
     */
    public ScreenActor(SpriteRenderer renderer) {
        super(renderer);
    }
}
