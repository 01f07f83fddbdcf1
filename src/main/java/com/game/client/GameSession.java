package com.game.client;

import com.a.c.c.e.CacheHolderAlpha;

/** The session under way: cacheHolder holds the equipment screen's slots, caption and pending mark (-1: none). */
public final class GameSession {
    public static final GameSession current = new GameSession();
    public final CacheHolderAlpha cacheHolder = new CacheHolderAlpha();
    /** The player's resources: the tile button (TileClickListener) opens the tile overlay only from an amount of 10. */
    public final Resources resources = new Resources();

    public static final class Resources {
        public int amount;
    }

    private GameSession() {
    }
}
