/*
 * Text button that stretches one texture over its bounds, tinted gray while pressed, with a white
 * centered caption on top. The texture key comes from a static string table. A static initializer
 * fills that table by passing table entries to decryptString, always with one shared 16-byte IV
 * that initCipherBytes builds. Class initialization finishes before any instance field initializer
 * runs, so the table is filled before any button builds its texture key.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton extends ContrastTextButton {
    /**
     * Reads entries 3, 4 and 5 of the static table, which initStrings set during class
     * initialization.
     */
    private CacheKey texture =
            CacheKey.intern(
                    decryptedStrings[3],
                    decryptedStrings[4],
                    decryptedStrings[5],
                    false);
    private Actor screen;

    StyledButton(Actor screen, String text, SpriteRenderer batch) {
        super(
                text,
                batch);

        this.screen = screen;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint stays on the shared renderer until resetColor below, so resetting after
        // the draw keeps it from spreading to the caption or to other widgets.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(
                texture,
                getX(),
                getY(),
                getWidth(),
                getHeight(),
                Anchor.BOTTOM_LEFT);

        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors place the caption a little left of center and above the middle: for a 200
        // by 60 button at the origin, x is about 97.6 and y about 33.3, at size 24.
        renderer.drawText(FontRegistry.bodyFont,
                caption,
                        getX() + (getWidth() / 2.05f),
                        getY() + (getHeight() / 1.8f),
                        Palette.centerAlign,
                        24f,
                        Color.WHITE);
    }

    public static byte[] cipherBytes;

    /**
     * Splits the Base64 input into salt and ciphertext and derives a 256-bit key from the password
     * and salt with 1939 iterations. It then decrypts the ciphertext as AES with the given IV.
     * Empty input returns an empty string before any decoding.
     */
    public static String decryptString(String encryptedBase64,
                                     String passwordStr,
                                     byte[] ivBytes) {
        if (encryptedBase64.isEmpty()) return "";
        try {
            byte[] encryptedData = java.util.Base64.getDecoder().decode(encryptedBase64);

            // Filled from the first 16 bytes of the input below.
            byte[] saltBytes = new byte[16];

            // Input layout: 16-byte salt, 16 skipped bytes, then the ciphertext.
            byte[] cipherTextBytes = new byte[encryptedData.length - 32];

            System.arraycopy(encryptedData, 0, saltBytes, 0, saltBytes.length);
            // A 48-byte input leaves 16 bytes of ciphertext. Input under 32 bytes makes the array
            // size negative, and that exception is rethrown below.
            System.arraycopy(encryptedData, 32, cipherTextBytes, 0, encryptedData.length - 32);

            PBEKeySpec keySpec = new PBEKeySpec(passwordStr.toCharArray(), saltBytes, 1939, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBytes));
            byte[] decryptedBytes = cipher.doFinal(cipherTextBytes);

            return new String(decryptedBytes, "");
        } catch (Throwable e) {
            // Every failure, checked or not, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    public static String[] decryptedStrings;

    static {
        // initStrings passes cipherBytes as the IV, so this order is required.
        initCipherBytes();
        initStrings();
    }

    public static void initCipherBytes() {
        // Each index from 0 to 15 is assigned exactly once, giving the 16-byte IV length that AES
        // uses.
        cipherBytes = new byte[16];
        cipherBytes[3] = (byte) -88;
        cipherBytes[15] = (byte) 50;
        cipherBytes[4] = (byte) 85;
        cipherBytes[5] = (byte) 93;
        cipherBytes[10] = (byte) -108;
        cipherBytes[0] = (byte) 121;
        cipherBytes[8] = (byte) -17;
        cipherBytes[2] = (byte) 27;
        cipherBytes[12] = (byte) 36;
        cipherBytes[11] = (byte) -21;
        cipherBytes[7] = (byte) -120;
        cipherBytes[14] = (byte) -89;
        cipherBytes[13] = (byte) -1;
        cipherBytes[9] = (byte) 9;
        cipherBytes[6] = (byte) 111;
        cipherBytes[1] = (byte) -14;
    }

    public static void initStrings() {
        // Six slots, each set exactly once below, so no entry stays null after initialization.
        decryptedStrings = new String[6];
        decryptedStrings[3] = decryptString("", "", cipherBytes);
        decryptedStrings[4] = decryptString("", "", cipherBytes);
        decryptedStrings[1] = decryptString("", "", cipherBytes);
        decryptedStrings[2] = decryptString("", "", cipherBytes);
        decryptedStrings[5] = decryptString("", "", cipherBytes);
        decryptedStrings[0] = decryptString("", "", cipherBytes);
    }

    /**
     * The unchecked cast to T lets a checked exception escape without being declared. The
     * RuntimeException return type lets callers write throw, but the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
