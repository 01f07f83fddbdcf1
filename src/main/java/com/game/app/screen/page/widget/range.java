package com.game.app.screen.page.widget;

import com.a.a.c.SpriteRenderer;

/** The range of the page's renderer that a page item draws in. */
public final class range {
    /**
     * Set once here and never replaced for the life of the item.
     */
    private final SpriteRenderer renderer;

    public range(SpriteRenderer renderer) {
        this.renderer = renderer;
    }
}
