package com.app.core.scene.components.handles;

import com.a.a.b.Entity;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;

/**
 * Labelled component that owns a {@link RotationHandle} for the same entity.
 */
public final class RotationHandleLabel extends com.a.a.b.CollisionListener {

    // unused color instance created at class load
    static {
        // This instance is not kept in any field.
        new Color(0.2f, 0.6f, 1.0f, 0.55f);
    }

    private String label;
    private RotationHandle handle;
    
    /**
     * Creates a new rotation handle label.
     *
     * @param e The entity
     * @param label The text to display
     */
    public RotationHandleLabel(Entity e, String label) {
        super(e);
        this.label = label;
        // Both this component and its handle get the largest priority value.
        setDrawOrder(Float.MAX_VALUE);
        // The handle is created here for the same entity and held only by this field.
        handle = new RotationHandle(getEntity(), label);
        handle.setDrawOrder(Float.MAX_VALUE);
        handle.deactivate();
    }
    
    @Override
    public final void lateUpdate(float d) {
    }

    @Override
    public final void render(SpriteRenderer batch) {
        // Draws nothing itself; the visibility check is its only step.
        if (!batch.isVisible()) return;
    }

}
