package com.a.c.d;

import com.badlogic.gdx.math.Vector2;

/** A particle on one of a skeleton's paths. */
public final class Particle {
    public final Vector2 position = new Vector2();

    /**
     * Adds delta in place; delta itself is neither changed nor kept.
     */
    public void moveBy(Vector2 delta) {
        position.add(delta);
    }
}
