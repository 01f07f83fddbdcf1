package com.app.render.skeleton;

import com.app.anim.runtime.SkeletonInstance;
import com.app.anim.runtime.SkeletonSource;
import com.app.anim.runtime.StateConfig;
import com.app.util.pool.Direction;

import java.util.Iterator;

public final class SkeletonLoader {

    private final Direction cacheDirection =
            new Direction() {
                @Override
                protected final Object obtain() {
                    // The store field is read when the pool creates an instance, not when this
                    // pool is set up.
                    return new SkeletonInstance(store);
                }
            };

    private final Direction valueDirection =
            new Direction() {
                @Override
                protected final Object obtain() {
                    // Every pooled state instance shares the one StateConfig, which is built on
                    // the first creation rather than in the constructor.
                    return new com.app.anim.runtime.StateInstance(loader());
                }
            };

    private SkeletonSource store;
    private StateConfig loader;
    private SkeletonCache.Batch2 batch;

    public SkeletonLoader(SkeletonSource store, SkeletonCache.Batch2 batch) {
        this.store = store;
        this.batch = batch;
    }

    private StateConfig loader() {
        // The config is built once and cached; later calls return the same object even if the
        // batch is changed afterwards.
        if (loader == null) {
            loader = new StateConfig(store);
            if (batch != null) {
                loader.setDefaultValue(batch.defaultValue);
                Iterator iterator = batch.entries.iterator();
                // Reaching the first entry always throws; no entry is applied.
                if (iterator.hasNext()) {
                    SkeletonCache.Entry entry = (SkeletonCache.Entry) iterator.next();
                    StateConfig config = loader;
                    throw null;
                }
            }
        }
        return loader;
    }

    public final SkeletonInstance obtainSkeleton() {
        return (SkeletonInstance) cacheDirection.acquire();
    }

    public final com.app.anim.runtime.StateInstance getStoreValue(
            ) {
        return (com.app.anim.runtime.StateInstance) valueDirection.acquire();
    }

    public final void release(SkeletonInstance thisArg) {
        // A null release is ignored, so callers can release unconditionally.
        if (thisArg == null) {
            return;
        }
        cacheDirection.resetIfPoolable(thisArg);
    }

    public final void release(com.app.anim.runtime.StateInstance thisArg) {
        if (thisArg == null) {
            return;
        }
        // The state is cleared before it goes back to the pool, so the next acquire starts from a
        // clean instance.
        thisArg.reset();
        valueDirection.resetIfPoolable(thisArg);
    }
}
