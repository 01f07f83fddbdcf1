package com.game.client;

import com.game.client.model.bars.Bars;

/** The client's bar track, which the bar panel shows. */
public final class GameClient {
    /**
     * One track for the whole client, made when the class loads.
     */
    public static final Bars bars = new Bars();
}
