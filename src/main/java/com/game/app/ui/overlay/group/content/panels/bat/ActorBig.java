package com.game.app.ui.overlay.group.content.panels.bat;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class ActorBig extends Overlay {

    public ActorBig(SpriteRenderer renderer) {
        // Always on Layers.ACTOR_BIG; showing it hides the other hideable overlays.
        super(renderer, Layers.ACTOR_BIG);
    }
}
