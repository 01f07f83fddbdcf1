package com.game.app.ui.overlay.group.content.panels.tray;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;

/** One of the overlays of the OverlayGroup, on its own layer. */
public final class TrayOverlay extends Overlay {

    public TrayOverlay(SpriteRenderer renderer) {
        // Always on Layers.TRAY_OVERLAY; showing it hides the other hideable overlays.
        super(renderer, Layers.TRAY_OVERLAY);
    }
}
