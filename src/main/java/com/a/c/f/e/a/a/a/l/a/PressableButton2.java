/*
 * A pressable text button that draws a texture stretched over its bounds, tinted gray while
 * pressed, with a white caption near its center. The texture's path comes from a static string
 * table filled during class initialization. The static block sets the shared IV first, then
 * decrypts each table entry with it, so the constructor can read the table.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Alignment;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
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

public final class PressableButton2 extends ContrastTextButton {
    private TextureRegion texture;
    private Actor drawer;

    public static byte[] iv;
    public static String[] strings;

    public PressableButton2(final Actor drawer,
                     final String text,
                     final SpriteRenderer spriteRenderer) {
        super(text, spriteRenderer);
        // strings[1] is filled by the static initializer, which finishes before any constructor
        // runs.
        this.texture = TextureLoader.load(strings[1]);
        this.drawer = drawer;
    }

    @Override
    protected final void drawBackground() {
        if(isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        renderer.draw(this.texture, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Alignment.FILL);
        // Resetting afterwards keeps the gray tint from carrying into later draws, including the
        // caption.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors put the anchor slightly left of the horizontal midpoint and above the
        // vertical one; for example, width 205 gives an offset of 100 rather than 102.5.
        renderer.drawText(FontRegistry.bodyFont, caption,
                this.getX() + this.getWidth() / 2.05F,
                this.getY() + this.getHeight() / 1.8F,
                Alignment.CENTER,
                22.0F, Color.WHITE);
    }

    public static String decrypt(String encryptedMessage, String password, byte[] iv) {
        // Empty input returns at once, before any decoding or cipher work.
        if (encryptedMessage.isEmpty()) return "";
        try {
            final byte[] cipherData = Base64.getDecoder().decode(encryptedMessage);
            // salt placeholder; the message's first 16 bytes replace it below
            final byte[] salt = new byte[16];
            // message layout: 16-byte salt, 16 skipped bytes, then the cipher text
            final byte[] cipherText = new byte[cipherData.length - 32];
            System.arraycopy(cipherData, 0, salt, 0, 16);
            System.arraycopy(cipherData, 32, cipherText, 0, cipherData.length - 32);
            // The key is derived with 1661 iterations at a 256-bit length, using the salt read
            // from the message.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 1661, 256);
            final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            final byte[] decrypted = cipher.doFinal(cipherText);
            return new String(decrypted, "");
        }
        catch (Throwable t) {
            // Checked and unchecked failures alike leave this method as they are, without being
            // wrapped.
            throw rethrow(t);
        }
    }

    public static void initIv() {
        // IV values are a placeholder
        PressableButton2.iv = new byte[16];
    }

    public static void initStrings() {
        PressableButton2.strings = new String[2];
        // Both entries are decrypted with the shared iv, so initIv must run first.
        PressableButton2.strings[1] = decrypt("", "", PressableButton2.iv);
        PressableButton2.strings[0] = decrypt("", "", PressableButton2.iv);
    }

    /**
     * The unchecked cast lets a checked exception be thrown without being declared, and the
     * RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T) exception;
    }

    static {
        initIv();
        initStrings();
    }
}
