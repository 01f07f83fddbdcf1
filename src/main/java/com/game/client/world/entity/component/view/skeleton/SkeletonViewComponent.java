/*
 * Builds a skeleton model and a configured animation for an entity each time it is reset. At class
 * load, a 16-byte array is filled first and then used as the AES initialization vector to decrypt
 * the string table that reset reads. Decryption derives a 256-bit key from a password and a salt
 * taken from the Base64 input.
 */
package com.game.client.world.entity.component.view.skeleton;

import com.a.c.g.SkeletonCache;
import com.a.c.f.a.a.Fixture;
import com.game.client.world.entity.component.view.skeleton.model.SkeletonModel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SkeletonViewComponent
        extends com.a.a.b.CollisionListener {

    private Fixture animation;
    private SkeletonModel model;

    /**
     * Used as the IV for every decrypt call, so its length must stay 16.
     */
    public static byte[] cipherData;
    public static String[] strings;

    static {
        // Must run first, because initStrings passes cipherData into decrypt.
        initCipherData();
        initStrings();
    }

    public SkeletonViewComponent(com.a.a.b.Entity entity) {
        super(entity);
    }

    @Override
    public final void reset() {
        // Each reset replaces both objects, and dispose releases nothing.
        model = new SkeletonModel(this);
        animation = new Fixture(getEntity());
        // The name comes from strings[2], so initStrings must already have filled it.
        animation.init(strings[2], 0.25f, new SkeletonCache.Batch2(), new String[0]);
        animation.init(strings[3], true, 1f);
        // 1E08f is a time scale of 100,000,000.
        animation.setTimeScale(1E08f);
    }

    @Override
    public final void dispose() {

    }

    /**
     * Each index from 0 to 15 is assigned exactly once.
     */
    public static void initCipherData() {
        cipherData = new byte[16];
        cipherData[7] = (byte) 123;
        cipherData[1] = (byte) 252;
        cipherData[6] = (byte) 131;
        cipherData[10] = (byte) 177;
        cipherData[14] = (byte) 226;
        cipherData[2] = (byte) 64;
        cipherData[8] = (byte) 192;
        cipherData[5] = (byte) 86;
        cipherData[9] = (byte) 76;
        cipherData[13] = (byte) 96;
        cipherData[11] = (byte) 122;
        cipherData[15] = (byte) 51;
        cipherData[12] = (byte) 68;
        cipherData[3] = (byte) 70;
        cipherData[0] = (byte) 197;
        cipherData[4] = (byte) 249;
    }

    /**
     * Empty input returns before any crypto work. Otherwise the key comes from PBKDF with 1054
     * iterations and 256 bits. Input shorter than 32 bytes fails when cipherText is allocated with
     * a negative size.
     */
    public static String decrypt(String data, String password, byte[] iv) {
        if (data.isEmpty()) return "";
        try {
            // Input layout: 16-byte salt, 16 skipped bytes, then the ciphertext.
            byte[] decoded = Base64.getDecoder().decode(data);
            byte[] salt = new byte[16];
            byte[] cipherText = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, cipherText, 0, decoded.length - 32);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1054, 256)).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher instance = Cipher.getInstance("");
            // 2 is Cipher.DECRYPT_MODE.
            instance.init(2, secretKeySpec, new IvParameterSpec(iv));
            return new String(instance.doFinal(cipherText), "");
        } catch (Throwable th) {
            // Checked exceptions pass through unwrapped.
            throw rethrow(th);
        }
    }

    public static void initStrings() {
        strings = new String[4];
        // No code in this class reads indices 0 and 1.
        strings[1] = decrypt("", "", cipherData);
        strings[3] = decrypt("", "", cipherData);
        strings[0] = decrypt("", "", cipherData);
        strings[2] = decrypt("", "", cipherData);
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged. The return type lets
     * callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
