package com.a.c.c.o;

import com.badlogic.gdx.utils.Array;

/** One conversation of the message dialog: the other side's name and icon, its messages, and whether new ones came in. */
public final class PageView {
    public String title;
    public String name;
    public boolean selected;
    /**
     * items and info are final, so a page always has both, perhaps empty; title and name may be
     * null.
     */
    public final Array<ItemData> items = new Array<>();
    public final Info info = new Info();

    public static final class Info {
        public String iconPath = "";
    }
}
