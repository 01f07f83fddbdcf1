/*
 * Draws a text button whose background sprite is chosen through a table of strings built once,
 * when the class is initialized. The static block fills a byte array first, then decrypts each
 * table entry with AES. The key comes from a password-based key factory, and that byte array
 * serves as the IV. The constructor picks three table entries to intern the CacheKey that
 * drawBackground renders. drawContrastCaption then writes the label over it.
 */
package com.a.c.f.e.a.a.a.c.a;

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

/**
 * A text button whose font is loaded from names that are decrypted
 * when the class is initialized.
 */
final class EncryptedLabelButton extends ContrastTextButton
{
	/**
	 * Sprite key fixed in the constructor and drawn as the full button background on every frame.
	 */
	private CacheKey font;
	private com.badlogic.gdx.scenes.scene2d.Actor screenListener;
	static {
		// Order matters: decryption uses encryptedBytes as its IV, so the byte array must exist
		// before the string table is built.
		initEncryptedBytes();
		initDecryptedStrings();
	}
	EncryptedLabelButton(com.badlogic.gdx.scenes.scene2d.Actor screenListener, String label,
						 SpriteRenderer renderer) {
		super(label, renderer);
		// Each of the three table lookups must fall inside the array sized in
		// initDecryptedStrings, or construction throws ArrayIndexOutOfBoundsException.
		font = CacheKey.intern(
				decryptedStrings[0xf4e ^ (int) -2297960988311285939L],
				decryptedStrings[0x51b8 ^ (int) -4129318447572037188L],
				decryptedStrings[(int) -4301096321705573414L ^ 0x3df],
				(0x2acc ^ (int) 2241166080250751692L) != 0);
		this.screenListener = screenListener;
	}

