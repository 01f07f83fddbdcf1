package com.game.client;

import com.a.c.c.e.CacheHolderAlpha;
import com.a.c.c.e.CacheRegistry;

/** The session under way: its cache registry's alpha holder (cacheHolder) holds the equipment screen's slots, caption and pending mark (-1: none). */
public final class GameSession {
    /**
     * The only instance: the constructor is private.
     */
    public static final GameSession current = new GameSession();
    public final CacheRegistry cache = new CacheRegistry();
    /**
     * Read once when the session is made. If the registry's field is reassigned later, this keeps
     * the earlier holder.
     */
    public final CacheHolderAlpha cacheHolder = cache.holderAlpha;
    /** The player's resources: the tile button (TileClickListener) opens the tile overlay only from an amount of 10. */
    public final Resources resources = new Resources();

    public static final class Resources {
        /**
         * Starts at 0, below the 10 the tile button needs.
         */
        public int amount;
    }

    private GameSession() {
    }
}
