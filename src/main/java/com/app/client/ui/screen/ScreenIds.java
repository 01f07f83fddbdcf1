package com.app.client.ui.screen;

/** Which screen a tabbed screen is. */
public enum ScreenIds {
    /**
     * This is the only id, and every TabbedScreen holds one in its final id field.
     */
    PLAYER
}
