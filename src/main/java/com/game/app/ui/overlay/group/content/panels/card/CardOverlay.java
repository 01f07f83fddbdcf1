package com.game.app.ui.overlay.group.content.panels.card;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class CardOverlay extends Overlay {

    public CardOverlay(SpriteRenderer renderer) {
        // Always on Layers.CARD_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.CARD_OVERLAY);
    }
}
