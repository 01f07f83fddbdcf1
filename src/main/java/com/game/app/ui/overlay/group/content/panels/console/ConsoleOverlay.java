package com.game.app.ui.overlay.group.content.panels.console;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class ConsoleOverlay extends Overlay {

    public ConsoleOverlay(SpriteRenderer renderer) {
        // Always on Layers.CONSOLE_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.CONSOLE_OVERLAY);
    }
}
