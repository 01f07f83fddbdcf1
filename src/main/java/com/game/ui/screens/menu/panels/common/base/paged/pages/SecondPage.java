package com.game.ui.screens.menu.panels.common.base.paged.pages;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.ui.screens.menu.panels.common.base.paged.PagedPanel;

/** A page of the paged panel, filling it; the panel shows one page at a time (hideTree). */
public class SecondPage extends ParentFirstVisibilityActor {
    protected final PagedPanel panel;

    public SecondPage(PagedPanel panel, SpriteRenderer renderer) {
        super(renderer);
        this.panel = panel;
        // Fills the panel, so every page has the panel's bounds and pages swap in place.
        setFillParent(true);
    }
}
