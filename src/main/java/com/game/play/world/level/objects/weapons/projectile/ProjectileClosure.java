package com.game.play.world.level.objects.weapons.projectile;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.utils.Pool;

/**
 * Pool of projectiles, made in the current stage.
 */
final class ProjectileClosure extends Pool<Projectile> {
    @Override
    protected final Projectile newObject() {
        // Stage.current is read only when the pool grows, so a reused projectile keeps the stage
        // it was first made in.
        return new Projectile(Stage.current);
    }
}
