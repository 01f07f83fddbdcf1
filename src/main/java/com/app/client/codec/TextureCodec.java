package com.app.client.codec;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

/** Makes a texture from the bytes of a plain image file (png, jpg, bmp). */
public final class TextureCodec {
    /**
     * The returned texture belongs to the caller, who must dispose it.
     */
    public static Texture decode(final byte[] data) {
        // Decodes the whole array; bytes that are no image make Pixmap throw.
        final Pixmap pixmap = new Pixmap(data, 0, data.length);
        final Texture texture = new Texture(pixmap);
        pixmap.dispose();
        return texture;
    }
}
