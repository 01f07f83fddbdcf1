package com.a.a.f;

import com.badlogic.gdx.math.Vector2;

/** Chooses, for a {@link TransformBase}, which of the two candidate points is used. */
interface Direction {
    /** True to take the second candidate (the last point), false for the first. */
    boolean transformPoints(Vector2 a, Vector2 b, Vector2 c, Vector2 first, Vector2 second, float translation, boolean last);
}
