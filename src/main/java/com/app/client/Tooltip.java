package com.app.client;

/** The text the game screen shows beside the cursor; empty when there is none. */
public final class Tooltip {
    /**
     * Starts empty, not null, so readers need no null check.
     */
    public static String text = "";
}
