package com.app.game.world.model.units.primary.parts;

import com.esotericsoftware.spine.SkeletonData;
import com.game.core.world.entity.model.unit.parts.Animator;

/** One animation layer of a unit: plays by name, shown or hidden, cleared, and how far it has run. */
public final class AnimationTrack {
    public final Animator animator = new Animator(new SkeletonData());
    public boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void clear() {
        animator.clearTracks();
    }

    public void play(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    public float getProgress(int track) {
        return animator.getProgress(track);
    }
}
