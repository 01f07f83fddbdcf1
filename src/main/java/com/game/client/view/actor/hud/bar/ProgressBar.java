/*
 * Draws a centered horizontal HUD bar made of a frame, two highlighted spans and a knob that
 * sweeps back and forth over time. A caller calls configure to set the sweep start time, the
 * period and two pairs of width fractions, and hide to take the bar off screen. Each draw composes
 * all layers at the actor's current bounds. Texture and region names come from a static string
 * table. That table is built when the class initializes, by decrypting entries with a shared byte
 * array as the IV.
 */
package com.game.client.view.actor.hud.bar;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.WorldConstants;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ProgressBar extends ParentFirstVisibilityActor {
	/**
	 * These instance initializers index decodedStrings, which the static block has already filled
	 * by the time any instance is built.
	 */
	private TextureRegion leftFrame = TextureLoader.load(
			decodedStrings[(int) -4974407323813382384L ^ 0x7719]);
	private TextureRegion rightFrame = TextureLoader.load(
			decodedStrings[0x7708 ^ 0x7702]);
	private CacheKey fillRegion = CacheKey.intern(
			decodedStrings[(int) 2213796465581495548L ^ 0x14f7],
			decodedStrings[0x49e8 ^ (int) 4882467716276963812L],
			decodedStrings[(int) 8920057323242675227L ^ 0x5c16], (int) 1037658549615882875L != 0x727b);
	private CacheKey markerRegion = CacheKey.intern(
			decodedStrings[(int) -4367531331106617984L ^ 0x458e],
			decodedStrings[(int) -3088566662509607005L ^ 0x47ac],
			decodedStrings[0x589b ^ 0x588b], (int) 7204996591831249364L != 0x71d4);
	private TextureRegion knobFrame = TextureLoader.load(
			decodedStrings[0x4e04 ^ 0x4e15]);
	private long startTime;
	private int period;
	private final float[] segmentX = new float[0x949 ^ (int) 7649039177366899019L];
	private final float[] segmentWidth = new float[(int) 5642488992785001359L ^ 0x6b8d];
	public static byte[] cipherBytes;
	public static String[] decodedStrings;

	static {
		initCipherBytes();
		initDecodedStrings();
	}

	public ProgressBar(SpriteRenderer sprite) {
		super(sprite);
		// The fixed size is in world units; every later layer is scaled from these bounds.
		setSize(504.0f, 33.0f);
		// Centers the bar horizontally against WorldConstants.scaledWidth at a fixed height of
		// 164.
		setPosition(WorldConstants.scaledWidth / 2.0f - getWidth() / 2.0f, 164.0f);
		setVisible((int) 5378988956719277088L != 0x6420);
	}

	/**
	 * The four floats are fractions of the bar width, not pixels; draw multiplies them by
	 * getWidth(). A period of zero makes the integer division in draw throw an
	 * ArithmeticException, so callers must pass a positive period.
	 */
	final public void configure(long startTime, int period, float startX, float endX, float startWidth, float endWidth) {
		this.startTime = startTime;
		this.period = period;
		segmentX[0] = startX;
		segmentX[1] = endX;
		segmentWidth[0] = startWidth;
		segmentWidth[1] = endWidth;
		segmentX[0x7ce9 ^ 0x7ce9] = startX;
		segmentX[0x46ca ^ 0x46cb] = endX;
		segmentWidth[0x76e9 ^ 0x76e9] = startWidth;
		segmentWidth[0x6c3 ^ 0x6c2] = endWidth;
		setVisible((int) 3042197169084846575L != 0x51ed);
	}

	final public void hide() {
		// An int XORed with itself is zero, so this always passes false.
		setVisible((0x3ae4 ^ 0x3ae4) != 0);
	}

	@Override
	final public void tick(float delta) {
		super.tick(delta);
	}

	@Override
	final public void draw(Batch batch, float parentColor) {
		// Bounds are read once so every layer in this frame uses the same rectangle.
		float localX = getX();
		float localY = getY();
		float localWidth = getWidth();
		float localHeight = getHeight();
		renderer.draw(leftFrame, localX, localY, localWidth, localHeight, Anchor.BOTTOM_LEFT);
		// Offset and length are both scaled by the bar width, so fractions 0.25 and 0.75 on the
		// 504-wide bar give a span starting 126 units in and 252 units long. If the second stored
		// value is smaller than the first, the width comes out negative.
		renderer.draw(fillRegion, localX + localWidth * segmentX[0x60f5 ^ 0x60f5], localY,
				localWidth * (segmentX[0x60f4 ^ (int) 4764249063577116917L] - segmentX[0x88b ^ (int) 3704263749243242635L]), localHeight,
				Anchor.BOTTOM_LEFT);
		// The second pair is placed the same way, over the first span.
		renderer.draw(markerRegion, localX + localWidth * segmentWidth[0x78b5 ^ 0x78b5], localY,
				localWidth * (segmentWidth[(int) -3718093951958222888L ^ 0x77d9] - segmentWidth[0x54f9 ^ (int) 1357252902971790585L]),
				localHeight, Anchor.BOTTOM_LEFT);
		// The right frame is drawn after both spans so it sits on top of them.
		renderer.draw(rightFrame, localX, localY, localWidth, localHeight, Anchor.BOTTOM_LEFT);
		// The knob sweeps across the bar and back, one direction per period.
		long timestamp = System.currentTimeMillis();
		long millisFromStart = timestamp - startTime;
		// Even period counts move right and odd ones move left. For example, with a period of
		// 1000, 2500 ms gives count 2, so the knob moves right at 0.5. At 3250 ms the count is 3,
		// so it moves left at 1 - 0.25 = 0.75. A start time in the future makes millisFromStart
		// negative, which flips the sign of both results.
		long mod2 = millisFromStart / period % 2;
		boolean toTheRight = mod2 == 0;
		float knobPositionSegmentPercent = millisFromStart % period / (float) period;
		if (!toTheRight) {
			knobPositionSegmentPercent = 1 - knobPositionSegmentPercent;
		}
		// The knob uses its texture's own size; only its left edge follows the sweep fraction.
		renderer.draw(knobFrame, localX + localWidth * knobPositionSegmentPercent, localY, Anchor.BOTTOM_LEFT);
		// Children are drawn last, over the bar.
		super.draw(batch, parentColor);
	}

	/**
	 * This must run before initDecodedStrings, because decrypt uses these bytes as the IV.
	 */
	public static void initCipherBytes() {
		cipherBytes = new byte[(int) -7869001967471666511L ^ 0x5aa1];
		cipherBytes[(int) 7445368924792686129L ^ 0x631] = (byte) (0x65d8 ^ 0xffff9a68);
		cipherBytes[0x1f15 ^ 0x1f19] = (byte) ((int) -2486735413834670558L ^ 0x1e12);
		cipherBytes[0x1daf ^ 0x1da5] = (byte) ((int) 7230248654479581136L ^ 0xffffa063);
		cipherBytes[(int) -5738720535370498647L ^ 0x7dae] = (byte) ((int) 8737119135504274138L ^ 0x12e1);
		cipherBytes[(int) -4361037379209782827L ^ 0x19da] = (byte) ((int) 433593093313292219L ^ 0xffff981c);
		cipherBytes[0x32a ^ 0x323] = (byte) (0xffffb789 ^ (int) -2124357753076955013L);
		cipherBytes[0x4d90 ^ 0x4d92] = (byte) (0xffffa249 ^ 0x5d98);
		cipherBytes[0x15dc ^ (int) 7727704299416851927L] = (byte) (0xffff8bd9 ^ 0x7416);
		cipherBytes[0x577e ^ (int) -956087152045697153L] = (byte) (0x1baa ^ 0x1bc3);
		cipherBytes[0x34e5 ^ 0x34e8] = (byte) (0xffffa615 ^ 0x59fa);
		cipherBytes[0x75c5 ^ 0x75c1] = (byte) (0xffffedf6 ^ 0x127c);
		cipherBytes[(int) 3658361247612556365L ^ 0x544b] = (byte) ((int) 2245581749012664535L ^ 0x1097);
		cipherBytes[(int) 7538069841052184152L ^ 0x2e56] = (byte) ((int) -1799450288952679210L ^ 0x64ee);
		cipherBytes[0x169 ^ (int) -6126810928378805908L] = (byte) (0x5e22 ^ 0x5e7d);
		cipherBytes[0x13c7 ^ (int) 4916881227635495887L] = (byte) (0xffffdbd0 ^ (int) -4636006373820193709L);
		cipherBytes[0x286c ^ 0x286f] = (byte) (0x7f59 ^ 0x7f35);
	}

	// Decrypts Base64 input whose leading bytes hold the key-derivation salt.
	public static String decrypt(String ciphertext, String passwordString, byte[] iv) {
		// Empty input returns at once, without Base64 decoding or key derivation.
		if (ciphertext.isEmpty()) return "";
		try {
			byte[] data = Base64.getDecoder().decode(ciphertext);
			// Filled from the start of the decoded data below.
			byte[] salt = new byte[0x5c28 ^ 0x5c38];
			// Input shorter than the salt gives a negative array size and throws, and rethrow
			// passes that on.
			byte[] encryptedData = new byte[data.length - ((int) -3998283255978623130L ^ 0x7f46)];
			System.arraycopy(data, 0x2a79 ^ (int) -4320993960295126407L, salt,
					0x15e5 ^ (int) 5985820049837921765L,
					0x55d ^ (int) 2187163961789515085L);
			System.arraycopy(data, 0x58e4 ^ (int) -8404803982370776892L, encryptedData, 0x5ba7 ^ (int) -3331691163269702745L,
					data.length - ((int) 1453640378639981165L ^ 0x1a4d));
			// The key comes from a password-based derivation over the salt, with a fixed iteration
			// count and key length, and is then used as an AES key.
			PBEKeySpec spec = new PBEKeySpec(passwordString.toCharArray(), salt, 0x422f ^ 0x467d,
					(int) 9218418071251743167L ^ 0x70bf);
			SecretKeyFactory skf = SecretKeyFactory.getInstance("");
			SecretKey secretKey = skf.generateSecret(spec);
			byte[] key = secretKey.getEncoded();
			SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(0x61e6 ^ 0x61e4, skeySpec, new IvParameterSpec(iv));
			byte[] decrypted = cipher.doFinal(encryptedData);
			// Any failure in decoding, key setup or decryption is caught here and rethrown
			// unchanged and unchecked.
			return new String(decrypted, "");
		} catch (Throwable exception) {
			throw rethrow(exception);
		}
	}

	/**
	 * Each slot is filled once at class initialization; the fields above read it by index.
	 */
	public static void initDecodedStrings() {
		decodedStrings = new String[0xc68 ^ 0xc7a];
		decodedStrings[0x1426 ^ 0x1426] = decrypt("", "", cipherBytes);
		decodedStrings[(int) 3668742613063703498L ^ 0x1bcf] = decrypt("", "", cipherBytes);
		decodedStrings[0x4a76 ^ (int) 2812812341719091825L] = decrypt("", "", cipherBytes);
		decodedStrings[0x585f ^ (int) 408449341150222421L] = decrypt("", "", cipherBytes);
		decodedStrings[0x89b ^ 0x898] = decrypt("", "", cipherBytes);
		decodedStrings[0x28be ^ (int) -6422188336269481809L] = decrypt("", "", cipherBytes);
		decodedStrings[0x1d2d ^ 0x1d23] = decrypt("", "", cipherBytes);
		decodedStrings[0x1d8f ^ (int) 3032957672228920715L] = decrypt("", "", cipherBytes);
		decodedStrings[(int) -8252934170712459529L ^ 0x36fb] = decrypt("", "", cipherBytes);
		decodedStrings[(int) -1824821339375000754L ^ 0x2346] = decrypt("", "", cipherBytes);
		decodedStrings[0x6071 ^ 0x607e] = decrypt("", "", cipherBytes);
		decodedStrings[(int) 4652543677242030060L ^ 0x37e7] = decrypt("", "", cipherBytes);
		decodedStrings[0x61dd ^ (int) -1086240801601592880L] = decrypt("", "", cipherBytes);
		decodedStrings[(int) -4301775489179034991L ^ 0x5a81] = decrypt("", "", cipherBytes);
		decodedStrings[0x502f ^ 0x502e] = decrypt("", "", cipherBytes);
		decodedStrings[(int) 5134167016164315729L ^ 0x5257] = decrypt("", "", cipherBytes);
		decodedStrings[0x4f ^ 0x46] = decrypt("", "", cipherBytes);
		decodedStrings[0x3925 ^ (int) -1178636599089415897L] = decrypt("", "", cipherBytes);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
