/*
 * Wraps a region loaded by name and reports the region's pixel size as its width and height, so a
 * 64 by 32 region gives 64 and 32.
 */
package com.game.engine.graphics;

import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A texture region loaded by name, sized by its region. */
public final class TextureSprite extends TextureRegion {
    private TextureSprite(final TextureRegion region) {
        super(region);
    }

    /**
     * This is the only way to make one, since the constructor is private.
     */
    public static TextureSprite load(final String name) {
        return new TextureSprite(TextureLoader.load(name));
    }

    public float getWidth() {
        return getRegionWidth();
    }

    public float getHeight() {
        return getRegionHeight();
    }
}