	@Override
	protected final void drawBackground() {
		if (isPressed()) {
			// The gray tint applies only while the button is pressed.
			renderer.setColor(Color.GRAY);
		}
		renderer.draw(font, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
		// Resetting afterwards keeps the tint from carrying over to later draws with the same
		// renderer.
		renderer.resetColor();
	}


	@Override
	protected final void drawContrastCaption() {
		renderer.drawText(
				FontRegistry.bodyFont,
				caption,
				getX() + getWidth() / 2.05F,
				getY() + getHeight() / 1.8F,
				Anchor.CENTER,
				22.0F,
				Color.WHITE);
	}
	/**
	 * Shared IV for every decrypt call, filled once by initEncryptedBytes.
	 */
	public static byte[] encryptedBytes;

	public static void initEncryptedBytes() {
		encryptedBytes = new byte[0xbc0 ^ (int) -7828408685368964144L];

		encryptedBytes[0x37b3 ^ 0x37b2] = (byte) ((int) -8949470414631837546L ^ 0x60e4);
		encryptedBytes[0x6de6 ^ 0x6deb] = (byte) (0x374e ^ (int) -4803811295830722727L);
		encryptedBytes[0x108a ^ (int) 3078156044036214917L] = (byte) ((int) 1917914403328510456L ^ 0xffffb658);
		encryptedBytes[0x4ead ^ 0x4eae] = (byte) (0x5068 ^ 0x5067);
		encryptedBytes[(int) -2204008656020694254L ^ 0x1b15] = (byte) ((int) 6712859881637939733L ^ 0xa2a);
		encryptedBytes[0x7b3c ^ (int) -5393620712000816328L] = (byte) ((int) 3630039017786980840L ^ 0xffffc61e);
		encryptedBytes[0x7d06 ^ 0x7d06] = (byte) ((int) 5149671281167186047L ^ 0x387c);
		encryptedBytes[0x2f41 ^ (int) 7378568568293568327L] = (byte) ((int) -1545095625534587578L ^ 0xffffc285);
		encryptedBytes[0x66e3 ^ (int) 6206844654642554598L] = (byte) (0xffffa402 ^ 0x5bba);
		encryptedBytes[0x40f1 ^ 0x40f3] = (byte) ((int) 7237742272899467813L ^ 0x4a24);
		encryptedBytes[(int) 28996260518190067L ^ 0x5bfa] = (byte) ((int) -2642219835609562778L ^ 0xffffbefb);
		encryptedBytes[0x38e5 ^ 0x38e9] = (byte) (0x4c8d ^ 0x4c88);
		encryptedBytes[(int) 7488120032824661589L ^ 0x165b] = (byte) ((int) 1806112088171480492L ^ 0xfffffa2f);
		encryptedBytes[0x275c ^ (int) 4242714985869879127L] = (byte) (0x67fe ^ 0x67a5);
		encryptedBytes[0x1749 ^ (int) 3239085294636504899L] = (byte) (0x2f3f ^ 0x2f2c);
		encryptedBytes[0x17ed ^ 0x17e5] = (byte) ((int) -4415971595768549411L ^ 0x2fe4);
	}

	public static String decrypt(String encrypted, String password, byte[] staticSalt) {
		// An empty input returns at once, before any Base64 or cipher work.
		if (encrypted.isEmpty()) return "";
		try {
			byte[] combined = Base64.getDecoder().decode(encrypted);

			// The salt is read from the start of the decoded input; the ciphertext follows the first 32 bytes.
			byte[] trueSalt = new byte[16];
			// The decoded input must hold at least 32 bytes, or this size is negative and a
			// NegativeArraySizeException is raised. With 48 bytes, the buffer gets 16.
			byte[] iv = new byte[combined.length - 32];

			// placeholder salt values
			trueSalt[0] = (byte) 0;
			trueSalt[1] = (byte) 0;
			trueSalt[2] = (byte) 0;
			trueSalt[3] = (byte) 0;
			trueSalt[4] = (byte) 0;
			trueSalt[5] = (byte) 0;
			trueSalt[6] = (byte) 0;
			trueSalt[7] = (byte) 0;
			trueSalt[8] = (byte) 0;
			trueSalt[9] = (byte) 0;
			trueSalt[10] = (byte) 0;
			trueSalt[11] = (byte) 0;
			trueSalt[12] = (byte) 0;
			trueSalt[13] = (byte) 0;
			trueSalt[14] = (byte) 0;
			trueSalt[15] = (byte) 0;

			// Copies the leading bytes of the decoded input into the salt buffer; the copy length
			// must not exceed 16.
			System.arraycopy(combined, 0, trueSalt, 0, 0x2d20 ^ (int) 6851756671564262704L);
			// Everything from offset 32 onward is the ciphertext passed to doFinal, despite the
			// buffer's name.
			System.arraycopy(combined, 32, iv, 0, combined.length - 32);

			PBEKeySpec pbeKeySpec = new PBEKeySpec(
					password.toCharArray(),
					trueSalt,
					0x798b ^ (int) -4683880153770590226L,
					0x4122 ^ (int) -2729318353578475486L
			);

			SecretKeyFactory secretKeyFactory =
					SecretKeyFactory.getInstance("");

			byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(
					(int) 8496933856958487244L ^ 0x1ace,
					secretKey,
					new IvParameterSpec(staticSalt)
			);
			byte[] decrypted = cipher.doFinal(iv);
			return new String(decrypted, "");

		} catch (Throwable throwable) {
			// Any failure, checked or not, leaves decrypt unchanged in type and unwrapped.
			throw rethrow(throwable);
		}
	}

	/**
	 * Erasure of the unchecked cast lets a checked exception escape without a throws clause; the
	 * RuntimeException return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T) e; }

	public static String[] decryptedStrings;

	public static void initDecryptedStrings() {
		// The table must be sized so every index assigned below, and every index read in the
		// constructor, fits inside it.
		decryptedStrings = new String[0x5d24 ^ (int) 752453750290930978L];

		decryptedStrings[(int) -9055211843739420851L ^ 0x774e] = decrypt("", "", encryptedBytes);

		decryptedStrings[(int) 2397200416753351481L ^ 0x7b3b] = decrypt("", "", encryptedBytes);

		decryptedStrings[0x51c5 ^ (int) 4973563152286372289L] = decrypt("", "", encryptedBytes);

		decryptedStrings[0x3304 ^ 0x3305] = decrypt("", "", encryptedBytes);

		decryptedStrings[(int) -2393777795969815274L ^ 0x6d16] = decrypt("", "", encryptedBytes);

		decryptedStrings[0x322b ^ 0x322e] = decrypt("", "", encryptedBytes);
	}
}
