package com.app.engine.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A region drawn swept by an angle (the challenge panel's progress ring). */
public final class Heading {
    public final TextureRegion region;

    public Heading(TextureRegion region) {
        // Keeps a reference to the given region, not a copy.
        this.region = region;
    }
}
