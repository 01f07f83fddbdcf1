package com.game.client.model.bars;

import com.badlogic.gdx.utils.Array;
import com.game.client.model.bars.entries.BarEntry;

/**
 * The bar track: its steps in order of time and the time reached, which the progress bar fills by;
 * how many of its rewards are taken (index) of those reached (count), whether the last one is taken
 * (ready), and the track's id the requests name (spriteRenderer).
 */
public final class Bars {
    public final Array<BarEntry> queue = new Array<>();
    /**
     * On the same scale as each BarEntry's time.
     */
    public float time;
    /**
     * Both start at 0.
     */
    public int index, count;
    public boolean ready;
    public int spriteRenderer;
}
