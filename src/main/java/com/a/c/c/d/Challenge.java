package com.a.c.c.d;

/** The challenge the challenge panel details: its texts, progress of limit, end time and reward label. */
public final class Challenge {
    public String title = "";
    public String subtitle = "";
    public String description = "";
    public String details = "";
    public int progress;
    /**
     * A fresh challenge reads 0 of 1 until its values are filled in.
     */
    public int limit = 1;
    /** When it ends (ms); -1 when it has no end. */
    public long timer = -1L;
    /** The layer the challenge is played on. */
    public int layer;
    public Label label;

    public boolean isOnLayer(int layer) {
        return this.layer == layer;
    }

    /** The reward shown: its name and the frames of its icon, each shown for variant ms in turn. */
    public static final class Label {
        public String name = "";
        public String[] frames = new String[0];
        /**
         * Four frames at variant 100 show each for 100 ms, cycling every 400 ms.
         */
        public int variant = 100;
    }
}
