package com.app.game.entity.types.common.effects;

import com.a.c.g.SkeletonCache;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TimedEffect
        extends com.app.game.entity.types.common.BaseEntity {
    private com.app.core.engine.data.ObjectData body;
    private int level;
    private long lastUpdateTime;
    public static String[] decodedStrings;
    public static byte[] keyMaterial;
    public boolean initialized;

    public TimedEffect(com.app.game.entity.types.data.EntityData data) {
        super(data.getBody());
        this.body = data;
        setLevel(this.body.getRotation());
        setupBody(decodedStrings[4], 0.5f, new SkeletonCache.Batch(0.2f), new String[0]);
        this.setSensor2(false);
        this.setListener(new QuasaVik75nEKIlILlLlLIlWhATdOYOUwanThErEhIHihiHaHAHahOHoHoHehehegirLkUN75Closure(this));
    }

    public final void setLevel(int n) {
        this.lastUpdateTime = System.currentTimeMillis();
        this.level = n;
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        applyDefinition(decodedStrings[5], false, 1.0f);
        this.setSensor2(true);
        com.app.game.fx.EffectManager.show(decodedStrings[6], this.body.getPosition());
    }

    public final void reset() {
        this.initialized = false;
        this.setSensor2(false);
    }

    @Override
    public final void setDensity(float f) {
        if (this.initialized && com.app.game.util.TimeUtils.chance(this.lastUpdateTime, this.level)) {
            this.initialized = false;
            applyDefinition(decodedStrings[7], false, 1.0f);
        }
    }

    static {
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
            byte[] encrypted = new byte[rawData.length - 32];
            // Layout: 16-byte salt, 16 skipped bytes, then the ciphertext
            System.arraycopy(rawData, 0, salt, 0, 16);
            System.arraycopy(rawData, 32, encrypted, 0, encrypted.length);
            char[] passwordChars = password.toCharArray();
            PBEKeySpec keySpec = new PBEKeySpec(passwordChars, salt, 1063, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] derivedKey = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec aesKey = new SecretKeySpec(derivedKey, "AES");
            Cipher aesCipher = Cipher.getInstance("");
            aesCipher.init(2, aesKey, new IvParameterSpec(key));
            byte[] decryptedData = aesCipher.doFinal(encrypted);
            return new String(decryptedData, "");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any exception, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
