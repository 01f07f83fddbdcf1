package com.a.c;

import com.a.c.c.records.Record;
import com.badlogic.gdx.utils.Array;

/** The records the server has listed; the item window makes a tab of each. */
public final class GameContext {
    public static final Array<Record> records = new Array<>();

    private GameContext() {
    }
}
