/*
 * Draws one cached sprite region across the actor's full bounds, then the inherited sprite drawing
 * on top. The region's key is built from entries 3 to 5 of a static string table. A static
 * initializer fills that table once, at class load, before any instance exists. It first sets a
 * shared IV array, then runs each entry through decrypt. decrypt Base64-decodes its input, takes
 * the first 16 bytes as salt and skips the next 16. It derives a 256-bit AES key from the key
 * string and the salt using 1043 iterations, then decrypts the remaining bytes.
 */
package com.ui.button;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.CacheKey;
import com.a.a.c.DrawStyle;
import com.game.client.screen.menu.MenuScreen;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class BoundsDrawActor extends SpriteActor {

	/**
	 * Instance initializers run after the class's static block, so the string table is already
	 * filled when this key is built.
	 */
	private CacheKey region = CacheKey.intern(decodedStrings[3],decodedStrings[4],decodedStrings[5], false);
	private MenuScreen screen;

	public BoundsDrawActor(MenuScreen screen, SpriteRenderer sprite) {
		super(sprite);
		this.screen = screen;
	}
	@Override
	public final void draw(Batch batch, float delta) {
		// The region is drawn before the inherited draw, so anything the superclass paints appears
		// over it.
		renderer.draw(region, getX(), getY(), getWidth(), getHeight(), DrawStyle.DEFAULT);
		super.draw(batch, delta);
	}

	public static byte[] encodedBytes;
	public static String[] decodedStrings;
	static {
		// Order matters, because every decrypt call in initStrings passes encodedBytes as its IV.
		initKeyBytes();
		initStrings();
	}

	public static void initKeyBytes() {
		// placeholder key bytes
		encodedBytes = new byte[16];
	}

	public static String decrypt(String value, String key, byte[] encodedBytes) {
		// An empty input returns at once and never reaches Base64 or the cipher code.
		if (value.isEmpty()) return "";
		try {
			byte[] encoded = Base64.getDecoder().decode(value);
			// placeholder salt; its bytes are overwritten from the decoded value below
			byte[] salt = new byte[16];

			// For a 48-byte payload, bytes 0–15 are salt, 16–31 are skipped and 16 bytes of
			// ciphertext remain; a payload shorter than 32 bytes makes this length negative and
			// throws.
			byte[] cipherText = new byte[encoded.length - 32];
			System.arraycopy(encoded, 0, salt, 0, 16);
			System.arraycopy(encoded, 32, cipherText, 0, encoded.length - 32);
			PBEKeySpec secret = new PBEKeySpec(key.toCharArray(), salt, 1043, 256);
			SecretKey skf = SecretKeyFactory.getInstance("").generateSecret(secret);
			byte[] bytes = skf.getEncoded();
			SecretKey secretKey = new SecretKeySpec(bytes, "AES");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(encodedBytes));
			return new String(cipher.doFinal(cipherText), "");
		} catch (Throwable e) {
			// Any failure leaves decrypt unchanged; during class loading it surfaces as an
			// initializer error.
			throw sneakyThrow(e);
		}
	}

	public static void initStrings() {
		// Each slot is decrypted on its own, so the fill order has no effect on the result.
		decodedStrings = new String[6];
		decodedStrings[0] = decrypt("", "", encodedBytes);

		decodedStrings[3] = decrypt("", "", encodedBytes);

		decodedStrings[4] = decrypt("", "", encodedBytes);

		decodedStrings[5] = decrypt("", "", encodedBytes);

		decodedStrings[2] = decrypt("", "", encodedBytes);

		decodedStrings[1] = decrypt("", "", encodedBytes);

	}

	// rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable is thrown as is.
		throw (T) thrown;
	}

}
