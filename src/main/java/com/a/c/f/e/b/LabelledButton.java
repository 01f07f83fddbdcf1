/*
 * Draws a pressable button as a texture centred on its top edge, with a caption near its bottom,
 * and dims the texture while it is pressed. The texture path and the caption come from a static
 * string table. The class's static block fills that table when the class loads, by running each
 * entry through a password-derived AES decryption. Static initialisation finishes before any
 * instance exists, so the texture field can read the table in its initializer.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabelledButton extends ThemedButton {
    private TextureRegion painter = TextureLoader.load(decryptedStrings[2]);

    private Actor host;

    LabelledButton(final Actor host, final SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        this.host = host;
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        // The grey tint applies only to the texture, because drawText gets an explicit white.
        if (isPressed()) renderer.setColor(Color.GRAY);
        // The x value is the horizontal centre and the y value is the top edge, so the texture
        // straddles the button's top.
        renderer.draw(painter, getX() + getWidth()/2, getY() + getHeight(), Anchor.CENTER);
        renderer.drawText(FontRegistry.bodyFont, decryptedStrings[3], getX() + getWidth()/2,
                getY() + 30, Anchor.CENTER, 24, Color.WHITE);
        // Restores the renderer colour so the grey does not carry over to whatever is drawn next.
        renderer.resetColor();
    }
    public static byte cipherBytes[];
    
    static{
    	// The order matters: initDecryptedStrings passes cipherBytes as the IV, so running it
    	// first would pass null.
    	initCipherBytes();
    	initDecryptedStrings();
    }
    public static void initCipherBytes() {
    	// Sixteen bytes matches the IV length that decryptString's callers need.
    	cipherBytes = new byte[16];
    	cipherBytes[9] = (byte) 0x45;
    	cipherBytes[5] = (byte) 0xCF;
    	cipherBytes[11] = (byte) 0x30;
    	cipherBytes[6] = (byte) 0xCC;
    	cipherBytes[3] = (byte) 0xBF;
    	cipherBytes[4] = (byte) 0xED;
    	cipherBytes[2] = (byte) 0x7F;
    	cipherBytes[13] = (byte) 0xE2;
    	cipherBytes[10] = (byte) 0xC4;
    	cipherBytes[1] = (byte) 0x71;
    	cipherBytes[15] = (byte) 0xD4;
    	cipherBytes[14] = (byte) 0xE0;
    	cipherBytes[0] = (byte) 0x27;
    	cipherBytes[7] = (byte) 0x7F;
    	cipherBytes[8] = (byte) 0xA6;
    	cipherBytes[12] = (byte) 0x83;
    }
    // Input layout: bytes 0-15 hold the PBKDF salt, the ciphertext starts at byte 32.
    public static String decryptString(String string,String secretKey,byte[] salt) {
        // Empty input returns before any Base64 decoding or key derivation is done.
        if (string.isEmpty()) return "";
        try {
            final byte[] cipherText = Base64.getDecoder().decode(string);

            // overwritten below by the salt stored in the input
            final byte[] salt1 = new byte[16];
            salt1[8] = (byte) 0x00;
			salt1[13] = (byte) 0x00;
			salt1[12] = (byte) 0x00;
			salt1[0] = (byte) 0x00;
			salt1[5] = (byte) 0x00;
			salt1[7] = (byte) 0x00;
			salt1[1] = (byte) 0x00;
			salt1[4] = (byte) 0x00;
			salt1[14] = (byte) 0x00;
			salt1[6] = (byte) 0x00;
			salt1[15] = (byte) 0x00;
			salt1[10] = (byte) 0x00;
			salt1[2] = (byte) 0x00;
			salt1[3] = (byte) 0x00;
			salt1[11] = (byte) 0x00;

		
			// Bytes 16 to 31 are skipped. A decoded length of 48 leaves 16 ciphertext bytes, and
			// anything under 32 fails with a negative array size.
			final byte[] cipherText1 = new byte[cipherText.length - 32];
            System.arraycopy(cipherText, 0, salt1, 0, 16);
            System.arraycopy(cipherText, 32, cipherText1, 0, cipherText.length - 32);

            // Derives a 256-bit key from the password and stored salt using 1141 iterations.
            final PBEKeySpec spec = new PBEKeySpec(secretKey.toCharArray(), salt1, 1141, 256);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            final byte[] key = factory.generateSecret(spec).getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            final Cipher cipher = Cipher.getInstance("");
            // The salt parameter is used as the IV here, not as the key-derivation salt.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(salt));
            final byte[] bytes = cipher.doFinal(cipherText1);
            return new String(bytes, "");
        } catch (Throwable e) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw sneakyThrow(e);
        }
    }
    /**
     * The cast to T is erased, so the original Throwable is thrown as-is. The return type only
     * lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
    public static String[] decryptedStrings;
    public static void initDecryptedStrings() {
    	// Index 2 supplies the texture path and index 3 the caption.
    	decryptedStrings = new String[4];
    	decryptedStrings[3] = decryptString("","",cipherBytes);
    	decryptedStrings[2] = decryptString("","",cipherBytes);
    	decryptedStrings[0] = decryptString("","",cipherBytes);
    	decryptedStrings[1] = decryptString("","",cipherBytes);
    }
}
