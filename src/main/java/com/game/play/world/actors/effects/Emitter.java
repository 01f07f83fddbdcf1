package com.game.play.world.actors.effects;

import com.a.c.f.a.b.j.a.AnimationLayer;
import com.game.core.world.entity.model.unit.parts.Animator;

/** The look of what an actor throws: dressed in a skin, playing its flight animation. */
public final class Emitter extends AnimationLayer {
    public Emitter(Animator animator) {
        super(animator);
    }

    public void setSprites(String[] skins) {
        // The same as setSkins; the first skin given is the one worn.
        setSkins(skins);
    }

    public void emit(String name, boolean loop, float speed) {
        // Plays the animation by name, passing loop and speed on unchanged.
        play(name, loop, speed);
    }
}
