/*
 * A singleton state for a unit's special-animation action. On enter it starts non-looping
 * animations on the unit's main animation and its overlay at speed 1f, and posts an event carrying
 * the unit's combat target. When a completion event matches catalogue entry 6, both animations are
 * restarted with true and 1.15f. On exit the overlay is hidden. All names come from a string
 * catalogue that the static block fills at class load, before INSTANCE exists.
 */
package com.app.game.logic.actors.states.impl.unit.action.special;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PlayAnimationState extends com.game.logic.ai.fsm.state.ActorState {

    public static final PlayAnimationState
            INSTANCE;
    /**
     * Sixteen bytes passed as the AES initialization vector to every decrypt call, so they must be
     * set before init$Catalogue runs.
     */
    public static byte[] encodedBytes;
    /**
     * Twelve slots, read by the state methods through the hex indices 6 to 0xb.
     */
    public static String[] decodedStrings;

    static {
        // The order matters: the catalogue reads encodedBytes, and INSTANCE is built last so its
        // methods never see an unfilled catalogue.
        init$byte$array$0();
        init$Catalogue();
        INSTANCE = new PlayAnimationState();
    }

    @Override
    public final void onAnimationComplete(
            com.a.a.a.a.PhysicsComponent entity, String event) {
        // The cast throws ClassCastException for any entity that is not a Unit; the same holds in
        // exit and enter.
        com.game.client.play.world.objects.actors.units.Unit unit
                = (com.game.client.play.world.objects.actors.units.Unit) entity;

        // Any other event is ignored, and a null event throws NullPointerException here.
        if (event.equals(decodedStrings[6])) {
            unit.animation
                    .play
                    (decodedStrings[7], true, 1.15f);
            unit
                    .overlay
                    .init
                    (decodedStrings[8], true, 1.15f);
        }
    }

    @Override
    public final void exit(
            com.a.a.a.a.PhysicsComponent entity) {
        com.game.client.play.world.objects.actors.units.Unit unit
                = (com.game.client.play.world.objects.actors.units.Unit) entity;

        // Only the overlay is hidden; the main animation is left running.
        unit.overlay
                .setVisible
                (false);

    }

    @Override
    public final void enter(
            com.a.a.a.a.PhysicsComponent entity) {
        com.game.client.play.world.objects.actors.units.Unit unit
                = (com.game.client.play.world.objects.actors.units.Unit) entity;

        unit
            .animation
            .play
                (decodedStrings[0x9], false, 1f);
        // The overlay is reset before init so it starts again from entry 10.
        unit
            .overlay
            .reset();
        unit
            .overlay
            .init
                (decodedStrings[0xa], false, 1f);
        com.game.core.util.Events
                .post
                (decodedStrings[0xb], unit.combat.target);
    }

    public static void init$byte$array$0() {
        encodedBytes = new byte[]{
                -12,
                -47,
                42,
                9,
                97,
                -82,
                -48,
                -42,
                -48,
                88,
                8,
                -91,
                -68,
                45,
                -23,
                -19
        };
    }

    /**
     * Decodes Base64 and takes the salt from the payload. It derives a 256-bit key with 1631
     * iterations and decrypts the rest with AES under the given IV. For example, a 48-byte payload
     * leaves 16 bytes, one AES block, of cipher text.
     */
    public static String decrypt(String encoded, String password, byte[] iv) {
        // An empty input returns at once, with no decoding or key work.
        if (encoded.isEmpty()) return "";
        try {
            byte[] payload = Base64.getDecoder().decode(encoded);
            // placeholder salt; replaced below by the first 16 bytes of the payload
            byte[] salt = new byte[16];
            // A payload shorter than 32 bytes gives a negative size here, so the array creation
            // throws, and that exception is rethrown.
            byte[] cipherText = new byte[payload.length - 32];
            // payload layout: salt (16 bytes), 16 unused bytes, then the cipher text
            System.arraycopy(payload, 0, salt, 0, 16);
            System.arraycopy(payload, 32, cipherText, 0,
                    payload.length - 32);
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1631, 256);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] plainText = cipher.doFinal(cipherText);
            return new String(plainText, "");
        } catch (Throwable thrown) {
            // The catch covers every Throwable, including padding and key errors, and passes it on
            // unchanged.
            throw rethrow(thrown);
        }
    }

    public static void init$Catalogue() {
        decodedStrings = new String[12];
        decodedStrings[6] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0xb] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0x3] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0x4] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0xa] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0x1] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0x7] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0x2] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0x5] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0x8] = decrypt(
                "",
                "",
                encodedBytes);
        decodedStrings[0x9] = decrypt(
                "",
                "",
                encodedBytes);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates as is. The RuntimeException
        // return type lets callers write throw rethrow(...), so the compiler knows the caller's
        // path ends there.
        throw (T) thrown;
    }

}
