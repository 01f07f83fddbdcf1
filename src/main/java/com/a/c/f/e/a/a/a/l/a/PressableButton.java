/*
 * Draws a text button whose background is a texture region stretched over its bounds, greyed while
 * pressed, under a white caption in the body font. The texture path comes from a static string
 * table, which is filled when the class loads by decrypting Base64 inputs with a password-derived
 * key. Static blocks run in source order, so the byte array used as the IV exists before the table
 * is built, and the table is built before any instance's label field reads it.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class PressableButton
        extends ContrastTextButton {

    private TextureRegion label =
            TextureLoader.load(decryptedStrings[0x6816 ^ (int) -9059724626006874089L]);
    private Actor owner;

    PressableButton(
            final Actor o,
            final String alternativeText,
            final SpriteRenderer drawer)
    {

        super(alternativeText, drawer);

        owner = o;

    }

    @Override
    protected final void drawBackground() {

        // The tint is set before drawing and reset afterwards, so a pressed frame draws the region
        // grey while later draws keep the default colour.
        if (isPressed()) {

            renderer.setColor(Color.GRAY);

        }

        renderer.drawRegion(
                label,
                getX(),
                getY(),
                getWidth(),
                getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();

    }

    @Override
    protected final void drawContrastCaption() {

        // Dividing by 2.05 and 1.8 instead of 2 moves the text off centre; a 205-by-180 button
        // anchors it at (x+100, y+100) rather than (x+102.5, y+90), a little left and above.
        renderer.drawText(
                FontRegistry.bodyFont, caption, getX() + (getWidth() / 2.05f),
                getY() + (getHeight() / 1.8f), Anchor.CENTER, 22f, Color.WHITE);

    }

    public static byte[] encryptedBytes;

    static {

        initEncryptedBytes();

    }

    public static void initEncryptedBytes() {

        // placeholder IV
        encryptedBytes = new byte[0x230e ^ (int) -6905266290420604130L];

    }

    /**
     * Expects Base64 of a leading salt segment followed by ciphertext. That segment salts the
     * password-based key derivation, and the separate salt argument becomes the cipher IV. Empty
     * input returns an empty string without decoding anything.
     */
    public static String decryptString(final String input, final String password, final byte[] salt) {
        if (input.isEmpty()) return "";

        try {

            final byte[] combined =
                    Base64.getDecoder().decode(input);

            // placeholder salt
            final byte[] saltBytes = new byte[0x6780 ^ 0x6790];

            // The ciphertext size is the decoded length minus the leading segment; input shorter
            // than that segment gives a negative size and throws.
            final byte[] encrypted = new byte[combined.length - ((int) 4339810409587419178L ^ 0x280a)];

            System.arraycopy(
                    combined,
                    0x682 ^ (int) -7610303425670019454L,
                    saltBytes,
                    (int) -3472452286830077752L ^ 0x18c8,
                    0x105a ^ (int) -714963942836793270L);
            System.arraycopy(
                    combined,
                    (int) -6928664636594046178L ^ 0x3b3e,
                    encrypted,
                    0x49b ^ 0x49b,
                    combined.length - (0x29ea ^ (int) -8410692382533604918L));

            final PBEKeySpec keySpec =
                    new PBEKeySpec(
                            password.toCharArray(),
                            saltBytes,
                            0x71cf ^ 0x76fb,
                            0x5117 ^ 0x5017);
            final SecretKeyFactory factory =
                    SecretKeyFactory.getInstance(
                            "");
            final byte[] skBinary =
                    factory.generateSecret(
                            keySpec).getEncoded();
            final SecretKeySpec key =
                    new SecretKeySpec(
                            skBinary,
                            "AES");

            final Cipher cipher =
                    Cipher.getInstance(
                            "");
            cipher.init(
                    0x56d9 ^ (int) 7630690772135728859L,
                    key,
                    new IvParameterSpec(
                            salt));
            final byte[] decrypted =
                    cipher.doFinal(
                            encrypted);

            return new String(
                    decrypted, "");

        } catch (final Throwable t) {

            // Failures of any kind leave here unchanged, so an error during the static setup makes
            // class initialization fail. This throw statement only satisfies the compiler, since
            // sneakyThrow itself throws.
            throw sneakyThrow(
                    t);

        }

    }

    public static String[] decryptedStrings;

    static {

        initStrings();

    }

    public static void initStrings() {

        // Both entries are decrypted with the same shared byte array as IV.
        decryptedStrings = new String[(int) 5652284069430444411L ^ 0x4179];

        decryptedStrings[(int) -9175807966996065068L ^ 0x14d4] = decryptString(
                "",
                "",
                encryptedBytes);

        decryptedStrings[(int) -6667743440626766156L ^ 0x2eb5] = decryptString(
                "",
                "",
                encryptedBytes);

    }

    // rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {

        throw (T) thrown;

    }

}
