package com.game.client.data.entries;

/** A row of the action list: its name, its icon, whether its button is off, and the code its button sends. */
public final class ItemEntry {
    /**
     * The name and icon key start empty, not null.
     */
    public String name = "";
    public boolean disabled;
    /**
     * Starts at 0 until set.
     */
    public int buttonData;
    public final Definition definition = new Definition();

    public static final class Definition {
        public String iconKey = "";
    }
}
