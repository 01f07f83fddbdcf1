/*
 * Builds a scene actor that registers two sprite styles and an overlay child, taking the style
 * keys from a static string table. The static initializer fills that table once, and cipherData
 * must exist before initStringTable runs, because every entry comes from decrypt with cipherData
 * as its IV. decrypt Base64-decodes the payload, derives an AES key from a password and salt with
 * PBKDF, and decrypts the rest; any failure is rethrown unchecked.
 */
package com.app.client.ui.scene.actors.units.base.variants;

import com.a.a.c.SpriteRenderer;
import com.app.client.ui.scene.ActorType;
import com.app.client.ui.scene.actors.units.base.OverlayActor;
import com.app.client.ui.scene.actors.units.base.StyledActor;
import com.app.client.ui.scene.actors.units.base.variants.styles.PrimaryStyle;
import com.app.client.ui.scene.actors.units.base.variants.styles.SecondaryStyle;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class DualStyleActor
		extends StyledActor {

	public static String[] stringTable;
	public static byte[] cipherData;

	// Payload layout: bytes 0..15 are the PBKDF salt, the ciphertext starts at byte 32.
	public static String decrypt(String dataStr, String keyStr, byte[] encryptedKey) {
		// Returns before Base64 decoding, so empty input never reaches the length arithmetic
		// below.
		if (dataStr.isEmpty()) return "";
		try {
			var decoder = Base64.getDecoder();
			var dataBytes = decoder.decode(dataStr);

			var saltBytes = new byte[0x10];
			saltBytes[0x04] = (byte) 0x00;
			saltBytes[0x09] = (byte) 0x00;
			saltBytes[0x0d] = (byte) 0x00;
			saltBytes[0x03] = (byte) 0x00;
			saltBytes[0x0c] = (byte) 0x00;
			saltBytes[0x07] = (byte) 0x00;
			saltBytes[0x0b] = (byte) 0x00;
			saltBytes[0x0a] = (byte) 0x00;
			saltBytes[0x0f] = (byte) 0x00;
			saltBytes[0x02] = (byte) 0x00;
			saltBytes[0x01] = (byte) 0x00;
			saltBytes[0x06] = (byte) 0x00;
			saltBytes[0x0e] = (byte) 0x00;
			saltBytes[0x08] = (byte) 0x00;
			saltBytes[0x05] = (byte) 0x00;

			// Bytes 16 to 31 are skipped; a 48-byte payload yields 16 ciphertext bytes, while one
			// under 32 bytes gives a negative size and fails.
			var origData = new byte[dataBytes.length - 0x20];
			System.arraycopy(dataBytes, 0x00, saltBytes, 0x00, 0x10);
			System.arraycopy(dataBytes, 0x20, origData, 0x00, dataBytes.length - 0x20);

			// Uses 1619 iterations (0x653) and asks for a 256-bit key (0x100).
			var keySpec = new PBEKeySpec(keyStr.toCharArray(), saltBytes, 0x653, 0x100);
			var keyFactory = SecretKeyFactory.getInstance("");
			var secretKey = keyFactory.generateSecret(keySpec);
			var keyData = secretKey.getEncoded();
			var keyBytes = new SecretKeySpec(keyData, "AES");
			var cipher = Cipher.getInstance("");
			// Mode 2 is Cipher.DECRYPT_MODE, and the caller's byte array serves as the IV.
			cipher.init(0x02, keyBytes, new IvParameterSpec(encryptedKey));

			var resultData = cipher.doFinal(origData);
			return new String(resultData, "");
		} catch (Throwable t) {
			// The throw statement only satisfies the compiler, since rethrow never returns
			// normally.
			throw rethrow(t);
		}
	}

	// Fills the 16-byte IV used by decrypt.
	public static void initCipherData() {
		cipherData = new byte[0x10];
		cipherData[0x01] = (byte) 0x01;
		cipherData[0x07] = (byte) 0x64;
		cipherData[0x0d] = (byte) 0x81;
		cipherData[0x0e] = (byte) 0x22;
		cipherData[0x09] = (byte) 0x6b;
		cipherData[0x02] = (byte) 0xdf;
		cipherData[0x08] = (byte) 0x7a;
		cipherData[0x00] = (byte) 0x3f;
		cipherData[0x05] = (byte) 0x4f;
		cipherData[0x06] = (byte) 0x7f;
		cipherData[0x0b] = (byte) 0xe3;
		cipherData[0x04] = (byte) 0x1b;
		cipherData[0x0a] = (byte) 0x6c;
		cipherData[0x0f] = (byte) 0x07;
		cipherData[0x0c] = (byte) 0xb7;
		cipherData[0x03] = (byte) 0x58;
	}

	static {
		// Order matters: initStringTable reads cipherData.
		initCipherData();
		initStringTable();
	}

	public DualStyleActor(SpriteRenderer actorRenderer) {
		super(actorRenderer,
				ActorType.STANDARD);

		// Table entries 4 to 7 supply the key pairs for the two styles.
		setSpriteStyle(stringTable[4], stringTable[5],
				new PrimaryStyle(
						context));
		setSpriteStyle(stringTable[6], stringTable[7],
				new SecondaryStyle(
						context));

		addActor(new OverlayActor(
				context));
	}

	public static void initStringTable() {
		// Holds eight entries, filled by post-increment in index order 0 to 7.
		stringTable = new String[0x08];

		var i1 = 0x00;
		stringTable[i1++] = decrypt("",
				"", cipherData);
		stringTable[i1++] = decrypt("",
				"", cipherData);
		stringTable[i1++] = decrypt("",
				"", cipherData);
		stringTable[i1++] = decrypt("", "", cipherData);
		stringTable[i1++] = decrypt("", "", cipherData);
		stringTable[i1++] = decrypt("", "", cipherData);
		stringTable[i1++] = decrypt("", "", cipherData);
		stringTable[i1++] = decrypt("", "", cipherData);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable propagates unchanged, checked
		// or not.
		throw (T) thrown;
	}
}
