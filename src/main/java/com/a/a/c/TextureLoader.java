package com.a.a.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Loads a texture by its file name once and keeps it; a name whose file is not there
 * (hidden names are blank) gives the shared 1x1 blank region.
 */
public final class TextureLoader {
    private static final ObjectMap<String, TextureRegion> regions = new ObjectMap<>();
    private static TextureRegion blank;

    public static TextureRegion load(final String name) {
        // A null name shares one cache entry with the empty name.
        final String key = name == null ? "" : name;
        TextureRegion region = regions.get(key);
        if (region == null) {
            final FileHandle file = Gdx.files.internal(key);
            // A missing file or a directory is cached as blank too, so it is never looked up
            // again.
            region = !key.isEmpty() && file.exists() && !file.isDirectory()
                    ? new TextureRegion(new Texture(file)) : blank();
            regions.put(key, region);
        }
        return region;
    }

    public static TextureRegion blank() {
        if (blank == null) {
            final Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            blank = new TextureRegion(new Texture(pixmap));
            // The pixmap is needed only to build the texture.
            pixmap.dispose();
        }
        return blank;
    }
}
