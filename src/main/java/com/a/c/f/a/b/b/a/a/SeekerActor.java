/*
 * A collision listener built on the projectile's entity; it keeps no reference to the projectile.
 */
package com.a.c.f.a.b.b.a.a;

import com.a.a.b.CollisionListener;
import com.game.play.world.level.objects.weapons.projectile.Projectile;

/**
 * The projectile's seeker component.
 */
public final class SeekerActor extends CollisionListener {
    public SeekerActor(Projectile owner) {
        super(owner.getEntity());
    }
}
