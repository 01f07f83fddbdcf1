package com.game.app.screen.page;

import com.a.a.c.SpriteRenderer;

/** A page of the screen; its items draw with its renderer. */
public class Page {
    /**
     * Shared by every item on the page; BaseItem draws with it.
     */
    public final SpriteRenderer renderer;

    public Page(SpriteRenderer renderer) {
        this.renderer = renderer;
    }
}
