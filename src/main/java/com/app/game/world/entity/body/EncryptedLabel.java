/*
 * Provides an abstract pooled shape that, when applied, updates the previous shape's body and
 * takes a Label from its pool to show either one of two decrypted strings or the numeric priority.
 * A static initializer first fills a 16-byte table, then decrypts the string table using it as the
 * IV, so the bytes must exist before any decryption runs. Decryption reads a Base64 payload,
 * derives an AES key from a password and the payload's salt, and rethrows any failure unchecked.
 */
package com.app.game.world.entity.body;

import com.app.core.engine.Vector2;
import com.app.core.graph.scene.Scene;
import com.app.core.graph.shape.Shape;
import com.app.core.util.Pool;
import com.app.game.world.entity.body.label.Label;
import com.a.c.f.a.b.j.BodyActor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class EncryptedLabel extends Shape implements Pool.Poolable {

    /**
     * Sixteen bytes passed as the IV to every decrypt call in initEncryptedStrings.
     */
    public static byte[] encryptedBytes;
    public static String[] encryptedStrings;

    static {
        // Must run before initEncryptedStrings, which reads encryptedBytes; swapping the two calls
        // would hand decrypt a null IV.
        initEncryptedBytes();
        initEncryptedStrings();
    }

    public EncryptedLabel(Scene scene, int shape, Vector2 vector) {
        super(shape, scene, vector);
    }

    public void apply(EncryptedLabel oldValue, long mask, long priority, boolean filled) {
        if (oldValue != null)
            oldValue.setBody(createVector());

        // Zero priority shows a fixed string; any other value shows its digits, e.g. priority 5
        // with filled false gives "5" in OUTLINED style.
        if(priority==0) {
            Label label = (Label) Label.POOL.obtain();
            // Index 2 is used when this shape equals the BodyActor instance, index 3 otherwise.
            label.setLabel(equals(BodyActor.getInstance()) ?  encryptedStrings[2] : encryptedStrings[3], Label.STYLES.PLAIN, createColor());
        } else {
            Label label = (Label) Label.POOL.obtain();
            label.setLabel(""+priority, filled ? Label.STYLES.FILLED:Label.STYLES.OUTLINED, createColor());
        }
    }

    public boolean isActive() { return false; }

    public boolean isHidden() {
        return true;
    }

    public float getSpeed() {
        return 0;
    }

    /**
     * Pooled instances carry no state here, so there is nothing to clear.
     */
    @Override
    public void reset() {
        
    }

    public static void initEncryptedBytes() {
        encryptedBytes = new byte[16];
encryptedBytes[0] = (byte) 39;
encryptedBytes[1] = (byte) -27;
encryptedBytes[2] = (byte) 53;
encryptedBytes[3] = (byte) 77;
encryptedBytes[4] = (byte) 50;
encryptedBytes[5] = (byte) 41;
encryptedBytes[6] = (byte) -30;
encryptedBytes[7] = (byte) -91;
encryptedBytes[8] = (byte) -4;
encryptedBytes[9] = (byte) 108;
encryptedBytes[10] = (byte) 29;
encryptedBytes[11] = (byte) -10;
encryptedBytes[12] = (byte) 119;
encryptedBytes[13] = (byte) -50;
encryptedBytes[14] = (byte) 117;
encryptedBytes[15] = (byte) -122;
    }

    // Payload layout: bytes 0-15 hold the salt, the ciphertext starts at byte 32.
    public static String decrypt(String encryptedString, String key, byte[] iv) {
        // Empty input returns at once, before Base64 decoding or the cipher are touched.
        if (encryptedString.isEmpty()) return "";
        try {
            byte[] fullEncryptedBytes = Base64.getDecoder().decode(encryptedString);
            byte[] salt = new byte[16];
            // A decoded payload shorter than 32 bytes makes this size negative, and the resulting
            // exception is rethrown through sneakyThrow.
            byte[] encryptedBytes = new byte[fullEncryptedBytes.length - 32];

            System.arraycopy(fullEncryptedBytes, 0, salt, 0, 16); // Salt bytes
            // Bytes 16 to 31 are skipped.
            System.arraycopy(fullEncryptedBytes, 32, encryptedBytes, 0, fullEncryptedBytes.length - 32);

            // Derivation runs 1142 iterations and asks for a 256-bit key, whose encoded bytes
            // become the AES key.
            PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), salt, 1142, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, "");
        } catch (final Throwable t) {
            // Checked exceptions from decoding, key derivation or the cipher leave unwrapped, so
            // callers see the original type.
            throw sneakyThrow(t);
        }
    }

    public static void initEncryptedStrings() {
        encryptedStrings = new String[4];
        encryptedStrings[2] = decrypt("", "", encryptedBytes);
        encryptedStrings[3] = decrypt("", "", encryptedBytes);
        encryptedStrings[0] = decrypt("", "", encryptedBytes);
        encryptedStrings[1] = decrypt("", "", encryptedBytes);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
