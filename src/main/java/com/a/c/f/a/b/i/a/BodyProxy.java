package com.a.c.f.a.b.i.a;

import com.a.c.f.a.b.HostedActor;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/** The body a proxy actor stands for: its rotation, its position along its track and the area it covers. */
public final class BodyProxy {
    private final HostedActor actor;
    /**
     * Rotation and position start at 0 until set.
     */
    public float rotation;
    public float position;
    public final Rectangle bounds = new Rectangle();

    public BodyProxy(HostedActor actor) {
        this.actor = actor;
    }

    public float getRotation() {
        return rotation;
    }

    public float getPosition() {
        return position;
    }

    public boolean containsPoint(Vector2 point) {
        // Tests only bounds. An unset zero-size rectangle contains just the origin.
        return bounds.contains(point);
    }
}
