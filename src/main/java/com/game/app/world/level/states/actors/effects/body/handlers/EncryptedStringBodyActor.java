package com.game.app.world.level.states.actors.effects.body.handlers;

import com.game.engine.scene.actor.Actor;
import com.game.app.events.ActorRefresher;
import com.a.c.f.a.b.j.BodyActor;
import com.app.game.world.actors.listener.ActorStateCache;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStringBodyActor extends ActorStateCache {
    public static final EncryptedStringBodyActor instance;

    public static String[] decryptedStrings;
    public static byte[] keyBytes;

    static {
        initKeyBytes();
        initStrings();
        instance = new EncryptedStringBodyActor();
    }

    @Override
    public final void applyEffect(final Actor actor, final String effect) {
        BodyActor bodyActor = (BodyActor) actor;
        if (effect.equals(decryptedStrings[6])) {
            bodyActor.instance.setEffect(decryptedStrings[7], true, 1.1f);
            bodyActor.helper.setEffect(decryptedStrings[8], true, 1.1f);
        }
    }

    @Override
    public final void setEnabled(final Actor actor) {
        BodyActor bodyActor = (BodyActor) actor;
        bodyActor.helper.setEnabled(false);
    }

    @Override
    public final void refresh(final Actor actor) {
        BodyActor bodyActor = (BodyActor) actor;
        bodyActor.instance.setEffect(decryptedStrings[9], false, 1.1f);
        bodyActor.helper.reset();
        bodyActor.helper.setEffect(decryptedStrings[10], false, 1.1f);
        ActorRefresher.refresh(decryptedStrings[11], bodyActor.getBody());
    }

    public static void initKeyBytes() {
        // IV bytes passed to decryptAes
        keyBytes = new byte[16];
    }

    public static String decryptAes(String word, String salt, byte[] keyBytes) {
        if (word.isEmpty()) return "";
        String result = "";

        try {
            // Decode the base64-encoded ciphertext
            byte[] combined = Base64.getDecoder().decode(word);

            // Extract the salt (first 16 bytes) and the ciphertext (from byte 32 on)
            byte[] saltBytes = new byte[16];

            byte[] ciphertext = new byte[combined.length - 32];
            System.arraycopy(combined, 0, saltBytes, 0, saltBytes.length);
            System.arraycopy(combined, 32, ciphertext, 0, ciphertext.length);

            // Derive the key from the password string and the salt
            PBEKeySpec spec = new PBEKeySpec(salt.toCharArray(), saltBytes, 1210, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytesDerived = keyFactory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytesDerived, "AES");

            // Use the keyBytes as the IV
            byte[] ivBytes = keyBytes;
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);

            // Initialize the Cipher
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

            // Decrypt the ciphertext
            byte[] decryptedBytes = cipher.doFinal(ciphertext);

            // Convert the decrypted bytes to a string
            result = new String(decryptedBytes, "");
        } catch (Throwable e) {
            throw rethrow(e);
        }

        return result;
    }

    public static void initStrings() {
        decryptedStrings = new String[12];
        decryptedStrings[7] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[10] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[4] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[5] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[11] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[1] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[6] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[2] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[0] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[9] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[8] = decryptAes(
                "",
                "",
                keyBytes);
        decryptedStrings[3] = decryptAes(
                "",
                "",
                keyBytes);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
