package com.app.engine.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A texture loaded by name (com.a.a.c.TextureLoader keeps each once) with its size in pixels. */
public final class TextureLoader extends TextureRegion {
    private TextureLoader(TextureRegion region) {
        super(region);
    }

    public static TextureLoader createTexture(String name) {
        // Returns a new wrapper on every call over the region the shared loader keeps.
        return new TextureLoader(com.a.a.c.TextureLoader.load(name));
    }

    public int getWidth() {
        // Region width and height, in pixels.
        return getRegionWidth();
    }

    public int getHeight() {
        return getRegionHeight();
    }
}
