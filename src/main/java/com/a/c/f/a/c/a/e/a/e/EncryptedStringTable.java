/*
 * Drives a body entity's behavior through four engine callbacks and keeps a static table of
 * decrypted strings that those callbacks use as sound, animation and effect names. On setup it
 * plays a sound. On sensor setup it plays an animation, restarts the sound and spawns an effect at
 * the actor. On each update it puts the entity back into the default state once its animation has
 * finished, and on reset it deactivates the entity's part. The static block fills the IV bytes
 * first, then decrypts the string table with them, and only then builds the shared instance.
 */
package com.a.c.f.a.c.a.e.a.e;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every callback casts its entity argument to BodyActor, so passing any other entity type throws
 * ClassCastException.
 */
public final class EncryptedStringTable
        extends com.game.client.scene.actor.behavior.Actor {

    /**
     * Assigned last in the static block, so by the time any code can reach it both tables are
     * already filled.
     */
    public static final EncryptedStringTable instance;
    // IV shared by every entry of the string table
    public static byte[] encryptedBytes;
    /**
     * Read by index in the callbacks and filled only by initStrings; slots that initStrings does
     * not assign stay null.
     */
    public static String[] decryptedStrings;

    static {
        // The order matters because initStrings passes encryptedBytes as the IV for every entry,
        // so the IV has to exist before any decryption runs.
        initEncryptedBytes();
        initStrings();
        instance = new EncryptedStringTable();
    }

    /**
     * Resets the state to DEFAULT before starting the sound, and passes a constant flag and a rate
     * of 1.0 to the play call.
     */
    @Override
    public final void setupBody(
            com.game.engine.core.entity.Entity entity, String path) {
        com.a.c.f.a.b.j.BodyActor bodyActor;
        (
                bodyActor = (com.a.c.f.a.b.j.BodyActor) entity
        ).setState(com.game.engine.state.EntityState.DEFAULT);
        bodyActor.sound.play(
                decryptedStrings[(int) -4460139892684333168L ^ 0x5f94],
                (0x9d9 ^ 0x9d8) != 0,
                1.0F
        );
    }

    @Override
    public final void resetState(
            com.game.engine.core.entity.Entity fixture) {
        (
                (com.a.c.f.a.b.j.BodyActor) fixture
        ).part
                .setActive(
                0x696f != 0x696f /* false */
        );
    }

    /**
     * Despite its name, this method only checks animation progress; delta plays no part. For
     * example, a progress of 0.8 leaves the state alone, while 1.0 or more sets DEFAULT. Because
     * the check repeats on every call, the state is set again on each call for as long as progress
     * stays at or above 1.
     */
    @Override
    public final void setDensity(
            com.game.engine.core.entity.Entity body,
            float delta) {
        com.a.c.f.a.b.j.BodyActor bodyActor;
        // once the animation has run to its end, the state is set again
        if (
                (
                        bodyActor = (com.a.c.f.a.b.j.BodyActor) body
                ).animation
                        .getProgress(
                        (0x46df ^ (int)
                        719624815576631007L)
                ) >= 1.0f
        ) {
            body.setState(
                    com.game.engine.state.EntityState.DEFAULT
            );
        }
    }

    /**
     * Starts an animation, then a sound, then an effect, each named by an entry of the string
     * table.
     */
    @Override
    public final void setupSensor(com.game.engine.core.entity.Entity entity) {
        com.a.c.f.a.b.j.BodyActor bodyActor;
        (bodyActor = (com.a.c.f.a.b.j.BodyActor) entity).animation
                .play(
                decryptedStrings[(int) -531307593616843232L ^ 0x1e25],
                0x7e58 != 0x7e58,
                1.0F
        );
        // Stopping first means any sound already playing on this actor ends before the next one
        // starts.
        bodyActor.sound
                .stop();
        bodyActor.sound
                .play(
                decryptedStrings[
                        0x236f ^ (int)
                        -6171208061152124055L
                ],
                (
                        0x1be1 ^ (int)
                        -8994204650798310431L
                ) != 0,
                1.0F
        );
        // The effect is placed at the actor's position at the moment of this call.
        com.app.game.effects.Effects
                .spawn(
                decryptedStrings[0x878 ^ 0x87f],
                bodyActor.getPosition()
        );
    }

    /**
     * Allocates the IV array and sets chosen slots; any slot not assigned keeps Java's default of
     * zero.
     */
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[0x7F14 ^ (int)
                -2298182350925693180L];
        encryptedBytes[
                0x2CC2 ^ 0x2CCC
                ] = (byte) (
                0x295F ^ 0x2967
        );
        encryptedBytes[
                0x2225 ^ 0x222E
                ] = (byte) (
                0xFFFF9B6A ^ 0x64A3
        );
        encryptedBytes[
                (int)
                869304438727129808L ^ 0x3AD3
                ] = (byte) (
                (int)
                -4760792091645170628L ^ 0x2C6F
        );
        encryptedBytes[
                0x7BF0 ^ (int)
                2777012140039502837L
                ] = (byte) (
                0xFFFFF656 ^ 0x9F6
        );
        encryptedBytes[
                (int)
                2471285183815375332L ^ 0x59E9
                ] = (byte) (
                0xFFFFE2C3 ^ (int)
                -2248296808293851811L
        );
        encryptedBytes[
                0x144E ^ 0x144C
                ] = (byte) (
                (int)
                7382762590973203946L ^ 0xFFFFEA2C
        );
        encryptedBytes[
                0x256D ^ (int)
                -3625252620332948126L
                ] = (byte) (
                0xFFFFA815 ^ (int)
                -55419552158165070L
        );
        encryptedBytes[
                0x7352 ^ (int)
                821407156715680602L
                ] = (byte) (
                0xFFFF9530 ^ 0x6ABB
        );
        encryptedBytes[
                0xE9C ^ (int)
                126234448948629144L
                ] = (byte) (
                (int)
                2234926510676932126L ^ 0xFFFF89F1
        );
        encryptedBytes[
                0x4A0 ^ (int)
                3316149948663202985L
                ] = (byte) (
                0x33B2 ^ 0x33DD
        );
        encryptedBytes[
                0x5FFD ^ (int)
                7374372269281271799L
                ] = (byte) (
                0xFFFFC1A8 ^ (int)
                -7731691824363848082L
        );
        encryptedBytes[
                0x15F5 ^ 0x15F4
                ] = (byte) (
                0x5055 ^ 0x503E
        );
        encryptedBytes[
                (int)
                529595057011961499L ^ 0x2E9C
                ] = (byte) (
                0xFFFFE5E2 ^ 0x1A67
        );
        encryptedBytes[
                0x7310 ^ 0x731C
                ] = (byte) (
                0xFFFFE3A8 ^ (int)
                2358145140964465674L
        );
        encryptedBytes[
                (int)
                -6816751120438773530L ^ 0x38E0
                ] = (byte) (
                (int)
                3479483350157099047L ^ 0xFFFFFFEC
        );
        // The index is a value XORed with itself, which is slot zero.
        encryptedBytes[
                0x4866 ^ 0x4866
                ] = (byte) (
                0xFFFFA5EC ^ 0x5A49
        );
    }

    /**
     * Decodes the Base64 input, takes its leading bytes as the salt and
     * decrypts the remainder with an AES key derived from the keyword.
     */
    public static String decryptString(
            String path,
            String keyword,
            byte[] password) {
        // Empty input returns at once, before any Base64 or cipher work.
        if (path.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException here, which the catch below passes
            // on unchecked.
            byte[] raw = Base64.getDecoder().decode(path);
            byte[] salt = new byte[(int) 4154236293045313314L ^ 0x5F32];
            salt[0x7b85 ^ (int)
                    -8381068799092163700L] = (byte) 0x00;
            salt[0x1E04 ^ (int)
                    1057661638242475521L] = (byte) 0x00;
            salt[0x24d6 ^ (int)
                    -9158497582345870124L] = (byte) 0x00;
            salt[(int)
                    7731615489910130795L ^ 0x486A] = (byte) 0x00;
            salt[0x2CDB ^ 0x2CDB] = (byte) 0x00;
            salt[0x36B8 ^ 0x36BF] = (byte) 0x00;
            salt[0x3D45 ^ 0x3D43] = (byte) 0x00;
            salt[(int)
                    -8921877410123579682L ^ 0x7EDD] = (byte) 0x00;
            salt[(int)
                    -805397451371424284L ^ 0x55E9] = (byte) 0x00;
            salt[(int)
                    -7666289406705121513L ^
                    0x4713] = (byte) 0x00;
            salt[0x39E7 ^ 0x39EB] = (byte) 0x00;
            salt[0x697C ^ 0x6976] = (byte) 0x00;
            salt[(int)
                    7846399422903636994L ^ 0x540D] = (byte) 0x00;
            salt[(int)
                    -3433110798715558247L ^ 0x6691] = (byte) 0x00;
            salt[(int)
                    1439303764921046669L ^ 0x5686] = (byte) 0x00;
            // If the decoded input is shorter than the salt prefix, the length is negative and
            // NegativeArraySizeException is thrown, which also goes through the catch.
            byte[] ciphertext = new byte[raw.length - (0x25EC ^ (int)
                    -5575900691706141236L)];
            // Both offsets are a value XORed with itself, so the leading bytes of the input land
            // at the start of the salt.
            System.arraycopy(raw, 0x75E6 ^ 0x75E6, salt, 0x12A7 ^ 0x12A7, 0x6F1E ^ (int)
                    1641295282282983182L);
            // Copies everything after the prefix, so the salt and the ciphertext together cover
            // the whole decoded input.
            System.arraycopy(raw,
                    (int)
                    -4490232606813567478L ^ 0x462A,
                    ciphertext,
                    (int)
                    -8154913374816166744L ^ 0x1CA8,
                    raw.length - ((int)
                            5770409139087891597L ^
                            0x5CAD));
            // The arguments are the password characters, the salt, the iteration count and the key
            // length in bits.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(
                    keyword.toCharArray(),
                    salt,
                    0x4619 ^ (int)
                    -4731132434773426130L,
                    (int)
                            -604421504796456272L ^ 0xBB0
            );
            // The derived key's raw bytes are wrapped as an AES key for the cipher.
            byte[] secret = SecretKeyFactory.getInstance("")
                    .generateSecret(pbeKeySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    secret,
                    "AES");
            Cipher cipher = Cipher.getInstance("");
            // The third argument is not derived from the keyword: the caller's byte array is used
            // directly as the IV.
            cipher.init((int)
                            631685501924958757L ^ 0x6227,
                    secretKeySpec,
                    new IvParameterSpec(
                            password
                    )
            );
            // Padding or key mismatches throw here and end up in the catch.
            byte[] decrypted = cipher.doFinal(ciphertext);
            return new String(decrypted, "");
        } catch (Throwable thrown) {
            // Catching Throwable covers both checked crypto exceptions and runtime errors. Since
            // this runs from the static block, any failure that is not an Error reaches callers as
            // ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    /**
     * Allocates the table and decrypts eight entries in turn, each with encryptedBytes as its IV,
     * so it depends on initEncryptedBytes having run.
     */
    public static void initStrings() {
        decryptedStrings = new String[(int)
                -3569783173539688951L ^ 0xE01];
        // Each entry is decrypted eagerly while the class loads, so one failed entry stops the
        // whole class from initializing.
        decryptedStrings[
                0x562C ^ 0x5628
                ] = decryptString(
                "",
                "",
                encryptedBytes
        );
        decryptedStrings[
                0x22CE ^ (int)
                8860900883248980681L
                ] = decryptString(
                "",
                "",
                encryptedBytes
        );
        decryptedStrings[
                0x3DCC ^ (int)
                -7466570012942123572L
                ] = decryptString(
                "",
                "",
                encryptedBytes
        );
        decryptedStrings[
                0x58B7 ^ 0x58B1
                ] = decryptString(
                "",
                "",
                encryptedBytes
        );
        decryptedStrings[
                0x1C02 ^ (int)
                -6209502887211426815L
                ] = decryptString(
                "",
                "",
                encryptedBytes
        );
        decryptedStrings[
                (int)
                5904426519748423016L ^ 0x2D6A
                ] = decryptString(
                "",
                "",
                encryptedBytes
        );
        decryptedStrings[
                0x6B95 ^ (int)
                -2955373894095049836L
                ] = decryptString(
                "",
                "",
                encryptedBytes
        );
        decryptedStrings[
                0x4A8F ^ (int)
                -8229400266781209974L
                ] = decryptString(
                "",
                "",
                encryptedBytes
        );
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a cast to Throwable, so nothing is checked at run time
        // and a checked exception escapes with no throws clause. The RuntimeException return type
        // lets callers write throw rethrow(...) so the compiler sees the method end.
        throw (T) thrown;
    }
}
