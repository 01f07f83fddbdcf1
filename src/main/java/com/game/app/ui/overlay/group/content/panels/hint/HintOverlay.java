package com.game.app.ui.overlay.group.content.panels.hint;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class HintOverlay extends Overlay {

    public HintOverlay(SpriteRenderer renderer) {
        // Always on Layers.HINT_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.HINT_OVERLAY);
    }
}
