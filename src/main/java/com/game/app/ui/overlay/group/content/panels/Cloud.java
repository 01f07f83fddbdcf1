package com.game.app.ui.overlay.group.content.panels;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class Cloud extends Overlay {

    public Cloud(SpriteRenderer renderer) {
        // Always on Layers.CLOUD; showing it hides the other hideable overlays.
        super(renderer, Layers.CLOUD);
    }
}
