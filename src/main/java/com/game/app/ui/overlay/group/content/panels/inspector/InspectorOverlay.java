package com.game.app.ui.overlay.group.content.panels.inspector;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class InspectorOverlay extends Overlay {

    public InspectorOverlay(SpriteRenderer renderer) {
        // Always on Layers.INSPECTOR_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.INSPECTOR_OVERLAY);
    }
}
