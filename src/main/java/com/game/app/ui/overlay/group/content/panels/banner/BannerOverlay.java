package com.game.app.ui.overlay.group.content.panels.banner;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class BannerOverlay extends Overlay {

    public BannerOverlay(SpriteRenderer renderer) {
        // Always on Layers.BANNER_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.BANNER_OVERLAY);
    }
}
