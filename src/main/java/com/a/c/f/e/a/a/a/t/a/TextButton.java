/*
 * A button widget that draws a sprite as its background, tinted gray while pressed, and a white
 * caption near its center. The sprite key comes from entries of a static string table. A static
 * initializer first fills a 16-byte array and then the table, setting each entry with decrypt.
 * Decrypt derives an AES key from a passphrase and an embedded salt, and uses the array as the IV.
 * The order matters: the array must exist before the table is built, and the table before any
 * constructor runs.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TextButton extends ContrastTextButton {

	/**
	 * Sprite key built from table entries 3 to 5; it is drawn as the whole background.
	 */
	private CacheKey font;

	private Actor owner;



	TextButton(Actor un, String tagKey, SpriteRenderer un1)
	{
		super(tagKey, un1);

		// Class initialization finishes before any constructor runs, so the table is already
		// filled here.
		this.font = CacheKey.intern(strings[3], strings[4], strings[5], false);
		this.owner = un;
	}

	@Override
	protected final void drawBackground()
	{
		// The gray tint applies only while pressed; resetColor afterwards keeps later draws
		// untinted.
		if (isPressed())
		{
			this.renderer.setColor(Color.GRAY);
		}
		// Anchored bottom-left at the actor's own bounds, so the sprite covers the button exactly.
		this.renderer.draw(this.font, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
		this.renderer.resetColor();
	}

	@Override
	protected final void drawContrastCaption()
	{
		// For a 200x60 button at the origin, the caption centers on (97.56, 33.33): slightly left
		// of the middle and a little above it.
		this.renderer.drawText(FontRegistry.bodyFont, this.caption, getX() + getWidth() / 2.05F, getY() + getHeight() / 1.8F, Anchor.CENTER, 24.0F, Color.WHITE);
	}



	public static byte[] encryptedBytes;

	/**
	 * T is inferred as unchecked at the call site, so checked exceptions pass through without a
	 * throws clause; the method never returns.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

	static {
		// The IV array must be filled first because initStrings passes it to every decrypt call.
		initEncryptedBytes();
		initStrings();
    }

	public static void initEncryptedBytes() {
        // Sixteen bytes, matching the AES block length that the IV needs.
        encryptedBytes = new byte[16];
        encryptedBytes[0] = (byte) ((int) 911134078705610594L ^ 0x2f74);
        encryptedBytes[1]= (byte) (0x7913 ^ (int) 433118993348327791L);
        encryptedBytes[2]= (byte) (0xffffd8db ^ 0x277d);
        encryptedBytes[3]= (byte) (0x38d5 ^ 0x38c1);
        encryptedBytes[4]= (byte) ((int) -2773522251478189634L ^ 0x39a3);
        encryptedBytes[5]= (byte) (0x757a ^ 0x7563);
        encryptedBytes[6]= (byte) (0x125 ^ (int) -4860304306345082538L);
        encryptedBytes[7]= (byte) ((int) 1114967630231386271L ^ 0xffffc72b);
        encryptedBytes[8]= (byte) ((int) 3900456188877224419L ^ 0x3982);
        encryptedBytes[9]= (byte) (0xffffd97a ^ (int) -120645347876788510L);
        encryptedBytes[10]= (byte) (0x49f3 ^ 0x49a4);
        encryptedBytes[11]= (byte) (0x42d8 ^ (int) 5061542950299779827L);
        encryptedBytes[12]= (byte) (0x10d4 ^ (int) 5632993653317177539L);
        encryptedBytes[13]= (byte) (0xffffdc23 ^ 0x23e6);
        encryptedBytes[14]= (byte) ((int) -8902712424235249421L ^ 0x50a3);
        encryptedBytes[15]= (byte) (0xffffc1ea ^ 0x3e09);
    }

	public static String decrypt(String encryptedMessage, String passphrase, byte[] iv) {
		if (encryptedMessage.isEmpty()) return "";
        try {
            byte[] encryptedData = Base64.getDecoder().decode(encryptedMessage);

            // salt placeholder; the message's first 16 bytes are copied over it
            byte[] salt = new byte[16];

            // the salt is in bytes 0..15, the cipher text starts at offset 32
            byte[] realEncryptedData = new byte[encryptedData.length - 32];
            // Bytes 16 to 31 are skipped. Decoded input shorter than 32 bytes fails earlier, when
            // the cipher-text array is allocated with a negative size.
            System.arraycopy(encryptedData, 0, salt, 0, 16);
            System.arraycopy(encryptedData, 32, realEncryptedData, 0, encryptedData.length - 32);

            // A 256-bit derived key gives AES a 32-byte key.
            PBEKeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), salt, 1040, 256);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] key = secretKeyFactory.generateSecret(keySpec).getEncoded();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

            byte[] decryptedData = cipher.doFinal(realEncryptedData);

            return new String(decryptedData, "");
        } catch (Throwable e) {
            // Any failure is rethrown unchanged. During static initialization, a failure that is
            // not an Error surfaces as ExceptionInInitializerError.
            throw sneakyThrow(e);
        }
    }

	public static String[] strings;

    public static void initStrings() {
        // Slots are filled out of order, but all six are assigned.
        strings = new String[6];
        strings[3] = decrypt("", "", encryptedBytes);
        strings[4] = decrypt("", "", encryptedBytes);
        strings[2] = decrypt("", "", encryptedBytes);
        strings[0] = decrypt("", "", encryptedBytes);
        strings[1] = decrypt("", "", encryptedBytes);
        strings[5] = decrypt("", "", encryptedBytes);
    }
}
