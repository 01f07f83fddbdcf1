package com.game.app.ui.overlay.group.content.panels.marker;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class MarkerOverlay extends Overlay {

    public MarkerOverlay(SpriteRenderer renderer) {
        // Always on Layers.MARKER_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.MARKER_OVERLAY);
    }
}
