package com.a.a.b;

import com.badlogic.gdx.math.Vector2;

/**
 * The way an entity faces or is bounded, with its unit vector.
 */
public enum Limits {
    NONE(0, 0), DEFAULT(0, 0), LEFT(-1, 0), RIGHT(1, 0), X(1, 0), Y(0, 1);

    /**
     * One shared mutable vector per constant; changing it changes it for every user.
     */
    public final Vector2 vector;

    Limits(float x, float y) {
        vector = new Vector2(x, y);
    }
}
