/*
 * Abstract base for an actor that holds a target vector, reach, timer, world position and an
 * active flag; onCreate and draw are empty hooks for subclasses to override.
 */
package com.a.c.f.a.a;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.math.Vector2;

public abstract class ControlledActor {
    public Vector2 target;
    public float reach;
    public float timer;
    /** Where the actor stands in the world (its host places it there). */
    public float x, y;

    private boolean active = true;

    public ControlledActor(final Vector2 _target) {
        target = _target;
    }

    public final void setActive(final boolean _active) {
        active = _active;
    }

    public final boolean isActive() {
        return active;
    }

    public void onCreate() {

    }

    public void draw(final SpriteRenderer _spriteRenderer, final float _x, final float _y) {

    }

    /**
     * Only target is dropped; reach, timer, position and active keep their values.
     */
    public void clear() {
        target = null;
    }
}
