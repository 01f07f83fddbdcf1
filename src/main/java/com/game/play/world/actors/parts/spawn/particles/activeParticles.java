/*
 * Bundles a world projectile obtained for a point, an animation layer over its animator, and an
 * item. The with calls return this; owner, name and flag go onto the projectile itself.
 */
package com.game.play.world.actors.parts.spawn.particles;

import com.a.a.a.a.PhysicsComponent;
import com.a.c.c.j.Item;
import com.a.c.f.a.b.j.a.AnimationLayer;
import com.game.play.world.level.objects.weapons.projectile.Projectile;

/** What a unit hands out when it spawns: the world's projectile, the item it carries, and the look it flies with. */
public final class activeParticles {
    public final Projectile projectile;
    public final AnimationLayer animator;
    /**
     * Kept in this object, not handed to the projectile; null until withItem sets it.
     */
    public Item item;

    private activeParticles(Projectile projectile) {
        this.projectile = projectile;
        // Shares the projectile's animator, so what this layer plays shows on the projectile.
        this.animator = new AnimationLayer(projectile.animator);
    }

    public static activeParticles create(float x, float y) {
        return new activeParticles(Projectile.obtain(x, y));
    }

    public activeParticles withItem(Item item) {
        this.item = item;
        return this;
    }

    public activeParticles withOwner(PhysicsComponent owner) {
        projectile.setOwner(owner);
        return this;
    }

    public activeParticles withName(String name) {
        projectile.setName(name);
        return this;
    }

    public activeParticles withActive(boolean flagged) {
        projectile.setFlagged(flagged);
        return this;
    }
}
