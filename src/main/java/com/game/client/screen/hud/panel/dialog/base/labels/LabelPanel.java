/*
 * Shows a HUD panel with one row of square slot buttons, each bound to an entry from the shared
 * _ActionManager.cells list. Each act() pass assigns those entries to buttons by position. Each
 * button then draws either an icon, picked from its cell's type and the current settings mode, or
 * its 1-based slot number. setCell keeps the chosen cell on the panel and also publishes it to
 * PhysicsWorld.selectedSkill. Static blocks fill the panel's and the buttons' IV arrays before
 * their string tables, because the decrypt helpers read those IVs and the field initializers read
 * the strings.
 */
package com.game.client.screen.hud.panel.dialog.base.labels;

import com.a.c.PhysicsWorld;
import com.game.client._ActionManager;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.TileRegistry.CellFinder;
import com.game.client.screen.hud.PanelStyle;
import com.game.client.screen.hud.panel.dialog.base.BasePanel;
import com.game.core.WorldConstants;
import com.a.a.c.Anchor;
import com.game.core.graphics.AtlasLoader;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class LabelPanel extends BasePanel {

	/**
	 * Resolved when each panel is built; the static block has already filled strings by then,
	 * since class initialization finishes before any constructor runs.
	 */
	private AtlasLoader background = AtlasLoader.get(strings[(int) -4386166850606571810L ^ 0x5edd]);

	private Table table;
	/**
	 * Last cell passed to setCell; null until then.
	 */
	CellFinder cell;

	/**
	 * Passing half the scaled world width and height places the panel at the middle of the world
	 * area, in a 790 by 234 box.
	 */
	public LabelPanel(final SpriteRenderer spriteRenderer) {
		super(spriteRenderer, PanelStyle.DEFAULT, WorldConstants.scaledWidth / 2.0F,
				WorldConstants.scaledHeight / 2.0F, 0x7f5b ^ (int) 3248115995952316250L, 790.0F, 234.0F);

		// The table sits in panel-local coordinates, so its 580 by 104 area starts 45 right and 55
		// up from the panel's bottom-left corner and is exactly one button high.
		table = new Table().left();
		table.setSize(580, 104);
		table.setPosition(45, 55);
		addActor(table);

		// No row() call is made, so every button lands in one row, each 104 square with 15 of
		// spacing; the loop index becomes the slot index the button keeps.
		for (int iii = 0; iii < ((int) -7844278349009489921L ^ 0x6ff9); iii++) {
			table.add(new LabelButton(iii, renderer)).size(104).space(15.0F);
		}
	}

	/**
	 * Positions match the loop index used in the constructor. An index past the children throws
	 * from libGDX's array, and a child that is not a LabelButton fails the cast.
	 */
	public final LabelButton getLabel(final int index) {
		return (LabelButton) table.getChild(index);
	}

	@Override
	public final void act() {
		// Matches cells to buttons by position on every call. Cells beyond the number of table
		// children are dropped by the break, and buttons beyond the number of cells keep whatever
		// controller they had before.
		for (int iii = 0; iii < _ActionManager.cells.size; iii++) {
			CellFinder next = _ActionManager.cells.get(iii);
			if (iii > table.getChildren().size - 1) {
				break;
			} else if (table.getChild(iii) instanceof LabelButton) {
				((LabelButton) table.getChild(iii)).setController(next);
			}
		}
	}

	/**
	 * Also writes the cell to the static PhysicsWorld.selectedSkill field, so code reading that
	 * field sees the choice without holding a panel reference.
	 */
	public final void setCell(final CellFinder cell) {
		this.cell = cell;
		PhysicsWorld.selectedSkill = cell;
	}

	@Override
	protected final void draw() {
		// The background is stretched over the whole panel first, so the header text drawn after
		// it at offset 224, 179 appears on top.
		renderer.draw(background, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
		renderer.drawText(FontRegistry.headerFont, strings[0x2eeb ^ 0x2eef], getX() + 224, getY() + 179, Anchor.BOTTOM_LEFT, 22, strings[0x207d ^ 0x2078]);
	}

	@Override
	protected final boolean isCentered() {
		return (0x7bf7 ^ (int) -5013955885186122762L) != 0;
	}

	public final class LabelButton extends ThemedButton {

		/**
		 * Zero-based slot position, shown as index + 1 when the button has no controller.
		 */
		int index;

		private AtlasLoader buttonBackground = AtlasLoader.get(buttonStrings[(int) -4212144894715625258L ^ 0xd7]);
		CellFinder controller;

		/**
		 * Separate from the outer panel's cipherIv and strings; the static block fills this IV
		 * first because decryptButtonString reads it while building buttonStrings.
		 */
		public static byte[] buttonCipherIv;
		public static String[] buttonStrings;

		static {
			initButtonCipherIv();
			initButtonStrings();
		}

		public LabelButton(final int i, final SpriteRenderer spriteRenderer) {
			super(spriteRenderer);
			index = i;

			// The handler receives both this button and the enclosing panel instance.
			addListener(new ClickHandler(this, LabelPanel.this));
		}

		public final LabelButton setController(final CellFinder un) {
			controller = un;

			return this;
		}

		@Override
		protected final void drawBackground() {
			// The gray tint stays on for everything drawn until resetColor at the end, so a
			// pressed button darkens its frame and its icon or number alike.
			if (isPressed()) {
				renderer.setColor(Color.GRAY);
			}

			renderer.draw(buttonBackground, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
			if (controller != null) {
				// pick which of the cell's icons to show from its type and the current mode
				int iconIndex;
				if (controller.type == ((int) -4467347457692394086L ^ 0x1d9b)) {
					if (com.a.c.f.a.b.j.BodyActor.getInstance().settings.mode == ((int) 7177402427681807866L ^ 0xffffe205)) {
						iconIndex = 1;
					} else {
						iconIndex = (int) 1675221057155396883L ^ 0x7513;
					}
				} else if (com.a.c.f.a.b.j.BodyActor.getInstance().settings.mode == (0xffffae20 ^ (int) 6503371241162822111L)) {
					iconIndex = 0x2205 ^ (int) -3266508291454262779L;
				} else {
					// In this branch the settings mode value itself is used as the icon slot in
					// controller.icons.
					iconIndex = com.a.c.f.a.b.j.BodyActor.getInstance().settings.mode;
				}

				// One iconIndex value means no icon, leaving the frame empty. Otherwise the icon
				// is centred and shrunk by 10 in each dimension, so a 104 button gets a 94 by 94
				// icon.
				if (iconIndex != ((int) 1885882782048080518L ^ 0xffffad79)) {
					renderer.draw(AtlasLoader.get(controller.icons[iconIndex]), getX() + getWidth() / 2, getY() + getHeight() / 2, getWidth() - 10, getHeight() - 10, Anchor.CENTER);
				}
			} else {
				// Without a controller the slot shows its number, so the button at index 0 reads
				// 1.
				renderer.drawText(FontRegistry.bodyFont, "" + (index + 1), getX() + getWidth() / 2, getY() + getHeight() / 2, Anchor.CENTER, 22, Color.WHITE);
			}
			renderer.resetColor();
		}

		public static void initButtonCipherIv() {
			buttonCipherIv = new byte[0x995 ^ 0x985];
			buttonCipherIv[(int) 3478205412702968924L ^ 0x5c55] = (byte) (0x187d ^ (int) 6994861335439743093L);
			buttonCipherIv[0x49 ^ (int) -1544038728572338100L] = (byte) (0x7d1c ^ 0x7d4d);
			buttonCipherIv[0x5dd7 ^ (int) -561883126494634536L] = (byte) (0xffffe553 ^ 0x1a85);
			buttonCipherIv[0xd7e ^ (int) -8964249732104843915L] = (byte) ((int) 8315442141190953845L ^ 0x1b3c);
			buttonCipherIv[0x2b63 ^ (int) 1470360471574948713L] = (byte) (0xffffb248 ^ (int) -8853633867303596635L);
			buttonCipherIv[0x41b6 ^ (int) -2127433800064417352L] = (byte) (0xaaa ^ 0xac2);
			buttonCipherIv[0x6d4c ^ 0x6d4c] = (byte) ((int) -833000317124592438L ^ 0xffffc327);
			buttonCipherIv[(int) -6874551544767827011L ^ 0x33b9] = (byte) ((int) 5105661034752902713L ^ 0xfffff9ff);
			buttonCipherIv[0x3ec5 ^ 0x3ec6] = (byte) (0x236a ^ 0x2375);
			buttonCipherIv[(int) 8385617388501999171L ^ 0x1e4f] = (byte) ((int) 250954290565232512L ^ 0x37bf);
			buttonCipherIv[0x7313 ^ (int) 5837534019020944149L] = (byte) (0xfffffe22 ^ 0x184);
			buttonCipherIv[0x356 ^ 0x35e] = (byte) (0x4e5c ^ (int) 7489481026356399676L);
			buttonCipherIv[0x338a ^ (int) -2200826609240362105L] = (byte) ((int) 2380191835160072612L ^ 0x5189);
			buttonCipherIv[(int) 1241946689070173211L ^ 0xc19] = (byte) ((int) -5588418958005866565L ^ 0xffff9029);
			buttonCipherIv[0x55cd ^ (int) 5233291318007977418L] = (byte) (0xaf3 ^ (int) -4750948743862285646L);
			buttonCipherIv[(int) -5858094371064221814L ^ 0x6f8b] = (byte) ((int) 6104644919991759090L ^ 0xffff8f38);
		}

		// Derives an AES key from the password and decrypts the Base64 payload.
		public static String decryptButtonString(final String encoded, final String password, final byte[] iv) {
			// Empty input returns at once without touching Base64 or the cipher; a null input
			// throws from isEmpty.
			if (encoded.isEmpty()) return "";
			try {
				final byte[] tension = Base64.getDecoder().decode(encoded);
				// placeholder salt; the real one is copied from the payload below
				final byte[] salt = new byte[0x6e94 ^ 0x6e84];
				// The ciphertext buffer is sized from the decoded length, so a payload shorter
				// than the subtracted header gives a negative array size and throws.
				final byte[] receiver = new byte[tension.length - (0x2b0c ^ (int) 927002187567999788L)];
				System.arraycopy(tension, (int) 4760432250695191834L ^ 0xd1a, salt, 0x74ed ^ 0x74ed, 0x3e79 ^ (int) -1070542481386357143L);
				System.arraycopy(tension, 0x7ec6 ^ 0x7ee6, receiver, 0x7307 ^ 0x7307, tension.length - (0x65ff ^ 0x65df));
				// PBEKeySpec carries the password, salt, iteration count and key length in bits.
				// The factory's derived bytes are then wrapped as an AES key for the cipher.
				final PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x5ed3 ^ 0x588b, 0x2112 ^ (int) 3381275706003562514L);
				final byte[] key = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
				final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
				final Cipher cipher = Cipher.getInstance("");
				cipher.init(0x1c17 ^ (int) -7961982142504756203L, secretKeySpec, new IvParameterSpec(iv));
				final byte[] plainText = cipher.doFinal(receiver);
				return new String(plainText, "");
			} catch (final Throwable $ex) {
				// Any failure, checked or unchecked, leaves through sneakyThrow as the same
				// throwable.
				throw sneakyThrow($ex);
			}
		}

		public static void initButtonStrings() {
			buttonStrings = new String[0x540 ^ (int) -1255457685520775870L];
			buttonStrings[0x4f9 ^ (int) 8529044419737814264L] = decryptButtonString("", "", buttonCipherIv);
			buttonStrings[0x3ce9 ^ 0x3ce9] = decryptButtonString("", "", buttonCipherIv);
		}

		/**
		 * The cast to T is erased, so the original throwable is thrown unchanged and callers need
		 * no throws clause. The RuntimeException return type only lets callers write throw
		 * sneakyThrow(...) so the compiler sees that path end.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable $ex) throws T {
			throw (T) $ex;
		}

	}
	public static byte[] cipherIv;

	public static void initCipherIv() {
		cipherIv = new byte[0x7484 ^ (int) -5700203135515986796L];
		cipherIv[(int) -265895253427333294L ^ 0x575f] = (byte) (0xffffbe40 ^ (int) 352103459035562448L);
		cipherIv[0x6471 ^ (int) 6146923422707377264L] = (byte) (0x1575 ^ 0x1535);
		cipherIv[0x6475 ^ (int) -3731719387812436870L] = (byte) ((int) -1775526225897302249L ^ 0xffffa8ce);
		cipherIv[0x4ad9 ^ 0x4ad7] = (byte) (0xfffff146 ^ 0xea2);
		cipherIv[0x7db4 ^ (int) 8778804348617522622L] = (byte) (0x1104 ^ (int) -1864351067316154070L);
		cipherIv[(int) 6730635776318506933L ^ 0x7b0] = (byte) (0xffffb8a3 ^ 0x472d);
		cipherIv[0x1125 ^ (int) 828270346950938915L] = (byte) (0x50af ^ (int) -7289123477762584413L);
		cipherIv[(int) -5741447577610466651L ^ 0x4aae] = (byte) (0x49e0 ^ (int) -8134828260904121880L);
		cipherIv[0xde8 ^ (int) 7731567910262410735L] = (byte) (0x6c4 ^ 0x68c);
		cipherIv[0x25e8 ^ 0x25e4] = (byte) (0xfffff89c ^ (int) 5179430680064427886L);
		cipherIv[(int) 7771810388026347142L ^ 0x4e8e] = (byte) ((int) 417988489284441631L ^ 0x5604);
		cipherIv[(int) -7507465488943798838L ^ 0x25c9] = (byte) (0x6051 ^ 0x6040);
		cipherIv[0x7bcd ^ 0x7bcf] = (byte) ((int) -7601766340650573042L ^ 0x6377);
		cipherIv[0x41d5 ^ 0x41d5] = (byte) ((int) 4747929527882116401L ^ 0xffff92e5);
		cipherIv[0x482c ^ 0x4828] = (byte) ((int) 2964557088224709692L ^ 0xc51);
		cipherIv[0x5916 ^ (int) 1504448411527567647L] = (byte) (0x2bc8 ^ (int) -1295727307477996607L);
	}

	// Derives an AES key from the password and decrypts the Base64 payload.
	public static String decrypt(final String encoded, final String password, final byte[] iv) {
		if (encoded.isEmpty()) return "";
		try {
			final byte[] tension = Base64.getDecoder().decode(encoded);
			// placeholder salt; the real one is copied from the payload below
			final byte[] salt = new byte[0x61bc ^ (int) 10656183228588460L];
			// Every decoded byte after the first 32 goes to the ciphertext buffer, so input under
			// 32 bytes fails here with a negative size.
			final byte[] receiver = new byte[tension.length - 32];
			System.arraycopy(tension, (int) 5868706346194452166L ^ 0x3ec6, salt, 0x1a11 ^ 0x1a11, 0x6266 ^ (int) -6363921714715270538L);
			System.arraycopy(tension, 0x419d ^ (int) 2220418652316910013L, receiver, 0x45ad ^ (int) 1173161808572204461L, tension.length - 32);
			final PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) 2761344193832957796L ^ 0x3081, 0xc90 ^ (int) 2783800679448186256L);
			final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			final byte[] key = factory.generateSecret(keySpec).getEncoded();
			final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
			final Cipher cipher = Cipher.getInstance("");
			// Callers in this class pass the shared cipherIv, so every entry in strings is
			// decrypted with the same IV.
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
			final byte[] plainText = cipher.doFinal(receiver);
			return new String(plainText, "");
		} catch (final Throwable $ex) {
			throw rethrow($ex);
		}
	}
	public static String[] strings;

	/**
	 * Each entry is decoded once during class initialization. An entry that fails propagates out
	 * of the static block as an ExceptionInInitializerError, and the class cannot be used.
	 */
	public static void initStrings() {
		strings = new String[(int) -3466883269025307394L ^ 0x64f8];
		strings[0x5bfb ^ 0x5bfb] = decrypt("", "", cipherIv);
		strings[(int) -3742509878963307247L ^ 0x7d13] = decrypt("", "", cipherIv);
		strings[(int) 8249511451144753928L ^ 0x130c] = decrypt("", "", cipherIv);
		strings[(int) -2789436428159795798L ^ 0x3da9] = decrypt("", "", cipherIv);
		strings[0x1d01 ^ (int) -934785020495651580L] = decrypt("", "", cipherIv);
		strings[0x6383 ^ 0x6382] = decrypt("", "", cipherIv);
	}

	static {
		// Order matters here: initStrings passes cipherIv to decrypt, so the IV array must be
		// filled first.
		initCipherIv();
		initStrings();
	}

	/**
	 * Same erased-cast rethrow as the button's sneakyThrow, letting decrypt write throw
	 * rethrow(...) for any throwable.
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable $ex) throws T {
		throw (T) $ex;
	}

}
