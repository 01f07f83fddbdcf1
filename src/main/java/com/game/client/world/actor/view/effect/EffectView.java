/*
 * Shows a Spine-animated effect attached to a BodyActor. The constructor places it on the body's
 * draw layer and leaves it hidden. show() moves it to half the body's height, starts an animation
 * and makes it visible, and any animation event hides it again. At class load a static block fills
 * a 16-byte table and then a four-entry string table, each entry produced by decryptString, which
 * derives an AES key from a password and salt.
 */
package com.game.client.world.actor.view.effect;

import com.esotericsoftware.spine.AnimationState;
import com.a.c.g.SkeletonCache;
import com.a.c.f.a.a.Fixture;
import com.a.c.f.a.b.j.BodyActor;

import javax.crypto.Cipher;

public final class EffectView extends Fixture {

    /**
     * The body this effect follows; its entity, layer and height are read.
     */
    private BodyActor model;

    /**
     * decryptString uses this table as the cipher IV, so it must be filled before initStrings
     * runs.
     */
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[16];
        encryptedBytes[0] = 95;
        encryptedBytes[1] = -53;
        encryptedBytes[2] = -67;
        encryptedBytes[3] = 119;
        encryptedBytes[4] = -88;
        encryptedBytes[5] = 19;
        encryptedBytes[6] = 17;
        encryptedBytes[7] = -94;
        encryptedBytes[8] = 106;
        encryptedBytes[9] = -4;
        encryptedBytes[10] = 99;
        encryptedBytes[11] = 53;
        encryptedBytes[12] = 56;
        encryptedBytes[13] = 68;
        encryptedBytes[14] = 93;
        encryptedBytes[15] = -114;
    }

    /**
     * The constructor and show() read only entries 2 and 3.
     */
    public static void initStrings() {
        strings = new String[4];
        strings[0] = decryptString(
                "",
                "",
                encryptedBytes);
        strings[1] = decryptString(
                "",
                "",
                encryptedBytes);
        strings[2] = decryptString(
                "",
                "",
                encryptedBytes);
        strings[3] = decryptString(
                "",
                "",
                encryptedBytes);
    }

    public EffectView(BodyActor originalGirl) {
        // Fixture is built on the body's entity, so the effect belongs to the same entity as the
        // body.
        super(originalGirl.getEntity());

        model = originalGirl;
        setDrawOrder(model.getLayer());
        init(strings[2], 0.25f,
                new SkeletonCache.Batch2(0.2f), new String[0]);
        setVisible(false);
        // Hiding on any event resets the effect, so a later show() passes its visibility check and
        // plays again.
        setListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public final void event(AnimationState.TrackEntry track, com.esotericsoftware.spine.Event event) {
                // Hide the effect again once its animation reports back
                EffectView.this.setVisible(false);
            }
        });
    }

    public final void show() {
        // While the effect is visible, repeated calls do nothing rather than restarting the
        // animation.
        if (isVisible()) {
            return;
        }

        // The body's height is halved, so a body of height 80 puts the effect at 40.
        steerTo(0.0f, model.getHeight() / 2.0f);
        init(strings[3], false, 1.0f);
        setVisible(true);
    }

    public static byte[] encryptedBytes;
    public static String[] strings;
    static {
        // The order matters because initStrings reads encryptedBytes.
        EffectView.initEncryptedBytes();
        EffectView.initStrings();
    }

    /**
     * The salt argument serves as the password, bytes 0 to 15 of the decoded key are the salt for
     * 1530 iterations of key derivation with a 256-bit result, and encryptedData is the IV.
     */
    public static java.lang.String decryptString(java.lang.String key, java.lang.String salt, byte[] encryptedData) {
        if (key.isEmpty()) return "";
        try {
            byte[] fullData = java.util.Base64.getDecoder().decode(key);
            byte[] combinedIv = new byte[16];
            // Bytes 16 to 31 are skipped. Input shorter than 32 bytes gives a negative length,
            // which is caught below.
            byte[] encryptedContent = new byte[fullData.length - 32];

            // The first 16 bytes hold the salt, the ciphertext starts at offset 32
            System.arraycopy(fullData, 0, combinedIv, 0, 16);
            System.arraycopy(fullData, 32, encryptedContent, 0, fullData.length - 32);

            javax.crypto.spec.PBEKeySpec spec = new javax.crypto.spec.PBEKeySpec(
                    salt.toCharArray(),
                    combinedIv,
                    1530,
                    256
            );
            javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("");
            byte[] derivedKey = factory.generateSecret(spec).getEncoded();

            javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(derivedKey, "AES");

            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            javax.crypto.spec.IvParameterSpec ivSpec = new javax.crypto.spec.IvParameterSpec(encryptedData);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

            byte[] decrypted = cipher.doFinal(encryptedContent);
            return new String(decrypted, "");
        } catch (Throwable e) {
            // Any failure, checked or not, leaves unchanged, and the throw lets the method end
            // without a return.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked at run time, so the original throwable
        // escapes as itself.
        throw (T) thrown;
    }

}
