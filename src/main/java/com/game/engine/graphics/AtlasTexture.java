package com.game.engine.graphics;

import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A picture by its name (TextureLoader; a missing one is blank). */
public final class AtlasTexture {
    private AtlasTexture() {
    }

    public static TextureRegion getEntry(String name) {
        // Only forwards to TextureLoader.load.
        return TextureLoader.load(name);
    }
}
