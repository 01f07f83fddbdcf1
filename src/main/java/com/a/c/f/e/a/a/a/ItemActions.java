package com.a.c.f.e.a.a.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.app.cache2.net.Service;

/**
 * The options the slot listeners put in the item dialog. Their captions sit in the hidden string tables
 * (blank); an option that acts on the item sends the item request for it.
 */
public final class ItemActions {

    /** Sends the item request (cmd 36 sub 4, the item's id) for the chosen item; an empty slot sends nothing. */
    public static final class Request implements ItemMenu.Option {
        @Override
        public String getName() {
            return "";
        }

        @Override
        public void run(Item item) {
            // Null stands for no item. Without this check, item.id would throw.
            if (item != null) {
                // One request is sent per run, so running the option twice sends twice.
                Service.getInstance().sendItem(item.id);
            }
        }
    }

    /** Closes the dialog and does nothing more. */
    static final class Dismiss implements ItemMenu.Option {
        @Override
        public String getName() {
            return "";
        }

        @Override
        public void run(Item item) {
        }
    }

    /**
     * These are distinct instances with identical Request behaviour. Nothing but identity tells
     * them apart.
     */
    public static final ItemMenu.Option USE = new Request();
    public static final ItemMenu.Option PRIMARY = new Request();
    public static final ItemMenu.Option SECONDARY = new Request();
    public static final ItemMenu.Option DEFAULT_LISTENER = new Request();
    public static final ItemMenu.Option defaultOption = new Request();
    public static final ItemMenu.Option defaultCallback = new Request();
    public static final ItemMenu.Option primaryAction = new Request();
    public static final ItemMenu.Option callback = new Request();
    public static final ItemMenu.Option callback2 = new Request();
    public static final ItemMenu.Option secondaryCallback = new Request();
    public static final ItemMenu.Option state = new Request();
}
