package com.game.client.model.progress;

/** A level and the progress towards the next one, as the level overlay shows it. */
public final class LevelProgress {
    public int level;
    public String title;
    /**
     * Progress is current out of total. Both are long, so values past the int range fit.
     */
    public long current;
    public long total;
}
