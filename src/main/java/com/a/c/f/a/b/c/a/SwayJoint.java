/*
 * Each late update recomputes the draw order of the layer's body from the layer's vertical
 * velocity.
 */
package com.a.c.f.a.b.c.a;

import com.a.c.f.a.b.c.Layer;

public final class SwayJoint extends com.a.a.b.CollisionListener {

    private Layer layer;

    public SwayJoint(final Layer layer) {
        super(layer.getBody());
        this.layer = layer;
    }

    @Override
    public final void lateUpdate(final float deltaTime) {
        // With a vertical velocity of 2, the draw order falls 20 below the base value.
        final float s = 10.0f;
        // The limit shrinks as the layer's vertical velocity grows.
        setDrawOrder(9.999999E06F - layer.getVelocity().y * s);
    }

}
