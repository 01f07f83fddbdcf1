package com.app.core.data.grid;

import com.app.base.model.entity.Entity;
import com.app.core.view.element.slot.Slot;
import com.badlogic.gdx.utils.Array;

/**
 * A mutable holder of slot references, entity lists and flags; nothing here keeps the fields
 * consistent with each other.
 */
public final class Grid {

    public Slot first;
    public Slot secondary;
    public Slot hovered;
    public Slot pressed;
    public Slot dragged;
    public Slot dropped;
    public Slot selected;
    public Slot cursor;
    public Slot header;
    public Slot last;
    public Slot anchor;
    public Slot footer;

    /**
     * All four lists start empty and are never null unless reassigned.
     */
    public Array <Entity> entities = new Array<>();
    public Array <Entity> rows = new Array<>();
    public Array <Entity> pool = new Array<>();
    public Array <Slot> spare = new Array<>();

    public boolean visible;
    public boolean enabled;
    public boolean expanded;
    public boolean dirty;
    public boolean selectable;
    public boolean locked;
    public boolean focused;
}
