/*
 * Keeps one SkeletonLoader per skeleton name and scale, and hands out skeleton-and-animation-state
 * pairs from it. The first load of a key reads the internal atlas and binary skeleton at once.
 * When no internal atlas exists, it opens an external atlas and schedules the skeleton read, so
 * lookups return null until that task stores the loader. The loading set stops a pending key from
 * being read twice. Callers return each pair to release, which finds its loader through the pair's
 * key.
 */
package com.a.c.g;

import com.a.a.g.PooledPair;
import com.app.render.skeleton.SkeletonLoader;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

import java.util.concurrent.TimeUnit;

/**
 * Holds one SkeletonLoader per name-and-scale key. The scheduled external read also writes this map
 * and the loading set.
 */
public final class SkeletonCache {
    private static final ObjectMap<String, SkeletonLoader> cache = new ObjectMap<>();
    private static final ObjectSet<String> loading = new ObjectSet<>();

    public static void init() {
    }

    /**
     * The key joins name and scale as text: "hero" at scale 50 gives "hero50.0". A result is
     * either null or a new pair holding a skeleton and state taken from the cached loader.
     */
    public static PooledPair<Skeleton, AnimationState> load(
            final String name, float scale, final Batch2 batch) {
        // cache key combines the skeleton name and its scale
        final String key = name + scale;

        // \u0441\u0440\u0430\u0437\u0443 \u043e\u0442\u043c\u0435\u0447\u0430\u0435\u043c \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0443
        if (!cache.containsKey(key) && !loading.contains(key)) {
            // The key is marked before any read, so a repeated call made while this read is
            // pending does not start another.
            loading.add(key);

            // INTERNAL skeletons/*.atlas
            FileHandle atlasFile = Gdx.files.internal("skeletons/" + name + ".atlas");
            if (atlasFile.exists()) {
                TextureAtlas atlas = new TextureAtlas(atlasFile);
                final SkeletonBinary loader = new SkeletonBinary(atlas);
                // Scale arrives in percent: 50 becomes 0.5 for the binary reader.
                loader.setScale(scale / 100f);

                final SkeletonData data = loader
                        .readSkeletonData(Gdx.files.internal("skeletons/" + name + ".skel"));
                if (data != null) {
                    cache.put(key, new SkeletonLoader(data, batch));
                }
                // The internal read is synchronous, so the key leaves the loading set here, and
                // the lookup below can already return a pair in this call.
                loading.remove(key);
            }
            // EXTERNAL *.atlas, skeleton data is read later on a scheduled task
            else {
                FileHandle external = com.a.c.h.ExternalFiles.getExternalFile(name + ".atlas");
                if (external.exists()) {
                    TextureAtlas atlasLoader = new com.app.client.graphics.EncryptedTextureAtlas(external);
                    final SkeletonBinary loader = new SkeletonBinary(atlasLoader);
                    loader.setScale(scale / 100f);
                    // The task runs with zero delay, but the lookup below may run first and return
                    // null. The key stays in the loading set until the task stores a loader.
                    com.app.core.Scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            final SkeletonData data = loader
                                    .readSkeletonData(com.a.c.h.ExternalFiles.getExternalFile(name + ".skel"));
                            if (data != null) {
                                // The task writes the same static map and set that load reads.
                                cache.put(key, new SkeletonLoader(data, batch));
                                loading.remove(key);
                            }
                        }
                    }, 0, TimeUnit.MILLISECONDS);
                }
            }
        }

        final SkeletonLoader value = cache.get(key);
        if (value == null) {
            return null;
        } else {
            // The pair keeps the cache key so that release can reach this same loader.
            PooledPair<Skeleton, AnimationState> pair = new PooledPair<>(key);
            pair.first = value.obtainSkeleton();
            pair.second = value.getStoreValue();

            return pair;
        }
    }

    public static void release(PooledPair<Skeleton, AnimationState> pair) {
        if (pair == null) {
            return;
        }
        // If the pair's key has no cached loader, the pair is ignored.
        final SkeletonLoader data = cache.get(pair.key);
        if (data != null) {
            data.release(pair.first);
            data.release(pair.second);
        }
    }

    public static final class Batch2 {
        public float scale;
        public Array<Entry> entries = new Array<>();

        public Batch2() {
            // The no-argument form starts with scale 0 and no entries.
            this(0);
        }

        public Batch2(float scale) {
            this.scale = scale;
        }
    }

    public static final class Entry {

    }


    /** How a skeleton entity's skeleton is loaded: the batch of extra atlas entries it is read with. */
    public static final class Options {
        public final Batch2 batch = new Batch2();
    }
}
