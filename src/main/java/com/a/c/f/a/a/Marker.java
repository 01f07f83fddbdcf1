package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;

/** The marker shown on a body actor's entity; drawn only while visible. */
public final class Marker extends CollisionListener {
    /**
     * Starts shown; setVisible(false) hides the marker until it is set back.
     */
    private boolean visible = true;

    public Marker(Entity entity) {
        super(entity);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
}
