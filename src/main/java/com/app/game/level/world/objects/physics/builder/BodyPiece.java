/*
 * Wraps a projectile obtained at a point, with an animation layer over that projectile's animator.
 * The with methods and build each set one thing on the projectile or the piece and return the same
 * piece, so a caller chains them after create.
 */
package com.app.game.level.world.objects.physics.builder;

import com.a.c.f.a.b.j.BodyActor;
import com.a.c.f.a.b.j.a.AnimationLayer;
import com.game.play.world.level.objects.weapons.projectile.Projectile;

/** A piece an actor throws off itself: the world's projectile carrying the piece, and the look it flies with. */
public final class BodyPiece {
    public final Projectile projectile;
    public final AnimationLayer animator;
    public Object part;

    private BodyPiece(Projectile projectile) {
        this.projectile = projectile;
        // The layer is made on the projectile's own animator, so what it plays shows on that
        // projectile.
        this.animator = new AnimationLayer(projectile.animator);
    }

    public static BodyPiece create(float x, float y) {
        return new BodyPiece(Projectile.obtain(x, y));
    }

    public BodyPiece withPart(Object part) {
        this.part = part;
        return this;
    }

    public BodyPiece withOwner(BodyActor owner) {
        projectile.setOwner(owner);
        return this;
    }

    public BodyPiece withName(String name) {
        projectile.setName(name);
        return this;
    }

    /**
     * Only sets the projectile's flag; the piece returned is the one already made.
     */
    public BodyPiece build(boolean flagged) {
        projectile.setFlagged(flagged);
        return this;
    }
}
