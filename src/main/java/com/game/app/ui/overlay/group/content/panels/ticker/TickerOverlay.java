package com.game.app.ui.overlay.group.content.panels.ticker;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class TickerOverlay extends Overlay {

    public TickerOverlay(SpriteRenderer renderer) {
        // Always on Layers.TICKER_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.TICKER_OVERLAY);
    }
}
