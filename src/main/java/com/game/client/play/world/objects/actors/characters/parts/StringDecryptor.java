/*
 * A unit's own skeleton fixture, drawn at a fixed order, whose look name comes from strings
 * decrypted once when the class loads. The static block fills the shared IV array and then derives
 * both strings through decrypt, so every constructor reads an already filled table. decrypt
 * Base64-decodes a payload, takes its leading salt, derives an AES key from the password and
 * decrypts the rest. Any failure leaves decrypt unchecked and unwrapped through rethrow.
 */
package com.game.client.play.world.objects.actors.characters.parts;

import com.a.c.g.SkeletonCache;
import com.a.c.f.a.a.Fixture;
import com.game.client.play.world.objects.actors.units.Unit;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringDecryptor extends Fixture {
    private Unit owner;
    public static byte[] cipherData;
    public static String[] decryptedStrings;

    static {
        // Must run before initStrings, since decrypt reads cipherData as its IV and would
        // otherwise receive null.
        initCipherData();
        initStrings();
    }

    public StringDecryptor(Unit owner) {
        super(owner.getEntity());
        this.owner = owner;
        setDrawOrder(6500000.0f);
        // Index 1 is set by the static initializer, which finishes before any instance can be
        // built.
        init(decryptedStrings[1], 0.25f, new SkeletonCache.Batch2(0.0f), new String[0]);
    }

    // initialization vector handed to decrypt
    public static void initCipherData() {
        cipherData = new byte[16];
        cipherData[4] = (byte) 108;
        cipherData[9] = (byte) 12;
        cipherData[11] = (byte) 227;
        cipherData[5] = (byte) 149;
        cipherData[0] = (byte) 145;
        cipherData[12] = (byte) 82;
        cipherData[8] = (byte) 164;
        cipherData[10] = (byte) 63;
        cipherData[1] = (byte) 192;
        cipherData[7] = (byte) 224;
        cipherData[6] = (byte) 252;
        cipherData[14] = (byte) 40;
        cipherData[13] = (byte) 186;
        cipherData[2] = (byte) 76;
        cipherData[15] = (byte) 102;
        cipherData[3] = (byte) 143;
    }

    public static String decrypt(String payload, String password, byte[] iv) {
        if (payload.isEmpty()) return "";
        try {
            // default salt, replaced below by the first 16 bytes of the payload
            byte[] salt = new byte[16];
            salt[2] = (byte) 0;
            salt[13] = (byte) 0;
            salt[9] = (byte) 0;
            salt[14] = (byte) 0;
            salt[10] = (byte) 0;
            salt[6] = (byte) 0;
            salt[3] = (byte) 0;
            salt[11] = (byte) 0;
            salt[15] = (byte) 0;
            salt[12] = (byte) 0;
            salt[0] = (byte) 0;
            salt[4] = (byte) 0;
            salt[5] = (byte) 0;
            salt[1] = (byte) 0;
            salt[8] = (byte) 0;
            byte[] data = Base64.getDecoder().decode(payload);
            // payload layout: 16-byte salt, 16 skipped bytes, then the cipher text
            byte[] cipherText = new byte[data.length - 32];
            System.arraycopy(data, 0, salt, 0, 16);
            System.arraycopy(data, 32, cipherText, 0, data.length - 32);
            // A 256-bit request yields 32 key bytes, so the key is AES-256; 1447 is the iteration
            // count.
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1447, 256)).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
            return new String(cipher.doFinal(cipherText), "");
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the method compile without a
            // return.
            throw rethrow(thrown);
        }
    }

    public static void initStrings() {
        decryptedStrings = new String[2];
        decryptedStrings[0] = decrypt("", "", cipherData);
        decryptedStrings[1] = decrypt("", "", cipherData);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is, checked or
        // not.
        throw (T) thrown;
    }
}
