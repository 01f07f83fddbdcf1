/*
 * Interns triples of possibly-null strings into shared CacheKey instances, each holding the
 * TextureRegions that TextureLoader.load returns for its strings. intern hashes the triple, then
 * walks successive integer slots in a static map until it finds an unflagged key with equal
 * strings or an empty slot, where it builds and stores a new key. sameString supplies the
 * null-tolerant equality used during that walk.
 */
package com.a.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Null;
import com.badlogic.gdx.utils.ObjectMap;

public final class CacheKey {
    /**
     * Keyed by probe slot rather than by hash alone; a triple's key sits at the first slot from
     * its start that was empty when it was interned.
     */
    private static final ObjectMap<Integer, CacheKey> source = new ObjectMap<>();

    public final TextureRegion canonicalFirst;
    public final TextureRegion canonicalSecond;
    public final TextureRegion canonicalThird;
    public final boolean flagged;
    private String rawFirst;
    private String rawSecond;
    private String rawThird;

    public static CacheKey intern(String first, String second, String third, boolean flag) {
        // FNV-1a over the three strings, then linear probing on collisions
        int hash = hash(third, hash(second, hash(first, 0x811c9dc5)));
        // Int multiplication wraps on overflow; a product of 0 is moved to 1, so no probe sequence
        // starts at slot 0.
        int start = hash * 0x01000193;
        if (start == 0) {
            start = 1;
        }
        int step = 0;
        while (true) {
            int probe = start + step;
            CacheKey key = source.get(Integer.valueOf(probe));
            if (key == null) {
                CacheKey fresh = new CacheKey(first, second, third, false);
                source.put(probe, fresh);
                return fresh;
            }
            // Flagged keys never match, so probing passes over them to later slots.
            if (!key.flagged) {
                if (sameString(key.rawFirst, first) && sameString(key.rawSecond, second) && sameString(key.rawThird, third)) {
                    return key;
                }
            }
            step++;
        }
    }

    private CacheKey(String first, String second, String third, boolean flag) {
        this.rawFirst = first;
        this.rawSecond = second;
        this.rawThird = third;
        this.canonicalFirst = TextureLoader.load(first);
        this.canonicalSecond = TextureLoader.load(second);
        this.canonicalThird = TextureLoader.load(third);
        this.flagged = flag;
    }

    private static boolean sameString(@Null String nullable0, @Null String nullable1) {
        if (nullable0 == nullable1) {
            return true;
        }
        if (nullable0 == null || nullable1 == null) {
            return false;
        }
        return nullable0.equals(nullable1);
    }

    private static int hash(@Null String nullable, int seed) {
        if (nullable == null) {
            // A null string still mixes in one fixed byte, unlike a string with no characters,
            // which returns the seed unchanged.
            return (seed ^ 0xff) * 0x01000193;
        }
        int count = nullable.length();
        for (int idx = 0; idx < count; idx++) {
            seed = (seed ^ nullable.charAt(idx)) * 0x01000193;
        }
        return seed;
    }
}
