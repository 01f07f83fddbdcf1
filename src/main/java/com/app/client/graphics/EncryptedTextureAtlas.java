/*
 * Builds a libGDX texture atlas whose page images may be in a form TextureCodec reads or encrypted
 * with a key from AssetKeys. A static initializer fills a shared byte array, then a string table,
 * by running Base64 input through password-based key derivation and an AES key, with that byte
 * array as the IV; one table entry is the path of a fallback texture. The constructor passes the
 * pack file to TextureAtlas, which parses it and calls the overridden load. For each page without
 * a texture, loadTexture tries the codec, then decryption, then the fallback.
 */
package com.app.client.graphics;

import com.app.client.codec.TextureCodec;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedTextureAtlas extends TextureAtlas {
    public static byte[] encryptedBytes;
    public static String[] decodedStrings;
    static {
        // Must run before initDecodedStrings, because decrypt reads encryptedBytes as its IV and
        // would otherwise get null.
        initEncryptedBytes();
        initDecodedStrings();
    }
    public EncryptedTextureAtlas(FileHandle packFile) {
        // Page image paths resolve against the pack file's folder.
        super(packFile, packFile.parent());
    }

    /**
     * Tries three sources in turn and returns the first that succeeds; format and useMipMaps
     * affect only the decrypted path, and ourData is the key handed to CryptoUtil.decrypt.
     */
    private static Texture loadTexture(FileHandle file, Pixmap.Format format, boolean useMipMaps, byte[] ourData) {
        byte[] data = null;
        try {
            // data lives outside the try so that bytes read here but rejected by the codec go on
            // to decryption; if the read itself fails, data is still null when passed to
            // CryptoUtil.decrypt.
            data = file.readBytes();
            return TextureCodec.decode(data);
        } catch (Exception e) {
            // not a plain texture file; try the encrypted form below
        }
        try {
            data = com.app.core.helper.CryptoUtil.decrypt(data, ourData);
            // Pixmap decodes encoded image bytes; the second argument is the offset where decoding
            // starts, the third the byte count.
            Pixmap pixmap = new Pixmap(data, (int) 2165196045884092001L ^ 0x6e61, data.length);
            Texture tex = new Texture(pixmap, format, useMipMaps);
            // The Texture has already taken the pixel data, so the Pixmap's native memory is
            // released here.
            pixmap.dispose();
            return tex;
        } catch (Exception e) {
            // fall back to the placeholder texture
        }
        // Reached after both attempts fail; the texture comes from TextureLoader.load, given a
        // path from decodedStrings.
        return com.a.a.c.TextureLoader.load(decodedStrings[0x5855 ^ 0x5854]).getTexture();
    }

    /**
     * Works like the base TextureAtlas load, except that missing page textures come from
     * loadTexture with the AssetKeys key.
     */
    @Override
    public final void load(TextureAtlasData data) {
        getTextures().ensureCapacity(data.getPages().size);
        Iterator iterator = data.getPages().iterator();
        TextureAtlasData.Page page;
        while(iterator.hasNext()) {
            page = (TextureAtlasData.Page)iterator.next();
            // Pages that already carry a texture keep it.
            if (page.texture == null) {
                page.texture = loadTexture(page.textureFile, page.format, page.useMipMaps, com.app.client.AssetKeys.textureKey);
            }

            // Filter and wrap also apply to a fallback texture.
            page.texture.setFilter(page.minFilter, page.magFilter);
            page.texture.setWrap(page.uWrap, page.vWrap);
            this.getTextures().add(page.texture);
        }

        this.getRegions().ensureCapacity(data.getRegions().size);
        iterator = data.getRegions().iterator();

        while(iterator.hasNext()) {
            TextureAtlasData.Region region = (TextureAtlasData.Region)iterator.next();
            // A rotated region sits turned on the page, so its page footprint swaps width and
            // height: a 10 by 20 region stored rotated takes 20 across and 10 down.
            AtlasRegion atlasRegion = new AtlasRegion(region.page.texture, region.left, region.top, region.rotate ? region.height : region.width, region.rotate ? region.width : region.height);
            atlasRegion.index = region.index;
            atlasRegion.name = region.name;
            atlasRegion.offsetX = region.offsetX;
            atlasRegion.offsetY = region.offsetY;
            atlasRegion.originalHeight = region.originalHeight;
            atlasRegion.originalWidth = region.originalWidth;
            atlasRegion.rotate = region.rotate;
            atlasRegion.degrees = region.degrees;
            atlasRegion.names = region.names;
            atlasRegion.values = region.values;
            if (region.flip) {
                // Both flags are fixed constants, the same for every flipped region.
                boolean flipX = ((int) -945116641635585173L ^ 0x336b) != 0, flipY = ((int) -4529229320723349245L ^ 0x4102) != 0;
                atlasRegion.flip(flipX, flipY);
            }

            this.getRegions().add(atlasRegion);
        }

    }

    /**
     * Writes fixed values at fixed positions in a new array, which decrypt uses as its IV.
     */
    public static void initEncryptedBytes() {

        encryptedBytes = new byte[(int) 1854298941173022178L ^ 0x3df2];

        encryptedBytes[0x5014 ^ 0x5018] = (byte) ((int) 5568134935568455778L ^ 0x186b);
        encryptedBytes[0x33c6 ^ (int) 8436737618267354050L] = (byte) (0xffff82c2 ^ (int) -9201975909945410264L);
        encryptedBytes[(int) 2408162934229325967L ^ 0x5889] = (byte) (0x7c60 ^ 0x7c51);
        encryptedBytes[0x2f8 ^ (int) -2773850928145497349L] = (byte) (0x72df ^ (int) -6301928109520162176L);
        encryptedBytes[(int) 510256769193230019L ^ 0x3ec3] = (byte) (0xfffff17e ^ 0xea4);
        encryptedBytes[0x55c8 ^ (int) 6628325695367960003L] = (byte) (0x3bee ^ 0x3bda);
        encryptedBytes[0x3561 ^ (int) 8137678130618840419L] = (byte) ((int) -2236692296286309176L ^ 0x74f3);
        encryptedBytes[(int) 1143627319932368792L ^ 0x379f] = (byte) (0xffffc1ae ^ 0x3e1c);
        encryptedBytes[0x531c ^ (int) -3817831970268753132L] = (byte) (0x355b ^ (int) 317265553368560909L);
        encryptedBytes[0x352b ^ (int) -6587960329999731420L] = (byte) (0x7cfa ^ (int) 6669491792963992745L);
        encryptedBytes[0xf40 ^ 0xf41] = (byte) (0xffff964e ^ (int) -7605800577661900342L);
        encryptedBytes[0xae9 ^ 0xae3] = (byte) ((int) -440861479353175856L ^ 0x30c7);
        encryptedBytes[0x3e55 ^ 0x3e58] = (byte) (0xffff8147 ^ 0x7e9c);
        encryptedBytes[(int) -1256986457654924444L ^ 0x6b6d] = (byte) (0x4e91 ^ (int) 4402200899825454754L);
        encryptedBytes[(int) -3435539508232182988L ^ 0x233a] = (byte) (0xffff9268 ^ 0x6dde);
        encryptedBytes[0x382 ^ (int) 7774114796894421895L] = (byte) ((int) 949101658321735677L ^ 0x4fc1);
    }

    /**
     * Expects Base64 of a salt prefix followed by cipher text; derives a key from the password and
     * salt, then decrypts with ourData as IV. Empty input returns "" without any crypto work;
     * malformed or short input throws and reaches the caller unchecked through rethrow.
     */
    public static String decrypt(String encryptedText, String key, byte[] ourData) {
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] decodedData = Base64.getDecoder().decode(encryptedText);
            byte[] saltArray = new byte[0x43ed ^ (int) -8374663383651171331L];
            saltArray[0x2700 ^ (int) 3082756477996246784L] = (byte) 0;
            saltArray[(int) 6896659936168651904L ^ 0x2c89] = (byte) 0;
            saltArray[0x6e75 ^ 0x6e7a] = (byte) 0;
            saltArray[(int) 8488673269048695323L ^ 0x5a13] = (byte) 0;
            saltArray[0x6fd7 ^ (int) -1332534906621759535L] = (byte) 0;
            saltArray[(int) -8917902366351552367L ^ 0x109d] = (byte) 0;
            saltArray[0x3090 ^ (int) 6817133501377163410L] = (byte) 0;
            saltArray[0x578c ^ 0x578d] = (byte) 0;
            saltArray[(int) 8984511425007322156L ^ 0x421] = (byte) 0;
            saltArray[0x11c7 ^ (int) -3700474896598429244L] = (byte) 0;
            saltArray[(int) 4912874654508536304L ^ 0x51fa] = (byte) 0;
            saltArray[0x589d ^ (int) -335017409117136746L] = (byte) 0;
            saltArray[0x2970 ^ (int) 6396760085472749943L] = (byte) 0;
            saltArray[(int) -2629897295264475006L ^ 0x188c] = (byte) 0;
            saltArray[0x2d43 ^ 0x2d47] = (byte) 0;

            // The salt is taken from the first bytes of the decoded input, the rest is the cipher text.
            byte[] cipherTextArray = new byte[decodedData.length - ((int) 8812416006761752835L ^ 0x2923)];
            System.arraycopy(decodedData, 0xaca ^ 0xaca, saltArray, 0x543f ^ (int) 3288716201542308927L, 0x5030 ^ (int) 3391200619510386720L);
            // Everything after the salt prefix is the cipher text.
            System.arraycopy(decodedData, (int) 8868992339641641094L ^ 0x28a6, cipherTextArray, (int) 1567891027019187980L ^ 0x470c, decodedData.length - (0x5457 ^ (int) 6668994221002740855L));

            // The arguments are password characters, salt, iteration count and key length in bits.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), saltArray, 0x6cde ^ (int) 405433050042755082L, (int) 2411844717634412880L ^ 0x6050);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey tmp = factory.generateSecret(pbeKeySpec);
            byte[] keyArray = tmp.getEncoded();
            // Only the derived raw bytes are kept, wrapped as an AES key whatever algorithm the
            // factory reports.
            SecretKeySpec secretKey = new SecretKeySpec(keyArray, "AES");
            Cipher cipher = Cipher.getInstance("");

            // The first argument selects the cipher mode; the IV must be the same bytes used when
            // the data was encrypted.
            cipher.init(0xbc9 ^ (int) 2912537307623984075L, secretKey, new IvParameterSpec(ourData));
            byte[] plainTextArray = cipher.doFinal(cipherTextArray);

            return new String(plainTextArray, "");

        } catch (Throwable t) {
            // rethrow never returns; writing throw lets the compiler see that the catch block ends
            // here.
            throw rethrow(t);
        }
    }

    /**
     * Any decrypt failure here escapes the static initializer, so class initialization fails with
     * ExceptionInInitializerError.
     */
    public static void initDecodedStrings() {
        decodedStrings = new String[0x72a8 ^ (int) -7667532086772731222L];

        // Decode each string immediately and store the result
        decodedStrings[(int) 3620896694566143253L ^ 0x4514] = decrypt("",
                "", encryptedBytes);

        decodedStrings[0x1ce1 ^ 0x1ce1] = decrypt("",
                "", encryptedBytes);

    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through unwrapped and
        // undeclared.
        throw (T) thrown;
    }

}
