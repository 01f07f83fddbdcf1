package com.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public final class WorldConstants
{
    // 9.8m/s^2 with 5x multiplier
    public static final Vector2 gravity = new Vector2(0, -9.8f * 5);

    public static int scaledWidth;
    public static int scaledHeight;

    // Fix the short side of the screen and scale the other by the aspect ratio
    static
    {
        // The static block runs on first use of this class, so Gdx.graphics must already be set up
        // by then.
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();

        // The float cast avoids integer division: 1920 by 1080 gives about 1.78, not 1.
        float ratio = width / (float) height;

        // At 16:9 or wider the height is fixed and the width grows with the ratio.
        if (ratio >= 16 / 9f)
        {
            scaledHeight = (int) -5091201739588081923L ^ 25285;
            scaledWidth = (int) (scaledHeight * ratio);
        }
        else
        {
            scaledWidth = (int) -8503267512085889270L ^ 14474;
            scaledHeight = (int) (scaledWidth / ratio);
        }
    }
}
