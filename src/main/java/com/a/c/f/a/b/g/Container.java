package com.a.c.f.a.b.g;

import com.a.a.b.Direction;
import com.badlogic.gdx.utils.Array;
import com.game.core.view.scene.entity.actor.effect.Particle;

/** Something a strike lands on; the hit effects put on it run in its layer until their animation ends. */
public class Container {
    public final Array<Particle> effects = new Array<>();

    /** Which way it stands: a container of the ground is DOWN. */
    public Direction state() {
        return Direction.DOWN;
    }

    public void update(float delta) {
        for (int i = effects.size - 1; i >= 0; i--) {
            if (effects.get(i).update(delta)) {
                Particle.instances.free(effects.removeIndex(i));
            }
        }
    }
}
