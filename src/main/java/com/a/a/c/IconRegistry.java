package com.a.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Icons by id (a guild member's avatar), loaded once each by TextureLoader. */
public final class IconRegistry {
    private IconRegistry() {
    }

    public static TextureRegion get(int id) {
        // Id 7 loads icons/7.png, and a negative id gives icons/-7.png.
        return TextureLoader.load("icons/" + id + ".png");
    }
}
