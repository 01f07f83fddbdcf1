package com.a.c.h;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Files kept outside the packaged assets, in the external storage root.
 */
public final class ExternalFiles {
    public static FileHandle getExternalFile(String name) {
        return Gdx.files.external(name);
    }
}
