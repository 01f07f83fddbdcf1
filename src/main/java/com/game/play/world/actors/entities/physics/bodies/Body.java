package com.game.play.world.actors.entities.physics.bodies;

import com.a.c.f.a.b.j.a.AnimationLayer;

/** The layer drawn over an actor while it acts: shown or hidden, cleared, played by name. */
public final class Body extends AnimationLayer {
    public void setSensor2(boolean shown) {
        setActive(shown);
    }

    public void clearForces() {
        animator.clearTracks();
    }

    public void applyFlag(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }
}
