package com.game.core.model.tabs;

/** One entry of the tab panel (TabPanel): the picture and name of its tab, and whether its tab can be chosen. */
public final class TabItem {
    public String texture = "";
    public String label = "";
    /**
     * False by default, so a new tab cannot be chosen until it is enabled.
     */
    public boolean enabled;
}
