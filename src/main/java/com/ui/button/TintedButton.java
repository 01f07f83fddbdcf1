/*
 * Draws a text button whose texture background turns gray while pressed, with a white caption
 * centred near the middle. The texture path comes from a static string table filled in the static
 * block: first the IV array is set, then each entry is decrypted with it. Instances read that
 * table only after static setup has finished.
 */
package com.ui.button;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Кнопка панели CardPanel, затемняющая фон при нажатии.
 */
final class TintedButton extends ContrastTextButton {

    private Actor owner;
    /**
     * Runs per instance, after the static block has filled decodedStrings, so index 1 is already
     * set.
     */
    private TextureRegion texture = TextureLoader.load(decodedStrings[1]);

    TintedButton(Actor owner, String caption, SpriteRenderer renderer) {
        super(caption, renderer);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The tint covers only the texture draw; resetColor afterwards keeps gray from reaching
        // the caption or other widgets using this renderer.
        if (isPressed())
            renderer.setColor(Color.GRAY);

        renderer.draw(texture, getX(), getY(), getWidth(), getHeight(),
                Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }


    @Override
    protected final void drawContrastCaption() {
        // The divisors put the centre anchor slightly off the midpoint, e.g. width 205 and height
        // 90 give offsets 100 and 50.
        renderer.drawText(FontRegistry.bodyFont, caption,
                getX() + getWidth() / 2.05f,
                getY() + getHeight() / 1.8f,
                Anchor.CENTER, 22, Color.WHITE);
    }

    public static String decrypt(String text, String key, byte[] iv) {
        // Empty input returns early without using the key or IV.
        if (text.isEmpty()) return "";
        try {
            byte[] raw = Base64.getDecoder().decode(text);

            // Соль: заглушка, перезаписывается первыми 16 байтами входных данных
            byte[] salt = new byte[16];

            // Input shorter than 16 bytes makes this length negative, and the resulting exception
            // is rethrown unchanged below.
            byte[] encrypted = new byte[raw.length - salt.length];
            System.arraycopy(raw, 0, salt, 0, salt.length);
            System.arraycopy(raw, salt.length, encrypted, 0, raw.length - salt.length);

            // The iteration count and 256-bit key length must match whatever produced the
            // ciphertext.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1702, 256);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            SecretKeySpec sk = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, sk, new IvParameterSpec(iv));

            byte[] plain = cipher.doFinal(encrypted);

            return new String(plain, "");
        } catch (Throwable e) {
            // Lets checked crypto exceptions escape a method that declares none.
            throw sneakyThrow(e);
        }
    }

    // IV для дешифровки строк
    public static byte[] cipherBytes;
    public static String[] decodedStrings;

    static {
        // Must run first, since decryption in the next call uses cipherBytes as its IV.
        initCipherBytes();
        initDecodedStrings();
    }

    public static void initCipherBytes() {
        // IV: заглушка
        cipherBytes = new byte[16];
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[2];
        decodedStrings[0] = decrypt("",
                "", cipherBytes);
        decodedStrings[1] = decrypt("",
                "", cipherBytes);
    }

    // Пробрасывает любое исключение без обёртки
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes any runtime check on this cast, so the original exception propagates as
        // is.
        throw (T) thrown;
    }
}
