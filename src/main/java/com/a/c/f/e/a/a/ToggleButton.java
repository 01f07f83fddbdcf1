/*
 * Draws a themed toggle as one texture region whose texture path comes from a static string table.
 * The region is tinted light gray while pressed, and one draw flag depends on the checked state.
 * The table is built once when the class loads: initKeyBytes fills a byte array, then
 * initStringTable decrypts each entry with decrypt. Decrypt derives an AES key from a password and
 * uses keyBytes as the cipher's IV, so the two static calls must stay in this order.
 */
package com.a.c.f.e.a.a;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.DrawOptions;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ToggleButton
        extends ThemedButton {
    private SlideTogglePanel panel;

	public static byte[] keyBytes;

	public static String[] stringTable;

	static {
		initKeyBytes();
		initStringTable();
	}

    ToggleButton(SlideTogglePanel panel, SpriteRenderer renderer) {
        super(renderer);
        this.panel = panel;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if (isPressed()) {
            renderer.setColor(Color.LIGHT_GRAY);
        }
        // The texture path is read from the table on each frame. The boolean after the rotation
        // argument picks one of two constants by isChecked, so checking the toggle changes how the
        // same region is drawn.
        renderer.drawRegion(TextureLoader.load(stringTable[0x2986 ^ (int) 6350308532402792839L]), getX(), getY(),
                getWidth(), getHeight(), 0.0F, !isChecked() ? (0x687 ^ 0x686) != 0 : (0x1160 ^ (int) 7716878847232184672L) != 0,
                (0x67ad ^ (int) 2525331845382432685L) != 0, DrawOptions.flags);

        renderer.flush();
    }
/**
 * Must run before initStringTable, as the static initializer orders it, or decrypt would receive a
 * null keyBytes.
 */
public static void initKeyBytes() {
		keyBytes = new byte[(int) -8618074212701028618L ^ 0x3ee6];
		keyBytes[0x1f7e ^ 0x1f78] = (byte) ((int) 8105802150363273081L ^ 0x1771);
		keyBytes[0x7236 ^ (int) -968156306500193736L] = (byte) (0x1bf9 ^ (int) 3820490894327421845L);
		keyBytes[0x2403 ^ 0x2408] = (byte) (0xffffe13c ^ 0x1e96);
		keyBytes[0x180b ^ 0x1807] = (byte) (0x17b1 ^ 0x17d6);
		keyBytes[0x795d ^ (int) 7934880125772921182L] = (byte) (0xffff9455 ^ (int) 1162847289992047610L);
		keyBytes[(int) 5869460954768490499L ^ 0x400a] = (byte) (0xffffdb37 ^ 0x24e3);
		keyBytes[0x6397 ^ 0x6390] = (byte) (0xffffc100 ^ (int) 6678197597183688383L);
		keyBytes[(int) 2827076825757265558L ^ 0x2e94] = (byte) (0x4648 ^ (int) 3671684249049646695L);
		keyBytes[(int) -3262722578430553773L ^ 0x1156] = (byte) (0x7832 ^ (int) 8989450070462068738L);
		keyBytes[0x523f ^ 0x523b] = (byte) (0x39dc ^ (int) -4487746709807416893L);
		keyBytes[0x29df ^ 0x29de] = (byte) (0x10b9 ^ 0x1082);
		keyBytes[0x1596 ^ (int) 189734621296989598L] = (byte) (0x1f2e ^ 0x1f10);
		keyBytes[(int) -2895721445508220093L ^ 0x7b49] = (byte) (0x7aad ^ 0x7ae5);
		keyBytes[0x46ce ^ (int) 2411526855694763726L] = (byte) ((int) 1515833588145219570L ^ 0x67be);
		keyBytes[0xbe0 ^ 0xbef] = (byte) (0x103d ^ 0x1070);
		keyBytes[(int) 8834385271286946362L ^ 0x5a37] = (byte) ((int) -7520484853372944255L ^ 0xffffff65);
	}

    public static String decrypt(String encryptedText, String password, byte[] salt) {
        // Empty input returns an empty string at once, without Base64 decoding and without using
        // the password or salt.
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(encryptedText);

			// These preset entries are overwritten wherever the first arraycopy below writes the
			// header of the decoded input into this array.
			byte[] iv = new byte[0x3c89 ^ 0x3c99];
			iv[0x2f0f ^ 0x2f03] = (byte) (0x3883 ^ 0x3880);
			iv[0x6465 ^ (int) -2806912027316951961L] = (byte) ((int) -8706271593757656468L ^ 0x3a32);
			iv[0x1663 ^ (int) -2313942626044209557L] = (byte) (0x17b5 ^ 0x17ac);
			iv[0xa23 ^ (int) -5255805313235285463L] = (byte) (0xffff9cef ^ (int) 9087805126483141447L);
			iv[0x5fab ^ 0x5faa] = (byte) (0xffffba04 ^ (int) -1620970977347222064L);
			iv[0x1ee1 ^ 0x1ee7] = (byte) (0x45d1 ^ 0x45b0);
			iv[0xe2b ^ (int) 5742481230209748527L] = (byte) ((int) 3921886765719233300L ^ 0xffffdcea);
			iv[(int) -249593344278120139L ^ 0x393a] = (byte) (0xffffa577 ^ 0x5aea);
			iv[(int) 7958450760264476531L ^ 0x6776] = (byte) ((int) -3111182010375192893L ^ 0xffffc153);
			iv[0x683e ^ 0x6839] = (byte) (0xffffdaa9 ^ (int) -1024975975047224062L);
			iv[(int) 774951368807949496L ^ 0x24bb] = (byte) ((int) -553387191556867100L ^ 0xffff8469);
			iv[0x4fe7 ^ 0x4fee] = (byte) ((int) 960364475616086845L ^ 0xffffb4b9);
			iv[0x1389 ^ 0x1389] = (byte) (0x2bfd ^ (int) 4795913740031634347L);
			iv[0x6cdb ^ (int) -8631670511497089835L] = (byte) ((int) -4961541281126794466L ^ 0x3b70);
			iv[0x6495 ^ 0x649e] = (byte) (0xffffc844 ^ 0x37ca);
			// Input shorter than the header gives a negative length here and a
			// NegativeArraySizeException, which is rethrown like any other failure.
			byte[] ciphertext = new byte[combined.length - ((int) -5087830439368830950L ^ 0x503a)];
			// the decoded input starts with the PBKDF salt, followed by the ciphertext
			System.arraycopy(combined, 0x5781 ^ 0x5781, iv, (int) -3591136363660944380L ^ 0x5c04, 0x7898 ^ 0x7888);
			System.arraycopy(combined, 0x3546 ^ 0x3566, ciphertext, 0x10b0 ^ (int) 810764382374990000L,
					combined.length - (0x566d ^ 0x564d));

			// The header bytes serve as the salt for password-based key derivation, with a
			// constant iteration count and key length. The derived bytes become the AES key.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), iv, (int) 7652910192736098002L ^ 0x5180,
					0x3507 ^ (int) -2946507960609655801L);
			SecretKeySpec key = new SecretKeySpec(
					SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded(),
					"AES");

			Cipher cipher = Cipher.getInstance("");
			// The salt parameter, which callers pass as keyBytes, is used as the cipher IV.
			cipher.init((int) -3857109240032240714L ^ 0x5bb4, key, new IvParameterSpec(salt));

			return new String(cipher.doFinal(ciphertext), "");
		} catch (Throwable e) {
			// sneakyThrow always throws; the throw keyword only lets the method compile without a
			// return after the catch. During class initialization, a failure that is not an Error
			// reaches callers as ExceptionInInitializerError.
			throw sneakyThrow(e);
		}
    }

	/**
	 * Each entry is decrypted once at class load, so draw reads ready strings instead of
	 * decrypting on every frame.
	 */
	public static void initStringTable() {
		stringTable = new String[0x2199 ^ 0x219b];
		stringTable[(int) 7295697547979411100L ^ 0x4e9d] = decrypt("",
				"", keyBytes);
		stringTable[0x50e1 ^ 0x50e1] = decrypt("",
				"", keyBytes);
	}

	// rethrows any throwable without wrapping it or declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and never checked, and T is inferred as RuntimeException at the
		// call site, so checked exceptions pass through without a throws clause.
		throw (T) thrown;
	}
}
