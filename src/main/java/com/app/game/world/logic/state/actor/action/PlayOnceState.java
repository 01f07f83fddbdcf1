package com.app.game.world.logic.state.actor.action;

import com.game.core.state.StateId;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * State that starts a non-looping animation when entered and switches the
 * entity to the default state once track 0 has reached the end, or when
 * {@link #onAnimationComplete} is called.
 */
public final class PlayOnceState
        extends com.game.logic.ai.fsm.state.ActorState {

    // Singleton instance of this state
    public static final PlayOnceState INSTANCE;

    // IV for the string decryption and the decrypted strings
    public static byte[] cipherData;
    public static String[] decryptedStrings;

    static {
        // Initialize decryption data and decrypt the strings
        PlayOnceState.initCipherData();
        PlayOnceState.initStrings();

        // Create singleton instance
        INSTANCE =
                new PlayOnceState();
    }

    /**
     * Switches the entity to the default state.
     */
    @Override
    public final void onAnimationComplete(com.a.a.a.a.PhysicsComponent body, String message) {
        ((com.game.client.play.world.objects.actors.units.Unit) body).
                setState(
                        StateId.IDLE);
    }

    /**
     * Switches the entity to the default state once the animation on track 0 is complete.
     */
    @Override
    public final void update(
            com.a.a.a.a.PhysicsComponent body,
            float density) {
        final com.game.client.play.world.objects.actors.units.Unit
                bodyActor = (com.game.client.play.world.objects.actors.units.Unit) body;
        final com.game.client.play.world.objects.actors.units.Unit
                bodyRef = bodyActor;

        if (bodyActor.animation.getProgress(0) >= 1.0f) {
            bodyRef.setState(
                    StateId.IDLE);
        }
    }

    /**
     * Starts the stored animation without looping at normal speed.
     */
    @Override
    public final void enter(
            com.a.a.a.a.PhysicsComponent body) {
        ((com.game.client.play.world.objects.actors.units.Unit) body).
                animation.
                play(
                        decryptedStrings[(int) 8614476992907061605L ^ 0x2964],
                        (0x4631 ^ 0x4631) != 0,
                        1.0f
                );
    }

    /**
     * Initializes the IV used for string decryption.
     */
    public static void initCipherData() {
        cipherData = new byte[0x6136 ^ (int) -41530830513741530L];

        cipherData[0x5449 ^ (int) 8525200733245559879L] = (byte) ((int) -313698011798538953L ^ 0x7514);
        cipherData[0x5d8f ^ (int) 1038543600641662348L] = (byte) ((int) 6370818044918265366L ^ 0x767f);
        cipherData[0x1595 ^ (int) -8161268912801966702L] = (byte) (0xffffb267 ^ 0x4de3);
        cipherData[0x5bf4 ^ (int) -5988514866938225680L] = (byte) (0xffffb31d ^ (int) 2801279529895611625L);
        cipherData[0x632c ^ 0x632c] = (byte) (0xffffb707 ^ (int) 1566010398279223458L);
        cipherData[(int) 625476705791802586L ^ 0x7cd3] = (byte) (0x327f ^ 0x3217);
        cipherData[(int) 1602754139849232845L ^ 0x11c7] = (byte) ((int) 8258719938336807280L ^ 0xffffa6d6);
        cipherData[(int) -2019672499377127208L ^ 0x40dd] = (byte) (0x5de4 ^ (int) 5977455274611465717L);
        cipherData[0x1787 ^ 0x1781] = (byte) (0xffff8663 ^ (int) -4141356463513634351L);
        cipherData[0x6d2c ^ (int) -5420494635904504544L] = (byte) (0xffffe1d7 ^ (int) 6899009944704523798L);
        cipherData[0x74f6 ^ (int) -434876700124220162L] = (byte) ((int) -5302582334631961102L ^ 0xffffe212);
        cipherData[(int) 5685080791890020155L ^ 0x4736] = (byte) (0xffffdf86 ^ 0x2075);
        cipherData[0x4182 ^ (int) 4016892009242444163L] = (byte) (0x3827 ^ (int) 2450469830973732888L);
        cipherData[(int) -6729565607907290705L ^ 0x11a0] = (byte) (0xffffd3c4 ^ (int) 2888878428734368788L);
        cipherData[0x5740 ^ (int) -8997460120044546229L] = (byte) (0x2e9d ^ (int) 5842495436392247025L);
        cipherData[0x2e3d ^ 0x2e3f] = (byte) (0x3283 ^ 0x32b0);
    }

    /**
     * Decrypts a Base64 payload whose leading bytes carry the salt, using a key
     * derived from the given password.
     *
     * @param encryptedString The Base64 encoded payload
     * @param decryptionKey The password the key is derived from
     * @param cipherData The IV for the cipher
     * @return The decrypted string
     */
    public static String decryptString(String encryptedString, String decryptionKey, byte[] cipherData) {
        if (encryptedString.isEmpty()) return "";
        try {
            byte[] payload = Base64.getDecoder().decode(encryptedString);
            // Salt placeholder; the array is overwritten with the salt from the payload below
            byte[] salt = new byte[(int) -4650728216040800390L ^ 0x7f6a];
            byte[] cipherText = new byte[payload.length - (0x16b1 ^ 0x1691)];
            System.arraycopy(payload, 0x588f ^ (int) 1635028959357851791L, salt, 0x17fa ^ (int) 6530629551754582010L,
                    (int) 3010830146748839023L ^ 0x747f);
            System.arraycopy(payload, (int) 5553538098371000767L ^ 0x799f, cipherText, 0x7580 ^ (int) -6967268721773480576L,
                    payload.length - (0x69fb ^ 0x69db));
            PBEKeySpec keySpec = new PBEKeySpec(decryptionKey.toCharArray(), salt, 0x1c3c ^ (int) 3654213271277280223L,
                    0x34b0 ^ 0x35b0);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((int) -4609231285703910498L ^ 0x5b9c, secretKey, new IvParameterSpec(cipherData));
            byte[] plainText = cipher.doFinal(cipherText);
            return new String(plainText, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Initializes and decrypts the stored strings array.
     */
    public static void initStrings() {
        decryptedStrings = new String[(int) 7437567417347230581L ^ 0x4b77];

        decryptedStrings[0x764f ^ 0x764e] = decryptString(
                "",
                "",
                cipherData
        );

        decryptedStrings[0x90f ^ 0x90f] = decryptString(
                "",
                "",
                cipherData
        );
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
