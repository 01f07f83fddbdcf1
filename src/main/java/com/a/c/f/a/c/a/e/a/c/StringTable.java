/*
 * Drives a BodyActor through fixture events, paint callbacks and update callbacks, picking
 * animation, overlay and effect names from a static string table that is filled by decryptString
 * when the class loads. The static initializer sets the IV array first, then builds the table,
 * then creates the shared INSTANCE, and every handler reads the table by index. onFixtureEvent
 * maps an event name to one of three actions. Two of those actions either spend the wall's next
 * shape part through configureBody or, once no parts remain, play a fallback animation and overlay
 * pair.
 */
package com.a.c.f.a.c.a.e.a.c;

import com.app.engine.scene.node.Fixture;
import com.app.engine.state.ActorState;
import com.app.game.effects.Effects;
import com.app.game.level.world.behavior.FixtureBehavior;
import com.a.c.f.a.b.j.BodyActor;
import com.app.game.level.world.objects.physics.builder.BodyPiece;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no instance fields, so every piece of state is static and one INSTANCE can serve every
 * fixture this behavior is attached to.
 */
public final class StringTable extends FixtureBehavior {

        /**
         * Has 28 entries, one per decryptString call in initStrings; the handlers below read
         * indices 14 through 27, so shrinking the table would make them throw
         * ArrayIndexOutOfBoundsException.
         */
        public static String[] strings;
        /**
         * Has 16 bytes, matching the AES block size, and is used as the IV for every table entry;
         * a different length would make cipher.init reject the IvParameterSpec.
         */
        public static byte[] keyBytes;

        // Initialize the IV bytes used by decryptString
        public static void initKeyBytes() {
                keyBytes = new byte[]{
                                (byte) 0xAF, (byte) 0xBC, (byte) 0x04, (byte) 0x82, (byte) 0x2C, (byte) 0x0A, (byte) 0xCA, (byte) 0xF3,
                                (byte) 0x6F, (byte) 0xDB, (byte) 0x59, (byte) 0x41, (byte) 0xA0, (byte) 0xEA, (byte) 0xEC, (byte) 0x43
                };
        }

