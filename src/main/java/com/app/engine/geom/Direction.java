package com.app.engine.geom;

import com.a.a.b.Position;

/** The nine directions a unit can be set to; a UnitBinding keeps one binding for each. */
public enum Direction implements Position {
    /**
     * Declaration order gives ordinals 0 to 8, so reordering changes them.
     */
    DIRECTION_1, DIRECTION_2, DIRECTION_3, DIRECTION_4, DIRECTION_5, DIRECTION_6, DIRECTION_7, DIRECTION_8, DIRECTION_9
}
