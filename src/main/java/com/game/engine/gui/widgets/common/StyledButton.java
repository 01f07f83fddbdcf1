/*
 * A button whose background is a sprite looked up by a key built from a static string table,
 * tinted gray while pressed or hovered, with white caption text. Class initialization first fills
 * a 16-byte array, then fills the table by passing that array as the IV to an AES decrypt helper.
 * Each instance builds its key after this static setup has run.
 */
package com.game.engine.gui.widgets.common;

import com.a.a.c.DrawMode;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.CacheKey;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StyledButton extends ContrastTextButton {

    /**
     * Uses table entries 3 to 5, which the static block has filled before any instance exists.
     */
    private CacheKey background = CacheKey.intern(strings[3], strings[4], strings[5], false);

    private Actor items;

    public StyledButton(Actor items, String caption, SpriteRenderer bgRenderer) {
        super(caption, 24.0F, bgRenderer);
        this.items = items;
    }

    @Override
    protected final void drawBackground() {
        // Only pressed or hovered states change the tint; otherwise the renderer's current color
        // applies.
        if (isPressed() || isOver())
            renderer.setColor(Color.GRAY);
        setFontColor(Color.WHITE);
        renderer.draw(background, getX(), getY(), getWidth(), getHeight(), DrawMode.DEFAULT);
        // Restores the color so the gray tint does not carry into later draws.
        renderer.resetColor();
    }

    public static byte[] cipherData;

    /**
     * Each of the 16 indices is written exactly once, so the order of the writes does not change
     * the result.
     */
    public static void initCipherData() {
        cipherData = new byte[16];
        cipherData[15] = (byte) 0x61;
        cipherData[1] = (byte) 0xfc;
        cipherData[6] = (byte) 0x7b;
        cipherData[10] = (byte) 0x19;
        cipherData[13] = (byte) 0x75;
        cipherData[3] = (byte) 0x77;
        cipherData[4] = (byte) 0xb8;
        cipherData[9] = (byte) 0x40;
        cipherData[5] = (byte) 0x08;
        cipherData[11] = (byte) 0x19;
        cipherData[0] = (byte) 0x1b;
        cipherData[2] = (byte) 0x12;
        cipherData[12] = (byte) 0xde;
        cipherData[7] = (byte) 0x80;
        cipherData[14] = (byte) 0x3d;
        cipherData[8] = (byte) 0x59;
    }

    /**
     * Derives a 256-bit key from the password and the 16-byte salt over 1766 iterations, then
     * decrypts with the given IV; for example, 48 decoded bytes leave 16 bytes of ciphertext.
     */
    public static String decrypt(String cipherText, String password, byte[] iv) {
        if (cipherText.isEmpty()) return "";
        try {
            // Input layout: 16-byte salt, 16 unused bytes, then the encrypted data
            byte[] decodeBuffer = Base64.getDecoder().decode(cipherText);
            byte[] saltBytes = new byte[16];
            // These initial bytes are replaced by the salt read from the input
            saltBytes[3] = (byte) 0x00;
            saltBytes[10] = (byte) 0x00;
            saltBytes[11] = (byte) 0x00;
            saltBytes[12] = (byte) 0x00;
            saltBytes[13] = (byte) 0x00;
            saltBytes[6] = (byte) 0x00;
            saltBytes[0] = (byte) 0x00;
            saltBytes[15] = (byte) 0x00;
            saltBytes[14] = (byte) 0x00;
            saltBytes[9] = (byte) 0x00;
            saltBytes[4] = (byte) 0x00;
            saltBytes[2] = (byte) 0x00;
            saltBytes[8] = (byte) 0x00;
            saltBytes[5] = (byte) 0x00;
            saltBytes[1] = (byte) 0x00;

            // Fewer than 32 decoded bytes give a negative size here, which throws and is rethrown
            // below.
            byte[] cipherBytes = new byte[decodeBuffer.length - 32];
            System.arraycopy(decodeBuffer, 0, saltBytes, 0, 16);
            System.arraycopy(decodeBuffer, 32, cipherBytes, 0, decodeBuffer.length - 32);

            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1766, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] key = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

            byte[] decryptedBytes = cipher.doFinal(cipherBytes);
            return new String(decryptedBytes, "");
        } catch (Throwable e) {
            // Rethrows the original exception unwrapped, checked ones included.
            throw rethrow(e);
        }
    }

    /**
     * Must run after initCipherData, since every call passes that array as the IV.
     */
    public static void initStrings() {
        strings = new String[6];
        strings[4] = decrypt("", "", cipherData);
        strings[1] = decrypt("", "", cipherData);
        strings[5] = decrypt("", "", cipherData);
        strings[2] = decrypt("", "", cipherData);
        strings[3] = decrypt("", "", cipherData);
        strings[0] = decrypt("", "", cipherData);
    }

    public static String[] strings;

    static {
        initCipherData();
        initStrings();
    }

    /**
     * The unchecked cast lets checked exceptions escape undeclared; the return type only allows
     * callers to write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}
