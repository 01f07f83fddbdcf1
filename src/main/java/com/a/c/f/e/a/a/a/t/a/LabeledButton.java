/*
 * Draws a button whose background is a sprite looked up by a key built from three entries of a
 * static string table. The background is tinted gray while pressed, and the caption is drawn in
 * white. The table is filled once in the static initializer by decrypting Base64 payloads with a
 * password-derived AES key, so the IV array must exist before the table is built.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabeledButton extends ContrastTextButton {
    private CacheKey skin;
    private Actor owner;

    LabeledButton(Actor owner, String label, SpriteRenderer atlasRegion) {
        super(label, atlasRegion);
        // Reads entries 3, 4 and 5 of the table, which the static initializer fills before any
        // constructor can run.
        skin = CacheKey.intern(decryptedStrings[3], decryptedStrings[4], decryptedStrings[5], false);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        if (this.isPressed()) {
            this.renderer.setColor(Color.GRAY);
        }

        this.renderer.draw(this.skin, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
        // Without this reset, the gray tint would carry over into later draws through this
        // renderer.
        this.renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 rather than 2 shifts the caption slightly left of center, and dividing
        // height by 1.8 lifts it above the middle; a width of 205 gives an x offset of 100.
        this.renderer.drawText(FontRegistry.bodyFont, this.caption, this.getX() + this.getWidth() / 2.05F, this.getY() + this.getHeight() / 1.8F, Anchor.CENTER, 24.0F, Color.WHITE);
    }

    public static void initEncodedBytes() {
        // IV shared by every decryptString call (placeholder values)
        encodedBytes = new byte[16];
    }

    /**
     * Payload layout is 16 salt bytes, 16 unused bytes, then ciphertext. Empty input returns
     * before any decoding.
     */
    public static String decryptString(String encryptedText, String password, byte[] iv) {
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] text = Base64.getDecoder().decode(encryptedText);
            // placeholder; overwritten with the first 16 bytes of the payload below
            byte[] salt = new byte[16];

            // A decoded payload shorter than 32 bytes makes this size negative and throws.
            byte[] ivAndEncryptedText = new byte[text.length - 32];
            System.arraycopy(text, 0, salt, 0, 16);
            // bytes 16..31 are skipped; the IV comes from the caller
            System.arraycopy(text, 32, ivAndEncryptedText, 0, text.length - 32);

            // Derives a 256-bit key with 1693 iterations, which is then used directly as the AES
            // key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1693, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = factory.generateSecret(spec);

            byte[] key = secretKey.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv));

            byte[] decryptedBytes = cipher.doFinal(ivAndEncryptedText);
            return new String(decryptedBytes, "");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[6];
        decryptedStrings[0] = decryptString("", "", encodedBytes);
        decryptedStrings[5] = decryptString("", "", encodedBytes);
        decryptedStrings[1] = decryptString("", "", encodedBytes);
        decryptedStrings[3] = decryptString("", "", encodedBytes);
        decryptedStrings[2] = decryptString("", "", encodedBytes);
        decryptedStrings[4] = decryptString("", "", encodedBytes);
    }

    static {
        // decryptString is passed encodedBytes, so it must be allocated first.
        initEncodedBytes();
        initDecryptedStrings();
    }

    /**
     * The unchecked generic cast lets checked exceptions escape without a throws clause, and the
     * return type allows callers to write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    public static byte[] encodedBytes;
    public static String[] decryptedStrings;
}
