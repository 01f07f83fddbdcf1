/*
 * A fixed-size text banner that renders its text with two 22-point fonts, a body font and a
 * red-tinted title font, and draws it 6 units lower than the position it receives. It also holds a
 * per-instance nine-patch sprite chosen from the decrypted string table. Loading the class first
 * fills cipherBytes and then decrypts the string table, using cipherBytes as the IV. Instances can
 * read that table safely because static initialization always finishes before any instance field
 * initializer runs.
 */
package com.a.c.f.e.b.a;

import com.app.engine.ui.widget.base.DualFontTextPanel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class ColoredSubtitleBanner extends DualFontTextPanel {
	/**
	 * Evaluated once per instance, after the static block has already filled decodedStrings. It
	 * picks one decrypted entry plus an integer argument for the cache lookup.
	 */
	private com.a.a.c.NinePatchCache textSprite = com.a.a.c.NinePatchCache.get(
			ColoredSubtitleBanner.decodedStrings[0x4640 ^ 0x4641], 0x1cb ^ (int) 9019776735754846687L);
	/**
	 * The IV passed to every decryptString call in this class. It is public and mutable, so
	 * changing it after class load changes the IV used by later calls.
	 */
	public static byte[] cipherBytes;
	static {
		// The order matters. initDecodedStrings hands cipherBytes to decryptString as the IV, so
		// it would get null if run first.
		initCipherBytes();
		initDecodedStrings();
	}
	/**
	 * Allocates the table and sets each slot by index. Every index and value is a constant XOR
	 * expression evaluated at compile time, and the casts to byte keep only the low 8 bits.
	 */
	public static void initCipherBytes() {
		cipherBytes = new byte[0x199 ^ 0x189];
		cipherBytes[0x655d ^ 0x655c] = (byte) ((int) 9201856527034487537L ^ 0x12b6);
		cipherBytes[0x1681 ^ (int) 2987837571905623693L] = (byte) (0x78b7 ^ 0x78c7);
		cipherBytes[0x4d33 ^ 0x4d31] = (byte) (0xffff9111 ^ 0x6edd);
		cipherBytes[(int) -8134713842975350192L ^ 0x6257] = (byte) ((int) -4873261458172915594L ^ 0x5013);
		cipherBytes[0x27bf ^ 0x27b5] = (byte) ((int) 7634235808077084364L ^ 0x7686);
		cipherBytes[0x21fe ^ 0x21f6] = (byte) (0xffff92e8 ^ (int) 5680761918806060315L);
		cipherBytes[0x3007 ^ 0x3003] = (byte) (0xffffaf2f ^ 0x50fc);
		cipherBytes[(int) 271362733910262984L ^ 0x4ce] = (byte) (0xffffb1f2 ^ (int) 3360625228366499338L);
		cipherBytes[(int) -6985364823445861124L ^ 0xcfc] = (byte) ((int) -1636710185651137152L ^ 0xffffea7c);
		cipherBytes[0x2df ^ (int) 6402529098429629137L] = (byte) (0xffff9696 ^ 0x6978);
		cipherBytes[0x7158 ^ 0x7151] = (byte) (0x8f ^ (int) -2828228813295451954L);
		cipherBytes[(int) -6360265043983989783L ^ 0x3ea] = (byte) ((int) 7970976267879087646L ^ 0x7e4c);
		cipherBytes[(int) -7919531587694206033L ^ 0x63a0] = (byte) (0xffffd9ab ^ 0x2630);
		cipherBytes[0x5b56 ^ 0x5b5d] = (byte) (0x319e ^ (int) 2429132957433213353L);
		cipherBytes[0x52f5 ^ (int) 71252347799491320L] = (byte) ((int) 7964047343169336657L ^ 0x7504);
		cipherBytes[0x61bb ^ 0x61be] = (byte) (0x64d8 ^ 0x64f0);
	}
	/**
	 * Filled only by initDecodedStrings, with one decryptString result per slot.
	 */
	public static String[] decodedStrings;
	public static void initDecodedStrings() {
		decodedStrings = new String[0x5a9e ^ 0x5a9c];
		decodedStrings[0x26ee ^ (int) 3088273488042010351L] = decryptString("", "",
				cipherBytes);
		decodedStrings[(int) -8226124035663065157L ^ 0xfbb] = decryptString("",
				"", cipherBytes);
	}
	/**
	 * Passes two styled fonts to the dual-font parent. The second is the same 22-point size but
	 * tinted red.
	 */
	public ColoredSubtitleBanner(String text, com.a.a.c.SpriteRenderer context) {
		super(text, context,
				com.app.game.client.fonts.FontLoader
						.applyStyle(
								com.app.ui.fonts.FontRegistry
										.bodyFont,
								22.0F),
				com.app.game.client.fonts.FontLoader
						.applyStyle(
								com.app.ui.fonts.FontRegistry
										.titleFont,
								22.0F, Color.RED));

		// The size and position are fixed here, so callers that need a different placement must
		// set them again after construction.
		this.setSize(606.0F, 53.0F);
		this.setPosition(17.0F, 15.0F);
	}

	/**
	 * Empty and final, so no background is drawn and subclasses cannot add one, unlike
	 * SubtitleBanner's layout.
	 */
	@Override
	protected final void layout(float x, float y, float width, float height, boolean highlighted, boolean pressed, float parentAlpha) {
	}

	@Override
	protected void draw(Batch batch, BitmapFont font, float x, float y) {
		// Moves the text down 6 units before delegating, which shifts only the text baseline and
		// not the panel bounds.
		super.draw(batch, font, x, y - 6.0F);
	}

	
	// Base64 input: salt in the first bytes, ciphertext from offset 32; key derived from the password.
	public static String decryptString(String encryptedData, String password, byte[] iv) {
		// An empty input returns immediately, with no Base64 decoding or key derivation.
		if (encryptedData.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException here, which the catch rethrows
            // unchanged.
            byte[] saltAndCiphertext = Base64.getDecoder().decode(encryptedData);
            // The prefilled salt bytes are overwritten by the first arraycopy below for as many
            // bytes as it copies.
            byte[] salt = new byte[0x39a ^ (int) -702166095640919158L];
            salt[0x20cf ^ 0x20c2] = (byte) (0xffff9f77 ^ (int) 667724508081184940L);
            salt[0x1c0a ^ 0x1c0f] = (byte) ((int) 5293140583471121769L ^ 0x525);
            salt[(int) 4572250934385589600L ^ 0x3d63] = (byte) (0xffffbec4 ^ 0x416e);
            salt[0x4978 ^ (int) 7016115032643619187L] = (byte) ((int) -8967046623397929496L ^ 0x1dd6);
            salt[0xbf9 ^ (int) 7874350146648017915L] = (byte) (0xffffadd1 ^ (int) -1382399193460485554L);
            salt[0x5cf0 ^ 0x5cf6] = (byte) (0x16ac ^ (int) -1019827606339447090L);
            salt[0x64f4 ^ (int) -4227888359332092678L] = (byte) (0xffffde64 ^ (int) 808099930693444067L);
            salt[0x3c2a ^ (int) 2983229291040357414L] = (byte) (0x7a18 ^ 0x7a3f);
            salt[0x7025 ^ (int) -4922136510964142036L] = (byte) (0x4612 ^ 0x4618);
            salt[(int) 2403953256393871198L ^ 0xf5a] = (byte) (0x7be1 ^ (int) -2495258029109249080L);
            salt[(int) 7677664464379863465L ^ 0x61a6] = (byte) (0x23aa ^ 0x23b9);
            salt[0x4fa1 ^ (int) -3046020450187456599L] = (byte) ((int) -4233031810302321752L ^ 0xffffa43c);
            salt[(int) 6524624233992045422L ^ 0x436e] = (byte) ((int) -5750214688193361935L ^ 0x47d2);
            salt[(int) 7655064269158880995L ^ 0x16e2] = (byte) (0x310a ^ (int) -3752075127613804166L);
            salt[0x3256 ^ 0x3251] = (byte) (0x3f01 ^ 0x3f02);
            // The ciphertext is the input minus the fixed header. An input shorter than the header
            // gives a negative length and throws NegativeArraySizeException.
            byte[] ciphertext = new byte[saltAndCiphertext.length - (0x1a44 ^ (int) 5063224417111251556L)];
            // Copies the leading header bytes of the decoded input over the salt.
            System.arraycopy(saltAndCiphertext, 0x4a1e ^ 0x4a1e, salt, 0x4ace ^ 0x4ace, (int) -2131509341776223203L ^ 0x640d);
            // Copies everything after the header offset into ciphertext. The gap between the salt
            // length and this offset is skipped.
            System.arraycopy(saltAndCiphertext, 0x1461 ^ 0x1441, ciphertext, 0x3a29 ^ 0x3a29, saltAndCiphertext.length - (0x7fe ^ 0x7de));
            // The password, salt, iteration count and key length in bits feed the PBE key
            // derivation.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x1f6a ^ 0x19f7,
                    (int) -4597673249537491991L ^ 0x7ae9);
            // The derived bytes are used directly as an AES key, so the key length above must be a
            // valid AES size.
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The first argument is the Cipher mode constant. The IV comes from the caller, which
            // in this class is always cipherBytes.
            cipher.init(0x7e3c ^ (int) -969018134637806018L, secretKeySpec, new IvParameterSpec(iv));

            byte[] plainTextBytes = cipher.doFinal(ciphertext);
            // Converts the plaintext bytes to a String using the charset named by the literal.
            return new String(plainTextBytes, "");
        } catch (Throwable e) {
            // Every failure, including bad padding or an unknown algorithm, leaves unchanged and
            // unchecked. During static initialization it surfaces as ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    // Throws any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is. The RuntimeException
        // return type only lets callers write "throw rethrow(e)".
        throw (T) t;
    }
    }
