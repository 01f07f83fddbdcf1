package com.app.core.factory;

import com.app.core.game.world.entity.sprite.Sprite;

public final class SpriteFactory {

    /*First Class Variables*/

    private static final SpriteFactoryClosure pool;

    static {
        pool = new SpriteFactoryClosure();
    }

    /*Other Methods*/

    public static Sprite create(int ID, float x, float y) {

        // Reuses a pooled sprite; the index and position set below replace its old values.
        final Sprite sprite = (Sprite) pool.obtain();

        sprite.setIndex(ID);

        sprite.setPosition(x, y);

        return sprite;
    }

    /**
     * The sprite goes back to the pool, so callers must drop their reference to it.
     */
    public static void free(Sprite sprite) {
        pool.free(sprite);
    }
}
