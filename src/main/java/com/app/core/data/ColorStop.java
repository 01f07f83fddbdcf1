package com.app.core.data;

import com.badlogic.gdx.graphics.Color;

/** One stop of a path's colour timeline: the colour at a position along it. */
public final class ColorStop {
    public final float position;
    public final Color color;
    public final boolean enabled;

    public ColorStop(float position, Color color, boolean enabled) {
        this.position = position;
        this.color = color;
        this.enabled = enabled;
    }
}
