package com.game.client.ui.screens;

/** The sizes a menu dialog comes in. */
public enum ViewTypes {
    /**
     * 600 wide and 400 high, the size BasePanel gives its panel.
     */
    STANDARD(600f, 400f);

    public final float width;
    public final float height;

    ViewTypes(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
