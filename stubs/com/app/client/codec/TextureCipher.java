// Stand-in for the texture cipher of the encrypted atlases: their key is hidden and nothing is
// decoded, so it refuses; EncryptedTextureAtlas then uses the blank placeholder texture.
package com.app.client.codec;

public final class TextureCipher {
    public static byte[] decrypt(final byte[] data, final byte[] key) {
        throw new UnsupportedOperationException("encrypted textures are not decoded");
    }
}
