/*
 * A text button that draws a stretched background sprite, tinted light gray while pressed, and a
 * white caption centred on it. Its static initializer first fills a 16-byte IV, then decrypts six
 * strings with it, and the constructor builds the background key from entries 3 to 5. Class
 * loading runs that initializer before any constructor, so the key's parts already exist.
 * decryptString takes a salt from the decoded input, derives an AES key from a password and
 * decrypts the remaining bytes.
 */
package com.a.c.f.e.a.a.a.B;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton extends ContrastTextButton
{
    private MessageDialog parent;
    private CacheKey background;
    public static byte[] cipherBytes;
    public static String[] decryptedStrings;
    
    StyledButton(final MessageDialog parent, final String text, final SpriteRenderer renderer) {
        super(text, renderer);
        this.parent = parent;
        // Interned once per button from entries 3, 4 and 5, so these must already be filled by the
        // static initializer.
        this.background = CacheKey.intern(StyledButton.decryptedStrings[3], StyledButton.decryptedStrings[4], StyledButton.decryptedStrings[5], false);
    }
    
    @Override
    protected final void drawBackground() {
        if (this.isPressed()) {
            this.renderer.setColor(Color.LIGHT_GRAY);
        }
        // The tint is set only when pressed, and resetColor afterwards stops it from carrying into
        // later draws by the same renderer.
        this.renderer.draw(this.background, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
        this.renderer.resetColor();
    }
    
    @Override
    protected final void drawContrastCaption() {
        // The anchor point is the button's centre, for example x=10 and width=100 gives 60.
        this.renderer.drawText(FontRegistry.labelFont, this.caption, this.getX() + this.getWidth() / 2.0f, this.getY() + this.getHeight() / 2.0f, Anchor.CENTER, 24.0f, Color.WHITE);
    }
    
    public static void initCipherBytes() {
        // All 16 indices are assigned, in scattered order, so the array is a full 16-byte IV for
        // decryptString.
        StyledButton.cipherBytes = new byte[16];
        StyledButton.cipherBytes[15] = 54;
        StyledButton.cipherBytes[9] = 125;
        StyledButton.cipherBytes[5] = 15;
        StyledButton.cipherBytes[3] = 35;
        StyledButton.cipherBytes[7] = -106;
        StyledButton.cipherBytes[12] = 32;
        StyledButton.cipherBytes[1] = -19;
        StyledButton.cipherBytes[8] = -65;
        StyledButton.cipherBytes[4] = -111;
        StyledButton.cipherBytes[10] = -76;
        StyledButton.cipherBytes[14] = 101;
        StyledButton.cipherBytes[6] = 6;
        StyledButton.cipherBytes[13] = -74;
        StyledButton.cipherBytes[2] = -80;
        StyledButton.cipherBytes[0] = 47;
        StyledButton.cipherBytes[11] = 80;
    }
    
    public static String decryptString(final String encoded, final String password, final byte[] iv) {
        if (encoded.isEmpty()) return "";
        try {
            final byte[] data = Base64.getDecoder().decode(encoded);
            // the salt is taken from the first 16 bytes of the input, the cipher text starts at byte 32
            final byte[] salt = new byte[16];
            // Bytes 16 to 31 are skipped. An input that decodes to fewer than 32 bytes gives a
            // negative size here, and that exception is rethrown below.
            final byte[] cipherText = new byte[data.length - 32];
            System.arraycopy(data, 0, salt, 0, 16);
            System.arraycopy(data, 32, cipherText, 0, data.length - 32);
            // The key is derived with 1516 iterations and is 256 bits long.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1516, 256)).getEncoded(), "AES");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            return new String(cipher.doFinal(cipherText), "");
        }
        catch (Throwable thrown) {
            // Any failure, checked or not, leaves without wrapping.
            throw unsafeCast(thrown);
        }
    }
    
    public static void initStrings() {
        (StyledButton.decryptedStrings = new String[6])[5] = decryptString("", "", StyledButton.cipherBytes);
        StyledButton.decryptedStrings[1] = decryptString("", "", StyledButton.cipherBytes);
        StyledButton.decryptedStrings[4] = decryptString("", "", StyledButton.cipherBytes);
        StyledButton.decryptedStrings[0] = decryptString("", "", StyledButton.cipherBytes);
        StyledButton.decryptedStrings[2] = decryptString("", "", StyledButton.cipherBytes);
        StyledButton.decryptedStrings[3] = decryptString("", "", StyledButton.cipherBytes);
    }
    
    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException unsafeCast(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        // The order matters because initStrings reads the array filled here.
        initCipherBytes();
        initStrings();
    }
}
