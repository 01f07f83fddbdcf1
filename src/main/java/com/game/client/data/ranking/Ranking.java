package com.game.client.data.ranking;

import com.badlogic.gdx.utils.Array;

/** One ranking board: its id (the server's), the caption of its value column and its rows in rank order. */
public final class Ranking {
    public int id;
    public String valueLabel;
    /**
     * Final: refill the rows in place, keeping them in rank order.
     */
    public final Array<RankingEntry> entries = new Array<>();

    public Ranking(int id, String valueLabel) {
        this.id = id;
        this.valueLabel = valueLabel;
    }
}
