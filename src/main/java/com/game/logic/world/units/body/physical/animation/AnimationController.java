package com.game.logic.world.units.body.physical.animation;

import com.esotericsoftware.spine.SkeletonData;
import com.game.core.world.entity.model.unit.parts.Animator;
import com.game.logic.world.units.view.AnimatedView;

/** One of a body's animation layers: played, shown or hidden, cleared, and how far its animation has run. */
public final class AnimationController extends AnimatedView {
    public AnimationController() {
        // Each controller gets its own Animator over an empty SkeletonData.
        super(new Animator(new SkeletonData()));
    }

    public void clear() {
        // clear is the layer's reset under another name.
        reset();
    }
}
