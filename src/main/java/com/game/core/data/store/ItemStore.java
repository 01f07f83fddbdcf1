/*
 * Holds a libGDX item array and a separate public count field.
 */
package com.game.core.data.store;

import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.Array;

public final class ItemStore {
    public Array<Item> items = new Array<>();
    public int count;
}
