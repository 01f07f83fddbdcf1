package com.game.app.ui.overlay.group.content.panels.alt;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class ActorAlt extends Overlay {

    public ActorAlt(SpriteRenderer renderer) {
        // Always on Layers.ACTOR_ALT; showing it hides the other hideable overlays.
        super(renderer, Layers.ACTOR_ALT);
    }
}
