/*
 * Draws a button whose background is a sprite region, tinted gray while pressed, with a centred
 * white caption. The region is looked up by three names that the class builds when it loads, by
 * AES-decrypting stored values into a shared string table. The static block fills the IV bytes
 * before decrypting, and class initialization ends before any constructor runs, so the region
 * field can read entries 3 to 5.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class LabelButton extends ContrastTextButton {

    /**
     * Built once per instance from entries that the static block has already filled.
     */
    private CacheKey region = CacheKey.intern(strings[3], strings[4], strings[5], false);
    private Actor host;

    public LabelButton(Actor host, String textFont, SpriteRenderer buttonSound) {
        super(textFont, buttonSound);
        this.host = host;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint applies only to this draw, because resetColor below restores it for later
        // draws.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(region, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors move the caption off the exact centre: a 100x50 button puts it at x+48.8,
        // y+27.8.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + (getWidth() / 2.05f), getY() + (getHeight() / 1.8f), Anchor.CENTER, 24f, Color.WHITE);
    }

    public static void fillEncryptedData() {
        // Placeholder IV bytes.
        encryptedData = new byte[16];
    }

    /**
     * Derives a 256-bit key with PBKDF2 from the password and the first 16 decoded bytes over 1212
     * iterations. It then decrypts the bytes from offset 32, using the salt argument as the IV.
     */
    public static String decryptAes(String data, String key, byte[] salt) {
        if (data.isEmpty()) return "";
        try {
            byte[] finalSalt = Base64.getDecoder().decode(data);
            // Placeholder bytes; fully overwritten from the decoded data below.
            byte[] iv = new byte[16];
            // Decoded input shorter than 32 bytes gives a negative size and throws; 80 bytes leave
            // 48 to decrypt.
            byte[] door = new byte[finalSalt.length - 32];
            // Layout of the decoded data: 16-byte PBKDF2 salt, 16 unused bytes, then the ciphertext.
            System.arraycopy(finalSalt, 0, iv, 0, 16);
            System.arraycopy(finalSalt, 32, door, 0, finalSalt.length - 32);

            PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), iv, 1212, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] secretKey = keyFactory.generateSecret(pbeKeySpec).getEncoded();

            SecretKeySpec secretKey0 = new SecretKeySpec(secretKey, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey0, new IvParameterSpec(salt));
            byte[] aesDecryptedBytes = cipher.doFinal(door);
            String finalValue = new String(aesDecryptedBytes, "");
            return finalValue;
        } catch (Throwable e) {
            // Checked crypto exceptions leave unwrapped.
            throw sneakyThrow(e);
        }
    }

    public static void decryptStrings() {
        strings = new String[6];
        strings[0] = decryptAes("", "", encryptedData);
        strings[1] = decryptAes("", "", encryptedData);
        strings[5] = decryptAes("", "", encryptedData);
        strings[2] = decryptAes("", "", encryptedData);
        strings[3] = decryptAes("", "", encryptedData);
        strings[4] = decryptAes("", "", encryptedData);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any throwable pass; the return type lets callers write throw.
        throw (T) thrown;
    }

    public static byte[] encryptedData;
    public static String[] strings;

    static {
        // Must run first, since decryptStrings passes encryptedData as the IV.
        fillEncryptedData();
        decryptStrings();
    }

}
