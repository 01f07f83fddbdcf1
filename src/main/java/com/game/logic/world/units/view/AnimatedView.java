package com.game.logic.world.units.view;

import com.game.core.world.entity.model.unit.parts.Animator;

/** A skeleton view: plays its animations by name, dressed in the first of the skins given. */
public class AnimatedView {
    public final Animator animator;

    public AnimatedView(Animator animator) {
        this.animator = animator;
    }

    public final void setLabels(String[] skins) {
        animator.setSkins(skins);
    }

    public final void play(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }
}
