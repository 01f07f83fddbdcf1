package com.app.client.ui.widget.screen.main.content.tabs.layout.pane;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/**
 * Left pane (490 x 610) of the two-pane menu pages; its callers only build, size and add it.
 */
public final class LeftPane extends ParentFirstVisibilityActor {

    /**
     * Adds no children and no listeners, and only passes the renderer up.
     */
    public LeftPane(SpriteRenderer renderer) {
        super(renderer);
    }
}
