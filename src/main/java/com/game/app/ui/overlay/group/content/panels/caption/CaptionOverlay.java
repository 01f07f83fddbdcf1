package com.game.app.ui.overlay.group.content.panels.caption;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class CaptionOverlay extends Overlay {

    public CaptionOverlay(SpriteRenderer renderer) {
        // Always on Layers.CAPTION_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.CAPTION_OVERLAY);
    }
}
