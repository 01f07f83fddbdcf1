package com.game.client.model.bars.entries;

/** One step of the bar track: the time at which the track reaches it. */
public final class BarEntry {
    /**
     * On the same scale as Bars.time.
     */
    public float time;
}
