package com.app.client.ui.menu;

/** The section of the menu a tab bar belongs to. */
public enum MenuSection {
    /**
     * TabBar keeps one of these to name its section.
     */
    SETUP
}
