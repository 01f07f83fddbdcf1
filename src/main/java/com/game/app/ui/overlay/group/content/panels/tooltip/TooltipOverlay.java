package com.game.app.ui.overlay.group.content.panels.tooltip;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class TooltipOverlay extends Overlay {

    public TooltipOverlay(SpriteRenderer renderer) {
        // Always on Layers.TOOLTIP_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.TOOLTIP_OVERLAY);
    }
}
