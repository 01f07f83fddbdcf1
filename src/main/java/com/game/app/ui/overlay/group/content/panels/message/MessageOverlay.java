package com.game.app.ui.overlay.group.content.panels.message;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class MessageOverlay extends Overlay {

    public MessageOverlay(SpriteRenderer renderer) {
        // Always on Layers.MESSAGE_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.MESSAGE_OVERLAY);
    }
}
