package com.game.app.ui.overlay.group.content.panels.ribbon;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class RibbonOverlay extends Overlay {

    public RibbonOverlay(SpriteRenderer renderer) {
        // Always on Layers.RIBBON_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.RIBBON_OVERLAY);
    }
}
