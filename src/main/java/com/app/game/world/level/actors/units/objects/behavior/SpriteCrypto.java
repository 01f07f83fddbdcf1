/*
 * Builds a shared table of bytes and a shared array of strings when the class loads, and attaches
 * a body component with fixed density and an animation to an owning instance. decrypt
 * Base64-decodes its input, splits it into a salt and a ciphertext, derives an AES key from the
 * password and salt, and decrypts with the given IV. The static setup fills cipherBytes before
 * initValues, because initValues passes cipherBytes to decrypt as the IV. Every constructor reads
 * values, so the static setup has to have finished first.
 */
package com.app.game.world.level.actors.units.objects.behavior;

import com.app.game.common.Params;
import com.app.game.world.level.actors.units.objects.instances;
import com.app.game.world.level.component.BodyComponent;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SpriteCrypto extends BodyComponent
{
	/**
	 * The instances object this component belongs to; its node is also what the superclass is
	 * built on.
	 */
	private instances  owner;
	/**
	 * Public and static, so every caller shares one table and a reassignment changes every later
	 * decryption that uses it as the IV.
	 */
	public static byte[] cipherBytes;
	public static String[] values;
	/**
	 * Order matters: initValues passes cipherBytes to decrypt, so cipherBytes must be filled
	 * first.
	 */
	static
	{
		initCipherBytes();
		initValues();
	}
	
	public SpriteCrypto(instances owner)
	{
		// owner must be non-null, since getNode is called on it before the field is set.
		super(owner.getNode());
		this.owner = owner;
		setDensity(6500000.0f);
		// The animation name comes from the decrypted values array, so this depends on the static
		// initializer having completed without throwing.
		setAnimation(values[0x436e ^ 0x436f], 0.25f, new Params.FloatParam(0.0f), new String[0xb2d ^ 0xb2d]);
	}
	
	                                   public static void initCipherBytes()
	{
		// A fresh array is allocated on each call, so calling this again replaces the shared table
		// instead of editing it.
		cipherBytes = new byte[(int) -6605925873256218751L ^ 0x3f91];
		cipherBytes[(int) 7240643458883417635L ^ 0x7629] = (byte) ((int) 4797558910074497863L ^ 0xffffd4c9);
		cipherBytes[0x7bb8 ^ 0x7bb1] = (byte) (0x6f81 ^ (int) 8919582024981835745L);
		cipherBytes[0x4c52 ^ (int) -7623703238302217130L] = (byte) ((int) -4546405534890178689L ^ 0x4713);
		cipherBytes[(int) 3072180121029868750L ^ 0x7cc9] = (byte) (0xffffe3a6 ^ 0x1c52);
		cipherBytes[(int) -8668297498676156149L ^ 0x2907] = (byte) (0x189b ^ 0x18fe);
		cipherBytes[0x3af ^ (int) 8405105188427269039L] = (byte) (0xffffb31c ^ 0x4cbe);
		cipherBytes[0x14e4 ^ (int) 8236820939476571371L] = (byte) (0xffffd983 ^ (int) 1126290955025000020L);
		cipherBytes[0x77ff ^ (int) -8665576280411834371L] = (byte) ((int) -3609993963034887030L ^ 0x3cd4);
		cipherBytes[0x5891 ^ 0x589c] = (byte) (0x1632 ^ (int) 3126362074066720267L);
		cipherBytes[0x7380 ^ (int) -7598409836593646709L] = (byte) (0x169e ^ (int) 5060103934392145592L);
		cipherBytes[(int) -1231070285688455265L ^ 0x3f91] = (byte) (0x260b ^ 0x267d);
		cipherBytes[0x35c4 ^ 0x35c2] = (byte) (0xffff84a1 ^ (int) -8621302430379771089L);
		cipherBytes[0xb3 ^ (int) -4725172476160507722L] = (byte) ((int) 2027438487443085511L ^ 0xffffe71c);
		cipherBytes[0x200c ^ (int) -8466747813189902321L] = (byte) ((int) -3648816820963494850L ^ 0x3470);
		cipherBytes[(int) -1827997446215561218L ^ 0xfff] = (byte) (0x674d ^ 0x6714);
		cipherBytes[(int) -6015055342465957591L ^ 0x4121] = (byte) (0xffffdbd2 ^ 0x2401);
	}
	
	/**
	 * Empty input returns at once, before any decoding; any other failure (bad Base64, too-short
	 * input, wrong key or IV) is rethrown unchecked through sneakyThrow.
	 */
	public static String decrypt(String data, String password, byte[] iv)
	{
		if (data.isEmpty()) return "";
		try {
			byte[] raw = Base64.getDecoder().decode(data);
			// Salt placeholder; overwritten from the decoded data below.
			byte[] salt = new byte[0x5321 ^ 0x5331];
			salt[0x3748 ^ (int) -3611518800979019962L] = (byte) 0;
			salt[0xdf4 ^ 0xdfc] = (byte) 0;
			salt[0xeb ^ 0xef] = (byte) 0;
			salt[0xe88 ^ (int) -4588735405414674801L] = (byte) 0;
			salt[0x4196 ^ (int) 1110881853612507543L] = (byte) 0;
			salt[0x4d7a ^ 0x4d7c] = (byte) 0;
			salt[(int) 3808043250174920853L ^ 0x898] = (byte) 0;
			salt[(int) -9107028846049202889L ^ 0x6d3c] = (byte) 0;
			salt[0x574e ^ (int) 3471180392394938177L] = (byte) 0;
			salt[(int) 1064609971909446051L ^ 0x49a1] = (byte) 0;
			salt[0x159c ^ 0x159c] = (byte) 0;
			salt[(int) -402020380698461492L ^ 0x3ac6] = (byte) 0;
			salt[0x454e ^ 0x454b] = (byte) 0;
			salt[0x5a55 ^ (int) -2928930214245279143L] = (byte) 0;
			salt[0x3a70 ^ 0x3a73] = (byte) 0;
			// If the decoded input is shorter than the header, this length is negative and the
			// allocation throws, which sneakyThrow passes on.
			byte[] cipherData = new byte[raw.length - (0x60f0 ^ 0x60d0)];
			// The decoded data holds the salt in its first 16 bytes and the ciphertext from byte 32 on.
			System.arraycopy(raw, 0x3a99 ^ 0x3a99, salt, 0x4568 ^ 0x4568, 0x4d0f ^ 0x4d1f);
			System.arraycopy(raw, 0x235c ^ 0x237c, cipherData, 0x58a8 ^ 0x58a8, raw.length - (0x6705 ^ (int) -6000947586079365339L));
			// The password, the salt, an iteration count and a key length together fix the derived
			// key, so changing any of them changes the key.
			PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) 3179410134262626717L ^ 0x3eef, (int) -6650921075930562235L ^ 0x45);
			byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("");
			// The first argument selects the cipher mode; iv must have the length the cipher
			// requires, or init throws.
			cipher.init((int) 2591032033123777731L ^ 0x3cc1, secretKey, new IvParameterSpec(iv));
			byte[] plain = cipher.doFinal(cipherData);
			// The plaintext bytes are turned into text using the named charset.
			String nn = new String(plain, "");
			return nn;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	public static void initValues()
	{
		// Each entry is filled by decrypt with cipherBytes as the IV, and the constructor reads an
		// entry as its animation name.
		values = new String[0x14df ^ 0x14dd];
		values[0x7bf7 ^ 0x7bf6] = decrypt("", "", cipherBytes);
		values[(int) 5938457701708220602L ^ 0x48ba] = decrypt("", "", cipherBytes);
	}
	
	/**
	 * The cast to T is erased at run time, so the original throwable, checked or not, propagates
	 * unchanged; the return type lets callers write "throw sneakyThrow(e)" so the compiler treats
	 * the path as ended.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
