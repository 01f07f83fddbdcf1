package com.a.c.f.e.a.a.a;

import com.a.a.c.SpriteRenderer;

/** The owner of ObjectPool: its pooled entries are inner actors built on the owner's renderer. */
public final class ActorG extends com.a.c.f.e.ParentFirstVisibilityActor {
    /** The renderer the pooled entries are built with. */
    final SpriteRenderer base;
    /**
     * This runs before the constructor body, so base is still null while the pool is being built.
     */
    final ObjectPool entries = new ObjectPool(this);

    public ActorG(SpriteRenderer renderer) {
        super(renderer);
        base = renderer;
    }

    /** A page an entry shows: a click on the entry reports the page's host (ClickHandler). */
    static final class Page {
        int host;
    }

    /** One pooled entry of the owner. */
    final class ParentFirstVisibilityActor extends com.a.c.f.e.ParentFirstVisibilityActor {
        /** The page shown, none until one is set. */
        Page page;

        ParentFirstVisibilityActor(SpriteRenderer renderer) {
            super(renderer);
            // The handler gets the entry and its owner. page may still be null when a click comes.
            addListener(new ClickHandler(this, ActorG.this));
        }
    }
}
