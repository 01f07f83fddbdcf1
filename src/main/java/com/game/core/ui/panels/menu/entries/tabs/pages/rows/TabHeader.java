package com.game.core.ui.panels.menu.entries.tabs.pages.rows;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The page of the tab panel's header entry; nothing in the tree says what it shows, so it shows nothing. */
public final class TabHeader extends ParentFirstVisibilityActor {
    /**
     * Adds no children and draws nothing of its own.
     */
    public TabHeader(SpriteRenderer skin) {
        super(skin);
    }
}
