package com.app.game.render.atlas;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** Holds the atlas an AtlasView draws from. */
public final class AtlasHelper {
    /**
     * Package-private, so code in this package reads it directly.
     */
    final TextureAtlas atlas;

    public AtlasHelper(final TextureAtlas atlas) {
        this.atlas = atlas;
    }
}
