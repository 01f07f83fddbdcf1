package com.a.c.f.a.a;

import com.a.a.b.Entity;
import com.a.c.g.SkeletonCache;

/**
 * A skeleton view that looks up what it needs (onReset) when added to the world, and whose
 * skeleton its subclass attaches and drops.
 */
public abstract class Actor extends Fixture {
    protected Actor(Entity entity) {
        super(entity);
    }

    /** Where the view is drawn among the others (higher is later). */
    public final void setMaxSpeed(float order) {
        // Only the draw order changes; a higher value is drawn later.
        setDrawOrder(order);
    }

    @Override
    public void createBody() {
        // Adding to the world runs onReset here; Actor does not override destroy, so removal does
        // nothing extra.
        onReset();
    }

    /** Added to the world. */
    public void onReset() {
    }

    /** Drops the skeleton shown. */
    public final void unbind() {
        // Drops the skeleton; a later attach shows one again.
        dispose();
    }

    /** Shows the named skeleton at the scale (percent), with its load options and skins. */
    public final void attach(String name, float scale, SkeletonCache.Batch2 batch, String[] skins) {
        init(name, scale, batch, skins);
    }

    /** Plays the animation on the skeleton, looped or once. */
    public final void applyAttachment(String animation, boolean loop) {
        init(animation, loop, 1f);
    }
}
