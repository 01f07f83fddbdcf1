/*
 * Holds a world projectile obtained for a point, with an Emitter over its animator. Each setter
 * writes onto the projectile and returns this, so calls chain after create.
 */
package com.game.play.world.actors.entities.particles.system;

import com.a.a.a.a.PhysicsComponent;
import com.a.c.f.a.b.j.BodyActor;
import com.game.core.world.actors.WorldActor;
import com.game.play.world.actors.effects.Emitter;
import com.game.play.world.level.objects.weapons.projectile.Projectile;

/** What an actor throws at its target: the world's projectile, and the look (emitter) it flies with. */
public final class ActiveParticles {
    public final Projectile projectile;
    public final Emitter emitter;

    private ActiveParticles(Projectile projectile) {
        this.projectile = projectile;
        // The emitter shares the projectile's animator, so emit plays on the projectile itself.
        this.emitter = new Emitter(projectile.animator);
    }

    public static ActiveParticles create(float x, float y) {
        return new ActiveParticles(Projectile.obtain(x, y));
    }

    /**
     * Sets the projectile's body actor; the target must be a PhysicsComponent, or the cast throws
     * ClassCastException.
     */
    public ActiveParticles attachTo(WorldActor target) {
        projectile.setBodyActor((PhysicsComponent) target);
        return this;
    }

    /**
     * Sets the projectile's owner from the given actor.
     */
    public ActiveParticles withTarget(BodyActor owner) {
        projectile.setOwner(owner);
        return this;
    }

    public ActiveParticles setTexture(String name) {
        projectile.setName(name);
        return this;
    }

    public ActiveParticles setEnabled(boolean flagged) {
        projectile.setFlagged(flagged);
        return this;
    }
}
