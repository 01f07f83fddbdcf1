package com.game.core.view.scene.entity.actor.effect;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.esotericsoftware.spine.SkeletonData;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.world.entity.model.unit.parts.Animator;

/** A pooled effect that plays its animation once in the effect layer of a unit, then goes back to the pool. */
public final class Particle implements Pool.Poolable {
    /**
     * Shared pool: obtain() hands back freed particles, so reset() must clear what a previous run
     * left.
     */
    public static final Pool<Particle> instances = new Pool<Particle>() {
        @Override
        protected Particle newObject() {
            return new Particle();
        }
    };

    /**
     * Built over empty skeleton data: no animation or skin is ever found, so play() always falls
     * back to an empty animation.
     */
    public final Animator animation = new Animator(new SkeletonData());
    public final Vector2 position = new Vector2();

    /**
     * Sets only the position; the caller still attaches and starts the particle.
     */
    public static Particle spawn(float x, float y) {
        Particle particle = instances.obtain();
        particle.position.set(x, y);
        return particle;
    }

    /** Moves the effect to where it starts. */
    public Particle setPosition(Vector2 start) {
        position.set(start);
        return this;
    }

    /** Puts the effect in the unit's effect layer, which runs it. */
    public Particle attachTo(Unit target) {
        // target must not be null.
        target.effects.add(this);
        return this;
    }

    /** Runs the effect; true once its animation has ended. */
    public boolean update(float delta) {
        animation.update(delta);
        // Done when track 0 is empty, or holds a non-looping entry that has completed; a looping
        // entry never ends here.
        return animation.getCurrent(0) == null || !animation.getCurrent(0).getLoop() && animation.getCurrent(0).isComplete();
    }

    @Override
    public void reset() {
        // Clears the tracks only; the position stays until spawn() sets it again.
        animation.clearTracks();
    }

    /** Dresses the effect's skeleton in the first of the skins it has. */
    public void setSkins(String[] skins) {
        animation.setSkins(skins);
    }

    /** Starts the effect at the given point (the seekers name setPosition so). */
    public Particle setup(Vector2 start) {
        return setPosition(start);
    }

    /** The skins the effect's skeleton may wear (the seekers name setSkins so). */
    public void setArguments(String[] skins) {
        setSkins(skins);
    }

    /** Plays the named animation of the effect. */
    public void start(String name, boolean loop, float speed) {
        animation.play(name, loop, speed);
    }
}
