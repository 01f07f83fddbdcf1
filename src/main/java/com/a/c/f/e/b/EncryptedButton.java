/*
 * Text button for the menu that draws a sprite background, turning grey while pressed, and a
 * centred white caption. The sprite key is built from strings that the class decrypts when it
 * loads. The static block first fills cipherBytes and then decodedStrings. Each decrypt call uses
 * cipherBytes as its AES initialisation vector. The glyphs field reads decodedStrings, and
 * instance fields are set up only after static initialisation, so the strings exist before any
 * button is built.
 */
package com.a.c.f.e.b;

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

final class EncryptedButton extends ContrastTextButton
{

	EncryptedButton(Actor menuButtons, String text, SpriteRenderer renderer)
	{
		super(text, renderer);
		this.menuButtons = menuButtons;
	}

	@Override
	protected final void drawBackground()
	{	
		// The grey tint applies only while the button is pressed. Otherwise the sprite keeps the
		// renderer's current colour.
		if(this.isPressed())
			renderer.setColor(Color.GRAY);

		renderer.draw(glyphs,
				this.getX(), this.getY(), this.getWidth(), this.getHeight(),
				Anchor.BOTTOM_LEFT);
		// Resetting here stops the pressed tint from leaking into later draws that use the same
		// renderer.
		renderer.resetColor();
		
	}
	
	@Override
	protected final void drawContrastCaption()
	{
		// The divisors put the anchor a little right of and above the exact centre. For a 205 by
		// 180 button, it lands 100 units right and 100 units up from the bottom-left corner.
		renderer.drawText(FontRegistry.bodyFont, caption,
				this.getX() + this.getWidth()/2.05F,
				this.getY() + this.getHeight()/1.8F,
				Anchor.CENTER, 24F, Color.WHITE);
	}

