/*
 * Wraps one world projectile, obtained for a point, in a projectile with an animated view.
 * builder(x, y) obtains the world projectile, each builder call writes straight onto it, and
 * build(flagged) sets its flag and wraps it.
 */
package com.game.logic.world.units.body.spawn.projectile;

import com.a.a.a.a.PhysicsComponent;
import com.game.engine.scene.entity.Creature;
import com.game.logic.world.units.body.physical.PhysicalBody;
import com.game.logic.world.units.view.AnimatedView;

/** A projectile a body throws at a creature: the world's projectile, seen through its view. */
public final class Projectile {
    public final com.game.play.world.level.objects.weapons.projectile.Projectile body;
    public final AnimatedView view;

    private Projectile(com.game.play.world.level.objects.weapons.projectile.Projectile body) {
        this.body = body;
        // The view shares the projectile's animator, so what it plays shows on that projectile.
        this.view = new AnimatedView(body.animator);
    }

    public static Builder builder(float x, float y) {
        return new Builder(com.game.play.world.level.objects.weapons.projectile.Projectile.obtain(x, y));
    }

    public static final class Builder {
        private final com.game.play.world.level.objects.weapons.projectile.Projectile body;

        Builder(com.game.play.world.level.objects.weapons.projectile.Projectile body) {
            this.body = body;
        }

        public Builder target(Creature target) {
            // The target must be a PhysicsComponent, or this cast throws ClassCastException.
            body.setBodyActor((PhysicsComponent) target);
            return this;
        }

        public Builder owner(PhysicalBody owner) {
            body.setOwner(owner);
            return this;
        }

        public Builder type(String name) {
            body.setName(name);
            return this;
        }

        /**
         * Each call wraps the same world projectile, so two builds share one body and animator.
         */
        public Projectile build(boolean flagged) {
            body.setFlagged(flagged);
            return new Projectile(body);
        }
    }
}
