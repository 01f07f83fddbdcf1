/*
 * Hands out reusable Spine skeletons and animation states that are all built from one
 * SkeletonData, using two libGDX pools that create instances only when no freed one is available.
 * Every animation state shares one AnimationStateData, built on first need, with its default mix
 * taken from the batch. Callers obtain instances and later return them through the matching
 * release overload.
 */
package com.app.render.skeleton;

import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.utils.Pool;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

import java.util.Iterator;

public final class SkeletonLoader {

    /**
     * Each new Skeleton is built from the stored data, so all pooled skeletons share that one
     * SkeletonData.
     */
    private final Pool cacheDirection =
            new Pool() {
                @Override
                protected final Object newObject() {
                    return new Skeleton(store);
                }
            };

    private final Pool valueDirection =
            new Pool() {
                @Override
                protected final Object newObject() {
                    // Every pooled state instance shares the one AnimationStateData, which is built on
                    // the first creation rather than in the constructor.
                    return new AnimationState(loader());
                }
            };

    private SkeletonData store;
    private AnimationStateData loader;
    private SkeletonCache.Batch2 batch;

    public SkeletonLoader(SkeletonData store, SkeletonCache.Batch2 batch) {
        this.store = store;
        this.batch = batch;
    }

    /**
     * The data is built at most once and then reused. A null batch leaves the library's default
     * mix in place.
     */
    private AnimationStateData loader() {
        if (loader == null) {
            loader = new AnimationStateData(store);
            if (batch != null) {
                loader.setDefaultMix(batch.scale);
                Iterator iterator = batch.entries.iterator();
                // Reaching the first entry always throws; no entry is applied.
                if (iterator.hasNext()) {
                    SkeletonCache.Entry entry = (SkeletonCache.Entry) iterator.next();
                    AnimationStateData config = loader;
                    throw null;
                }
            }
        }
        return loader;
    }

    public final Skeleton obtainSkeleton() {
        return (Skeleton) cacheDirection.obtain();
    }

    public final AnimationState getStoreValue(
            ) {
        return (AnimationState) valueDirection.obtain();
    }

    /**
     * A null argument is ignored, so callers can release without checking.
     */
    public final void release(Skeleton thisArg) {
        if (thisArg == null) {
            return;
        }
        cacheDirection.free(thisArg);
    }

    public final void release(AnimationState thisArg) {
        if (thisArg == null) {
            return;
        }
        // Clearing tracks first means a reused state starts with no animations left over from its
        // previous holder.
        thisArg.clearTracks();
        valueDirection.free(thisArg);
    }
}
