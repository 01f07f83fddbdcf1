package com.game.core.ui.screens;

/** How a tabbed window lays out its tabs: LIST puts them in a column beside the content, one under the other. */
public enum PanelStyle {
    /**
     * The only style; TabbedPanel keeps it in its style field.
     */
    LIST
}
