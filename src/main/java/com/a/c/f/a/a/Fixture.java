package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;
import com.a.a.c.SpriteRenderer;
import com.a.a.g.PooledPair;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;

/**
 * The skeleton view of an entity: loads a skeleton through SkeletonCache, plays its animations,
 * draws it at the entity's position and hands the animation's events to its listener. A skeleton
 * still loading is taken up on a later frame.
 */
public class Fixture extends CollisionListener {
    private String name;
    private float scale;
    private SkeletonCache.Batch2 batch;
    private String[] skins;
    private PooledPair<Skeleton, AnimationState> skeleton;
    private AnimationState.AnimationStateListener listener;
    private String animation;
    private boolean loop;
    private float speed = 1f;
    private boolean visible = true;

    public Fixture(Entity entity) {
        super(entity);
    }

    /** Names the skeleton, its scale (percent), its load options and the skins it wears. */
    public final void init(String name, float scale, SkeletonCache.Batch2 batch, String[] skins) {
        release();
        this.name = name;
        this.scale = scale;
        this.batch = batch;
        this.skins = skins;
        obtain();
    }

    /** Plays an animation on track 0 at the given speed, looped or once. */
    public final void init(String animation, boolean loop, float speed) {
        this.animation = animation;
        this.loop = loop;
        this.speed = speed;
        if (skeleton != null) {
            start();
        }
    }

    public final void setListener(AnimationState.AnimationStateListener listener) {
        this.listener = listener;
        if (skeleton != null) {
            skeleton.second.addListener(listener);
        }
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    /** Each frame, after the entity's components had update(float): the animation steps. */
    @Override
    public void setDensity(float delta) {
        if (skeleton == null && !obtain()) {
            return;
        }
        skeleton.second.update(delta);
        skeleton.second.apply(skeleton.first);
    }

    @Override
    public void render(SpriteRenderer renderer) {
        if (skeleton == null) {
            return;
        }
        Vector2 position = getEntity().getPosition();
        skeleton.first.setPosition(position.x + offset.x, position.y + offset.y);
        skeleton.first.updateWorldTransform();
        renderer.draw(skeleton.first);
    }

    @Override
    public void dispose() {
        release();
    }

    private boolean obtain() {
        if (name == null || (skeleton = SkeletonCache.load(name, scale, batch)) == null) {
            return false;
        }
        for (String skin : skins) {
            if (skin != null && skeleton.first.getData().findSkin(skin) != null) {
                skeleton.first.setSkin(skin);
            }
        }
        skeleton.first.setSlotsToSetupPose();
        if (listener != null) {
            skeleton.second.addListener(listener);
        }
        if (animation != null) {
            start();
        }
        return true;
    }

    private void start() {
        if (skeleton.first.getData().findAnimation(animation) == null) {
            return;
        }
        skeleton.second.setTimeScale(speed);
        skeleton.second.setAnimation(0, animation, loop);
    }

    private void release() {
        if (skeleton != null) {
            skeleton.second.clearListeners();
            skeleton.second.clearTracks();
            SkeletonCache.release(skeleton);
            skeleton = null;
        }
    }

    /** Speed of the animation state; a very large one runs the animation straight to its end. */
    public final void setTimeScale(float timeScale) {
        speed = timeScale;
        if (skeleton != null) {
            skeleton.second.setTimeScale(timeScale);
        }
    }

    /** The skeleton shown now; null while none is loaded. */
    protected final Skeleton getSkeleton() {
        return skeleton == null ? null : skeleton.first;
    }

    private final Vector2 offset = new Vector2();

    /** Where the skeleton is drawn, relative to the entity's position. */
    public final void steerTo(float x, float y) {
        offset.set(x, y);
    }
}
