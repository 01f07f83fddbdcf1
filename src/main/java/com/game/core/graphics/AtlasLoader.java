/*
 * Keeps pictures by name: get loads a name through TextureLoader the first time it is asked for,
 * stores the region, and returns that same region on every later call.
 */
package com.game.core.graphics;

import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/** A picture by its name, loaded once (TextureLoader) and kept. */
public final class AtlasLoader extends TextureRegion {
    private static final ObjectMap<String, AtlasLoader> loaded = new ObjectMap<>();

    private AtlasLoader(TextureRegion region) {
        super(region);
    }

    public static AtlasLoader get(String name) {
        // A null name is keyed as the empty string, so null and "" share one cached entry.
        final String key = name == null ? "" : name;
        AtlasLoader region = loaded.get(key);
        if (region == null) {
            loaded.put(key, region = new AtlasLoader(TextureLoader.load(key)));
        }
        return region;
    }
}
