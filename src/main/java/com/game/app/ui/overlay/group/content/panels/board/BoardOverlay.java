package com.game.app.ui.overlay.group.content.panels.board;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class BoardOverlay extends Overlay {

    public BoardOverlay(SpriteRenderer renderer) {
        // Always on Layers.BOARD_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.BOARD_OVERLAY);
    }
}
