package com.game.engine.render;

import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The level's textures by name (TextureLoader under the name the level objects use). */
public final class Textures {
    private Textures() {
    }

    public static TextureRegion get(String name) {
        // Only forwards to TextureLoader.load, like AtlasTexture.getEntry.
        return TextureLoader.load(name);
    }
}
