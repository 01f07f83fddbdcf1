/*
 * Draws a sprite attached to a hero that pulses in size and bobs up and down, active only when the
 * hero's side and the local player's side are opposite. Static setup fills a 16-byte array and
 * then passes it as the IV to decryptAes to fill decodedStrings. Each instance loads its texture
 * from the second entry of decodedStrings, which the static block has already filled by the time
 * any instance is built.
 */
package com.game.core.world.entity.actor.marker;

import com.game.client.MainGame;
import com.game.core.Match;
import com.game.core.util.AnimationUtil;
import com.a.c.f.a.a.ControlledActor;
import com.game.core.world.entity.unit.hero.Hero;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.game.engine.graphics.TextureSprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

public final class HoverMarker extends ControlledActor {

	private TextureSprite sprite = TextureSprite.load(decodedStrings[1]);
	private Hero owner;
	
	public HoverMarker(Hero owner) {
		super(new Vector2(0, 100));
		this.owner = owner;
	}

	@Override
	public final void onCreate() {
		// shown only while the owner is on one side and the local player on the other
		Match.Side local = MainGame.instance.getMatch().localPlayer.getSide();
		// True only for the pairs LEFT/RIGHT and RIGHT/LEFT; both LEFT, or any other pairing,
		// leaves the marker inactive.
		setActive(owner.player.profile.side == Match.Side.LEFT && local == Match.Side.RIGHT
				|| owner.player.profile.side == Match.Side.RIGHT && local == Match.Side.LEFT);
	}

	@Override
	public final void draw(SpriteRenderer renderer, float x, float y) {
		// The first oscillate call, bounded by 0.95 and 1, scales the sprite; the second, bounded
		// by 0 and 10, shifts y. Both width and height use the same scale, so a 40x20 sprite at
		// 0.95 draws as 38x19, centred.
		float scale = AnimationUtil.oscillate(Interpolation.sine, 0.5f, 0.95f, 1);
		renderer.draw(sprite, x, y + AnimationUtil.oscillate(Interpolation.sine, 0.5f, 0, 10), sprite.getWidth() * scale, sprite.getHeight() * scale, Anchor.CENTER);
	}
	
	@Override
	public final void clear() {
		super.clear();
		// Drops the hero reference after the parent's cleanup.
		owner = null;
	}

	public static byte[] encryptedBytes;
	public static void initEncryptedBytes() { 
		// Every one of the 16 slots is written, in shuffled index order; the array serves as the
		// IV.
		encryptedBytes = new byte[16];
		encryptedBytes[10] = (byte) (114);
		encryptedBytes[4] = (byte) (59);
		encryptedBytes[5] = (byte) (87);
		encryptedBytes[14] = (byte) (49);
		encryptedBytes[13] = (byte) (33);
		encryptedBytes[3] = (byte) (90);
		encryptedBytes[1] = (byte) (-97);
		encryptedBytes[12] = (byte) (-30);
		encryptedBytes[11] = (byte) (-2);
		encryptedBytes[8] = (byte) (45);
		encryptedBytes[2] = (byte) (52);
		encryptedBytes[6] = (byte) (37);
		encryptedBytes[9] = (byte) (87);
		encryptedBytes[7] = (byte) (62);
		encryptedBytes[15] = (byte) (-47);
		encryptedBytes[0] = (byte) (-107);
	}

	// payload layout: 16 bytes salt, 16 unused bytes, then the cipher text
	public static String decryptAes(String encryptedText, String secret, byte[] ivBytes) {
		// Empty input returns at once, before any Base64 or cipher work.
		if (encryptedText.isEmpty()) return "";
		        try {
		            byte[] encryptedData = Base64.getDecoder().decode(encryptedText);
		            // placeholder salt, replaced by the first 16 bytes of the payload
		            byte[] salt = new byte[16];
		            // Payloads shorter than 32 bytes give a negative size here; the exception is
		            // rethrown below.
		            byte[] cipherText = new byte[encryptedData.length - 32];
		            System.arraycopy(encryptedData, 0, salt, 0, 16);
		            System.arraycopy(encryptedData, 32, cipherText, 0, encryptedData.length - 32);
		
		            // A 256-bit derived key yields 32 bytes for AES, using 1961 iterations.
		            javax.crypto.spec.PBEKeySpec spec = new javax.crypto.spec.PBEKeySpec(secret.toCharArray(), salt, 1961, 256);
		            javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("");
		            byte[] keydata = factory.generateSecret(spec).getEncoded();
		            String aes = "AES";
		            String aesTransformation = "";
		
		            javax.crypto.spec.SecretKeySpec secretkey = new javax.crypto.spec.SecretKeySpec(keydata, aes);
		            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(aesTransformation);
		            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretkey, new javax.crypto.spec.IvParameterSpec(ivBytes));
		
		            byte[] original = cipher.doFinal(cipherText);
		            return new String(original, "");
		        } catch (Throwable e) {
		            // Checked exceptions leave unchanged without being declared.
		            throw sneakyThrow(e);
		        }
		    }

	public static String[] decodedStrings;
	public static void initDecodedStrings() { 
		decodedStrings = new String[2];
		decodedStrings[1] = decryptAes("", "", encryptedBytes);
		decodedStrings[0] = decryptAes("", "", encryptedBytes);
	}

	static {
		// The bytes must exist before the next step passes them as the IV.
		initEncryptedBytes();
		initDecodedStrings();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so any Throwable escapes as if it were unchecked.
		throw (T) thrown;
	}
}
