/*
 * A fixed-size button near the top-right corner of the scaled world whose click asks the shared
 * packet sender to dispatch, and whose face shows the hero's visibility value over a background
 * sprite. Loading the class fills a 16-byte IV, then decrypts six strings with it. Three of those
 * strings build the background key, so the static state must be ready before any instance exists.
 * Decryption failures reach callers as the original exception.
 */
package com.a.c.f.e.a.a;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.SpriteRenderer;
import com.game.client.MainGame;
import com.app.ui.fonts.FontRegistry;
import com.game.core.net.PacketSender;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ActionButton extends ThemedButton {
    /**
     * Instance field initializers run after the static block, so the decrypted entries used here
     * are already filled.
     */
    private com.a.a.c.CacheKey background = com.a.a.c.CacheKey.intern(decryptedStrings[3],
            decryptedStrings[4],
            decryptedStrings[5], false);
    public static byte[] cipherBytes;
    public static String[] decryptedStrings;

    static {
        // This must run before initStrings, which passes cipherBytes as the IV and would otherwise
        // pass null.
        initCipherBytes();
        initStrings();
    }

    public ActionButton(SpriteRenderer renderer) {
        super(renderer);

        setSize(169, 63);

        // On iOS the button sits farther in from the corner: 145 and 30 units instead of 90 and
        // 15.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(com.game.core.WorldConstants.scaledWidth - 90, com.game.core.WorldConstants.scaledHeight - 15, 18);
        } else {
            setPosition(com.game.core.WorldConstants.scaledWidth - 145, com.game.core.WorldConstants.scaledHeight - 30, 18);
        }

        addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                PacketSender.getInstance().dispatch();
            }
        });
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The tint applies only while pressed, and resetColor below clears it after each frame.
        if (isPressed()) {
            renderer.setColor(Color.LIGHT_GRAY);
        }

        renderer.draw(background, getX(), getY(), getWidth(), getHeight(), com.a.a.c.Anchor.BOTTOM_LEFT);
        // The text anchor sits at width/2.05 and height/1.80; at 169 by 63 that is about 82.4 and
        // 35 from the bottom-left, slightly left of and above centre.
        renderer.drawText(FontRegistry.bodyFont, MainGame.state.hero.visibility +
                "", getX() + getWidth() / 2.05f, getY() + getHeight() / 1.80f, com.a.a.c.Anchor.CENTER, 24, Color.WHITE);

        renderer.resetColor();
    }

    /**
     * Every decryptString call in initStrings uses this array as its IV.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[0] = (byte) 0x37;
        cipherBytes[1] = (byte) 0x96;
        cipherBytes[2] = (byte) 0x43;
        cipherBytes[3] = (byte) 0x29;
        cipherBytes[4] = (byte) 0xf4;
        cipherBytes[5] = (byte) 0x22;
        cipherBytes[6] = (byte) 0x69;
        cipherBytes[7] = (byte) 0x54;
        cipherBytes[8] = (byte) 0x77;
        cipherBytes[9] = (byte) 0x93;
        cipherBytes[10] = (byte) 0x6c;
        cipherBytes[11] = (byte) 0xe1;
        cipherBytes[12] = (byte) 0xd8;
        cipherBytes[13] = (byte) 0x5c;
        cipherBytes[14] = (byte) 0xfb;
        cipherBytes[15] = (byte) 0x71;
    }

    /**
     * An empty payload returns at once without any cipher work. Otherwise the Base64 payload is
     * split into a salt and a ciphertext. A key is derived from the password and salt, and the
     * decrypted bytes become the returned string.
     */
    public static String decryptString(String encodedCipherText, String password, byte[] iv) {
        if (encodedCipherText.isEmpty()) return "";
        try {
            byte[] cipherData = Base64.getDecoder().decode(encodedCipherText);
            // filled from the first 16 bytes of the payload below
            byte[] saltBytes = new byte[16];
            // A payload shorter than 32 bytes gives a negative length here and fails at once.
            byte[] secretKeyBytes = new byte[cipherData.length - 32];
            // payload layout: 16-byte salt, 16 skipped bytes, then the ciphertext
            System.arraycopy(cipherData, 0, saltBytes, 0, 16);
            System.arraycopy(cipherData, 32, secretKeyBytes, 0, cipherData.length - 32);
            // 1258 iterations and a 256-bit length give a 32-byte AES key.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1258, 256);
            SecretKeySpec key = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] secretBytes = cipher.doFinal(secretKeyBytes);
            return new String(secretBytes, "");
        } catch (Throwable t) {
            // Any failure, checked or not, propagates unwrapped; during static initialization it
            // stops the class from loading.
            throw sneakyThrow(t);
        }
    }

    public static void initStrings() {
        decryptedStrings = new String[6];
        decryptedStrings[0] = decryptString("", "", cipherBytes);
        decryptedStrings[1] = decryptString("", "", cipherBytes);
        decryptedStrings[2] = decryptString("", "", cipherBytes);
        decryptedStrings[3] = decryptString("", "", cipherBytes);
        decryptedStrings[4] = decryptString("", "", cipherBytes);
        decryptedStrings[5] = decryptString("", "", cipherBytes);
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown as is. The declared return
     * type lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
