/*
 * Builds an inactive actor phase whose animation names come from a static string table. Class
 * loading runs initIv before initStrings, because decrypt reads ivBytes and every table entry is
 * filled through it. Each entry is decoded from Base64, split into salt and ciphertext, and
 * decrypted with AES under a key derived from a password and that salt.
 */
package com.app.client.scene.actor.base.impl;

import com.a.c.g.SkeletonCache;
import com.app.client.scene.actor.base.phase;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedStrings extends phase {
    /**
     * The constructor takes the idle animation name from strings[2], starts inactive, and
     * registers a listener that deactivates the phase on any event.
     */
    private com.app.core.data.model.ActorModel model;public static byte[] ivBytes;public static String[] strings;static{initIv();initStrings();}public EncryptedStrings(com.app.client.scene.actor.data.ActorDefinition definition){super(definition.getBody());model=definition;setSkin(model.getSkin());setupAnimation(strings[2],0.25f,new SkeletonCache.Batch2(0.2f),new String[0]);setActive(false);addEventListener(new com.app.util.event.EventDispatcher.Listener() {
            @Override
            public final void onEvent(com.app.util.event.EventDispatcher.Event event) {
                EncryptedStrings.this.setActive(false);
            }
        });
    }

    /**
     * Origin sits at half the model height, so a height of 80 gives (0, 40).
     */
    public final void activate(){setOrigin(0.0f,model.getHeight() / 2.0f);playAnimation(strings[3],false,1.0f);setActive(true);}

    public static void initIv() { // fixed IV used by decrypt
        ivBytes = new byte[16]; // placeholder IV values
    }

    // input layout: salt (16 bytes), 16 unused bytes, ciphertext
    public static String decrypt(String encoded, String password, byte[] iv) {
        // Empty input returns at once and skips key derivation.
        if (encoded.isEmpty()) return "";
        try {
            byte[] decodedBytes = Base64.getDecoder().decode(encoded);
            byte[] salt = new byte[16]; // placeholder values, overwritten from the input below
            // Ciphertext is whatever follows the 32-byte header, so 48 decoded bytes leave 16;
            // fewer than 32 fail here.
            byte[] encryptedBytes = new byte[decodedBytes.length - 32];
            System.arraycopy(decodedBytes, 0, salt, 0, 16);
            System.arraycopy(decodedBytes, 32, encryptedBytes, 0, decodedBytes.length - 32);
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 1386, 256);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] key = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, "");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void initStrings() { // decrypted strings
        strings = new String[4];
        strings[3] = decrypt("", "", ivBytes);
        strings[0] = decrypt("", "", ivBytes);
        strings[1] = decrypt("", "", ivBytes);
        strings[2] = decrypt("", "", ivBytes);
    }

    /**
     * The unchecked cast rethrows any Throwable, checked or not, unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
