/*
 * Builds the player screen's tabs and actor, taking every tab label from a static string table. A
 * static initializer first fills cipherBytes and then fills stringTable by running each entry
 * through decryptString7. That method splits a Base64 payload into a salt prefix and a ciphertext,
 * derives a key from a password, and decrypts with cipherBytes as the IV. The constructor only
 * reads the table, and the table depends on cipherBytes, so the initializer's order is required.
 */
package com.app.client.ui.screen.menu.game.tabs.player;

import com.app.client.ui.screen.ScreenIds;
import com.app.client.ui.screen.menu.game.tabs.ScreenActor;
import com.app.client.ui.screen.menu.game.tabs.TabbedScreen;
import com.app.client.ui.screen.menu.game.tabs.player.panels.EquipmentSlotList;
import com.app.client.ui.screen.menu.game.tabs.player.panels.GeneralTabPanel;
import com.a.c.f.e.a.a.a.g.a.InventoryPanel;
import com.a.a.c.SpriteRenderer;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PlayerScreen extends TabbedScreen {

	/**
	 * Each tab gets two table entries and a panel that shares this screen's context, so the string
	 * table must be filled before any instance is built.
	 */
	public PlayerScreen(final SpriteRenderer sm) {
		super(sm, ScreenIds.PLAYER);
		this.addTab(stringTable[(int) 1173508854814613816L ^ 0x213e], stringTable[(int) 1608503267107548377L ^ 0x2cde],
				new GeneralTabPanel(this.context));
		this.addTab(stringTable[0x6afc ^ 0x6af4], stringTable[0xdb5 ^ 0xdbc],
				new InventoryPanel(this.context));
		this.addConditionalTab(stringTable[0x5ba1 ^ (int) -3811595956927833173L],
				stringTable[0x18c4 ^ (int) 8589264697360914639L],
				new EquipmentSlotList(this.context), () -> {
			// The predicate is a constant expression, so whether the equipment tab shows never
			// depends on runtime state.
			return (0xe0d ^ (int) -1745720484302942708L) != 0;
		});
		this.addActor(
				new ScreenActor(this.context));
	}

	/**
	 * Public and mutable: any writer can change the IV used by later decryptString7 calls.
	 */
	public static byte[] cipherBytes;
	public static String[] stringTable;

	static {
		// Must run before initStringTable, which passes cipherBytes as the IV and would otherwise
		// pass null.
		initCipherBytes();
		initStringTable();
	}

	public static void initCipherBytes() {
		// Only the indices written below are set; any others keep Java's default byte value.
		cipherBytes = new byte[0x6ad5 ^ (int) 4002882508822702789L];
		cipherBytes[0x4589 ^ 0x4584] = (byte) (0xfffff997 ^ 0x62f);
		cipherBytes[0x71a6 ^ 0x71a9] = (byte) (0x77f3 ^ (int) -5081953648502605851L);
		cipherBytes[0x4f93 ^ 0x4f98] = (byte) (0x1b62 ^ (int) -6076020221389300946L);
		cipherBytes[0x4841 ^ (int) -6350668828619290545L] = (byte) (0x692b ^ 0x696f);
		cipherBytes[0x4a53 ^ (int) -774576370918340010L] = (byte) ((int) 6894005371501829810L ^ 0x5eb6);
		cipherBytes[0x5e57 ^ (int) 6644975870530313822L] = (byte) ((int) -7930925770858298211L ^ 0x49b);
		cipherBytes[0x1ed5 ^ (int) 6001938447919488727L] = (byte) (0xffff89ce ^ (int) 8126961693294098038L);
		cipherBytes[(int) -1136428263254509084L ^ 0x39e4] = (byte) (0xffff8609 ^ 0x79cb);
		cipherBytes[0x5027 ^ (int) -5384984069639483360L] = (byte) (0x2e30 ^ 0x2e71);
		cipherBytes[(int) -1657555302616127978L ^ 0x2610] = (byte) ((int) -2111775246951382762L ^ 0x10f);
		cipherBytes[0x47f7 ^ 0x47fb] = (byte) (0x5a1a ^ 0x5a2f);
		cipherBytes[0xce9 ^ (int) -8819427119965664029L] = (byte) (0xffffad2f ^ (int) 780470938654233259L);
		cipherBytes[(int) 8010077611487156604L ^ 0x597d] = (byte) (0xffff8787 ^ (int) 572609583978149960L);
		cipherBytes[(int) 2392328742723680574L ^ 0x793d] = (byte) (0xfffff286 ^ 0xd5d);
		cipherBytes[0x40bf ^ (int) -3416758427995586373L] = (byte) (0x6097 ^ (int) -5105879678653013791L);
		cipherBytes[0x2df1 ^ (int) -7262558559575986695L] = (byte) (0x2f19 ^ 0x2f5e);
	}


	/**
	 * Takes a Base64 payload made of a salt prefix followed by ciphertext. The key comes from the
	 * password and that salt, and iv is used as given. An empty input returns at once without
	 * touching Base64 or any cipher.
	 */
	public static String decryptString7(String encryptedText, String password, byte[] iv) {
		if (encryptedText.isEmpty()) return "";

		try {
			// Decode the Base64 encoded string
			byte[] combined = Base64.getDecoder()
					.decode(encryptedText);

			// Extract salt (first 16 bytes) and encrypted data
			byte[] salt = new byte[(int) -5108019624633429098L ^ 0x1386];

			// Default salt bytes, overwritten by the salt stored in the input
			salt[0x1fec ^ 0x1fef] = (byte) 0x00;
			salt[0x5124 ^ 0x512e] = (byte) 0x00;
			salt[0x3aa1 ^ 0x3aa4] = (byte) 0x00;

			salt[0x4fe7 ^ (int) -4614089954572611616L] = (byte) 0x00;
			salt[(int) 73650039062297813L ^ 0x7cde] = (byte) 0x00;
			salt[0x3eef ^ 0x3eef] = (byte) 0x00;
			salt[(int) -583600581382221237L ^ 0x524a] = (byte) 0x00;
			salt[(int) -6179954624611463423L ^ 0x4f05] = (byte) 0x00;
			salt[(int) -5899091015020552465L ^ 0x5ee3] = (byte) 0x00;
			salt[(int) 9180073144398936376L ^ 0x7930] = (byte) 0x00;
			salt[(int) -8049662516873106193L ^ 0x6ce2] = (byte) 0x00;
			salt[(int) 4090018977122632199L ^ 0x4205] = (byte) 0x00;
			salt[(int) -7161416894413533770L ^ 0xdbf] = (byte) 0x00;
			salt[0xd3e ^ 0xd30] = (byte) 0x00;
			salt[(int) -6427765037770721814L ^ 0x35e5] = (byte) 0x00;

			// The ciphertext length is the decoded length minus the salt prefix; a payload shorter
			// than the prefix gives a negative size and throws NegativeArraySizeException.
			byte[] encryptedData = new byte[combined.length - ((int) -8068528379764121652L ^ 0x5fec)];
			System.arraycopy(combined, (int) 930338427969212774L ^ 0x1166, salt, (int) -5918745940713260017L ^ 0x3c0f,
					0x2bb0 ^ (int) -2886971450370020448L);
			System.arraycopy(combined, 0x44a4 ^ (int) 2264423555791864964L, encryptedData, 0x241d ^ 0x241d,
					combined.length - (0x3870 ^ 0x3850));

			// Derive key from the password
			PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x633c ^ 0x66ef, 0x5f0e ^ 0x5e0e);
			SecretKeyFactory factory = SecretKeyFactory.getInstance(
					"");
			// The derived bytes are used directly as the AES key, so the key length set in the
			// spec must be a valid AES key size or cipher.init will throw.
			byte[] key = factory.generateSecret(keySpec)
					.getEncoded();

			// Create AES key spec
			SecretKeySpec secretKey = new SecretKeySpec(key,
					"AES");

			// Initialize cipher for decryption
			Cipher cipher = Cipher.getInstance(
					"");
			// The IV length must match the cipher's block size, or init throws
			// InvalidAlgorithmParameterException.
			cipher.init(0x5245 ^ 0x5247, secretKey, new IvParameterSpec(iv));

			// Perform decryption
			byte[] decryptedBytes = cipher.doFinal(encryptedData);

			// Return the decrypted text as a string
			return new String(decryptedBytes, "");
		} catch (Throwable t) {
			// Any failure, such as bad Base64, a wrong key or bad padding, leaves this method
			// unchanged and unwrapped. When it happens inside the static initializer, an exception
			// that is not an Error is wrapped in ExceptionInInitializerError and the class cannot
			// be used.
			throw sneakyThrow(t);
		}
	}

	public static void initStringTable() {
		// Table slots that are not assigned below stay null.
		stringTable = new String[(int) 5064392094164982968L ^ 0x1cb4];
		stringTable[(int) -1763600192638003987L ^ 0x54e6] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[0x6283 ^ 0x6280] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[(int) 5913181179221145448L ^ 0x776a] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[0x241 ^ 0x249] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[0x23e ^ (int) -8708490025970433479L] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[(int) -3715908440669782783L ^ 0x7d00] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[0x6455 ^ 0x6455] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[0x2fb7 ^ (int) -2517945704224116813L] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[(int) -8153757904059482144L ^ 0x3fe6] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[(int) -8016127717168641375L ^ 0xaa4] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[0x63dc ^ (int) -7639596021751716907L] = decryptString7(
				"",
				"",
				cipherBytes);
		stringTable[(int) -6908080172604312864L ^ 0x32ea] = decryptString7(
				"",
				"",
				cipherBytes);
	}

	/**
	 * The unchecked cast to the type parameter lets checked exceptions escape without a throws
	 * clause. The RuntimeException return type exists only so callers can write throw; the method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
