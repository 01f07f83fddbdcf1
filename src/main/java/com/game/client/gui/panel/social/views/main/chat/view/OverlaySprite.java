package com.game.client.gui.panel.social.views.main.chat.view;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The chat panel's message area, the table its scroll list sits in. */
final class OverlaySprite extends ParentFirstVisibilityActor {
    OverlaySprite(ChatPanel panel, SpriteRenderer renderer) {
        super(renderer);
    }
}
