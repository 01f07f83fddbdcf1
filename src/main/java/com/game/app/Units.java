package com.game.app;

import com.badlogic.gdx.Gdx;

/** The screen's size in pixels, the units a drag's pixel deltas are measured in. */
public final class Units {
    /**
     * Read once when the class loads; a later change in screen size does not update these.
     */
    public static float widthUnit = Gdx.graphics.getWidth();
    public static float heightUnit = Gdx.graphics.getHeight();
}
