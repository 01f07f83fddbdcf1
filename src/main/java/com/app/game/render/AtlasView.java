/*
 * Wraps a TextureAtlas in an AtlasHelper for subclasses and holds a row-pool factor that is
 * guarded against zero. A static initializer fills a shared 16-byte IV, then builds a two-entry
 * string table through decrypt. decrypt derives an AES key from a password and salt, then decrypts
 * a Base64 payload. Any failure leaves decrypt unchecked through rethrow.
 */
package com.app.game.render;

import com.app.game.render.atlas.AtlasHelper;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AtlasView {
    final AtlasHelper helper;
    /**
     * Starts at 1. setRowPool rejects 0, including -0.0f, since -0.0f == 0 is true.
     */
    float rowPool = 1;

    public static String[] strings;
    // IV used when decrypting the string table
    public static byte[] encryptedData;

    public AtlasView(TextureAtlas atlas) {
        helper = new AtlasHelper(atlas);
    }

    /**
     * Final, so subclasses cannot override away the zero check.
     */
    public final void setRowPool(float rowPool) {
        if (rowPool == 0)
            throw new IllegalArgumentException(strings[1]);
        this.rowPool = rowPool;
    }

    public static void initEncryptedData() {
        encryptedData = new byte[16];
        encryptedData[0] = (byte) 0xF8;
        encryptedData[1] = (byte) 0x25;
        encryptedData[2] = (byte) 0x94;
        encryptedData[3] = (byte) 0x0F;
        encryptedData[4] = (byte) 0xC2;
        encryptedData[5] = (byte) 0x31;
        encryptedData[6] = (byte) 0xAA;
        encryptedData[7] = (byte) 0xB1;
        encryptedData[8] = (byte) 0x1E;
        encryptedData[9] = (byte) 0x75;
        encryptedData[10] = (byte) 0x84;
        encryptedData[11] = (byte) 0x9D;
        encryptedData[12] = (byte) 0x8B;
        encryptedData[13] = (byte) 0x5A;
        encryptedData[14] = (byte) 0xEE;
        encryptedData[15] = (byte) 0xC2;
    }

    /**
     * Needs encryptedData set first, since both entries pass it as the IV.
     */
    public static void initStrings() {
        strings = new String[2];
        strings[0] = decrypt("", "", encryptedData);
        strings[1] = decrypt("", "", encryptedData);
    }

    // Decrypts a Base64 payload with a password-derived AES key
    public static String decrypt(String ciphertext, String key, byte[] iv) {
        if (ciphertext.isEmpty()) return "";
        try {
            // Decode the Base64 encoded ciphertext
            byte[] ciphertextBytes = Base64.getDecoder().decode(ciphertext);

            // Extract the salt from the beginning of ciphertextBytes
            byte[] salt = new byte[16];
            System.arraycopy(ciphertextBytes, 0, salt, 0, 16);

            // Extract the actual encrypted data, which starts after 32 header bytes
            byte[] actualCiphertextBytes = new byte[ciphertextBytes.length - 32];
            // Decoded input under 32 bytes fails here or at the salt copy. For 48 bytes, bytes
            // 0–15 are salt, 16–31 are skipped and 32–47 are decrypted.
            System.arraycopy(ciphertextBytes, 32, actualCiphertextBytes, 0, ciphertextBytes.length - 32);

            // Derive the key from the password and salt
            KeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1174, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey tmp = factory.generateSecret(spec);
            // The derived 256-bit secret's raw bytes are rewrapped as an AES key.
            SecretKey secretKey = new SecretKeySpec(tmp.getEncoded(), "AES");

            // Initialize Cipher for AES decryption
            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(2, secretKey, ivSpec); // DECRYPT_MODE

            // Decrypt the ciphertext
            byte[] plaintextBytes = cipher.doFinal(actualCiphertextBytes);

            // Return the decrypted string
            return new String(plaintextBytes, "");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so checked exceptions escape undeclared.
     * Returning RuntimeException lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
        throw (T)x;
    }

    static {
        // Runs once when the class loads, so strings is filled before any setRowPool call can
        // index it.
        initEncryptedData();
        initStrings();
    }

}
