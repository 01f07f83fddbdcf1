package com.a.c.g;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A texture atlas read from an external file; its page images sit beside it.
 */
final class ExternalAtlas extends TextureAtlas {
    ExternalAtlas(FileHandle packFile) {
        super(packFile);
    }
}
