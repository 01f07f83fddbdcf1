package com.app.game.model.entries;

/**
 * One line of the info panel: its text and whether it is set in the body font (else the caption font).
 */
public final class LabelEntry {
    /**
     * Starts empty, not null; with the body font off, the caption font is used.
     */
    public String label = "";
    public boolean useBodyFont;
}
