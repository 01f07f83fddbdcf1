/*
 * Takes BodyActor sprites from a static pool and returns each with the given index and position;
 * free passes a sprite back for reuse.
 */
package com.app.core.factory;

import com.a.c.f.a.b.j.BodyActor;

public final class SpriteFactory {

    /*First Class Variables*/

    private static final SpriteFactoryClosure pool;

    static {
        pool = new SpriteFactoryClosure();
    }

    /*Other Methods*/

    public static BodyActor create(int ID, float x, float y) {

        // The cast relies on the pool yielding BodyActor instances.
        final BodyActor sprite = (BodyActor) pool.obtain();

        sprite.setIndex(ID);

        sprite.setPosition(x, y);

        return sprite;
    }

    public static void free(BodyActor sprite) {
        pool.free(sprite);
    }
}
