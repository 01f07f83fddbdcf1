/*
 * An animation listener that ties a Decryptor's Spine animation to registration of that fixture's
 * parent. It holds its own string table, built the same way as Decryptor's but with a
 * 1475-iteration key derivation. When an animation event's name equals entry 1 of that table, it
 * calls instances.register with the owning fixture's parent. It never changes the Decryptor or the
 * animation state.
 */
package com.a.c.f.a.b.b.d.a;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.a.c.f.a.b.b.d.instances;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class DecryptorListener extends AnimationState.AnimationStateAdapter {

    /**
     * Set once in the constructor; only its parent field is read, in event.
     */
    private Decryptor outer;

    public static byte[] keyBytes;
    public static String[] decryptedStrings;

    static {
        // Order matters, because keyBytes is the IV that decrypt uses while the strings are built.
        initKeyBytes();
        initDecryptedStrings();
    }

    DecryptorListener(Decryptor parent) {
        this.outer = parent;
    }

    @Override
    public final void event(AnimationState.TrackEntry entry, Event fixture) {
        // Compares against this class's own table, not Decryptor's, so the two tables can hold
        // different names. A match registers the parent again each time such an event fires.
        if (fixture.getData().getName().equals(decryptedStrings[1])) {
            instances.register(outer.parent);
        }
    }

    public static void initKeyBytes() {
        // placeholder IV bytes
        keyBytes = new byte[16];
    }

    /**
     * Same layout as Decryptor.decrypt: the first 16 decoded bytes are the salt, the next 16 are
     * ignored, and the rest is ciphertext. Keys here come from 1475 iterations, so input prepared
     * for the other class's decrypt will not decrypt the same way here.
     */
    public static String decrypt(String input, String password, byte[] iv) {
        if (input.isEmpty()) return "";
        try {
            byte[] allData = Base64.getDecoder().decode(input);

            // placeholder; fully overwritten by the salt taken from the input below
            byte[] salt = new byte[16];

            byte[] encryptedData = new byte[allData.length - 32];

            // Input layout: 16-byte salt, 16 unused bytes, then the ciphertext
            System.arraycopy(allData, 0, salt, 0, 16);

            System.arraycopy(allData, 32, encryptedData, 0, allData.length - 32);

            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1475, 256);

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");

            SecretKey derivedKey = keyFactory.generateSecret(keySpec);

            byte[] keyBytes = derivedKey.getEncoded();

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

            byte[] original = cipher.doFinal(encryptedData);
            return new String(original, "");
        } catch (Throwable thrown) {
            // Checked exceptions from Base64, key derivation or the cipher pass out unwrapped.
            throw rethrow(thrown);
        }
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[2];
        decryptedStrings[1] = decrypt("",
                 "", keyBytes);
        decryptedStrings[0] = decrypt("",
                 "", keyBytes);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
