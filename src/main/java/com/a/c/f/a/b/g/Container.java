package com.a.c.f.a.b.g;

import com.a.a.b.Direction;
import com.badlogic.gdx.utils.Array;
import com.game.core.view.scene.entity.actor.effect.Particle;

/** Something a strike lands on; the hit effects put on it are held in its layer. */
public class Container {
    public final Array<Particle> effects = new Array<>();

    /** Which way it stands: a container of the ground is DOWN. */
    public Direction state() {
        // DOWN is fixed here; a subclass may override it.
        return Direction.DOWN;
    }
}
