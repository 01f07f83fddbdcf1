package com.app.client.ui.widget.screen.main.content.tabs.layout.pane;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/**
 * Right pane (742 x 610) of the two-pane menu page; its callers only build, size and add it.
 */
public final class RightPane extends ParentFirstVisibilityActor {

    /**
     * Adds no children and no listeners, and only passes the renderer up.
     */
    public RightPane(SpriteRenderer renderer) {
        super(renderer);
    }
}
