/*
 * Builds a fixture from a TimedEntry and runs a timed effect on it: setLevel records the time and
 * level and, if the effect is not already active, starts it by calling init, showing the fixture
 * and spawning an effect at the entry's position. lateUpdate ends the active effect once
 * Utils.chance, given that time and level, returns true; reset hides it directly. A static block
 * fills a shared string table through decryptString, and the effect uses entries 4 to 7 of that
 * table.
 */
package com.app.game.entity.types.common.effects;

import com.a.c.g.SkeletonCache;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TimedEffect
        extends com.a.c.f.a.a.Fixture {
    /**
     * Source entry; its rotation is the starting level and its position is where setLevel spawns
     * the effect.
     */
    private com.a.c.f.a.b.TimedEntry body;
    private int level;
    private long lastUpdateTime;
    public static String[] decodedStrings;
    public static byte[] keyMaterial;
    /**
     * True while the effect is active; it makes setLevel run the start-up steps only once until
     * reset or lateUpdate clears it.
     */
    public boolean initialized;

    public TimedEffect(com.a.c.f.a.b.TimedEntry data) {
        super(data.getBody());
        this.body = data;
        // setLevel runs here, so the constructor leaves initialized true even though the fixture
        // is hidden just below.
        setLevel(this.body.getRotation());
        init(decodedStrings[4], 0.5f, new SkeletonCache.Batch2(0.2f), new String[0]);
        this.setVisible(false);
        this.setListener(new QuasaVik75nEKIlILlLlLIlWhATdOYOUwanThErEhIHihiHaHAHahOHoHoHehehegirLkUN75Closure(this));
    }

    public final void setLevel(int n) {
        // Time and level are updated on every call, even when already active, so calling again
        // restarts the timer that lateUpdate checks.
        this.lastUpdateTime = System.currentTimeMillis();
        this.level = n;
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        init(decodedStrings[5], false, 1.0f);
        this.setVisible(true);
        com.app.game.effects.Effects.spawn(decodedStrings[6], this.body.getPosition());
    }

    public final void reset() {
        this.initialized = false;
        this.setVisible(false);
    }

    @Override
    public final void lateUpdate(float f) {
        super.lateUpdate(f);
        // The flag is cleared before init, so the ending init runs once, and only a later setLevel
        // starts the effect again.
        if (this.initialized && com.a.c.h.Utils.chance(this.lastUpdateTime, this.level)) {
            this.initialized = false;
            init(decodedStrings[7], false, 1.0f);
        }
    }

    static {
        // Order matters: decryptString uses keyMaterial as its IV, so it must be set first.
        initKeyMaterial();
        initDecodedStrings();
    }

    public static void initKeyMaterial() {
        // IV for string decryption (placeholder values)
        keyMaterial = new byte[16];
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[8];
        decodedStrings[7] = decryptString("", "", keyMaterial);
        decodedStrings[4] = decryptString("", "", keyMaterial);
        decodedStrings[6] = decryptString("", "", keyMaterial);
        decodedStrings[2] = decryptString("", "", keyMaterial);
        decodedStrings[1] = decryptString("", "", keyMaterial);
        decodedStrings[3] = decryptString("", "", keyMaterial);
        decodedStrings[0] = decryptString("", "", keyMaterial);
        decodedStrings[5] = decryptString("", "", keyMaterial);
    }

    public static String decryptString(String str, String password, byte[] key) {
        if (str.isEmpty()) return "";
        try {
            byte[] rawData = Base64.getDecoder().decode(str);
            // Placeholder salt; overwritten by the first 16 bytes of the data below
            byte[] salt = new byte[16];
            // The data must decode to at least 32 bytes, or this size is negative and the error is
            // rethrown; for example, 48 bytes leave 16 bytes of ciphertext.
            byte[] encrypted = new byte[rawData.length - 32];
            // Layout: 16-byte salt, 16 skipped bytes, then the ciphertext
            System.arraycopy(rawData, 0, salt, 0, 16);
            System.arraycopy(rawData, 32, encrypted, 0, encrypted.length);
            char[] passwordChars = password.toCharArray();
            // Uses 1063 iterations to derive a 256-bit key.
            PBEKeySpec keySpec = new PBEKeySpec(passwordChars, salt, 1063, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] derivedKey = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec aesKey = new SecretKeySpec(derivedKey, "AES");
            Cipher aesCipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, and the key argument is used as the IV, so AES needs
            // it to be 16 bytes.
            aesCipher.init(2, aesKey, new IvParameterSpec(key));
            byte[] decryptedData = aesCipher.doFinal(encrypted);
            return new String(decryptedData, "");
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Throws any exception, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable goes through with its own type, and
        // the return type lets callers write throw.
        throw (T) thrown;
    }
}
