package com.a.c.f.a.b.c.a;

import com.a.c.Scene;
import com.a.c.a.LayerManager;
import com.a.c.f.a.b.c.Layer;

/**
 * Computes a spring sway for a given layer.
 *
 */
public final class SwaySpring extends com.a.a.b.CollisionListener {

    public float swayScale = 0.5f;
    private float amplitude = 0.15f;
    private float frequency = 0.5f;
    private float time, lastSine;

    // Remove the layer after it's passed this threshold.
    public float removeThreshold;

    // The layer being swayed.
    private final Layer layer;

    public SwaySpring(final Layer layer) {
        super(layer.getBody());
        this.layer = layer;
    }

    /**
     * Resets the elapsed time and the saved sine value.
     */
    public final void reset() {
        // Both are zeroed together so the first step after a reset measures its delta from zero.
        time = lastSine = 0.0f;
    }

    @Override
    public final void lateUpdate(final float deltaTime) {
        time += deltaTime;
        final float sine = amplitude * (float) Math.sin(frequency * time);
        // The difference of successive sine samples is added as vertical velocity, so each frame
        // adds only the change in offset, not the offset itself.
        final float swaySpeed = sine - lastSine;
        lastSine = sine;
        // x velocity grows by swayScale * deltaTime each frame; 0.5 * 0.016 gives 0.008.
        layer.getVelocity().add(swayScale * deltaTime, swaySpeed);

        // Removal happens only for layers flagged removable. removeValue is called with identity
        // comparison set to true.
        if (layer.removable && (getEntity().getPosition().x >= removeThreshold)) {
            Scene.layers.removeValue(layer, true);
            LayerManager.detach(layer);
        }
    }

}
