/*
 * Holds one public, mutable Catalog reference, initially null.
 */
package com.game.core.data.holder;

import com.a.c.c.d.Catalog;

public final class Holder {
    public Catalog catalog;
}
