/*
 * Drives a body unit through an actor state: entering starts a one-shot animation and overlay and
 * posts an event at the unit's position, a specific finished animation switches both to a second
 * clip with the flag set to true, and exiting hides the overlay. All clip and event names come
 * from a static table that the class initializer fills by AES decryption before creating the
 * shared instance. keyBytes must exist before the table is filled, because each decryption uses it
 * as the IV.
 */
package com.game.app.world.level.states.actors.effects.body.handlers;

import com.a.a.a.a.PhysicsComponent;
import com.game.core.util.Events;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.logic.ai.fsm.state.ActorState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStringBodyActor extends ActorState {
    /**
     * Created last in the static block, so the string table is filled before this instance can
     * receive callbacks.
     */
    public static final EncryptedStringBodyActor instance;

    public static String[] decryptedStrings;
    public static byte[] keyBytes;

    static {
        // Must run before initStrings, which passes keyBytes to every decryptAes call.
        initKeyBytes();
        initStrings();
        instance = new EncryptedStringBodyActor();
    }

    @Override
    public final void onAnimationComplete(final PhysicsComponent actor, final String effect) {
        // The cast requires every actor given to this state to be a Unit; anything else throws
        // ClassCastException.
        Unit bodyActor = (Unit) actor;
        // Only the clip named in slot 6 causes the switch; any other finished clip is ignored, and
        // a null effect throws.
        if (effect.equals(decryptedStrings[6])) {
            // Same 1.1f value as in enter, but the flag is now true where enter passes false.
            bodyActor.animation.play(decryptedStrings[7], true, 1.1f);
            bodyActor.overlay.init(decryptedStrings[8], true, 1.1f);
        }
    }

    @Override
    public final void exit(final PhysicsComponent actor) {
        Unit bodyActor = (Unit) actor;
        bodyActor.overlay.setVisible(false);
    }

    @Override
    public final void enter(final PhysicsComponent actor) {
        Unit bodyActor = (Unit) actor;
        bodyActor.animation.play(decryptedStrings[9], false, 1.1f);
        bodyActor.overlay.reset();
        bodyActor.overlay.init(decryptedStrings[10], false, 1.1f);
        Events.post(decryptedStrings[11], bodyActor.getPosition());
    }

    /**
     * Sixteen bytes is one AES block, the length an AES IV must have.
     */
    public static void initKeyBytes() {
        // IV bytes passed to decryptAes
        keyBytes = new byte[16];
    }

    /**
     * The decoded input holds the key-derivation salt in bytes 0 to 15, skips bytes 16 to 31, and
     * has ciphertext from byte 32. Input that decodes to fewer than 32 bytes gives a negative
     * array size and fails.
     */
    public static String decryptAes(String word, String salt, byte[] keyBytes) {
        if (word.isEmpty()) return "";
        String result = "";

        try {
            // Decode the base64-encoded ciphertext
            byte[] combined = Base64.getDecoder().decode(word);

            // Extract the salt (first 16 bytes) and the ciphertext (from byte 32 on)
            byte[] saltBytes = new byte[16];

            // For example, 80 decoded bytes leave a 48-byte ciphertext.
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
            // A failure here escapes the static initializer, so the class fails to load with
            // ExceptionInInitializerError.
            throw rethrow(e);
        }

        return result;
    }

    public static void initStrings() {
        // Slots are filled out of order; each call is independent, so the order does not matter.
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

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions pass without a
     * throws clause; the unchecked cast leaves the original throwable unchanged, and the return
     * type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
