package com.game.app.ui.overlay.group.content.panels.pane;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class PaneOverlay extends Overlay {

    public PaneOverlay(SpriteRenderer renderer) {
        // Always on Layers.PANE_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.PANE_OVERLAY);
    }
}
