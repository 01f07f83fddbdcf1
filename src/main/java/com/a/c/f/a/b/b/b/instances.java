package com.a.c.f.a.b.b.b;

import com.a.a.a.a.PhysicsComponent;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.f.a.b.j.a.AnimationLayer;
import com.badlogic.gdx.math.Vector2;
import com.app.engine.scene.node.Fixture;
import com.game.play.world.level.objects.weapons.projectile.Projectile;

/** A projectile an actor throws at its target: the world's projectile, and the look it flies with. */
public final class instances {
    public final Projectile projectile;
    public final AnimationLayer shape;

    /**
     * Private, so instances are made only through at().
     */
    private instances(Projectile projectile) {
        this.projectile = projectile;
        // The look wraps the projectile's own animator, so playing it animates the projectile.
        this.shape = new AnimationLayer(projectile.animator);
    }

    public static instances at(float x, float y) {
        return new instances(Projectile.obtain(x, y));
    }

    public instances withFixture(Fixture target) {
        // Throws ClassCastException unless the fixture is also a PhysicsComponent.
        projectile.setBodyActor((PhysicsComponent) target);
        return this;
    }

    public instances withBody(BodyActor owner) {
        projectile.setOwner(owner);
        return this;
    }

    /** Starts the projectile from the given point. */
    public instances withFilter(Vector2 from) {
        // Each with-method returns this so the calls chain.
        projectile.moveTo(from);
        return this;
    }
}
