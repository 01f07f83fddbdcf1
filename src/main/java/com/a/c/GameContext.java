package com.a.c;

import com.a.c.c.records.Record;
import com.badlogic.gdx.utils.Array;

/** The records the server has listed; the item window makes a tab of each. */
public final class GameContext {
    public static final Array<Record> records = new Array<>();

    /** The one context; its session is the current one. */
    public static final GameContext instance = new GameContext();

    private GameContext() {
    }

    public Session getSession() {
        // Reads Session.current on each call, so every caller gets the same shared session object.
        return Session.current;
    }
}
