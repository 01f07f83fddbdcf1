package com.a.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Icons by name, loaded once each by TextureLoader. */
public final class IconAtlas {
    private IconAtlas() {
    }

    public static TextureRegion find(String name) {
        // Each call goes to TextureLoader; this class keeps no cache of its own.
        return TextureLoader.load(name);
    }
}
