package com.game.app.ui.overlay.group.content.panels.gauge;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class GaugeOverlay extends Overlay {

    public GaugeOverlay(SpriteRenderer renderer) {
        // Always on Layers.GAUGE_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.GAUGE_OVERLAY);
    }
}
