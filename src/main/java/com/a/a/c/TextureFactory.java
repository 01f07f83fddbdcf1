package com.a.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Textures by file name, as the loader keeps them. */
public final class TextureFactory {
    private TextureFactory() {
    }

    /**
     * Goes through the loader, so each name is loaded only once.
     */
    public static TextureRegion loadTexture(final String name) {
        return TextureLoader.load(name);
    }
}
