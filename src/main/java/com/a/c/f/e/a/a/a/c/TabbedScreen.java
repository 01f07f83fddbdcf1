/*
 * Builds a tabbed screen whose tab labels come from a static table of strings decrypted once, when
 * the class loads. The static initializer first fills the shared cipherData bytes and then
 * decrypts every table entry, passing cipherData to decryptString5 as the AES IV. The constructor
 * adds each tab with two table strings, a panel and a lambda that reads Globals.game.screen.
 * refreshTabs then passes the first entry of Globals.state.tabs to the last tab's panel, or clears
 * it.
 */
package com.a.c.f.e.a.a.a.c;

import com.a.a.c.SpriteRenderer;
import com.a.c.Globals;
import com.a.c.f.e.TabStyles;
import com.a.c.f.e.a.a.a.StatusBar;
import com.a.c.f.e.a.a.a.TabbedActor;
import com.a.c.f.e.a.a.a.c.a.TabList;
import com.a.c.f.e.a.a.a.c.a.CreditsPanel;
import com.a.c.f.e.a.a.a.c.a.InfoPanel;
import com.a.c.f.e.a.a.a.c.a.HelpPanel;
import com.a.c.f.e.a.a.a.c.a.ScorePanel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TabbedScreen extends TabbedActor {
	static {
		// The order is required: initDecryptedStrings passes cipherData to every decryptString5
		// call, so it must be filled before any string is decrypted.
		initCipherData();
		initDecryptedStrings();
	}

	/**
	 * This holds the panel of the last tab so that refreshTabs can call select on it. It is
	 * assigned inside the final addTab call, so refreshTabs depends on the constructor having run
	 * first.
	 */
	private TabbedScreenClosure tabWrapper;

	/**
	 * Each addTab call takes two entries of decryptedStrings, a panel built on the inherited skin
	 * and a lambda. Because the lambda reads Globals.game.screen each time it runs, it sees the
	 * value at that moment, not at construction.
	 */
	public TabbedScreen(final SpriteRenderer renderer) {
		super(renderer, com.a.c.f.e.TabStyles.style);

		// This is the only tab whose condition holds when Globals.game.screen is null; every other
		// tab's condition holds only when it is not null.
		addTab(decryptedStrings[(int) 6721888779067470588L ^ 0x32f2], decryptedStrings[0x17e9 ^ 0x17e6], new HelpPanel(skin),
				() -> Globals.game.screen == null);

		addTab(decryptedStrings[(int) 2654468180394654005L ^ 0x3925], decryptedStrings[0x5a81 ^ (int) -6184888648681366896L], new com.a.c.f.e.a.a.a.c.a.TabList(skin),
				() -> Globals.game.screen != null);

		addTab(decryptedStrings[0x159b ^ (int) 2494052706667206025L], decryptedStrings[(int) 3230424544623731618L ^ 0x23b1], new ScorePanel(skin),
				() -> Globals.game.screen != null);

		addTab(decryptedStrings[0x7d99 ^ 0x7d8d], decryptedStrings[0x524d ^ 0x5258], new InfoPanel(skin),
				() -> Globals.game.screen != null);

		addTab(decryptedStrings[0x7450 ^ 0x7446], decryptedStrings[0x15b8 ^ 0x15af], new com.a.c.f.e.a.a.a.c.a.TabPage(skin),
				() -> Globals.game.screen != null);

		addTab(decryptedStrings[0x1272 ^ (int) 1288614425024008810L], decryptedStrings[0x5621 ^ 0x5638], new com.a.c.f.e.a.a.a.c.a.CreditsPanel(skin),
				() -> Globals.game.screen != null);

		// The assignment inside the argument list keeps a reference to this panel for refreshTabs
		// while still handing it to addTab.
		addTab(decryptedStrings[0x5581 ^ (int) -4091766311552526949L], decryptedStrings[(int) 7880589467113754571L ^ 0xfd0], tabWrapper = new TabbedScreenClosure(this, skin),
				() -> Globals.game.screen != null);

		// The status bar is added as a separate actor after all tabs, not as a tab.
		addActor(new StatusBar(skin));
	}

	@Override
	protected final void refreshTabs() {
		if (Globals.state != null && Globals.state.tabCount == (0x4ee1 ^ (int) -8553867415153258781L) && !Globals.state.tabs.isEmpty()) {
			tabWrapper.select(Globals.state.tabs.first());
		}
		else {
			// This runs for every case that fails the test, including a null Globals.state, so the
			// panel is always given either a tab entry or null.
			tabWrapper.select(null);
		}
	}

	/**
	 * This is a public mutable static array shared by every decryptString5 call made from
	 * initDecryptedStrings.
	 */
	public static byte[] cipherData;

	// Fills the IV used by decryptString5.
	public static void initCipherData() {
		// Each value is an int expression cast to byte, so only its low eight bits are stored in
		// the slot.
		TabbedScreen.cipherData = new byte[0x2b9f ^ (int) 7941076921767439247L];
		TabbedScreen.cipherData[0x523b ^ (int) -6073820248945962434L] = (byte) (0xb2b ^ 0xb1c);
		TabbedScreen.cipherData[0x6058 ^ (int) -8495918419315498923L] = (byte) (0x6bbc ^ 0x6bfd);
		TabbedScreen.cipherData[(int) 1030893172965773704L ^ 0x1187] = (byte) (0x1489 ^ 0x14b3);
		TabbedScreen.cipherData[0x4526 ^ 0x452d] = (byte) (0x1b89 ^ (int) 5408600544317021162L);
		TabbedScreen.cipherData[0x26e6 ^ 0x26e6] = (byte) (0x2a49 ^ 0x2a35);
		TabbedScreen.cipherData[0x55b1 ^ 0x55b7] = (byte) ((int) 8627417179614106161L ^ 0x5237);
		TabbedScreen.cipherData[(int) 1105673140614228643L ^ 0x6aaa] = (byte) ((int) -687957450472542507L ^ 0x2e82);
		TabbedScreen.cipherData[0x2814 ^ 0x281a] = (byte) (0xffffbbfc ^ (int) -4927925873476090762L);
		TabbedScreen.cipherData[0x3ad9 ^ 0x3ad5] = (byte) (0x558f ^ (int) 193942546785785337L);
		TabbedScreen.cipherData[(int) -1108554445194523268L ^ 0xd74] = (byte) (0x3e74 ^ 0x3e11);
		TabbedScreen.cipherData[0x59df ^ 0x59d5] = (byte) ((int) -1821255807849715781L ^ 0x27b4);
		TabbedScreen.cipherData[0x5c71 ^ 0x5c72] = (byte) (0x6fd9 ^ 0x6fbd);
		TabbedScreen.cipherData[0xb74 ^ (int) -276474565331252363L] = (byte) (0xffffe6f4 ^ 0x195f);
		TabbedScreen.cipherData[0x3f0 ^ 0x3f7] = (byte) (0xffffb85c ^ 0x47e9);
		TabbedScreen.cipherData[(int) -8765322570829371454L ^ 0x67c0] = (byte) (0xffff8f13 ^ (int) -1508608628519571202L);
		TabbedScreen.cipherData[0x7927 ^ 0x7923] = (byte) (0x7374 ^ 0x7367);
	}

	// Decodes the Base64 input, takes its leading bytes as the PBE salt and decrypts the rest with AES.
	public static String decryptString5(final String encrypted, final String password, final byte[] inputIv) {
		// Empty input returns at once, before any Base64 or cipher work.
		if (encrypted.isEmpty()) return "";
		try {
			// Malformed Base64 throws here, and that exception is caught below and rethrown
			// unchanged.
			final byte[] encryptedBytes = Base64.getDecoder().decode(encrypted);
			final byte[] salt = new byte[(int) -4610818246055032005L ^ 0xb2b];
			// The ciphertext length is the decoded length minus the salt length. Input shorter
			// than the salt gives a negative size and throws NegativeArraySizeException.
			final byte[] ciphertext = new byte[encryptedBytes.length - ((int) 4260657855994023934L ^ 0x4fde)];
			// The first copy takes the salt from the start of the decoded bytes, and the second
			// copy takes the remaining bytes as ciphertext.
			System.arraycopy(encryptedBytes, 0x3fe5 ^ 0x3fe5, salt, 0x59ef ^ 0x59ef,
					(int) -3009063197203233243L ^ 0x635);
			System.arraycopy(encryptedBytes, 0x28b2 ^ (int) -1110939835670976366L, ciphertext,
					0x2d5b ^ (int) -4363336475203326629L,
					encryptedBytes.length - (0x673b ^ (int) -7141291059916544229L));
			// The password, salt, iteration count and key length feed key derivation, and
			// getEncoded returns the raw derived bytes that are then wrapped as an AES key.
			final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt,
					0x3c12 ^ (int) -8237525696365184220L,
					(int) 3266881889184519656L ^ 0x14e8);
			final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
			final byte[] secretKeyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
			final SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, "AES");
			final Cipher cipher = Cipher.getInstance("");
			// The IV comes from the caller, so every string decrypted with the same cipherData
			// shares one IV.
			cipher.init((int) -1287644711602863783L ^ 0x415b, secretKey, new IvParameterSpec(inputIv));
			return new String(cipher.doFinal(ciphertext), "");
		}
		catch (final Throwable t) {
			// This rethrows the original throwable, checked or not, without wrapping it. The throw
			// keyword satisfies the compiler, because sneakyThrow never returns normally.
			throw TabbedScreen.<RuntimeException>sneakyThrow(t);
		}
	}

	/**
	 * The constructor reads labels from this table by index, so it must be filled before any
	 * instance is created.
	 */
	public static String[] decryptedStrings;

	public static void initDecryptedStrings() {
		// Each slot is filled by its own decryptString5 call. A failure in any call propagates out
		// of the static initializer and stops the class from loading.
		TabbedScreen.decryptedStrings = new String[(int) 7914169239420823698L ^ 0x688e];
		TabbedScreen.decryptedStrings[0x2add ^ (int) -5579391692663936293L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) 2372239346729231932L ^ 0x2639] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x7e36 ^ (int) 8126743234077556282L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) -7046956488421526937L ^ 0x326f] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) 5758941155500761423L ^ 0x214c] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x3e37 ^ 0x3e30] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) 3387182720554658472L ^ 0x6abf] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x18a8 ^ 0x18bd] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x3590 ^ 0x3591] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x17b2 ^ (int) 7303681192102991780L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x4ef9 ^ (int) 8244472805966499563L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) -7160407804732236595L ^ 0x1cc4] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) -3480604903557021564L ^ 0x408a] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x22c1 ^ (int) 804712279533691595L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x6176 ^ 0x6176] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) 1152207603732842762L ^ 0x919] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x6101 ^ (int) 8937318259934388496L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x25bc ^ 0x25b8] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x6d8c ^ (int) 8780043923423784343L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) 6438804508175764586L ^ 0xc61] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x5bbe ^ 0x5bb1] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0xdc ^ (int) -7520345030712622895L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x1753 ^ 0x1749] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x6111 ^ (int) 2108979403630338305L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x27d8 ^ (int) -208875057152251968L] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x79d2 ^ 0x79d0] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[(int) -7470736745399558660L ^ 0x5de5] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
		TabbedScreen.decryptedStrings[0x186e ^ 0x187a] = TabbedScreen.decryptString5("", "", TabbedScreen.cipherData);
	}

	/**
	 * T is inferred as RuntimeException at the call site, and the cast to it is unchecked and
	 * erased. The throwable therefore escapes as its real type, even a checked exception that the
	 * caller does not declare.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
		throw (T) t;
	}
}
