package com.a.a.c;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * cache a nine patch object for efficiency
 */
public final class NinePatchCache {
    private static final ObjectMap<String, NinePatchCache>
            cache = new ObjectMap<>();
    private TextureRegion source;
    private int left;
    private int right;
    private int top;
    private int bottom;
    private NinePatch ninePatch;

    /**
     * get a cached nine patch entry
     * @param sourcePath - path to the sprite
     * @param padding - amount of padding
     * @return the cached entry for the path and padding
     */
    public static NinePatchCache get(
            String sourcePath
            , int padding
    ) {
        // Padding is repeated for all four sides, so "ui.png" with padding 4 gives
        // "ui.png.4.4.4.4".
        String key = sourcePath+"."
                +padding+"."
                +padding+"."
                +padding+"."
                +padding;

        NinePatchCache n = cache.get(key);
        if (n == null) {
            // Loads the source only on a cache miss; the static map keeps every entry for the life
            // of the class.
            n = new NinePatchCache(
                    TextureLoader.load(sourcePath)
                    , padding, padding, padding, padding);
            cache.put(key, n);
        }

        return n;
    }

    /**
     * @param source - source of the sprite
     * @param l - size of left
     * @param r - size of right
     * @param t - size of top
     * @param b - size of bottom
     */
    private NinePatchCache(
            TextureRegion source
            , int l
            , int r
            , int t
            , int b
    ) {
        this.source = source;
        this.left = l;
        this.right = r;
        this.top = t;
        this.bottom = b;
    }

    /**
     * get a nine patch from the cached values
     * @return NinePatch
     */
    public final NinePatch getNinePatch() {
        // Built lazily and only once a texture exists; until then null is returned and the next
        // call retries.
        if (ninePatch == null
                && source != null
                && source.getTexture() != null) {
            ninePatch = new NinePatch(
                    source,
                    left,right, top, bottom
            );
        }
        return ninePatch;
    }
}
