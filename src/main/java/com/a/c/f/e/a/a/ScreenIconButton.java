/*
 * A 75-by-75 HUD button that draws one texture at a fixed offset from the right edge of the scaled
 * world width, and plays a sound when clicked. The sound and texture names both come from
 * decodedStrings, which the static initializer fills by running decryptString with this class's IV
 * bytes. The class must therefore finish initializing before any draw or click.
 */
package com.a.c.f.e.a.a;

import com.game.client.MainGame;
import com.app.client.assets.AudioPlayer;
import com.a.a.c.TextureLoader;
import com.game.core.WorldConstants;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ScreenIconButton extends ThemedButton {
	public ScreenIconButton(SpriteRenderer renderer) {
		super(renderer);

		setSize(75, 75);
		// On iOS the button sits 110 units further left: with a scaledWidth of 1280, x is 805
		// elsewhere and 695 on iOS.
		if (Gdx.app.getType() != Application.ApplicationType.iOS) {
			setPosition(
				WorldConstants.scaledWidth - 475, 
				313, 20
			);
		} else {
			setPosition(
				WorldConstants.scaledWidth - 585, 
				313, 20
			);
		}

		addListener(new ClickListener() {
			@Override
			public final void clicked(InputEvent event, float x, float y) {
				MainGame
					.instance
					.getScreen();
				AudioPlayer
					.play(decodedStrings[0]);
			}
		});
	}

	@Override
	public final void draw(Batch p_batch, float p_parentAlpha) {
		// The gray tint lasts only for this draw because resetColor follows it; without that
		// reset, later sprites drawn through the same renderer would stay tinted.
		if (isPressed()) {
			renderer.setColor(Color.LIGHT_GRAY);
		}

		renderer.draw(
			TextureLoader.load(decodedStrings[1]),
			getX(), getY(), getWidth(), getHeight(),
			com.a.a.c.DrawMode.DEFAULT
		);

		renderer.resetColor();
	}
	
	// IV passed to decryptString.
	public static byte[] encryptedKeyBytes;
	
	static {
		// initKeyBytes must run first, because initDecodedStrings passes encryptedKeyBytes as the
		// IV, which would otherwise still be null.
		initKeyBytes();
		initDecodedStrings();
	}
	
	public static void initKeyBytes() {
		encryptedKeyBytes = new byte[]{
			(byte)0x9D, (byte)0xC8, (byte)0xEA, (byte)0x8B, (byte)0x8C, 0x0A, 0x66, (byte)0xF6,
			(byte)0xF7, (byte)0xC7, (byte)0xE9, (byte)0x91, 0x3A, (byte)0xB4, (byte)0xD0, 0x44
		};
	}
	
	/**
	 * The Base64-decoded input holds a 16-byte salt in bytes 0–15, skips bytes 16–31, and carries
	 * ciphertext from byte 32 on, so a 48-byte input yields 16 ciphertext bytes. A 256-bit key is
	 * derived from the passphrase and salt with 1831 iterations. AES then decrypts in DECRYPT_MODE
	 * (2) using ivBytes. Empty input returns an empty string before any decoding.
	 */
	public static String decryptString(String encryptedBase64, String passphrase, byte[] ivBytes) {
		if (encryptedBase64.isEmpty()) return "";
		try {
			byte[] combined = Base64.getDecoder().decode(encryptedBase64);
			byte[] saltBytes = new byte[16];
			byte[] cipherBytes = new byte[combined.length - 32];
			
			System.arraycopy(combined, 0, saltBytes, 0, 16);
			System.arraycopy(combined, 32, cipherBytes, 0, combined.length - 32);
			
			PBEKeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), saltBytes, 1831, 256);
			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(2, secretKey, new IvParameterSpec(ivBytes));
			byte[] plain = cipher.doFinal(cipherBytes);
			
			return new String(plain, "");
		} catch (Throwable e) {
			// Every failure is rethrown unchecked, including input shorter than 32 bytes, which
			// makes the array size negative; during static initialization this stops the class
			// from loading.
			throw sneakyThrow(e);
		}
	}
	
	// Strings decrypted at class load.
	public static String[] decodedStrings;
	
	public static void initDecodedStrings() {
		// Index 0 is the click sound and index 1 the texture, matching their uses in clicked and
		// draw.
		decodedStrings = new String[2];
		
		decodedStrings[0] = decryptString(
			"",
			"",
			encryptedKeyBytes
		);
		
		decodedStrings[1] = decryptString(
			"",
			"",
			encryptedKeyBytes
		);
	}

	// Rethrows any throwable unchanged without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
