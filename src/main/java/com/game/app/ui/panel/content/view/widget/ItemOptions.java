package com.game.app.ui.panel.content.view.widget;

import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;

/**
 * The options the item list's buttons put in the item dialog. Their captions sit in the hidden string
 * tables (blank); each acts on the item by sending the item request for it.
 */
public final class ItemOptions {
    /**
     * These are four distinct instances of one request type, so options must be told apart by
     * identity, not by class.
     */
    public static final ItemMenu.Option DEFAULT_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option ENTRY_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option EXTRA_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option COMMON_OPTION = new ItemActions.Request();
}
