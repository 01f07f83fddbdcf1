/*
 * Draws a checkbox-style button: a square background as tall as the widget at its left edge, a
 * checkmark inside that square when checked, and the caption to its right. The two texture paths
 * come from a static string table. The class initializer fills that table by decrypting Base64
 * payloads with AES, using a key derived from a password and a shared 16-byte array as the IV. The
 * table must be filled before any instance field loads a texture.
 */
package com.a.c.f.e.a.a.a.f;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.Lombok;

public class ToggleButton extends ContrastTextButton {
    /**
     * Instance field initializers run only after the static block has completed, so decodedStrings
     * is already filled when these loads read it.
     */
    private TextureRegion background = TextureLoader.load(decodedStrings[2]);
    private TextureRegion checkmark = TextureLoader.load(decodedStrings[3]);
    /**
     * Fully opaque (alpha 1); used only for the caption text.
     */
    private Color accentColor = new Color(0.54509807f, 0.30588236f, 0.13725491f, 1f);

    public ToggleButton(String caption, SpriteRenderer rowPool) {
        super(caption, rowPool);
    }

    @Override
    protected final void drawBackground() {
        // A pressed button tints both sprites gray; resetColor at the end keeps the tint from
        // leaking into whatever the renderer draws next.
        if (isPressed()) renderer.setColor(Color.GRAY);
        renderer.draw(background, getX(), getY(), getHeight(), getHeight(), Anchor.BOTTOM_LEFT);
        // The checkmark is centred in the square and inset 8 pixels on each side; with height 48
        // it is 32 by 32, centred at (x+24, y+24).
        if (isChecked()) renderer.draw(checkmark, getX() + getHeight() / 2, getY() + getHeight() / 2, getHeight() - 16, getHeight() - 16, Anchor.CENTER);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The text starts 8 pixels right of the square, is left-anchored and is vertically centred
        // on the square.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + getHeight() + 8, getY() + getHeight() / 2, Anchor.LEFT, 24f, accentColor);
    }

    public static byte[] encryptedBytes;
    /**
     * Fills the 16-byte array that decryptString uses as the AES IV; it must run before
     * initDecodedStrings.
     */
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[16];
        encryptedBytes[7] = -22;
        encryptedBytes[13] = -68;
        encryptedBytes[14] = 27;
        encryptedBytes[12] = 51;
        encryptedBytes[4] = -39;
        encryptedBytes[3] = 66;
        encryptedBytes[6] = 19;
        encryptedBytes[0] = -10;
        encryptedBytes[2] = -58;
        encryptedBytes[9] = 86;
        encryptedBytes[1] = -23;
        encryptedBytes[5] = 88;
        encryptedBytes[10] = -75;
        encryptedBytes[8] = 44;
        encryptedBytes[15] = -90;
        encryptedBytes[11] = 2;
    }

    // Payload layout: 16-byte salt, 16 unused bytes, then the ciphertext.
    public static String decryptString(String jstring, String passwordstring, byte[] encryptedBytes) {
        if (jstring.isEmpty()) return "";
        // Any failure, checked or not, is rethrown unchanged without being declared, so a bad
        // payload during static setup makes class initialization fail.
        try {
            Base64.Decoder jd = Base64.getDecoder();
            byte[] fullEnc = jd.decode(jstring);
            byte[] passBytes = new byte[16];
            // Placeholder salt values; overwritten below by the salt read from the payload.
            passBytes[7] = (byte) 0x00;
            passBytes[13] = (byte) 0x00;
            passBytes[15] = (byte) 0x00;
            passBytes[11] = (byte) 0x00;
            passBytes[0] = (byte) 0x00;
            passBytes[9] = (byte) 0x00;
            passBytes[12] = (byte) 0x00;
            passBytes[3] = (byte) 0x00;
            passBytes[8] = (byte) 0x00;
            passBytes[6] = (byte) 0x00;
            passBytes[10] = (byte) 0x00;
            passBytes[4] = (byte) 0x00;
            passBytes[14] = (byte) 0x00;
            passBytes[5] = (byte) 0x00;
            passBytes[1] = (byte) 0x00;
            // A payload shorter than 32 bytes gives a negative array size here, which throws and
            // is rethrown by the catch.
            byte[] actEnc = new byte[fullEnc.length - 32];

            System.arraycopy(fullEnc, 0, passBytes, 0, 16);
            System.arraycopy(fullEnc, 32, actEnc, 0, fullEnc.length - 32);

            // Derives a 256-bit key from the password and the salt with 1722 iterations; its
            // encoded bytes become the raw AES key below.
            PBEKeySpec passBytesSpec = new PBEKeySpec(passwordstring.toCharArray(), passBytes, 1722, 256);
            SecretKeyFactory secKeyFact = SecretKeyFactory.getInstance("");
            SecretKey secret = secKeyFact.generateSecret(passBytesSpec);

            byte[] secBytes = secret.getEncoded();

            SecretKeySpec secName = new SecretKeySpec(secBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec ivSpec = new IvParameterSpec(encryptedBytes);
            cipher.init(Cipher.DECRYPT_MODE, secName, ivSpec);

            byte[] actBytes = cipher.doFinal(actEnc);

            return new String(actBytes, "");
        } catch (Throwable e) { throw Lombok.sneakyThrow(e); }
    }

    public static String[] decodedStrings;
    public static void initDecodedStrings() {
        decodedStrings = new String[4];
        decodedStrings[1] = decryptString("", "", encryptedBytes);
        decodedStrings[0] = decryptString("", "", encryptedBytes);
        decodedStrings[2] = decryptString("", "", encryptedBytes);
        decodedStrings[3] = decryptString("", "", encryptedBytes);
    }

    static {
        // The order matters: the IV array must exist before the strings are decrypted with it.
        initEncryptedBytes();
        initDecodedStrings();
    }
}
