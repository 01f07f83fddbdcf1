package com.app.engine.graphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A whole texture as a region (the target frame's progress ring). */
public final class SpriteRegion extends TextureRegion {
    public SpriteRegion(Texture texture) {
        // TextureRegion(Texture) covers the whole texture.
        super(texture);
    }
}
