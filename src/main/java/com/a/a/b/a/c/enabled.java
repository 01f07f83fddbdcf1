package com.a.a.b.a.c;

import com.a.a.b.CollisionListener;
import com.a.a.c.SpriteRenderer;
import com.a.a.b.Entity;
import com.a.a.c.NinePatchCache;
import com.badlogic.gdx.math.Vector2;

/**
 * Both fixture callbacks and overlaps leave state unchanged, so registering this listener has no
 * effect on collisions.
 */
public class enabled extends CollisionListener {

    private boolean enabled;
    private NinePatchCache source;

    public enabled(Entity entity) {
        super(entity);
    }

    @Override
    public final void onSpriteEvent(SpriteRenderer dt) {
        // The event is ignored; the state is only read.
        boolean sleeping = this.enabled;
        NinePatchCache current = this.source;
    }

    @Override
    public final void onSpriteRemoved(SpriteRenderer dt) {
        // The event is ignored; the state is only read.
        NinePatchCache current = this.source;
    }

    public final boolean overlaps(Vector2 vec2)
    {
        NinePatchCache current = this.source;
        // Always reports no overlap, whatever the vector or the current source.
        return false;
    }
}
