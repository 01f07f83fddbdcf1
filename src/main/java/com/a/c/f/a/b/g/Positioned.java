package com.a.c.f.a.b.g;

import com.a.a.b.FixtureType;
import com.a.c.f.a.b.Entity;
import com.badlogic.gdx.utils.Array;
import com.game.core.view.scene.entity.actor.effect.Particle;

/** A placed object of the world an actor's strike can land on; the hit effects put on it are held in its layer. */
public class Positioned extends Container implements Entity {
    /**
     * The same list as effects, not a copy: an add through either shows in both.
     */
    public final Array<Particle> events = effects;
    public final Particles particles = new Particles();

    @Override
    public FixtureType getType() {
        return FixtureType.FIXTURE;
    }

    /** The object's effect layer. */
    public final class Particles {
        public void setParticle(Particle particle) {
            // Appends every time, so the same particle can be added twice.
            events.add(particle);
        }
    }
}
