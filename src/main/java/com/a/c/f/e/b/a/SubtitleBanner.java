/*
 * A fixed-size single-font text panel that paints its inherited background at half alpha, then
 * draws its text 5 units lower. The per-instance sprite is chosen from decodedTexts. Class loading
 * fills encryptedData first and then decodes the text table with encryptedData as the IV, so
 * instance initializers always see a populated table.
 */
package com.a.c.f.e.b.a;

import com.app.engine.ui.widget.base.TextPanel;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SubtitleBanner extends
		TextPanel {
	/**
	 * Runs per instance, after static initialization has populated decodedTexts.
	 */
	private com.a.a.c.NinePatchCache textSprite = com.a.a.c.NinePatchCache.get(
			SubtitleBanner.decodedTexts[(int) -578156757579183492L ^ 0x4a7d], 0x28e8 ^ 0x28fc);
	/**
	 * Despite its name, this array serves as the IV for each decryptText call here. It is public
	 * and mutable.
	 */
	public static byte[] encryptedData;
	static {
		// Must precede initDecodedTexts, which reads encryptedData as its IV.
		initEncryptedData();
		initDecodedTexts();
	}
	/**
	 * Each slot's index and value is a constant XOR expression, and the byte cast keeps the low 8
	 * bits.
	 */
	public static void initEncryptedData() {
		encryptedData = new byte[0x6562 ^ (int) -2528537845195315854L];
		encryptedData[(int) 3320609542055675410L ^ 0x4613] = (byte) (0xffffb949 ^ 0x46f6);
		encryptedData[0x6b35 ^ (int) -9125922690652148935L] = (byte) (0x23bb ^ 0x23ea);
		encryptedData[0x4528 ^ (int) -7758034241769683673L] = (byte) (0x8a2 ^ 0x8fb);
		encryptedData[0x7a43 ^ (int) 6489932181119466056L] = (byte) (0xffffc17b ^ 0x3e8f);
		encryptedData[(int) -6342034625799387289L ^ 0x764] = (byte) (0x1416 ^ (int) -6397351193231747993L);
		encryptedData[(int) -7427584302738569012L ^ 0x8c8] = (byte) ((int) -8669997695840011508L ^ 0xffffc4fe);
		encryptedData[(int) 3547584377372282228L ^ 0xd71] = (byte) (0xffffac22 ^ 0x53e6);
		encryptedData[0x62b5 ^ (int) -8097189194746535246L] = (byte) ((int) 4741025063011107777L ^ 0x4396);
		encryptedData[0x61a2 ^ (int) 6608269791528509866L] = (byte) (0xffffc8ac ^ (int) -9103278630930204911L);
		encryptedData[0xad2 ^ 0xad8] = (byte) ((int) -5046598371075153942L ^ 0x1f9d);
		encryptedData[(int) -6724516869555862766L ^ 0x431c] = (byte) ((int) -1415132084116121312L ^ 0xffffe6cc);
		encryptedData[0x5945 ^ (int) 6396399187960813895L] = (byte) (0xffffc041 ^ (int) 6935021879681892258L);
		encryptedData[0x3099 ^ (int) 7700269590223270047L] = (byte) (0x7370 ^ 0x7365);
		encryptedData[0x51fd ^ (int) 2604442123612738045L] = (byte) ((int) -1989636912607912187L ^ 0x1f10);
		encryptedData[(int) -2596254734830524227L ^ 0x28b4] = (byte) (0xffff9379 ^ 0x6ced);
		encryptedData[0x7ecf ^ (int) -397406705354244414L] = (byte) (0x4e25 ^ 0x4e65);
	}
	/**
	 * Holds one decryptText result per slot.
	 */
	public static String[] decodedTexts;
	public static void initDecodedTexts() {
		decodedTexts = new String[0x191e ^ 0x191c];
		decodedTexts[0x61de ^ (int) -2772387980680076833L] = decryptText("", "",
				encryptedData);
		decodedTexts[(int) 1452210850315127168L ^ 0x4980] = decryptText(
				"", "", encryptedData);
	}
	public SubtitleBanner(String text,
			com.a.a.c.SpriteRenderer context) {
		// Only one styled 22-point body font, unlike the red second font in ColoredSubtitleBanner.
		super(text, context,
				com.app.game.client.fonts.FontLoader
						.applyStyle(
								com.app.ui.fonts.FontRegistry
										.bodyFont,
								22.0F));
		// The same fixed geometry as ColoredSubtitleBanner, so the two banners overlap exactly
		// when shown in the same parent.
		this.setSize(606.0F, 53.0F);
		this.setPosition(17.0F, 15.0F);
	}
	@Override
	protected final void layout(float x, float y, float width, float height,
			boolean highlighted, boolean pressed, float parentAlpha) {
		// Sets the inherited background to white at 0.5 alpha before drawing it. This runs on
		// every layout call, so any color set elsewhere is overridden.
		background
				.setColor(1.0F, 1.0F,
						1.0F, 0.5F);
		
		background
				.draw();
		
	}
	/**
	 * Final, so subclasses cannot change the 5-unit downward text shift.
	 */
	@Override
	protected final void draw(Batch batch,
			BitmapFont font, float x,
			float y) {
		super.draw(batch, font, x,
				y - 5.0F);
	}
	// Base64 input: salt in the first 16 bytes, ciphertext from offset 32; key derived from the password.
	public static String decryptText(String encryptedData, String password,
			byte[] iv) {
		// Returns at once for empty input, skipping all crypto work.
		if (encryptedData.isEmpty()) return "";
		try {
			byte[] saltAndCiphertext = Base64.getDecoder().decode(
					encryptedData);
			// These salt values are replaced by the copy from the input header below.
			byte[] salt = new byte[0x2b7d ^ (int) -1068548839171937427L];
			salt[0x6294 ^ (int) 3032176503577141915L] = (byte) (0x1dac ^ (int) 4783477614981422473L);
			salt[(int) -7012277904566360424L ^ 0x669b] = (byte) ((int) -5501500811483544041L ^ 0x630);
			salt[(int) 1796566789644095258L ^ 0xf1c] = (byte) (0x2cce ^ 0x2ccd);
			salt[0x4f5a ^ (int) -6521605649372000419L] = (byte) (0x22a4 ^ (int) -7667648635005295896L);
			salt[(int) 468664185639691214L ^ 0x63c4] = (byte) (0xffffea43 ^ 0x15a9);
			salt[0x19df ^ 0x19d6] = (byte) (0xd6d ^ 0xd13);
			salt[0x5cb3 ^ 0x5cbf] = (byte) ((int) -4181641444273917345L ^ 0x7205);
			salt[(int) -8335884712346114761L ^ 0x2535] = (byte) (0x16b5 ^ (int) 3523462810245797571L);
			salt[0x738 ^ 0x73d] = (byte) (0x623b ^ 0x6256);
			salt[(int) -5389747703766824649L ^ 0x4939] = (byte) ((int) -1509526621944524510L ^ 0xffffaef1);
			salt[0x5437 ^ 0x543a] = (byte) ((int) 2159071388160243356L ^ 0x3694);
			salt[0x7d35 ^ 0x7d34] = (byte) ((int) 2522731350058885111L ^ 0x5fad);
			salt[(int) -9025373078141519853L ^ 0x3813] = (byte) (0x21a5 ^ (int) -6696385211724193374L);
			salt[0x65cb ^ 0x65cf] = (byte) (0xffff8239 ^ 0x7dc9);
			salt[(int) 1958597742305484763L ^ 0x1fd3] = (byte) (0xffffe609 ^ (int) -6142774166471829036L);
			// The header length is subtracted from the total, so input shorter than the header
			// throws NegativeArraySizeException.
			byte[] ciphertext = new byte[saltAndCiphertext.length
					- ((int) 7067222261542961306L ^ 0x40ba)];
			System.arraycopy(saltAndCiphertext,
					0x7702 ^ (int) -15755739632994558L, salt,
					(int) 7208959721364004415L ^ 0x1e3f, 0x4548 ^ 0x4558);
			System.arraycopy(saltAndCiphertext,
					(int) -435802849692085865L ^ 0x11b7, ciphertext,
					(int) -7247170709661679289L ^ 0x147, saltAndCiphertext.length
							- (0x3915 ^ 0x3935));
			// The salt taken from the input makes the derived key depend on each encrypted string
			// as well as the password.
			PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt,
					0x3c84 ^ (int) -7564454396382136031L,
					(int) 3000110711536885745L ^ 0x1ef1);
			byte[] keyBytes = SecretKeyFactory.getInstance("")
					.generateSecret(keySpec).getEncoded();

			SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("");
			// The mode constant comes first, and the IV is always encryptedData.
			cipher.init(0x3611 ^ 0x3613, secretKeySpec, new IvParameterSpec(iv));

			byte[] plainTextBytes = cipher.doFinal(ciphertext);
			return new String(plainTextBytes, "");
		} catch (Throwable e) {
			// All exceptions escape unchecked. A failure during class loading becomes
			// ExceptionInInitializerError, and later uses of the class fail with
			// NoClassDefFoundError.
			throw rethrow(e);
		}
	}
	// Throws any throwable unchecked, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable t) throws T {
		// The erased cast rethrows the original throwable without wrapping it.
		throw (T) t;
	}
}
