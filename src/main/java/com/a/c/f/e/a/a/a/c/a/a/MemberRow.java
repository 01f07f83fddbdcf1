package com.a.c.f.e.a.a.a.c.a.a;

import com.a.a.c.SpriteRenderer;
import com.game.client.view.ui.actor.RenderedActor;

/** The guild panel's left part, beside the member list. */
public final class MemberRow extends RenderedActor {
    /**
     * Only hands the renderer to RenderedActor. The row adds no state of its own.
     */
    public MemberRow(SpriteRenderer renderer) {
        super(renderer);
    }
}
