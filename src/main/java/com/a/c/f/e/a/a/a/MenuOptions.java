/*
 * Shared option instances for the item dialog of the menu buttons. All fields except cancel and
 * dismiss are ItemActions.Request, which sends the item request only when the item is not null.
 * cancel and dismiss are ItemActions.Dismiss, whose run does nothing.
 */
package com.a.c.f.e.a.a.a;

import com.a.c.f.e.a.a.a.j.ItemMenu;

/** The options the menu buttons put in the item dialog: accepting acts on the item, cancelling only closes. */
public final class MenuOptions {
    /**
     * Request holds no state, so these fields differ only in identity and in which button uses
     * them.
     */
    public static final ItemMenu.Option accept = new ItemActions.Request();
    public static final ItemMenu.Option primary = new ItemActions.Request();
    public static final ItemMenu.Option primaryOption = new ItemActions.Request();
    public static final ItemMenu.Option secondary = new ItemActions.Request();
    public static final ItemMenu.Option secondaryOption = new ItemActions.Request();
    public static final ItemMenu.Option tertiary = new ItemActions.Request();
    public static final ItemMenu.Option defaultOption = new ItemActions.Request();
    public static final ItemMenu.Option itemPool = new ItemActions.Request();
    /**
     * Picking either Dismiss option leaves the item alone, whatever item is passed, null included.
     */
    public static final ItemMenu.Option cancel = new ItemActions.Dismiss();
    public static final ItemMenu.Option dismiss = new ItemActions.Dismiss();
    public static final ItemMenu.Option viewState = new ItemActions.Request();
    public static final ItemMenu.Option viewStateListener = new ItemActions.Request();
    public static final ItemMenu.Option optionItem = new ItemActions.Request();
    public static final ItemMenu.Option sprite = new ItemActions.Request();
    public static final ItemMenu.Option icon = new ItemActions.Request();
    public static final ItemMenu.Option menuItem = new ItemActions.Request();
}
