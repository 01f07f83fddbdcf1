package com.app.ui.fonts;

import com.a.a.c.Anchor;

/** Anchors under the alignment names the HUD's target frame gives them. */
public final class Renderer {
    /**
     * Aliases only; each holds the matching Anchor constant.
     */
    public static final Anchor ALIGN_BOTTOM_LEFT = Anchor.BOTTOM_LEFT;
    public static final Anchor ALIGN_CENTER = Anchor.CENTER;
    public static final Anchor ALIGN_RIGHT = Anchor.RIGHT;

    private Renderer() {
    }
}
