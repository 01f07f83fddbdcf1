/*
 * A pressable GUI button that draws a sprite background, greys it while pressed and writes its
 * caption in white near the centre. A static string table is filled when the class loads, by
 * decrypting Base64 input with a password-derived AES key, and each new button builds its sprite
 * key from three entries of that table. The static block must call initKeyBytes before
 * initStrings, because every decryption reads keyBytes.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TextButton extends ContrastTextButton {
    /**
     * Instance field initializers run after the static block, so decryptedStrings is already
     * filled when these three entries are read.
     */
    private CacheKey sprite =
        CacheKey.intern(
            decryptedStrings[0x4bdd ^ 0x4bde],
            decryptedStrings[0x4e2 ^ 0x4e6],
            decryptedStrings[0x75fb ^ 0x75fe],
            false
        );
    private Actor frame;
    public static byte[] keyBytes;
    public static String[] decryptedStrings;

    static {
        // Must come first: initStrings passes keyBytes to each decryptAes call.
        initKeyBytes();
        initStrings();
    }

    TextButton(Actor frame, String content, SpriteRenderer renderer) {
        super(content, renderer);
        this.frame = frame;
    }
    @Override
    protected final void drawBackground() {
        // The tint is cleared at the end so it does not carry into later draws through this
        // renderer.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        renderer.draw(sprite, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }
    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 puts the text slightly left of and above the middle; for width
        // 205 and height 90 the anchor is x + 100, y + 50.
        renderer.drawText(FontRegistry.labelFont, caption,
            getX() + getWidth() / 2.05f, getY() + getHeight() / 1.8f,
            Anchor.CENTER, 24f, Color.WHITE);
    }

    public static void initKeyBytes() {
        // placeholder IV bytes
        keyBytes = new byte[0x39d1 ^ 0x39c1];
    }
    
    /**
     * Empty input returns an empty string with no decryption. Otherwise the array named iv
     * receives the key-derivation salt read from the input, while the parameter named salt becomes
     * the cipher IV.
     */
    public static String decryptAes(String encFile, String password, byte[] salt) {
        if (encFile.isEmpty()) return "";
            try {
                byte[] encryptedBytes = Base64.getDecoder().decode(encFile);
                // placeholder salt; fully overwritten by the first copy below
                byte[] iv = new byte[0x52c6 ^ 0x52d6];
                // Input shorter than the header gives a negative size, which is thrown and passed
                // on through rethrow.
                byte[] saltBytes = new byte[encryptedBytes.length - (0x6a46 ^ 0x6a66)];
                // input layout: 16-byte key-derivation salt, then ciphertext starting at byte 32
                System.arraycopy(encryptedBytes, 0x4d30 ^ 0x4d30, iv, 0x2557 ^ 0x2557, 0x3686 ^ 0x3696);
                System.arraycopy(encryptedBytes, 0x430b ^ 0x432b, saltBytes, 0x1697 ^ 0x1697, encryptedBytes.length - (0x158c ^ 0x15ac));
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), iv, 0x5bcc ^ 0x5eb6, 0x5200 ^ 0x5300);
                SecretKeyFactory factory = SecretKeyFactory.getInstance("");
                SecretKey key = factory.generateSecret(keySpec);
                byte[] keyBytes = key.getEncoded();
                SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(0x7748 ^ 0x774a, aesKey, new IvParameterSpec(salt));
                byte[] decrypted = cipher.doFinal(saltBytes);
                return new String(decrypted, "");
            } catch (Throwable e) {
                // When this is reached during class loading, the failure stops the class from
                // initializing.
                throw rethrow(e);
            }
        }

    public static void initStrings() {
        // Every index read by the sprite field must fall inside this table.
        decryptedStrings = new String[0x495f ^ 0x4959];
        decryptedStrings[0x67d1 ^ 0x67d4] = decryptAes("", "", keyBytes);
        decryptedStrings[0x4593 ^ 0x4590] = decryptAes("", "", keyBytes);
        decryptedStrings[0x26f4 ^ 0x26f0] = decryptAes("", "", keyBytes);
        decryptedStrings[0xd8a ^ 0xd88] = decryptAes("", "", keyBytes);
        decryptedStrings[0x3b7c ^ 0x3b7d] = decryptAes("", "", keyBytes);
        decryptedStrings[0x3126 ^ 0x3126] = decryptAes("", "", keyBytes);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable passes unchanged; the RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
