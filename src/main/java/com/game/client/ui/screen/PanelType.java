package com.game.client.ui.screen;

/** The menu's panels, as a panel names itself to its base. */
public enum PanelType {
    /**
     * Declaration order sets ordinal(), so reordering these changes the values it returns.
     */
    PLATFORM_SWITCH,
    MAIN_MENU,
    LIST,
    TAB_PANEL,
    OPTIONS,
    PROJECT
}
