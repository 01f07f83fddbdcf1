package com.app.client.ui.widget.screen.main.content.tabs.layout.pane;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/**
 * Item list on the right (742 x 610) of the two-pane layout; its callers only build, size and add it.
 */
public final class ItemListPane extends ParentFirstVisibilityActor {

    /**
     * Adds no children and no listeners, and only passes the renderer up.
     */
    public ItemListPane(SpriteRenderer renderer) {
        super(renderer);
    }
}
