/*
 * Draws a text string centred in its actor bounds through the sprite renderer, and at class load
 * fills a static string table by password-based AES decryption of Base64 input. The static
 * initializer sets the IV array before building the table, and entry 1 of that table goes into
 * each draw call.
 */
package com.game.app.screens.menu.ui.list.entry.label;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TextLabel
extends SpriteActor {
    private String text;

    public static byte[] cipherBytes;
    public static String[] decodedStrings;

    static {
        // Runs first because its array is passed as the IV to each decryptString call on the next
        // line.
        initCipherData();
        initDecodedStrings();
    }

    public TextLabel(String text, SpriteRenderer renderer) {
        super(renderer);
        this.text = text;
    }

    @Override
    public final void draw(Batch paramBatch, float paramFloat) {
        // The anchor is the actor's centre, x plus half the width and y plus half the height, so
        // CENTER alignment puts the text mid-bounds.
        renderer.drawText(
                com.app.ui.fonts.FontRegistry.bodyFont,
                text,
                getX() + getWidth() / 2.0f,
                getY() + getHeight() / 2.0f,
                com.a.a.c.TextAlign.CENTER,
                30.0f,
                decodedStrings[1]
        );
    }

    public static void initCipherData() {
        // IV bytes (placeholder values)
        cipherBytes = new byte[16];
    }

    public static String decryptString(String encString, String password, byte[] cipherBytes) {
        // Empty input returns at once, before decoding or key derivation.
        if (encString.isEmpty()) return "";
        try {

            byte[] cipherTextWithIv = Base64.getDecoder().decode(encString);

            // Giả sử salt có kích thước cố định, ví dụ: 16 byte
            // (placeholder values, replaced by the first 16 input bytes below)
            byte[] salt = new byte[16];

            // Decoded input is 16 salt bytes, 16 skipped bytes, then ciphertext; 48 bytes give
            // salt 0 to 15 and ciphertext 32 to 47. Under 32 bytes this size goes negative and
            // throws.
            byte[] cipherText = new byte[cipherTextWithIv.length - 32];
            System.arraycopy(cipherTextWithIv, 0, salt, 0, salt.length);
            System.arraycopy(cipherTextWithIv, 16 + salt.length, cipherText, 0, cipherTextWithIv.length - salt.length - 16);

            // Tạo key từ password và salt
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1066, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            // Tạo cipher và giải mã chuỗi
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is DECRYPT_MODE, and the IV comes from the parameter rather than the input.
            cipher.init(2, secretKey, new IvParameterSpec(cipherBytes));
            byte[] decryptedBytes = cipher.doFinal(cipherText);

            return new String(decryptedBytes, "");
        } catch (Throwable e) {
throw rethrow(e);
}
    }

public static void initDecodedStrings() {
    decodedStrings = new String[2];
    decodedStrings[1] = decryptString("",
            "", cipherBytes);
    decodedStrings[0] = decryptString("",
            "", cipherBytes);
}

/**
 * The cast to an unchecked type parameter lets checked exceptions escape undeclared, and the
 * return type lets callers write throw rethrow(e).
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
