package com.app.client.scene.actor.base;

import com.a.a.b.Entity;
import com.a.c.f.a.a.Fixture;
import com.a.c.g.SkeletonCache;
import com.app.util.event.EventDispatcher;
import com.esotericsoftware.spine.AnimationState;

/** A skeleton view (Fixture) worn in a skin, shown while active, that tells its listener when an animation ends. */
public class phase extends Fixture {
    private String skin;

    public phase(Entity entity) {
        super(entity);
    }

    /** The skin the skeleton wears besides those setupAnimation names. */
    public final void setSkin(String skin) {
        // setupAnimation reads this when it is called, so set the skin first.
        this.skin = skin;
    }

    public final void setupAnimation(String name, float scale, SkeletonCache.Batch2 batch, String[] skins) {
        // The set skin goes last: with two skins given, the worn array has three.
        final String[] worn = java.util.Arrays.copyOf(skins, skins.length + 1);
        // Null here if setSkin was never called.
        worn[skins.length] = skin;
        init(name, scale, batch, worn);
    }

    public final void playAnimation(String animation, boolean loop, float speed) {
        init(animation, loop, speed);
    }

    /** Where the skeleton is drawn, relative to the entity. */
    public final void setOrigin(float x, float y) {
        steerTo(x, y);
    }

    /** Shown or not. */
    public final void setActive(boolean active) {
        setVisible(active);
    }

    public final void addEventListener(final EventDispatcher.Listener listener) {
        setListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(AnimationState.TrackEntry entry) {
                // Spine calls complete at the end of every loop of a looping animation; the event
                // carries the animation's name.
                listener.onEvent(new EventDispatcher.Event(entry.getAnimation().getName()));
            }
        });
    }
}
