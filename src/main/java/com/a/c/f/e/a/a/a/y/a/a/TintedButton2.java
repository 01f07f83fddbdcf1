/*
 * Draws a text button with a textured background, greyed while pressed, and a white caption near
 * its centre. The texture path is read from a string table that the class builds once at class
 * load. First a 16-byte array is filled, then each table entry is produced by a password-based AES
 * decryption that uses that array as its IV, and any decryption failure is rethrown unchecked.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TintedButton2 extends ContrastTextButton {
    private Actor owner;

    TintedButton2(final Actor owner, String text, SpriteRenderer renderer) {
        super(text, renderer);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The grey is set before the draw so the background texture comes out darker only while
        // the button is held.
        if (this.isPressed()) {
            this.renderer.setColor(Color.GRAY);
        }

        // The texture index is computed from a constant when the method runs. It reads
        // decodedStrings, which the static initializers have already filled by the time any
        // instance draws.
        this.renderer.draw(TextureLoader.load(decodedStrings[(int) 1684104161920026978L ^ 2403]), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Palette.bgTint);
        // This reset stops the pressed grey from leaking into later draws on the shared renderer.
        this.renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The caption is anchored slightly off the exact centre. For example, a width of 205 gives
        // an x offset of 100 and a height of 90 gives a y offset of 50.
        this.renderer.drawText(FontRegistry.bodyFont, caption, this.getX() + this.getWidth() / 2.05F, this.getY() + this.getHeight() / 1.8F, Palette.labelStyle, 22.0F, Color.WHITE);
    }
    public static byte[] keyBytes;
    static {
        TintedButton2.initKeyBytes();
    }

    /**
     * The writes are out of order, but each index from 0 to 15 is set exactly once, giving the
     * full 16-byte block that the cipher's IV needs.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[16];
        TintedButton2.keyBytes[5] = (byte) 0x86;
        TintedButton2.keyBytes[8] = (byte) 0xEB;
        TintedButton2.keyBytes[3] = (byte) 0xCA;
        TintedButton2.keyBytes[9] = (byte) 0xA6;
        TintedButton2.keyBytes[6] = (byte) 0x6C;
        TintedButton2.keyBytes[11] = (byte) 0xB3;
        TintedButton2.keyBytes[0] = (byte) 0xD9;
        TintedButton2.keyBytes[14] = (byte) 0x94;
        TintedButton2.keyBytes[10] = (byte) 0x66;
        TintedButton2.keyBytes[13] = (byte) 0xBB;
        TintedButton2.keyBytes[15] = (byte) 0x29;
        TintedButton2.keyBytes[12] = (byte) 0x70;
        TintedButton2.keyBytes[1] = (byte) 0x01;
        TintedButton2.keyBytes[2] = (byte) 0x76;
        TintedButton2.keyBytes[7] = (byte) 0x3D;
        TintedButton2.keyBytes[4] = (byte) 0x6B;
    }
    public static String[] decodedStrings;
    static {
        TintedButton2.initDecodedStrings();
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[2];
        TintedButton2.decodedStrings[0] = TintedButton2.decryptString("", "", TintedButton2.keyBytes);
        TintedButton2.decodedStrings[1] = TintedButton2.decryptString("", "", TintedButton2.keyBytes);
    }

    // Base64 input: bytes 0-15 hold the salt, the ciphertext starts at byte 32.
    public static String decryptString(String encryptedData, String password, byte[] ivBytes) {
        // Empty input returns early, before any Base64 or key work.
        if (encryptedData.isEmpty()) return "";
        try {
            byte[] combinedData = Base64.getDecoder().decode(encryptedData);
            // filled from the start of the decoded data below
            byte[] salt = new byte[16];
            // Decoded data shorter than 32 bytes makes this length negative. The resulting
            // exception is rethrown by the catch below. Bytes 16 to 31 are never copied.
            byte[] remainingData = new byte[combinedData.length - 32];
            System.arraycopy(combinedData, 0, salt, 0, 16);
            System.arraycopy(combinedData, 32, remainingData, 0, combinedData.length - 32);
            // The password and salt are stretched over 1556 iterations into a 256-bit, or 32-byte,
            // key, which the next lines wrap as an AES key.
            PBEKeySpec secretKeySpec = new PBEKeySpec(password.toCharArray(), salt, 1556, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] secretKeyBytes = keyFactory.generateSecret(secretKeySpec).getEncoded();
            SecretKeySpec secretKeySpecForAes = new SecretKeySpec(secretKeyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpecForAes, ivParameterSpec);
            byte[] decryptedData = cipher.doFinal(remainingData);
            return new String(decryptedData, "");
        } catch (Throwable e) {
            // Checked exceptions leave this method undeclared. Typing sneakyThrow's result as
            // RuntimeException lets "throw" satisfy the compiler, though the call itself never
            // returns.
            throw TintedButton2.sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) t;
    }
}
