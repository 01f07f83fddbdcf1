/*
 * A text button for a scene2d interface that draws a background sprite stretched over its bounds,
 * tinted gray while pressed, and then a white caption near its centre. A static initializer first
 * fills a byte array and then a string table, and the constructor reads three entries of that
 * table to build the sprite key. Class initialization finishes before any instance exists, so the
 * constructor always finds the table filled.
 */
package com.a.c.f.e.a.a.a.c.a.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.game.client.screen.menu.MenuScreen;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabelButton extends ContrastTextButton {

	/**
	 * The flag passed with the three table entries XORs a value with itself, so it is always
	 * false.
	 */
	private CacheKey background;
	private com.badlogic.gdx.scenes.scene2d.Actor outer;
	
	LabelButton(com.badlogic.gdx.scenes.scene2d.Actor outer, String caption, SpriteRenderer renderer) {
		super(caption, renderer);
		background = CacheKey.intern(decodedStrings[0x6403 ^ 0x6400],
			decodedStrings[0x58ed ^ 0x58e9],
			decodedStrings[0xa09 ^ 0xa0c],
			(0x5f6 ^ 0x5f6) != 0);
		this.outer = outer;
	}

	@Override
	protected final void drawBackground() {
		
		// Pressed background
		if( isPressed() )
			renderer.setColor(Color.GRAY);
		
		// Current background
		renderer.draw(background, 
			getX(), 
			getY(), 
			getWidth(), 
			getHeight(), 
			Anchor.BOTTOM_LEFT);
		
		// Resetting here keeps the gray tint from the pressed state from reaching later draws.
		renderer.resetColor();
		
	}

	/**
	 * The caption is anchored at its centre, at width/2.05 and height/1.8 from the corner, so a
	 * 205 by 90 button centres it at (100, 50), a little left of and above the middle.
	 */
	@Override
	protected final void drawContrastCaption() {
		
		// Button caption
		renderer.drawText(FontRegistry.bodyFont, 
			caption, 
			getX() + getWidth() / 2.05f, 
			getY() + getHeight() / 1.8f, 
			Anchor.CENTER, 
			20.0f,
			Color.WHITE);
		
	}
	
	/**
	 * Passed to decrypt as the IV, so it must be filled before any decrypt call.
	 */
	public static byte[] cipherData;
	
	/**
	 * Base64-decodes the input, splits off a leading salt block, derives an AES key from the
	 * secret and salt with PBKDF, and decrypts the rest with the given IV.
	 */
	public static String decrypt(final String cipherText, final String secret, final byte[] iv) {
		if (cipherText.isEmpty()) return "";
        try {
            
            byte[] encryptedBytes = Base64.getDecoder().decode(cipherText);
            // The salt is filled from the first bytes of the decoded input below
            byte[] salt = new byte[0x5586 ^ 0x5596];
            // Input shorter than the salt block gives a negative array size, and that error leaves
            // through rethrow.
            byte[] cipherBytes = new byte[encryptedBytes.length - (0x63e3 ^ 0x63c3)];
            System.arraycopy(encryptedBytes, (int) 1838685326302800708L ^ 0x6b44, salt, (int) 4607178205437112126L ^ 0x2f3e, 0x1405 ^ 0x1415);
            System.arraycopy(encryptedBytes, 0x7e60 ^ (int) 476150884867276352L, cipherBytes, 0x4a67 ^ (int) -1030487255606605209L, encryptedBytes.length - ((int) -2722550636171205219L ^ 0x65bd));
            
            // The arguments are the password chars, the salt, an iteration count and a key length
            // in bits.
            final PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt, 0x3593 ^ 0x31b8, 0x5eb6 ^ (int) 1833991992200159158L);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            final byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            final SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

            return new String(cipher.doFinal(cipherBytes), "");
        } catch (Throwable e) {
            // rethrow never returns, and any failure, checked or not, leaves decrypt unchanged and
            // unwrapped.
            throw rethrow(e);
        }
    }
	
	public static void initBytes() {
		cipherData = new byte[0x220d ^ 0x221d];
		cipherData[(int) -2730321030873607906L ^ 0x1118] = (byte) (0x6926 ^ 0x690e);
		cipherData[(int) 258814398544494395L ^ 0x3f3f] = (byte) ((int) -7211747241038433769L ^ 0xffffcdd0);
		cipherData[0x15d9 ^ 0x15d4] = (byte) (0xffffe8bb ^ 0x1748);
		cipherData[(int) -512390294197490069L ^ 0x2e6e] = (byte) (0xffffe31b ^ 0x1c8b);
		cipherData[0x269b ^ 0x2695] = (byte) (0x464c ^ (int) 5172161843052955219L);
		cipherData[0x6d87 ^ 0x6d80] = (byte) ((int) 7682446983478402369L ^ 0x5d51);
		cipherData[0x7326 ^ 0x732e] = (byte) ((int) 3156979817883135508L ^ 0x6e38);
		cipherData[0x3cb0 ^ 0x3cb0] = (byte) (0x6695 ^ (int) 3887106318124738245L);
		cipherData[(int) -5393672994637718562L ^ 0x5bd1] = (byte) (0xffffe8de ^ (int) -631322302310508745L);
		cipherData[0x5cf8 ^ (int) 1898915890372566259L] = (byte) (0x442e ^ 0x4418);
		cipherData[0x552e ^ 0x5524] = (byte) (0xffffeeb1 ^ (int) -5350554164390784644L);
		cipherData[0x2ae8 ^ 0x2ae1] = (byte) (0x2668 ^ (int) 8721412556066924049L);
		cipherData[0x5397 ^ (int) 7954225603366900635L] = (byte) (0x208b ^ 0x20ea);
		cipherData[0x38c7 ^ 0x38c5] = (byte) (0xffffd6fa ^ (int) 1148440329003739442L);
		cipherData[0x4ce1 ^ 0x4ce2] = (byte) (0x58b4 ^ 0x5899);
		cipherData[0x69e2 ^ (int) -7716160857549280797L] = (byte) ((int) -3937592284299637371L ^ 0xffffb21d);
	}
	
	/**
	 * Every entry uses the same cipherData IV, so initBytes must already have run.
	 */
	public static void initStrings() {
		decodedStrings = new String[0x606a ^ 0x606c];
		decodedStrings[0xa8 ^ 0xab] = decrypt("", "", cipherData);
		decodedStrings[0x3344 ^ 0x3340] = decrypt("", "", cipherData);
		decodedStrings[0x5573 ^ 0x5573] = decrypt("", "", cipherData);
		decodedStrings[0xaa2 ^ 0xaa0] = decrypt("", "", cipherData);
		decodedStrings[0x2008 ^ 0x200d] = decrypt("", "", cipherData);
		decodedStrings[0x1bf ^ (int) -3802515313732353602L] = decrypt("", "", cipherData);
	}
	
	static {
		// This order matters because initStrings reads cipherData.
		initBytes();
		initStrings();
	}
	
    /**
     * T is inferred as an unchecked type at the call site, so a checked exception can be thrown
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        throw (T) e;
    }
    
	/**
	 * This field is declared after the static block but has no initializer, so the table that
	 * initStrings stores stays in place.
	 */
	public static String[] decodedStrings;
	
}
