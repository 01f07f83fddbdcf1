package com.a.c.f.e.a.a.a.c.a;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Owner of a {@link SpritePool}: each pooled {@link SpriteRegion} is made over the host's region. */
final class SpriteHost {
    TextureRegion region;

    final class SpriteRegion {
        final TextureRegion region;

        /**
         * It keeps the region it was given, so a later change to the host's region does not reach
         * it.
         */
        SpriteRegion(TextureRegion region) {
            this.region = region;
        }
    }
}
