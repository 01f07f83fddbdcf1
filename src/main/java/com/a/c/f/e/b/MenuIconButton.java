/*
 * Draws a main-menu button as a textured sprite that turns gray while pressed, with the texture
 * path taken from a string table built when the class loads. The static block first fills a
 * 16-byte array and then builds the table through decrypt, which uses that array as the cipher IV.
 * That order matters, and the constructor reads the table afterwards.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.DrawMode;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class MenuIconButton extends ThemedButton {
	private TextureRegion texture;
	private MainMenuScreen screen;

	/**
	 * The static block has already run by the time any instance exists, so strings[1] is set here.
	 */
	MenuIconButton(MainMenuScreen screen, SpriteRenderer skin) {
		super(skin);
		texture = TextureLoader.load(strings[1]);
		this.screen = screen;
	}

	@Override
	protected final void drawBackground() {
		// darken the button while it is held down
		if (isPressed())
			renderer.setColor(Color.GRAY);

		// The texture is stretched over the button's full bounds; resetting the color afterwards
		// keeps the gray tint from reaching later draws.
		renderer.draw(texture, getX(), getY(), getWidth(), getHeight(), DrawMode.DEFAULT);
		renderer.resetColor();
	}

	public static void initEncryptedBytes() {
		// Sixteen bytes matches the AES block size that the IvParameterSpec in decrypt needs.
		encryptedBytes = new byte[16];
		encryptedBytes[3] = (byte) 0x31;
		encryptedBytes[6] = (byte) 0x2c;
		encryptedBytes[5] = (byte) 0xa0;
		encryptedBytes[4] = (byte) 0x18;
		encryptedBytes[1] = (byte) 0xdd;
		encryptedBytes[10] = (byte) 0xeb;
		encryptedBytes[13] = (byte) 0xeb;
		encryptedBytes[9] = (byte) 0x5c;
		encryptedBytes[2] = (byte) 0xf8;
		encryptedBytes[15] = (byte) 0x60;
		encryptedBytes[11] = (byte) 0xfa;
		encryptedBytes[0] = (byte) 0xb6;
		encryptedBytes[8] = (byte) 0x2e;
		encryptedBytes[14] = (byte) 0x0c;
		encryptedBytes[7] = (byte) 0x1c;
		encryptedBytes[12] = (byte) 0xca;
	}

	// The decoded input carries the salt in its first 16 bytes and the ciphertext from byte 32 on.
	public static String decrypt(String str, String str1, byte[] bytes) {
		// An empty input returns at once, without touching the key factory or cipher.
		if (str.isEmpty()) return "";
		try {
			byte[] str2=Base64.getDecoder().decode(str);
			// default salt, overwritten below by the salt taken from the input
			byte[] strr=new byte[16];
			strr[4] = (byte) 0x00;
			strr[7] = (byte) 0x00;
			strr[14] = (byte) 0x00;
			strr[12] = (byte) 0x00;
			strr[6] = (byte) 0x00;
			strr[13] = (byte) 0x00;
			strr[15] = (byte) 0x00;
			strr[8] = (byte) 0x00;
			strr[11] = (byte) 0x00;
			strr[9] = (byte) 0x00;
			strr[0] = (byte) 0x00;
			strr[3] = (byte) 0x00;
			strr[1] = (byte) 0x00;
			strr[2] = (byte) 0x00;
			strr[5] = (byte) 0x00;
			// Bytes 16 to 31 are skipped; a decoded input shorter than 32 bytes makes this length
			// negative and throws.
			byte[] bytes1=new byte[str2.length-32];
			System.arraycopy(str2, 0, strr, 0, 16);
			System.arraycopy(str2, 32, bytes1, 0, str2.length-32);
			// Derives a 256-bit AES key from the password and salt over 1623 iterations.
			PBEKeySpec pbeKeySpec=new PBEKeySpec(str1.toCharArray(), strr, 1623, 256);
			byte[] sec=SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
			SecretKeySpec secretKeySpec=new SecretKeySpec(sec, "AES");
			Cipher cipher=Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(bytes));
			byte[] bts1=cipher.doFinal(bytes1);
			return new String(bts1, "");
		} catch (Throwable t) {
			// Checked exceptions propagate unchanged instead of being wrapped.
			throw rethrow(t);
		}
	}

	public static void initStrings() {
		strings = new String[2];
		strings[1] = decrypt("", "", encryptedBytes);
		strings[0] = decrypt("", "", encryptedBytes);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure removes this cast at runtime, so the original throwable itself is thrown.
		throw (T) thrown;
	}

	public static byte[] encryptedBytes;
	public static String[] strings;

	static {
		// This must run before initStrings, because decrypt reads encryptedBytes.
		initEncryptedBytes();
		initStrings();
	}
}
