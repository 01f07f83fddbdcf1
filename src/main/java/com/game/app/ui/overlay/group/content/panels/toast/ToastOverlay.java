package com.game.app.ui.overlay.group.content.panels.toast;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class ToastOverlay extends Overlay {

    public ToastOverlay(SpriteRenderer renderer) {
        // Always on Layers.TOAST_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.TOAST_OVERLAY);
    }
}
