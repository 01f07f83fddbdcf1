package com.game.app.ui.overlay.group.content.panels.badge;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class BadgeOverlay extends Overlay {

    public BadgeOverlay(SpriteRenderer renderer) {
        // Always on Layers.BADGE_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.BADGE_OVERLAY);
    }
}