	/**
	 * The key is interned from three decoded strings and a boolean flag worked out from constants.
	 * Instances share one key per distinct combination.
	 */
	private CacheKey glyphs = CacheKey.intern(
			decodedStrings[(int) -1493011948705397147L ^ 0x4666],
			decodedStrings[(int) -675287387143662202L ^ 0x1582],
			decodedStrings[0x64b3 ^ (int) 4599544502363907254L],
			((int) 2529563461910819476L ^ 0x7294) != 0);
	private Actor menuButtons;
	/**
	 * Used as the IV bytes for every decrypt call, so it must be filled before initDecodedStrings
	 * runs.
	 */
	public static byte[] cipherBytes;
	public static String[] decodedStrings;
	static {
		initCipherBytes();
		initDecodedStrings();
	}
	public static void initCipherBytes() {
		cipherBytes = new byte[0x44b5 ^ (int) 1793798661747000485L];
		cipherBytes[0x78bc ^ (int) -5974888211313297226L] = (byte) (0x4dab ^ (int) -612912517701677659L);
		cipherBytes[0x5759 ^ (int) -1065589168618317999L] = (byte) (0xffffe8e1 ^ (int) -8818805792816752785L);
		cipherBytes[0x7ce2 ^ 0x7cef] = (byte) (0x69fc ^ (int) 4886003788621572548L);
		cipherBytes[0xca5 ^ (int) 4328420817743383716L] = (byte) (0xffff9b81 ^ (int) -4982157819932285907L);
		cipherBytes[(int) 3692820852560119277L ^ 0x45e2] = (byte) ((int) 3585026051127930107L ^ 0xffff9308);
		cipherBytes[(int) 8763638621526827347L ^ 0x2158] = (byte) ((int) 9116523244919204839L ^ 0xffffd42d);
		cipherBytes[0x1ef3 ^ (int) 3527195093876350710L] = (byte) ((int) 5184228201483759345L ^ 0xffff9177);
		cipherBytes[0x47e8 ^ (int) -2912366531134339098L] = (byte) (0x59cd ^ (int) -8409339201547380289L);
		cipherBytes[0xc07 ^ 0xc03] = (byte) (0xfffff62a ^ 0x9db);
		cipherBytes[0x4e0c ^ (int) -7241136933445808640L] = (byte) ((int) -7436057195176756557L ^ 0x7a8d);
		cipherBytes[0x1640 ^ (int) 4024717912102147650L] = (byte) (0xffffe02d ^ (int) -4395470054712401928L);
		cipherBytes[0x562e ^ 0x5629] = (byte) (0xb2d ^ 0xb7e);
		cipherBytes[0x5449 ^ (int) -3735661029623835584L] = (byte) ((int) 5683639108807700048L ^ 0x2e27);
		cipherBytes[0x67ce ^ 0x67cd] = (byte) ((int) -3867136652933593075L ^ 0xfffff7e4);
		cipherBytes[0x34e1 ^ (int) -5535703951048952601L] = (byte) (0x4d60 ^ (int) 2406787256204414327L);
		cipherBytes[0x6748 ^ (int) 1969271358806320968L] = (byte) (0xffffa749 ^ 0x58c0);
	}
	// Payload layout: salt bytes first, then the cipher text
	public static String decrypt(String encrypted, String inputPassword, byte[] ivBytes) {
		// Empty input skips Base64 and the cipher entirely and returns an empty string.
		if (encrypted.isEmpty()) return "";
		try {
			byte[] hybridBytes = Base64.getDecoder().decode(encrypted);
			// The salt has a fixed length. The copy below overwrites every slot from the front of
			// the payload.
			byte[] salt = new byte[0x1ddd ^ 0x1dcd];
			// placeholder salt bytes, replaced from the payload below
			salt[0xb44 ^ (int) 7723031705711283019L] = (byte) 0x00;
			salt[(int) -4845618202547304549L ^ 0x4791] = (byte) 0x00;
			salt[(int) -9204426339111657117L ^ 0x216a] = (byte) 0x00;
			salt[(int) 8817045290017116237L ^ 0x5045] = (byte) 0x00;
			salt[0x3fd5 ^ (int) -8114660181108834346L] = (byte) 0x00;
			salt[0x214c ^ 0x2147] = (byte) 0x00;
			salt[0x1219 ^ 0x121e] = (byte) 0x00;
			salt[0x7ca7 ^ (int) -7128402550256010079L] = (byte) 0x00;
			salt[0x1722 ^ 0x172c] = (byte) 0x00;
			salt[(int) -780942633437486894L ^ 0x20df] = (byte) 0x00;
			salt[(int) 6087345105256060768L ^ 0x1761] = (byte) 0x00;
			salt[0x473d ^ 0x4731] = (byte) 0x00;
			salt[0xd29 ^ (int) -5053350231463162579L] = (byte) 0x00;
			salt[0x123c ^ (int) -4509733218626301380L] = (byte) 0x00;
			salt[(int) 8999743930249541047L ^ 0x75b5] = (byte) 0x00;
			// The header size subtracted here must equal the offset and length used by the two
			// copies below. If it does not, arraycopy throws and the payload is split in the wrong
			// place.
			byte[] encryptedBytes = new byte[hybridBytes.length - (0x5d58 ^ 0x5d78)];
			System.arraycopy(hybridBytes, (int) -3332735617711706247L ^ 0x6f79, salt, 0x59c0 ^ (int) -3501867791990892096L,
					0x3c53 ^ 0x3c43);
			System.arraycopy(hybridBytes, 0x36ee ^ 0x36ce, encryptedBytes, (int) 9019385584493265208L ^ 0x138,
					hybridBytes.length - (0x4899 ^ 0x48b9));
			// A key is derived from the password and the salt, using an iteration count and a key
			// bit length taken from constants. The derived bytes are then wrapped as an AES key.
			PBEKeySpec keySpec = new PBEKeySpec(inputPassword.toCharArray(), salt,
					0x4577 ^ (int) 6070815988041925618L, (int) -4268093500945305993L ^ 0x6f77);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
			byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
			SecretKeySpec keySecretSpec = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("");
			// The mode comes from a constant, and the IV is the caller's byte array passed in
			// unchanged.
			cipher.init((int) 6050361249244383848L ^ 0xa6a, keySecretSpec, new IvParameterSpec(ivBytes));
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			return new String(decryptedBytes, "");
		} catch (Throwable exception) {
			// Any failure, checked ones included, leaves decrypt as the original throwable without
			// being wrapped. That means a bad entry aborts class initialisation.
			throw rethrow(exception);
		}
	}
	public static void initDecodedStrings() {
		decodedStrings = new String[0x48ed ^ 0x48eb];
		decodedStrings[0x1bc9 ^ (int) 7629180945102281677L] = decrypt(
				"",
				"", cipherBytes);
		decodedStrings[0xf94 ^ 0xf94] = decrypt("",
				"", cipherBytes);
		decodedStrings[0x5501 ^ (int) -8680532224119909116L] = decrypt(
				"",
				"", cipherBytes);
		decodedStrings[(int) -1186349595848861193L ^ 0x19f5] = decrypt(
				"",
				"", cipherBytes);
		decodedStrings[0x6917 ^ 0x6916] = decrypt("",
				"", cipherBytes);
		decodedStrings[(int) -108627501101606019L ^ 0x1b7e] = decrypt(
				"",
				"", cipherBytes);
	}
	/**
	 * The unchecked cast to T lets a checked exception be thrown without declaring it. The
	 * declared return type exists only so callers can write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
