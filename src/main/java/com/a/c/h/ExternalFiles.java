package com.a.c.h;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

// Files kept outside the program's internal assets.
public final class ExternalFiles {
    public static FileHandle getExternalFile(String name) {
        // Resolved against the platform's external storage root, not the internal assets.
        return Gdx.files.external(name);
    }
}
