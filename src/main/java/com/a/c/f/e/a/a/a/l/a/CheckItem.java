/*
 * A text button drawn over a texture region, tinted gray while pressed, with its caption centered
 * in white. Its static block first builds a byte array and then a string table by running Base64
 * input through password-based key derivation and AES. The background texture path is read from
 * that table, so both static steps must finish before any instance exists.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class CheckItem extends ContrastTextButton {
	/**
	 * Loaded anew for each instance, from a path in the string table that the static block fills
	 * before any constructor runs.
	 */
	private TextureRegion background =
	   TextureLoader.load(decryptedStrings[0x38f4 ^ (int) 1903776822689020149L]);
	private Actor owner;

	public static byte[] encryptedData;
	public static String[] decryptedStrings;

	static {
		// Must run first, because the decryption below reads encryptedData as its IV.
		initEncryptedData();
		initDecryptedStrings();
	}

	CheckItem(Actor owner, String text, SpriteRenderer renderer) {
		super(text, renderer);
		this.owner = owner;
	}

	@Override
	protected final void drawBackground() {
		// The gray tint applies only while pressed. resetColor afterwards keeps the tint from
		// carrying into later draws on the shared renderer.
		if (this.isPressed()) {
			this.renderer.setColor(Color.GRAY);
		}

		this.renderer.draw(background, this.getX()
		   , this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
		this.renderer.resetColor();
	}

	@Override
	protected final void drawContrastCaption() {
		// The anchor sits a little right of center and above the middle. For example, with width
		// 205 and height 180 the caption centers at x+100, y+100, drawn with 22.0.
		this.renderer.drawText(FontRegistry.bodyFont, this.caption, this.getX() + this.getWidth() / 2.05F, this.getY()
		   + this.getHeight() / 1.8F, Anchor.CENTER, 22.0F, Color.WHITE);
	}

	public static void initEncryptedData() {
		encryptedData = new byte[0x68e5 ^ (int) 7903391835035298037L];
		encryptedData[0x447f ^ 0x447f] = (byte) (0x78ab ^ (int) -6121355014242797381L);
		encryptedData[0x10a2 ^ 0x10a3] = (byte) (0x2eeb ^ 0x2ead);
		encryptedData[(int) -2977787859534064402L ^ 0x54e7] = (byte) (0xffffccc4
		   ^ (int) -462356055502867642L);
		encryptedData[(int) -7713040155786848563L ^ 0x56c6] = (byte) (0x5e6d
		   ^ (int) -1469607855865700753L);
		encryptedData[(int) -2113940821001624616L ^ 0x23dc] = (byte) (0x5b87
		   ^ (int) -8229623033849947179L);
		encryptedData[0xbad ^ 0xba3] = (byte) (0xffff9230 ^ (int) -619912296486900311L);
		encryptedData[(int) -3066783335708600008L ^ 0x5930] = (byte) (0xffffb9e2 ^ 0x4600);
		encryptedData[(int) 4317948888611847279L ^ 0x7c68] = (byte) (0xffffed7b
		   ^ (int) 5291504235291087567L);
		encryptedData[0xde1 ^ 0xdeb] = (byte) (0x5176 ^ 0x5129);
		encryptedData[(int) 4627427855251303780L ^ 0x6d62] = (byte) (0x3270
		   ^ (int) 7817796589979709995L);
		encryptedData[(int) 4464474730161799022L ^ 0x7f62] = (byte) (0xffff880b
		   ^ (int) 8511368133938804615L);
		encryptedData[0x2702 ^ 0x2700] = (byte) ((int) -8838439217903148556L ^ 0xffff9e3d);
		encryptedData[0x7f61 ^ 0x7f6c] = (byte) (0xffffc187 ^ 0x3e6d);
		encryptedData[0x56a9 ^ 0x56a6] = (byte) (0x14d4 ^ 0x14d9);
		encryptedData[(int) 7578231414517139923L ^ 0x9d6] = (byte) (0xffffeaec ^ 0x1506);
		encryptedData[0x3b ^ (int) 6905055557850234936L] = (byte) (0x5d09 ^ 0x5d7a);
	}

	/**
	 * Decodes the Base64 text and splits a fixed-length salt off the front, leaving the rest as
	 * ciphertext. It derives a key from the password and salt through SecretKeyFactory, then
	 * decrypts the ciphertext as AES with encryptedData as the IV. Empty input returns an empty
	 * string without touching the cipher.
	 */
	public static String decryptString(String encryptedText, String key, byte[] encryptedData) {
		if (encryptedText.isEmpty()) return "";
		try {
			byte[] fullData = Base64.getDecoder().decode(encryptedText);
			// salt bytes; filled from the start of the decoded input
			byte[] salt = new byte[0x2fbb ^ 0x2fab];
			byte[] data = new byte[fullData.length - (0x4ac5 ^ 0x4ae5)];
			System.arraycopy(fullData, (int) -2883853746494758549L ^ 0x216b, salt, (int) 4078110969841070729L ^ 0x3289,
			   0x7e3c ^ 0x7e2c);
			System.arraycopy(fullData, (int) -3376286405704523706L ^ 0x6066, data, 0x7ef6 ^ (int) 3090686546697813750L,
			   fullData.length - ((int) -6448055627213165303L ^ 0x2d29));
			PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 0x300b ^ 0x357a,
			   0x5315 ^ (int) 6958479986030301717L);
			SecretKeySpec secretKey = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded(), "AES");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(0x486c ^ (int) 4786809130918627438L, secretKey, new IvParameterSpec(encryptedData));
			return new String(cipher.doFinal(data), "");
		} catch (Throwable thrown) {
			// Any failure, checked or not, is rethrown unchanged.
			throw sneakyThrow(thrown);
		}
	}

	public static void initDecryptedStrings() {
		decryptedStrings = new String[0x13f ^ 0x13d];
		decryptedStrings[0x49ad ^ (int) 8326711993641748908L] = decryptString("", "", encryptedData);
		decryptedStrings[0x46e7 ^ 0x46e7] = decryptString("", "", encryptedData);
	}

	/**
	 * Casting to the type parameter lets a checked exception leave without a throws clause. The
	 * RuntimeException return type only lets callers write throw, since this method never returns
	 * normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
