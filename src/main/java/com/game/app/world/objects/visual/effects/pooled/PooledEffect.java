package com.game.app.world.objects.visual.effects.pooled;

import com.a.a.b.Entity;
import com.badlogic.gdx.utils.Pool;
import com.esotericsoftware.spine.SkeletonData;
import com.game.core.world.entity.model.unit.parts.Animator;

/** A pooled effect played on an entity: the entity it follows, the skins it wears (its user data) and its animation. */
public class PooledEffect implements Pool.Poolable {
    /**
     * One pool shared by all effects. Take effects with obtain and give them back with free, which
     * runs reset.
     */
    public static final Pool<PooledEffect> pool = new Pool<PooledEffect>() {
        @Override
        protected PooledEffect newObject() {
            return new PooledEffect();
        }
    };

    public final Animator animation = new Animator(new SkeletonData());
    public Entity target;

    /**
     * Returns this so a target can be set inline on a freshly obtained effect.
     */
    public PooledEffect setTarget(Entity target) {
        this.target = target;
        return this;
    }

    public void setUserData(String[] skins) {
        animation.setSkins(skins);
    }

    public void playAnimation(String name, boolean loop, float speed) {
        animation.play(name, loop, speed);
    }

    /**
     * Clears the target and the animation tracks so a reused effect starts idle. The skins set by
     * setUserData are not cleared.
     */
    @Override
    public void reset() {
        target = null;
        animation.clearTracks();
    }
}