        // Initialize strings array
        public static void initStrings() {
                // Passes the current keyBytes reference into every call, so initKeyBytes has to
                // run first or each call receives null for the IV.
                strings = new String[]{
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes),
                                decryptString("", "", keyBytes)
        };
        }

        /**
         * Expects Base64 text laid out as salt, then a skipped block, then ciphertext. It derives
         * the AES key from the password and that salt, and decrypts with the caller's IV rather
         * than one read from the input.
         */
        public static String decryptString(String encodedEncrypted, String password, byte[] iv) {
            // Empty input returns at once, before any decoding, key derivation or cipher setup.
            if (encodedEncrypted.isEmpty()) return "";
                try {
                        // Input layout: 16 salt bytes, 16 skipped bytes, then the encrypted data
                        byte[] fullEncrypted = Base64.getDecoder().decode(encodedEncrypted);
                        byte[] salt = new byte[16];
                        // Decoded input shorter than 32 bytes gives a negative size here and
                        // throws NegativeArraySizeException, which the catch rethrows; for
                        // example, 48 decoded bytes leave 16 bytes of ciphertext.
                        byte[] encrypted = new byte[fullEncrypted.length - 32];

                        // Split salt and encrypted data
                        System.arraycopy(fullEncrypted, 0, salt, 0, 16);
                        // Bytes 16 through 31 are never read.
                        System.arraycopy(fullEncrypted, 32, encrypted, 0, fullEncrypted.length - 32);

                        // Derive the key from the password
                        PBEKeySpec spec = new PBEKeySpec(
                                        password.toCharArray(),
                                        salt,
                                        1954,
                                        256);

                        SecretKeyFactory factory = SecretKeyFactory.getInstance("");
                        byte[] key = factory.generateSecret(spec).getEncoded();
                        // The 256-bit length requested in the spec yields a 32-byte key, so this
                        // is AES-256; because the salt comes from each input, entries that share a
                        // password still get different keys.
                        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

                        // Decrypt
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                        byte[] decryptedBytes = cipher.doFinal(encrypted);

                        // The charset name passed here decides how the decrypted bytes become
                        // text.
                        return new String(decryptedBytes, "");
                } catch (Throwable t) {
                        // Catches Errors as well as exceptions and hands each one on unchanged
                        // rather than wrapping it.
                        throw rethrow(t);
                }
        }

        // Rethrows any throwable without wrapping it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to the type parameter is unchecked and erased, so any Throwable,
                // checked ones included, leaves without being declared; the RuntimeException
                // return type exists only so the caller can write throw and the compiler sees that
                // path end.
                throw (T) thrown;
        }

        /**
         * Assigned last in the static block, after the table it depends on has been filled.
         */
        public static final StringTable INSTANCE;

        @Override
        public final void onFixtureEvent(Fixture e, String s) {
                // Any Fixture that is not a BodyActor throws ClassCastException here, and a null
                // event name throws on hashCode below.
                BodyActor wall = (BodyActor) e;

                // Map the event name to an action
                int action = -1;
                // Hash codes only preselect a case, and equals confirms the match, so a different
                // name with the same hash still falls through to action -1.
                switch (s.hashCode()) {
                        case -1807429922:
                                if (s.equals(strings[16])) {
                                        action = 0;
                                }
                                break;
                        case -1807429921:
                                if (s.equals(strings[17])) {
                                        action = 1;
                                }
                                break;
                        case -1807429920:
                                if (s.equals(strings[18])) {
                                        action = 2;
                                }
                                break;
                        default:
                                break;
                }

                // Action -1, meaning an unrecognised name, reaches default and does nothing.
                switch (action) {
                        case 0: {
                                // When no parts remain, the first pair is played with false and
                                // 1.0f instead of spending a part.
                                if (wall.shape.parts.isEmpty()) {
                                        wall.animation.play(
                                                        strings[19],
                                                        false, 1.0f);

                                        wall.overlay.play(
                                                        strings[20],
                                                        false, 1.0f);
                                        return;
                                }
                                // Removes the wall's first part, so each event of this kind spends
                                // one part until the list is empty.
                                configureBody(wall);

                                wall.animation.play(
                                                strings[21],
                                                true, 2.0f);

                                wall.overlay.play(
                                                strings[22],
                                                true, 2.0f);
                                return;
                        }
                        case 1: {
                                // Same empty check as action 0, but the non-empty branch below
                                // builds a piece without playing a new pair on the wall.
                                if (wall.shape.parts.isEmpty()) {
                                        wall.animation.play(
                                                        strings[23],
                                                        false, 1.0f);

                                        wall.overlay.play(
                                                        strings[24],
                                                        false, 1.0f);
                                        return;
                                }
                                configureBody(wall);
                                return;
                        }
                        case 2:
                                // Returns the actor to ActorState.DEFAULT with no animation
                                // change.
                                wall.setState(ActorState.DEFAULT);
                                break;
                        default:
                                break;
                }
        }

        @Override
        public final void onPaint(Fixture e) {
                BodyActor wall = (BodyActor) e;
                // Hides the overlay on every paint callback without touching the main animation.
                wall.overlay.setVisible(false);
        }

        @Override
        public final void onUpdate(Fixture e) {
                BodyActor wall = (BodyActor) e;
                wall.animation.play(
                                strings[25],
                                false, 1.3f);
                // The overlay is cleared before its next entry is played, so the new entry is not
                // removed by the clear.
                wall.overlay.clear();

                wall.overlay.play(
                                strings[26],
                                false, 1.3f);

                // The effect is spawned against the wall's body, so it follows that body rather
                // than the new piece.
                Effects.spawn(
                                strings[27],
                                wall
                                                .getBody());
        }

        // Builds a piece from the first shape part of the wall
        private static void configureBody(BodyActor wall) {
                // Precondition: wall.shape.parts must be non-empty, because removeIndex(0) takes
                // the first part out of the wall and hands it to the new piece; both callers check
                // isEmpty first. The piece starts at the body's current x and y.
                BodyPiece po = BodyPiece
                                .create(wall
                                                .getBody().x,
                                                wall.getBody().y)
                                .withPart(wall.shape.parts
                                                .removeIndex(0))
                                .withOwner(wall)
                                .withName(
                                                strings[14])
                                .build(false);
                // A one-element array holding the wall's configured name is given to the piece's
                // animator before it plays.
                String[] names = new String[1];
                names[0] = wall.config.name;
                po.animator.setNames(names);

                po.animator.play(
                                strings[15],
                                true, 1.5f);
        }

        static {
                // Order matters: the IV array must exist before initStrings passes it on, and
                // INSTANCE is created only once the table is ready.
                initKeyBytes();
                initStrings();
                INSTANCE = new StringTable();
        }
}
