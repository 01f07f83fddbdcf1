package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;
import com.a.a.c.SpriteRenderer;
import com.a.a.g.PooledPair;
import com.a.c.g.SkeletonCache;
import com.a.c.g.SkeletonRecord;
import com.a.c.g.SkeletonState;
import com.a.c.g.pageNames;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;

/**
 * The skeleton view of an entity: loads a skeleton through SkeletonCache, plays its animations,
 * draws it at the entity's position and hands the animation's events to its listener. A skeleton
 * still loading is taken up on a later frame.
 */
public class Fixture extends CollisionListener {
    /** The skeleton asked for (name, scale, batch, pages: the skins it wears); first: not yet taken up. */
    private final SkeletonRecord record = new SkeletonRecord();
    /** The animation asked for (name, scale: its speed, first: looped). */
    private final SkeletonState play = new SkeletonState();
    /** The skins put on the skeleton taken up; first: they are on. */
    private final pageNames worn = new pageNames();
    private PooledPair<Skeleton, AnimationState> skeleton;
    private AnimationState.AnimationStateListener listener;
    private boolean visible = true;

    public Fixture(Entity entity) {
        super(entity);
    }

    /** Names the skeleton, its scale (percent), its load options and the skins it wears. */
    public final void init(String name, float scale, SkeletonCache.Batch2 batch, String[] skins) {
        // The previous pooled skeleton goes back to SkeletonCache before the new one is asked for.
        release();
        record.name = name;
        record.scale = scale;
        record.batch = batch;
        record.pages = skins;
        record.first = true;
        worn.reset();
        obtain();
    }

    /** Plays an animation on track 0 at the given speed, looped or once. */
    public final void init(String animation, boolean loop, float speed) {
        // Stored either way; applied now if a skeleton is shown, otherwise once one loads.
        play.name = animation;
        play.first = loop;
        play.scale = speed;
        if (skeleton != null) {
            start();
        }
    }

    public final void setListener(AnimationState.AnimationStateListener listener) {
        this.listener = listener;
        // The listener is kept too, and obtain adds it to every skeleton loaded later.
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
    public void lateUpdate(float delta) {
        // While nothing is loaded, the load is retried each frame; once one loads, the animation
        // steps and poses it in the same frame.
        if (skeleton == null && !obtain()) {
            return;
        }
        // Update before apply, so render draws the pose of this frame's time.
        skeleton.second.update(delta);
        skeleton.second.apply(skeleton.first);
    }

    @Override
    public void render(SpriteRenderer renderer) {
        if (skeleton == null) {
            return;
        }
        Vector2 position = getEntity().getPosition();
        // The offset from steerTo is added here, and the world transform is built after placing,
        // so bones follow the new position.
        skeleton.first.setPosition(position.x + offset.x, position.y + offset.y);
        skeleton.first.updateWorldTransform();
        renderer.draw(skeleton.first);
    }

    @Override
    public void dispose() {
        release();
    }

    private boolean obtain() {
        // A failed load leaves skeleton null and record.first true, and lateUpdate tries again.
        if (record.name == null || (skeleton = SkeletonCache.load(record.name, record.scale, record.batch)) == null) {
            return false;
        }
        record.first = false;
        worn.pages = record.pages;
        // Skins go on in order and each setSkin replaces the last, so the last known skin wins;
        // null or unknown names are skipped.
        for (String skin : worn.pages) {
            if (skin != null && skeleton.first.getData().findSkin(skin) != null) {
                skeleton.first.setSkin(skin);
            }
        }
        worn.first = true;
        // After the skins, so the slots show the chosen skin's attachments.
        skeleton.first.setSlotsToSetupPose();
        // release cleared the state's listeners, so the listener is added again on each load.
        if (listener != null) {
            skeleton.second.addListener(listener);
        }
        if (play.name != null) {
            start();
        }
        return true;
    }

    private void start() {
        // An animation the skeleton lacks leaves the state untouched, time scale included.
        if (skeleton.first.getData().findAnimation(play.name) == null) {
            return;
        }
        skeleton.second.setTimeScale(play.scale);
        skeleton.second.setAnimation(0, play.name, play.first);
    }

    private void release() {
        if (skeleton != null) {
            // Listeners and tracks are cleared before the pair goes back to SkeletonCache, so the
            // pair's next user gets neither.
            skeleton.second.clearListeners();
            skeleton.second.clearTracks();
            SkeletonCache.release(skeleton);
            skeleton = null;
        }
    }

    /** Speed of the animation state; a very large one runs the animation straight to its end. */
    public final void setTimeScale(float timeScale) {
        // Stored, so a skeleton loaded later starts its animation at this speed.
        play.scale = timeScale;
        if (skeleton != null) {
            skeleton.second.setTimeScale(timeScale);
        }
    }

    /** The skeleton shown now; null while none is loaded. */
    protected final Skeleton getSkeleton() {
        return skeleton == null ? null : skeleton.first;
    }

    /**
     * Zero until steerTo; only render uses it.
     */
    private final Vector2 offset = new Vector2();

    /** Where the skeleton is drawn, relative to the entity's position. */
    public final void steerTo(float x, float y) {
        offset.set(x, y);
    }
}
