/*
 * Pooled hit effect: taken from pool, placed with setFilter, which returns the action for
 * chaining, given skins with setTargets and started with setAnimation; reset clears the animator's
 * tracks when the pool frees it.
 */
package com.app.game.world.model.view.animation.actions;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.esotericsoftware.spine.SkeletonData;
import com.game.core.world.entity.model.unit.parts.Animator;

/** A pooled hit effect put on a unit: plays its animation once where it was set, in the skin given. */
public final class AnimationAction implements Pool.Poolable {
    public static final Pool<AnimationAction> pool = new Pool<AnimationAction>() {
        @Override
        protected AnimationAction newObject() {
            return new AnimationAction();
        }
    };

    /**
     * Each action keeps one animator, built on an empty SkeletonData, for its whole life; reset
     * clears its tracks but keeps the instance and the last position.
     */
    public final Animator animator = new Animator(new SkeletonData());
    public final Vector2 position = new Vector2();

    public AnimationAction setFilter(Vector2 position) {
        this.position.set(position);
        return this;
    }

    public void setTargets(String[] skins) {
        animator.setSkins(skins);
    }

    public void setAnimation(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    @Override
    public void reset() {
        animator.clearTracks();
    }
}
