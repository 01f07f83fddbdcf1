package com.a.c.c.h;

/** One entry of the menu list (MenuPanel's rows): its icon, title, subtitle count, highlight state and the id its buttons send. */
public final class MenuItem {
    /**
     * The id the row's buttons send; 0 until set.
     */
    public int id;
    public String icon = "";
    public String title = "";
    public int subtitle;
    public boolean highlight;
}
