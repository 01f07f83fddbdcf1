/*
 * Plain mutable state holder with no behaviour of its own: twelve ItemButton references, four
 * Array lists and seven boolean flags, all public so callers read and write them directly.
 */
package com.app.core.data.grid;

import com.a.a.a.a.PhysicsComponent;
import com.game.text.ItemButton;
import com.badlogic.gdx.utils.Array;

public final class Grid {

    public ItemButton first;
    public ItemButton secondary;
    public ItemButton hovered;
    public ItemButton pressed;
    public ItemButton dragged;
    public ItemButton dropped;
    public ItemButton selected;
    public ItemButton cursor;
    public ItemButton header;
    public ItemButton last;
    public ItemButton anchor;
    public ItemButton footer;

    /**
     * The Array fields start as empty non-null lists, while every ItemButton field starts null and
     * every flag false until a caller assigns them.
     */
    public Array <PhysicsComponent> entities = new Array<>();
    public Array <PhysicsComponent> rows = new Array<>();
    public Array <PhysicsComponent> pool = new Array<>();
    public Array <ItemButton> spare = new Array<>();

    public boolean visible;
    public boolean enabled;
    public boolean expanded;
    public boolean dirty;
    public boolean selectable;
    public boolean locked;
    public boolean focused;
}
