/*
 * Holds a world projectile obtained for a point, with an animation layer over its animator. Each
 * setter writes straight onto the projectile and returns this, so calls chain after create.
 */
package com.game.play.world.actors.entities.effects.particles;

import com.a.a.a.a.PhysicsComponent;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.f.a.b.j.a.AnimationLayer;
import com.game.core.world.actors.Actor;
import com.game.play.world.level.objects.weapons.projectile.Projectile;

/** What an actor throws at its target: the world's projectile, and the look it flies with. */
public final class activeParticles {
    public final Projectile projectile;
    public final AnimationLayer shape;

    private activeParticles(Projectile projectile) {
        this.projectile = projectile;
        // The layer shares the projectile's animator, so what it plays shows on the projectile.
        this.shape = new AnimationLayer(projectile.animator);
    }

    public static activeParticles create(float x, float y) {
        return new activeParticles(Projectile.obtain(x, y));
    }

    public activeParticles setTarget(Actor target) {
        // The target must be a PhysicsComponent, or this cast throws ClassCastException.
        projectile.setBodyActor((PhysicsComponent) target);
        return this;
    }

    public activeParticles setBody(BodyActor owner) {
        projectile.setOwner(owner);
        return this;
    }

    public activeParticles setAnimationName(String name) {
        projectile.setName(name);
        return this;
    }

    public activeParticles setVisible(boolean flagged) {
        projectile.setFlagged(flagged);
        return this;
    }
}
