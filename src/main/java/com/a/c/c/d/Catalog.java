/*
 * Groups four growable lists of names, items, labels and details with one detail reference; the
 * constructor makes every list empty, while detail starts null.
 */
package com.a.c.c.d;

import com.a.c.c.A.Label;
import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.Array;

public final class Catalog
{
    public Array<String> names;

    public Array<Item> items;

    public Array<Label> labels;

    public Detail detail;
    public Array<Detail> details;

    public Catalog()
    {
        this.names = new Array<>();
        this.items = new Array<>();
        this.labels = new Array<>();
        this.details = new Array<>();
    }
}
