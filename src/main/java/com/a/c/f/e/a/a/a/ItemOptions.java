package com.a.c.f.e.a.a.a;

import com.a.c.f.e.a.a.a.j.ItemMenu;

/** The option the group buttons put in the item dialog: selecting acts on the item. */
public final class ItemOptions {
    /**
     * It acts as ItemActions.Request does: a null item sends nothing.
     */
    public static final ItemMenu.Option SELECT = new ItemActions.Request();
}
