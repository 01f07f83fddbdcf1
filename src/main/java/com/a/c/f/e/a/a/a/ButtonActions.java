package com.a.c.f.e.a.a.a;

import com.a.c.f.e.a.a.a.j.ItemMenu;

/**
 * The options an inventory slot offers in the item dialog. Their captions sit in the hidden string tables
 * (blank); an option that acts on the item sends the item request for it, the disabled one only closes.
 */
public final class ButtonActions {
    /**
     * Each constant is a separate instance. All but DISABLED_OPTION act the same: a blank caption,
     * and the item request for a non-null item.
     */
    public static final ItemMenu.Option KIND_19_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option KIND_20_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option KIND_36_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option KIND_37_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option KIND_48_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option DEFAULT_KIND_OPTION = new ItemActions.Request();
    /**
     * This is the only option here that sends nothing. Picking it closes the dialog and leaves the
     * item as it was.
     */
    public static final ItemMenu.Option DISABLED_OPTION = new ItemActions.Dismiss();
    public static final ItemMenu.Option LEVEL_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option COMMON_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option VISIBLE_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option TRAILING_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option SECOND_STATE_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option THIRD_STATE_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option FOURTH_STATE_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option FIFTH_STATE_OPTION = new ItemActions.Request();
    public static final ItemMenu.Option SIXTH_STATE_OPTION = new ItemActions.Request();
}
