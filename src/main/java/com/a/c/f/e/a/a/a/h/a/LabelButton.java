/*
 * Draws a themed button as a sprite with a centered caption, tinted gray while pressed. The sprite
 * key and caption text are read from a static string table. A static initializer first fills a
 * byte array and then fills the table by password-based AES decryption, with that byte array as
 * the IV. Both static arrays are public and mutable.
 */
package com.a.c.f.e.a.a.a.h.a;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabelButton extends ThemedButton {
    /**
     * Static initialization finishes before any instance exists, so the string table is already
     * filled when this field initializer reads it.
     */
    private CacheKey font = CacheKey.intern(decodedStrings[0x238f ^ 0x238b],
            decodedStrings[(int) 8128051674389422710L ^ 0x2273],
            decodedStrings[0x415b ^ 0x415d], (0x504c ^ (int) -910194717818335156L) != 0);
    private Actor infoPanel;

    LabelButton(Actor infoPanel, SpriteRenderer spriteRenderer) {
        super(spriteRenderer);

        this.infoPanel = infoPanel;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The tint stays on the shared renderer until resetColor at the end of draw, so it covers
        // both the sprite and the caption.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        // The sprite fills the button's bounds, anchored at its bottom-left corner.
        renderer.draw(font, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // The caption is centered horizontally and placed a little above the vertical middle: for
        // a height of 90 the y offset is 90 / 1.8 = 50, not 45.
        renderer.drawText(com.app.ui.fonts.FontRegistry.bodyFont, decodedStrings[(int) 2803145968063632228L ^ 0x5363], getX() + getWidth() / 2, getY() + getHeight() / 1.8f, Anchor.CENTER, 24f, Color.WHITE);

        // Without this reset, the gray tint of a pressed button would carry into whatever the
        // renderer draws next.
        renderer.resetColor();
    }

    public static byte[] encodedBytes;
    public static String[] decodedStrings;

    static { initEncodedBytes(); initDecodedStrings(); }

    /**
     * Must run before initDecodedStrings, which passes this array as the IV to every decryption;
     * the static block keeps that order.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[0x4ea0 ^ (int) -9135096955544777040L];
        encodedBytes[0x3e68 ^ (int) -5503500874674061715L] = (byte) (0x27d4 ^ (int) -4543893726346336306L);
        encodedBytes[0x768a ^ 0x768c] = (byte) (0x294a ^ 0x2904);
        encodedBytes[0x2fb8 ^ (int) 5964748124239966132L] = (byte) (0x42a0 ^ (int) 3262336018489033411L);
        encodedBytes[(int) -4540797956869034602L ^ 0x6d92] = (byte) (0x71f8 ^ 0x71a1);
        encodedBytes[(int) 6249872160999896844L ^ 0x770f] = (byte) (0x448d ^ 0x44c0);
        encodedBytes[0x5bda ^ 0x5bd3] = (byte) (0x4f68 ^ (int) -1332345030412578957L);
        encodedBytes[0x3b3b ^ (int) -846846106275923141L] = (byte) (0x395c ^ (int) -4417510216262731451L);
        encodedBytes[(int) -984885186938253539L ^ 0x4f12] = (byte) (0x32bf ^ 0x32df);
        encodedBytes[0x1ac3 ^ 0x1ace] = (byte) (0xffffdd9e ^ (int) 6762642796026274304L);
        encodedBytes[(int) -5228747362867869727L ^ 0x7eb] = (byte) ((int) -216822417392136066L ^ 0xffffefd4);
        encodedBytes[(int) 1132237375901036963L ^ 0x71a4] = (byte) (0xffffb058 ^ (int) -8760508732829315147L);
        encodedBytes[0x17bc ^ (int) -932201155285477449L] = (byte) (0x6240 ^ 0x6228);
        encodedBytes[0x12e7 ^ 0x12ef] = (byte) (0x489c ^ (int) 6990936186302777472L);
        encodedBytes[(int) -5417319976467933144L ^ 0x5826] = (byte) ((int) -4851374313422422959L ^ 0x7c04);
        encodedBytes[0x4906 ^ (int) 4280822877772597508L] = (byte) (0x7618 ^ (int) 3749181092750456353L);
        encodedBytes[0xd00 ^ 0xd01] = (byte) (0x340a ^ (int) -556619802987187073L);
    }

    // The decoded input holds a salt prefix followed by the ciphertext; the key is derived from the password.
    public static String decryptString(String input, String keyString, byte[] iv) {
        // Empty input returns at once, without decoding or touching the cipher.
        if (input.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below rethrows
            // unchanged.
            byte[] encrypted = Base64.getDecoder().decode(input);

            // The zeros written next are placeholders; the first arraycopy below overwrites this
            // buffer with the salt prefix taken from the decoded input.
            byte[] salt = new byte[0x3b4 ^ 0x3a4];
            salt[(int) -9067534250940531714L ^ 0x7bf3] = (byte) 0x00;
            salt[0x514e ^ (int) -4195867827657223858L] = (byte) 0x00;
            salt[0x2bcb ^ 0x2bc8] = (byte) 0x00;
            salt[0xecd ^ 0xec3] = (byte) 0x00;
            salt[0x6c2d ^ (int) -2928869522062414810L] = (byte) 0x00;
            salt[0x6685 ^ (int) -3892394079996057972L] = (byte) 0x00;
            salt[0x69b1 ^ (int) -5725701127991694925L] = (byte) 0x00;
            salt[(int) -1247438337334042369L ^ 0x20fe] = (byte) 0x00;
            salt[0x342 ^ (int) 4225256682546004807L] = (byte) 0x00;
            salt[0xc69 ^ (int) 835312736106712166L] = (byte) 0x00;
            salt[0x1f59 ^ (int) -8405436124247351458L] = (byte) 0x00;
            salt[0x793d ^ (int) -9065625649078568651L] = (byte) 0x00;
            salt[(int) 3168381281016742567L ^ 0x2a1] = (byte) 0x00;
            salt[(int) 2666578819938275473L ^ 0x509d] = (byte) 0x00;
            salt[(int) -3212324783639221334L ^ 0x2bae] = (byte) 0x00;

            // The ciphertext is everything after the salt prefix; input shorter than the prefix
            // gives a negative length and a NegativeArraySizeException, rethrown by the catch.
            byte[] ciphertext = new byte[encrypted.length - (0x4c3c ^ (int) -4489706103952618468L)];

            System.arraycopy(encrypted, (int) -1238345590920686437L ^ 0x549b, salt, 0x3596 ^ (int) 3096911981534262678L, 0x75c5 ^ (int) 4413321394788529621L);
            System.arraycopy(encrypted, 0x74ec ^ (int) 3895251057881674956L, ciphertext, 0x6453 ^ (int) -477256005722282925L, encrypted.length - (0x1b6c ^ (int) 5629494384547339084L));

            // The password characters, the salt, an iteration count and a key length in bits
            // define the derivation.
            PBEKeySpec spec = new PBEKeySpec(keyString.toCharArray(), salt, (int) -1680732436498985198L ^ 0x4a13, (int) 833604593253365193L ^ 0x34c9);
            SecretKey key = SecretKeyFactory.getInstance("").generateSecret(spec);
            byte[] keyBytes = key.getEncoded();
            // The derived bytes are wrapped again as an AES key, because a key from a
            // password-based factory does not carry the AES algorithm name that the cipher needs.
            SecretKey secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x1c99 ^ 0x1c9b, secretKey, new IvParameterSpec(iv));

            byte[] plaintext = cipher.doFinal(ciphertext);
            return new String(plaintext, "");
        } catch (Throwable thrown) {
            // The call never returns; writing throw in front of it lets the compiler accept that
            // every path through the catch ends in an exception.
            throw sneakyThrow(thrown);
        }
    }

    public static void initDecodedStrings() {
        // Each slot is filled by one decryptString call, with the static byte array as the IV.
        decodedStrings = new String[0x4686 ^ 0x468e];
        decodedStrings[(int) -3814383725710382557L ^ 0x6a27] = decryptString("", "", encodedBytes);
        decodedStrings[(int) 2993530271883622926L ^ 0x7a0d] = decryptString("", "", encodedBytes);
        decodedStrings[0x3228 ^ (int) 9162382358790287917L] = decryptString("", "", encodedBytes);
        decodedStrings[(int) 1021640864222430198L ^ 0x43f0] = decryptString("", "", encodedBytes);
        decodedStrings[(int) -1317940079469002573L ^ 0xb3] = decryptString("", "", encodedBytes);
        decodedStrings[(int) 9128558980233191826L ^ 0x6193] = decryptString("", "", encodedBytes);
        decodedStrings[0x3287 ^ 0x3280] = decryptString("", "", encodedBytes);
        decodedStrings[(int) -7058825153802642508L ^ 0x5bb6] = decryptString("", "", encodedBytes);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so a checked exception passes through
        // a method that does not declare it.
        throw (T) thrown;
    }
}
