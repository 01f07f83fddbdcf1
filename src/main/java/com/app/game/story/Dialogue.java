package com.app.game.story;

import com.badlogic.gdx.utils.Array;

/** The story dialogue the menu's typing panel shows (GameState.dialogue): its title and subtitle and the line at index. */
public final class Dialogue {
    public String title = "";
    public String subtitle = "";
    /**
     * An index into lines; nothing here keeps it from 0 to lines.size - 1.
     */
    public int index;
    public final Array<Line> lines = new Array<>();

    /** One line of the dialogue: its text, caption and note. */
    public static final class Line {
        /**
         * All three start empty, not null.
         */
        public String text = "";
        public String caption = "";
        public String note = "";
    }
}
