package com.a.c.f.a.b;

import com.a.a.b.Entity;

/** A world actor a timed effect is shown for (see com.game.core.world.actors.Actor): its entity and its rotation. */
public interface Actor extends com.game.core.world.actors.Actor {
    Entity getBody();

    /**
     * The rotation is a whole number here, an int.
     */
    int getRotation();
}
