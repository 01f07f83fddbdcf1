/*
 * Collision listener built on its projectile's entity; it adds no behaviour of its own.
 */
package com.game.play.world.level.objects.weapons.projectile.parts;

import com.a.a.b.CollisionListener;
import com.game.play.world.level.objects.weapons.projectile.Projectile;

/**
 * The projectile's controller component.
 */
public final class Controller extends CollisionListener {
    public Controller(Projectile owner) {
        super(owner.getEntity());
    }
}
