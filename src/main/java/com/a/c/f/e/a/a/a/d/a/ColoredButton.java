package com.a.c.f.e.a.a.a.d.a;

import com.app.ui.fonts.FontRegistry;
import com.a.c.f.e.a.a.a.d.a.ContentLayer;
import com.a.a.c.SpriteRenderer;
import com.app.engine.graphics.Textures;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ColoredButton extends ContrastTextButton {
    private ActionPanel.ScreenOwner screenOwner;

    ColoredButton(ActionPanel.ScreenOwner owner, String s, ContentLayer layer) {
        super(s, layer); screenOwner = owner;
    }

    @Override
    protected final void drawBackground() {
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(Textures.get(labels[3], labels[4], labels[5], false),
                getX(), getY(), getWidth(), getHeight(),
                SpriteRenderer.STRETCH
        );

        renderer.flush();
    }

    @Override
    protected final void drawCaption() {
        renderer.drawText(FontRegistry.bodyFont,
                caption,
                getX() + getWidth() / 2.05F, getY() + getHeight() / 1.8F,
                SpriteRenderer.CENTER,
                24.0F, Color.WHITE);
    }

    public static byte[] cipherData;
    public static String[] labels;

    static {
        initEncryptedData();
        initLabels();
    }

    // initialisation vector used by decrypt
    public static void initEncryptedData() {cipherData = new byte[16];}

    public static String decrypt(String cipherText, String key, byte[] iv) {
        if (cipherText.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(cipherText);
            byte[] saltBytes = new byte[16];
            byte[] ciphertext = new byte[combined.length - 32];

            // payload: 16-byte salt, 16 skipped bytes, then the ciphertext
            System.arraycopy(combined, 0, saltBytes, 0, 16);
            System.arraycopy(combined, 32, ciphertext, 0, combined.length - 32);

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
            throw rethrow(thrown);
        }
    }
    public static void initLabels() {labels = new String[6]; labels[2] = decrypt("","",cipherData); labels[1] = decrypt("","",cipherData); labels[4] = decrypt("","",cipherData); labels[5] = decrypt("","",cipherData); labels[3] = decrypt("","",cipherData); labels[0] = decrypt("","",cipherData);}

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
