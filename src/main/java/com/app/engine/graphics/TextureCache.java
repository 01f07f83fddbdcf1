package com.app.engine.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A texture by name (com.a.a.c.TextureLoader keeps each once) with its size in pixels. */
public final class TextureCache extends TextureRegion {
    private TextureCache(TextureRegion region) {
        super(region);
    }

    /**
     * Returns a new wrapper on every call; only the loaded texture is kept once.
     */
    public static TextureCache get(String name) {
        return new TextureCache(com.a.a.c.TextureLoader.load(name));
    }

    /** The texture as a plain region (what a Heading sweeps). */
    public TextureRegion getLabel() {
        // Returns this same object, not a copy.
        return this;
    }

    public int getWidth() {
        // These are region sizes, not the size of the whole texture behind the region.
        return getRegionWidth();
    }

    public int getHeight() {
        return getRegionHeight();
    }
}
