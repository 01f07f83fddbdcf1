package com.game.app.ui.overlay.group.content.panels.sheet;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class SheetOverlay extends Overlay {

    public SheetOverlay(SpriteRenderer renderer) {
        // Always on Layers.SHEET_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.SHEET_OVERLAY);
    }
}
