package com.game.core.graphics;

import com.a.a.c.Anchor;

/** Anchors the HUD dialogs draw with: scaledWidth stretches from the bottom-left corner, centered centres. */
public final class DrawParams {
    public static final Anchor scaledWidth = Anchor.BOTTOM_LEFT;
    public static final Anchor centered = Anchor.CENTER;

    /**
     * Holds only the anchors and is not to be made.
     */
    private DrawParams() {
    }
}
