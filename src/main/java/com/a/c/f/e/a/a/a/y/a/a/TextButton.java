/*
 * A button that paints a texture background, tinted gray while pressed, and a centered white
 * caption over it. The texture path comes from a static string table filled when the class loads:
 * the static block first builds a 16-byte IV, then decrypts each table entry with it. Decryption
 * derives an AES key from a password and a salt carried in the input.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TextButton extends ContrastTextButton {
    TextButton(Actor owner, String caption, SpriteRenderer cameraManager) {
        super(caption, cameraManager);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint is set only while pressed; resetColor afterwards keeps it from carrying
        // over to later draws.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        // Bottom-left anchoring makes (x, y) the lower-left corner, so the texture fills the
        // button's bounds.
        renderer.draw(TextureLoader.load(strings[1]), getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The caption sits slightly left of and above the true middle: for width 200 and height
        // 60, x adds about 97.6 rather than 100, and y adds about 33.3 rather than 30.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05F, getY() + getHeight() / 1.8F, Anchor.CENTER, 22.0F, Color.WHITE);
    }

    // Builds the IV shared by all encrypted strings of this class.
    public static void initIv() {
        iv = new byte[16];
        iv[15] = (byte) 97;
        iv[8] = (byte) 94;
        iv[11] = (byte) 18;
        iv[2] = (byte) 16;
        iv[13] = (byte) -73;
        iv[3] = (byte) -29;
        iv[12] = (byte) 28;
        iv[6] = (byte) -125;
        iv[10] = (byte) 50;
        iv[5] = (byte) 2;
        iv[1] = (byte) -83;
        iv[0] = (byte) -69;
        iv[7] = (byte) -54;
        iv[4] = (byte) -10;
        iv[14] = (byte) 15;
        iv[9] = (byte) -18;
    }

    public static String decrypt(String encryptedData, String password, byte[] ivBytes) {
        // Empty input returns at once without touching the cipher.
        if (encryptedData.isEmpty()) return "";
        try {
            byte[] decodedData = Base64.getDecoder().decode(encryptedData);
            byte[] salt = "SALT_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
            // Layout: 16-byte salt, 16 bytes not read here, then the ciphertext.
            byte[] dataOnly = new byte[decodedData.length - 32];
            // The salt array is 16 ASCII bytes, so the copy replaces it entirely with the input's
            // first 16 bytes.
            System.arraycopy(decodedData, 0, salt, 0, 16);
            System.arraycopy(decodedData, 32, dataOnly, 0, decodedData.length - 32);
            // 1620 iterations give a 256-bit key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1620, 256);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = secretKeyFactory.generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, new IvParameterSpec(ivBytes));
            byte[] decryptedBytes = cipher.doFinal(dataOnly);
            return new String(decryptedBytes, "");

        } catch (Throwable e) {
            // Any failure, checked or not, leaves unchecked; during class loading it surfaces as
            // an initialization error.
            throw sneakyRethrow(e);
        }
    }

    public static void initStrings() {
        strings = new String[2];
        // Slot 1 holds the background texture path read by drawBackground.
        strings[0] = decrypt("", "", iv);
        strings[1] = decrypt("", "", iv);
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        // The cast is erased, so the original throwable is thrown unchanged.
        throw (T) t;
    }

    public static byte[] iv;
    private Actor owner;

    static {
        // The IV must exist before initStrings hands it to decrypt.
        initIv();
        initStrings();
    }
    /**
     * With no initializer here, the values set by the static block stay in place.
     */
    public static String[] strings;
}
