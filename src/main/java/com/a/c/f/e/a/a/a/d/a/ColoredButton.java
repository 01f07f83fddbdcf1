/*
 * Text button drawn as a cached sprite whose key comes from three entries of a static label table,
 * tinted gray while pressed and captioned in white near its center. The static initializer fills
 * that table once per class load: cipherData is created first because every decrypt call passes it
 * as the IV, then each label is decrypted from a Base64 payload with a key derived from a password
 * and salt.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.app.ui.fonts.FontRegistry;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ColoredButton extends ContrastTextButton {
    private com.badlogic.gdx.scenes.scene2d.Actor screenOwner;

    ColoredButton(com.badlogic.gdx.scenes.scene2d.Actor owner, String s, SpriteRenderer layer) {
        super(s, layer); screenOwner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint stays set only for this draw, because resetColor runs right after.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(CacheKey.intern(labels[3], labels[4], labels[5], false),
                getX(), getY(), getWidth(), getHeight(),
                Anchor.BOTTOM_LEFT
        );

        // Without this reset the pressed tint would carry over into whatever the shared renderer
        // draws next.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 rather than 2 shifts the anchor: for a 205 by 180 button it
        // lands at (x+100, y+100), slightly left of and above the true center (102.5, 90).
        renderer.drawText(FontRegistry.bodyFont,
                caption,
                getX() + getWidth() / 2.05F, getY() + getHeight() / 1.8F,
                Anchor.CENTER,
                24.0F, Color.WHITE);
    }

    public static byte[] cipherData;
    public static String[] labels;

    static {
        // Must run before initLabels, since each decrypt call reads cipherData as its IV.
        initEncryptedData();
        initLabels();
    }

    // initialisation vector used by decrypt
    public static void initEncryptedData() {cipherData = new byte[16];}

    public static String decrypt(String cipherText, String key, byte[] iv) {
        // Empty input short-circuits before any decoding or key derivation.
        if (cipherText.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(cipherText);
            byte[] saltBytes = new byte[16];
            // The decoded payload must be at least 32 bytes long; a shorter one makes this length
            // negative and the resulting exception is rethrown below.
            byte[] ciphertext = new byte[combined.length - 32];

            // payload: 16-byte salt, 16 skipped bytes, then the ciphertext
            System.arraycopy(combined, 0, saltBytes, 0, 16);
            System.arraycopy(combined, 32, ciphertext, 0, combined.length - 32);

            // 1085 iterations and a 256-bit length, so the derived bytes give a 32-byte AES key.
            PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), saltBytes, 1085, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec keySpecAes = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, keySpecAes, ivParams);

            byte[] plaintext = cipher.doFinal(ciphertext);

            return new String(plaintext, "");
        } catch (Throwable thrown) {
            // Callers see the original exception type; a failure during the static initializer
            // surfaces as ExceptionInInitializerError when the class loads.
            throw rethrow(thrown);
        }
    }
    /**
     * Six slots, filled in the order 2, 1, 4, 5, 3, 0; each call is independent, so the order does
     * not change the results, and this class itself reads only slots 3 to 5.
     */
    public static void initLabels() {labels = new String[6]; labels[2] = decrypt("","",cipherData); labels[1] = decrypt("","",cipherData); labels[4] = decrypt("","",cipherData); labels[5] = decrypt("","",cipherData); labels[3] = decrypt("","",cipherData); labels[0] = decrypt("","",cipherData);}

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
