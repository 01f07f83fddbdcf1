/*
 * Colour-like names map to anchors, so none affects a colour: the first nine place from the
 * bottom-left corner and the last eight centre.
 */
package com.a.a.c;

/** Anchors under the colour names some callers give them (every member is passed where an anchor goes). */
public final class Palette {
    /**
     * Anchor.DEFAULT is its own constant but has BOTTOM_LEFT's fractions 0,0, so it places the
     * same way.
     */
    public static final Anchor DEFAULT = Anchor.DEFAULT;
    public static final Anchor tint = Anchor.BOTTOM_LEFT;
    public static final Anchor iconFrame = Anchor.BOTTOM_LEFT;
    public static final Anchor rectColor = Anchor.BOTTOM_LEFT;
    public static final Anchor buttonTint = Anchor.BOTTOM_LEFT;
    public static final Anchor bgTint = Anchor.BOTTOM_LEFT;
    public static final Anchor PANEL = Anchor.BOTTOM_LEFT;
    public static final Anchor BORDER_COLOR = Anchor.BOTTOM_LEFT;
    public static final Anchor textColor = Anchor.BOTTOM_LEFT;
    /**
     * From here on each centres: a 40-high header drawn at y = 100 spans 80 to 120.
     */
    public static final Anchor headerColor = Anchor.CENTER;
    public static final Anchor labelColor = Anchor.CENTER;
    public static final Anchor labelStyle = Anchor.CENTER;
    public static final Anchor textAlign = Anchor.CENTER;
    public static final Anchor centerAlign = Anchor.CENTER;
    public static final Anchor label = Anchor.CENTER;
    public static final Anchor LABEL = Anchor.CENTER;
    public static final Anchor ICON = Anchor.CENTER;
}
