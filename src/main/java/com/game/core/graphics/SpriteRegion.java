package com.game.core.graphics;

import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A picture found by its name (TextureLoader; a missing one is blank). */
public final class SpriteRegion extends TextureRegion {
    private SpriteRegion(TextureRegion region) {
        super(region);
    }

    public static SpriteRegion find(String name) {
        // Makes a new region on every call, unlike the cached AtlasLoader.
        return new SpriteRegion(TextureLoader.load(name));
    }
}
