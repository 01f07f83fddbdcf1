/*
 * Named kind with an id that owns its own list of layout directions, which starts empty.
 */
package com.app.core.model.layout;

import com.badlogic.gdx.utils.Array;

public final class Kind
{
    public String name;
    public int id;
    public Array<Direction> directions;

    public Kind() {
        this.directions = new Array<Direction>();
    }
}
