package com.game.play.world.actors.entities.physics.bodies;

import com.a.c.f.a.b.j.a.Item;

/** The layer drawn over an actor while it acts; shown or hidden, cleared and played under these names too. */
public final class Body extends Item {
    public void setSensor2(boolean shown) {
        // Shows or hides the layer by setting the item active.
        setActive(shown);
    }

    public void clearForces() {
        reset();
    }

    public void applyFlag(String name, boolean loop, float speed) {
        // Plays the named animation, passing loop and speed on unchanged.
        play(name, loop, speed);
    }
}
