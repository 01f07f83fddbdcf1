package com.app.client.ui.menu.panels.widgets.tabs;

import com.a.a.c.SpriteRenderer;
import com.app.client.ui.menu.MenuSection;
import com.game.core.ui.screens.PanelStyle;
import com.game.core.ui.screens.hud.windows.tabs.TabbedPanel;

/** A window of tabs (title, icon, page) for one section of the menu. */
public class TabBar extends TabbedPanel {
    /**
     * Fixed at construction; it names the menu section this bar serves.
     */
    public final MenuSection section;

    public TabBar(SpriteRenderer renderer, MenuSection section) {
        // Every tab bar uses the list panel style.
        super(renderer, PanelStyle.LIST);
        this.section = section;
    }
}
