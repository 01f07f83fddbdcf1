package com.game.ui.screens.menu;

/** The sizes a menu panel comes in. */
public enum PanelStyles {
    /**
     * In the same units as the scaled size BasePanel centres the panel in.
     */
    DEFAULT(1034f, 796f);

    public final float width;
    public final float height;

    PanelStyles(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
