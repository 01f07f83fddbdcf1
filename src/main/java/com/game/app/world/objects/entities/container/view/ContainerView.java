package com.game.app.world.objects.entities.container.view;

import com.esotericsoftware.spine.SkeletonData;
import com.game.core.world.entity.model.unit.parts.Animator;

/** A skeleton look of a container: plays its animations, shown while enabled. */
public class ContainerView {
    public final Animator animation = new Animator(new SkeletonData());
    /**
     * Views start shown.
     */
    public boolean enabled = true;

    /**
     * Plays the named animation on this view's animator, looping or not, at this speed.
     */
    public void addFixture(String animation, boolean loop, float speed) {
        this.animation.play(animation, loop, speed);
    }

    /** Every part of the skeleton shown again (its slots back to their setup attachments). */
    public void setFilterAll() {
        // Resets only slot attachments. Bone poses and running tracks are left as they are.
        animation.skeleton.setSlotsToSetupPose();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
