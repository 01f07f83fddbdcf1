/*
 * Keeps a public, static, insertion-ordered list of kinds. Callers fill it with add and empty it
 * with clear. The list itself is exposed, so code can also change it directly.
 */
package com.app.core.model.entry;

import com.badlogic.gdx.utils.Array;

public final class Kind
{
    public static final Array<Kind> kinds;

    static {
        kinds = new Array<Kind>();
    }

    public static void clear() {
        Kind.kinds.clear();
    }

    public static void add(final Kind kind) {
        Kind.kinds.add(kind);
    }

    public int id;
    public int order;
    public String name;

    /**
     * The constructor takes name before order.
     */
    public Kind(final int id, final String name, final int order) {
        this.id = id;
        this.name = name;
        this.order = order;
    }
}
