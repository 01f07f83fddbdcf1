package com.game.app.ui.overlay.group.content.panels.popup;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class PopupOverlay extends Overlay {

    public PopupOverlay(SpriteRenderer renderer) {
        // Always on Layers.POPUP_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.POPUP_OVERLAY);
    }
}
