package com.a.c.f.e;

import com.game.core.ui.screens.PanelStyle;

/** The layout of the tabbed screens. */
public final class TabStyles {
    /**
     * One fixed layout shared by every tabbed screen.
     */
    public static final PanelStyle style = PanelStyle.LIST;
}
