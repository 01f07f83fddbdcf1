/*
 * Draws a text button whose background is a cached sprite, tinted gray while pressed, with a white
 * caption placed near its center. The sprite's cache key is built from three entries of a static
 * string table. The class fills that table once, when it loads, by decrypting payloads with a
 * fixed initialization vector. Because of this, the table is complete before any instance field
 * reads it.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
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

final class ActionButton extends ContrastTextButton {
    /**
     * Takes parts 3, 4 and 5 of the string table, which the static initializer has filled before
     * any constructor runs.
     */
    private CacheKey painter = CacheKey.intern(
            decodedStrings[3],
            decodedStrings[4],
            decodedStrings[5],
            false);
    private Actor menu;

    ActionButton(Actor menu, String action, SpriteRenderer type) {
        super(action, type);
        this.menu = menu;
    }

    @Override
    protected final void drawBackground() {
        if (isPressed())
            renderer.setColor(Color.GRAY);

        // The tint must be set before this draw so that the pressed state darkens the sprite.
        renderer.draw(painter, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // Resetting the color keeps the gray from carrying over into later draws by the same
        // renderer.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 puts the anchor slightly left of and above center; for a 200 by
        // 60 button at the origin, that is about (97.6, 33.3).
        renderer.drawText(
                FontRegistry.bodyFont, caption,
                getX() + getWidth() / 2.05f, getY() + getHeight() / 1.8f,
                Anchor.CENTER, 24f, Color.WHITE);
    }

    public static String[] decodedStrings;
    public static byte[] cipherIv;

    /**
     * Fills the 16-byte vector that every decrypt call uses, so it must run before
     * initDecodedStrings.
     */
    public static void initCipherData() {
        cipherIv = new byte[16];
        cipherIv[6] = -44;
        cipherIv[8] = -38;
        cipherIv[5] = 9;
        cipherIv[1] = -8;
        cipherIv[3] = -95;
        cipherIv[15] = -43;
        cipherIv[0] = -98;
        cipherIv[10] = -24;
        cipherIv[7] = -75;
        cipherIv[4] = -52;
        cipherIv[11] = -46;
        cipherIv[13] = -21;
        cipherIv[2] = 48;
        cipherIv[12] = 5;
        cipherIv[9] = -114;
        cipherIv[14] = 64;
    }

    // Payload layout: 16 bytes salt, 16 unused bytes, then the cipher text.
    public static String decrypt(String payload, String password, byte[] iv) {
        // An empty payload returns at once, with no Base64 or cipher work.
        if (payload.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(payload);
            byte[] salt = new byte[16];
            // If the decoded data is shorter than 32 bytes, the array size is negative and
            // creating it throws.
            byte[] cipherText = new byte[data.length - 32];
            System.arraycopy(data, 0, salt, 0, 16);
            System.arraycopy(data, 32, cipherText, 0, data.length - 32);
            // The key comes from the password and the payload's own salt, using 1393 iterations
            // and 256 bits of output.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1393, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = factory.generateSecret(keySpec);
            byte[] keyBytes = secretKey.getEncoded();
            SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, and the same shared vector is used for every payload.
            cipher.init(2, aesKey, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            String result = new String(plain, "");
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from decoding or decryption pass through unwrapped, without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Each slot is decrypted on its own, so the order in which they are filled does not matter.
     */
    public static void initDecodedStrings() {
        decodedStrings = new String[6];
        decodedStrings[5] = decrypt("", "", cipherIv);
        decodedStrings[3] = decrypt("", "", cipherIv);
        decodedStrings[0] = decrypt("", "", cipherIv);
        decodedStrings[1] = decrypt("", "", cipherIv);
        decodedStrings[2] = decrypt("", "", cipherIv);
        decodedStrings[4] = decrypt("", "", cipherIv);
    }

    /**
     * The cast to T is erased, so any Throwable is rethrown as-is. The return type only lets
     * callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initCipherData();
        initDecodedStrings();
    }
}
