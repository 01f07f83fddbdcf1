package com.game.logic.world.units.view;

import com.a.c.f.a.b.j.a.AnimationLayer;
import com.game.core.world.entity.model.unit.parts.Animator;

/** A skeleton view: plays its animations by name, dressed in the first of the skins given. */
public class AnimatedView extends AnimationLayer {
    public AnimatedView(Animator animator) {
        super(animator);
    }

    public final void setLabels(String[] skins) {
        // The same as setSkins; array order matters, because the first skin is the one worn.
        setSkins(skins);
    }
}
