/*
 * Builds a centered, scrollable stats panel with a scrolling list of pooled buttons and a
 * decorative tab bar. setItems hands its kind, index and item strings to ItemTable.fill, which
 * returns the old buttons to the shared pool and then builds one button row per item. Each class
 * fills a static byte table and then a static string table in its static initializer. The strings
 * come from a decrypt helper that takes the byte table as its IV, so the bytes must be filled
 * first. The strings then serve as the texture, sprite and nine-patch names used when the actors
 * are built and drawn.
 */
package com.a.c.f.e.a.a.a;

import com.game.core.WorldConstants;
import com.a.a.c.CacheKey;
import com.a.a.c.NinePatchCache;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class StatsScreen extends Panel {
	private ItemTable itemTable;
	private TabBar tabGroup;
	/**
	 * Shared by ItemTable.fill, which both frees and obtains buttons here; fill casts whatever
	 * obtain returns to ButtonItem, so this pool must only hand out ButtonItem instances.
	 */
	private final SecondObjectPool pool = new SecondObjectPool(this);
	/**
	 * Filled once by initKeyKeyBytes and then passed as the IV to every decryptKeyString call made
	 * by initKeyKeyStrings.
	 */
	public static byte[] keyKeyBytes;
	/**
	 * Holds the decrypted names; drawBackground reads entry 1 on every frame.
	 */
	public static String[] keyKeyStrings;

	static {
		// Order matters: initKeyKeyStrings reads keyKeyBytes as its IV, so swapping these two
		// calls would pass a null IV into decryption.
		initKeyKeyBytes();
		initKeyKeyStrings();
	}

	public StatsScreen(SpriteRenderer spriteRenderer) {
		// Passes half the scaled world width and height as the position, plus a fixed 1034 by 796
		// size, to the Panel constructor.
		super(spriteRenderer, null, WorldConstants.scaledWidth / 2.0F, WorldConstants.scaledHeight / 2.0F, 1, 1034, 796);
		// Scene2D draws children in the order they were added, so the tab bar added next is drawn
		// over the item table wherever they overlap.
		addActor(itemTable = new ItemTable(renderer));
		addActor(tabGroup = new TabBar(renderer));
	}

	@Override
	protected final boolean isScrollable() {
		return true;
	}

	@Override
	protected final void drawBackground() {
		// Resolves the texture through TextureLoader.load on each draw call and stretches it over
		// the whole panel bounds with the shared palette tint.
		renderer.drawTexture(TextureLoader.load(keyKeyStrings[1]), getX(), getY(), getWidth(),
				getHeight(), Palette.tint);
	}

	/**
	 * Only kind, index and items reach the list; every call rebuilds the list from scratch through
	 * ItemTable.fill.
	 */
	public final void setItems(byte kind, int index, String title, String describe, String[] items) {
		TabBar tabBar = tabGroup;
		itemTable.fill(kind, index, items);
	}

	/**
	 * Allocates the table, then sets each entry by index; both each index and each value are
	 * constant expressions narrowed to int and then byte.
	 */
	public static void initKeyKeyBytes() {
		keyKeyBytes = new byte[0x2189 ^ (int) 8127827696139903385L];
		keyKeyBytes[0x5e06 ^ (int) -8186460455066116593L] = (byte) (0x1290 ^ (int) 7082655633815638724L);
		keyKeyBytes[(int) 5173103652071548285L ^ 0x2575] = (byte) (0xffffad60 ^ 0x52f9);
		keyKeyBytes[0x5d4a ^ 0x5d40] = (byte) ((int) -7499387291115161728L ^ 0x779e);
		keyKeyBytes[0x6f5c ^ (int) -7191744715052519598L] = (byte) ((int) -5403610217520815398L ^ 0xffffdd4e);
		keyKeyBytes[0x42a9 ^ 0x42ae] = (byte) (0x440f ^ 0x444f);
		keyKeyBytes[0x6955 ^ 0x6951] = (byte) ((int) 6497689639380340069L ^ 0xffffb283);
		keyKeyBytes[(int) 8397567623902009193L ^ 0x1769] = (byte) (0x3f7f ^ 0x3f52);
		keyKeyBytes[0x7220 ^ 0x722f] = (byte) (0xffffd404 ^ (int) 7500268291986828160L);
		keyKeyBytes[0x44f3 ^ (int) -7695555030392224527L] = (byte) ((int) 9169430623461315103L ^ 0xffffedc1);
		keyKeyBytes[(int) 8006748088414771685L ^ 0x19ee] = (byte) (0x5891 ^ 0x58e9);
		keyKeyBytes[0x3262 ^ 0x3267] = (byte) (0xfffff816 ^ (int) 624730914785593308L);
		keyKeyBytes[0x3375 ^ 0x3379] = (byte) (0x7d97 ^ (int) 4648569462398680522L);
		keyKeyBytes[0x661a ^ 0x661b] = (byte) ((int) 5613426735799361538L ^ 0xffff9faf);
		keyKeyBytes[0x358 ^ 0x35e] = (byte) (0xffffda6d ^ (int) -5533116070044359198L);
		keyKeyBytes[0x7e43 ^ (int) 880265736432418368L] = (byte) (0xffffd68f ^ (int) 6424403555846727951L);
		keyKeyBytes[0x2851 ^ 0x285c] = (byte) (0xffff8cc1 ^ 0x7318);
	}

	// The salt is read from the head of the decoded payload; the ciphertext follows the header.
	public static String decryptKeyString(String password, String iterations, byte[] iv) {
		// An empty password returns at once, before any Base64 decoding or key derivation runs.
		if (password.isEmpty()) return "";
		try {
			// Malformed Base64 throws IllegalArgumentException here, and the catch block below
			// passes it on unchanged.
			byte[] decoded = Base64.getDecoder().decode(password);
			byte[] saltBytes = new byte[0x433a ^ (int) -7009559675599305942L];
			// The header length subtracted here must match the source offset of the second copy; a
			// payload shorter than the header makes this size negative and throws
			// NegativeArraySizeException.
			byte[] cipherBytes = new byte[decoded.length - (0x4f5a ^ 0x4f7a)];
			System.arraycopy(decoded, (int) -4966922699055036479L ^ 0x7c1, saltBytes, 0x66e7 ^ 0x66e7,
					0x32ae ^ (int) 7037707791745692350L);
			System.arraycopy(decoded, 0x1345 ^ (int) 5070338064069432165L, cipherBytes, 0x26d2 ^ 0x26d2,
					decoded.length - (0x590 ^ 0x5b0));
			// The characters of the second argument become the PBE password, while the iteration
			// count and key length in bits are fixed constants.
			PBEKeySpec keySpec = new PBEKeySpec(
					iterations.toCharArray(),
					saltBytes,
					0x13d2 ^ (int) -2004365540876872231L,
					0x1185 ^ 0x1085
			);
			SecretKeyFactory skf = SecretKeyFactory.getInstance("");
			// The derived bytes become the raw AES key, so the key length given above sets which
			// AES key size is used.
			byte[] keyBytes = skf.generateSecret(keySpec).getEncoded();
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
			Cipher cipherInstance = Cipher.getInstance("");
			// The IV comes from the caller, here the class's static byte table, so that table must
			// be fully filled before this runs.
			cipherInstance.init((int) -4609250256574468367L ^ 0x2ef3, secretKey, new IvParameterSpec(iv));
			byte[] plainBytes = cipherInstance.doFinal(cipherBytes);
			return new String(plainBytes, "");
		} catch (Throwable t) {
			// Checked and unchecked failures propagate as they are; thrown during static
			// initialization, they reach the first user of the class as
			// ExceptionInInitializerError.
			throw rethrow(t);
		}
	}

	public static void initKeyKeyStrings() {
		// Sized by a constant; slots that are never assigned below stay null.
		keyKeyStrings = new String[(int) -5182966073804165086L ^ 0x7020];
		keyKeyStrings[0x3916 ^ 0x3917] = decryptKeyString("", "", keyKeyBytes);
		keyKeyStrings[(int) 3111279226959974647L ^ 0x50f7] = decryptKeyString("", "", keyKeyBytes);
	}

	/**
	 * T is inferred as RuntimeException at each call site, so the compiler accepts throwing a
	 * checked Throwable without a throws clause. The RuntimeException return type lets callers
	 * write throw rethrow(t) so the method still ends on every path.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	/**
	 * The list area is a fixed 420 by 393 actor at a fixed offset inside the panel; its rows go
	 * into a Table wrapped in a scroll pane.
	 */
	private final class ItemTable extends SpriteActor {
		private Table table;

		public ItemTable(SpriteRenderer spriteRenderer) {
			super(spriteRenderer);
			setSize(420, 393);
			setPosition(538, 292);
			ScrollPane scrollPane = ScrollPaneFactory.createScrollPane(table = new Table());
			// Keeps the rows at the top of the scroll area when there are too few of them to fill
			// it.
			table.top();
			add(scrollPane).grow();
		}

		private void fill(byte kind, int index, String[] items) {
			// Buttons must go back to the pool before table.clear(); after clearing they are no
			// longer children and could not be found to free.
			for (Actor child : table.getChildren()) {
				if (child instanceof ButtonItem) {
					pool.free(((ButtonItem) child));
				}
			}
			table.clear();
			// Each row gets its position as its slot; three items yield slots 0, 1 and 2. The byte
			// cast wraps past 127, so a 129th item (i = 128) gets slot -128.
			for (int i = 0, m = items.length; i < m; i++) {
				ButtonItem item = ((ButtonItem) pool.obtain()).setItem(kind, index, (byte) i,
						items[i]);
				// Each button is fixed at 420 by 58 with 9 units of spacing, and row() ends the
				// row so buttons stack vertically.
				table.add(item).size(420, 58).space(9).row();
			}
		}
	}

	final class ButtonItem extends ThemedButton {
		private TextraLabel label;
		private CacheKey labelSource;
		/**
		 * Set only by setItem and readable from outside the class, so click handling can tell
		 * which entry was pressed.
		 */
		byte kind, slot;
		int index;
		public static byte[] buttonKeyBytes;
		public static String[] buttonKeyStrings;

		static {
			initButtonKeyBytes();
			initButtonKeyStrings();
		}

		public ButtonItem(SpriteRenderer spriteRenderer) {
			super(spriteRenderer);
			// Interns the button background key from three decrypted names, so the static
			// initializer must have run before any button is built.
			labelSource = CacheKey.intern(buttonKeyStrings[3], buttonKeyStrings[4], buttonKeyStrings[
					5], false);
			padTop(7f);
			add(label = new TextraLabel("", FontLoader.getFont(FontRegistry.labelFont, 24))).grow();
			label.setAlignment(Align.topLeft);
			// Passes both the button and its enclosing screen to the handler.
			addListener(new SecondClickHandler(this, StatsScreen.this));
		}

		/**
		 * Returns this so fill can chain it directly after pool.obtain().
		 */
		public final ButtonItem setItem(byte kind, int index, byte slot, String title) {
			this.kind = kind;
			this.index = index;
			this.slot = slot;
			label.setText(title);
			return this;
		}

		@Override
		public final void draw(Batch batch, float parentAlpha) {
			// The gray tint is set only while pressed and is cleared right after the background
			// draw, so later renderer draws are not tinted; the children, including the label, are
			// drawn last so the text sits over the background.
			if (isPressed()) {
				renderer.setColor(Color.GRAY);
			}
			renderer.draw(labelSource, getX(), getY(), getWidth(), getHeight(), Palette.tint);
			renderer.resetColor();
			drawChildren(batch, parentAlpha);
		}

		public static void initButtonKeyBytes() {
			// Allocated and filled entry by entry, for use as the IV when initButtonKeyStrings
			// decrypts.
			buttonKeyBytes = new byte[0x2922 ^ 0x2932];
			buttonKeyBytes[(int) 2548567184662082920L ^ 0x3567] = (byte) (0xffffbf7f ^ 0x40c5);
			buttonKeyBytes[(int) -2928472435156042466L ^ 0x3d1a] = (byte) ((int) -2534120903248168098L ^ 0xffffc48b);
			buttonKeyBytes[0x1a0b ^ (int) 3381338184892815880L] = (byte) (0x6015 ^ 0x6036);
			buttonKeyBytes[0x1b2b ^ (int) -1286584653544678617L] = (byte) (0x611c ^ (int) 4322982448548831530L);
			buttonKeyBytes[(int) -3750200331439438997L ^ 0x36e] = (byte) ((int) 7958152680944198436L ^ 0xffff9c98);
			buttonKeyBytes[0x6e6b ^ (int) 1542141448244194924L] = (byte) (0xffffe849 ^ (int) -8939450462088718337L);
			buttonKeyBytes[0x4099 ^ 0x4092] = (byte) ((int) 5210346455956465858L ^ 0xffffd740);
			buttonKeyBytes[(int) -6856871775750311746L ^ 0x30be] = (byte) (0xffff8511 ^ 0x7ad8);
			buttonKeyBytes[0x7bc4 ^ 0x7bca] = (byte) ((int) -1503292219216349290L ^ 0xffffc830);
			buttonKeyBytes[0x1a85 ^ 0x1a84] = (byte) (0xffffecfe ^ 0x1361);
			buttonKeyBytes[0x7621 ^ (int) -6441126109797910997L] = (byte) (0x32f3 ^ (int) 5942134185123656441L);
			buttonKeyBytes[(int) -31454914546745485L ^ 0x3f75] = (byte) (0x7a5a ^ 0x7a1a);
			buttonKeyBytes[0x4bff ^ 0x4bf7] = (byte) (0xffff8a71 ^ 0x75c0);
			buttonKeyBytes[(int) -159582520654927574L ^ 0x6928] = (byte) (0x752a ^ (int) -4136371252023495417L);
			buttonKeyBytes[0x4f8e ^ (int) -6356407244229161081L] = (byte) (0xffffe2ce ^ 0x1d07);
			buttonKeyBytes[0x1b90 ^ 0x1b9d] = (byte) (0x30f5 ^ 0x30c1);
		}

		// The salt is read from the head of the decoded payload; the ciphertext follows the header.
		public static String decryptButtonKey(String password, String iterations, byte[] iv) {
			// Works like decryptKeyString: an empty password returns early; otherwise salt and
			// ciphertext are split off the decoded payload, a PBE-derived AES key is built, and
			// the decrypted bytes are returned as a String.
			if (password.isEmpty()) return "";
			try {
				byte[] decoded = Base64.getDecoder().decode(password);
				byte[] saltBytes = new byte[(int) -8305204317841770154L ^ 0x3946];
				// The header length here must match the second copy's source offset, or arraycopy
				// throws for a payload of the wrong length.
				byte[] cipherBytes = new byte[decoded.length - ((int) -4529015577380897555L ^ 0x3ccd)];
				System.arraycopy(decoded, 0x7b3f ^ (int) -8057709168166929601L, saltBytes, 0x45e9 ^ 0x45e9,
						0x7b94 ^ 0x7b84);
				System.arraycopy(decoded, 0x773b ^ 0x771b, cipherBytes, 0x680d ^ 0x680d,
						decoded.length - (0x7551 ^ 0x7571));
				PBEKeySpec keySpec = new PBEKeySpec(
						iterations.toCharArray(),
						saltBytes,
						0x5393 ^ (int) 4759204268005676140L,
						0x574f ^ (int) 8804171434785003087L
				);
				SecretKeyFactory skf = SecretKeyFactory.getInstance("");
				byte[] keyBytes = skf.generateSecret(keySpec).getEncoded();
				SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
				Cipher cipherInstance = Cipher.getInstance("");
				cipherInstance.init(0x19bb ^ 0x19b9, secretKey, new IvParameterSpec(iv));
				byte[] plainBytes = cipherInstance.doFinal(cipherBytes);
				return new String(plainBytes, "");
			} catch (Throwable t) {
				// Rethrows the original throwable unwrapped, which makes ButtonItem class
				// initialization fail.
				throw rethrow(t);
			}
		}

		public static void initButtonKeyStrings() {
			// The constructor reads entries 3 to 5, so all three must be assigned by the calls
			// below.
			buttonKeyStrings = new String[0x1655 ^ 0x1653];
			buttonKeyStrings[0x71f9 ^ (int) 1011531198402425340L] = decryptButtonKey("", "", buttonKeyBytes);
			buttonKeyStrings[0x37bb ^ (int) 4461264710259455931L] = decryptButtonKey("", "", buttonKeyBytes);
			buttonKeyStrings[0x1f8 ^ (int) 8919598500476355066L] = decryptButtonKey("", "", buttonKeyBytes);
			buttonKeyStrings[(int) -3845105605303842674L ^ 0x488d] = decryptButtonKey("", "", buttonKeyBytes);
			buttonKeyStrings[0x67e4 ^ (int) 3788707101249923040L] = decryptButtonKey("", "", buttonKeyBytes);
			buttonKeyStrings[0x4414 ^ (int) -5629232679305067499L] = decryptButtonKey("", "", buttonKeyBytes);
		}

		/**
		 * Same unchecked rethrow as the outer class's helper, repeated here so this class can use
		 * it.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T) t;
		}
	}

	/**
	 * A purely visual strip, 816 by 169 at a fixed offset, drawn from a nine-patch.
	 */
	private final class TabBar extends SpriteActor {
		private NinePatchCache sprites;
		public static byte[] labelKeyBytes;
		public static String[] labelKeyStrings;

		static {
			initLabelKeyBytes();
			initLabelKeyStrings();
		}

		public TabBar(SpriteRenderer spriteRenderer) {
			super(spriteRenderer);
			// Looks up the nine-patch by a decrypted name, so initLabelKeyStrings must have filled
			// entry 1 before any TabBar is built.
			sprites = NinePatchCache.get(labelKeyStrings[1], 50);
			setSize(816, 169);
			setPosition(142, 109);
		}

		@Override
		public final void draw(Batch batch, float parentAlpha) {
			// Draws only the nine-patch with the palette tint; drawChildren is not called, so any
			// child actors added to the bar would not be drawn.
			renderer.draw(sprites, getX(), getY(), getWidth(), getHeight(), Palette.tint);
		}

		public static void initLabelKeyBytes() {
			// Filled before initLabelKeyStrings, which passes this table as the IV.
			labelKeyBytes = new byte[0x22ef ^ 0x22ff];
			labelKeyBytes[(int) -9064597940714066352L ^ 0x2e59] = (byte) ((int) -8295272644056429674L ^ 0x4bb0);
			labelKeyBytes[0x46d0 ^ (int) 1082047105339508440L] = (byte) (0xffffe94b ^ 0x1690);
			labelKeyBytes[(int) -7287522490048310574L ^ 0x12d1] = (byte) ((int) 5754154203995972747L ^ 0xffffdb1f);
			labelKeyBytes[(int) -3283847121672859336L ^ 0x113c] = (byte) (0xffffd427 ^ (int) 2104319943934749589L);
			labelKeyBytes[0x3192 ^ 0x319e] = (byte) ((int) 5605757268533457025L ^ 0x30a1);
			labelKeyBytes[0x2b9c ^ (int) -7839488854884078693L] = (byte) (0xffffa23f ^ 0x5da3);
			labelKeyBytes[(int) 2465461444385204495L ^ 0x6909] = (byte) (0x21d9 ^ (int) 4982865170981200278L);
			labelKeyBytes[(int) 1758931198115063730L ^ 0x27b0] = (byte) ((int) 1791807699592172016L ^ 0xffffae29);
			labelKeyBytes[0x467e ^ (int) -6548054796715145605L] = (byte) (0x2658 ^ 0x2660);
			labelKeyBytes[(int) -2443970935569482909L ^ 0x7b68] = (byte) (0x2b98 ^ (int) 7918768097127836628L);
			labelKeyBytes[0x457f ^ (int) -1543282423486200449L] = (byte) (0xffffbe84 ^ (int) 8521646269850992965L);
			labelKeyBytes[0x4bf9 ^ (int) -4172698227146994701L] = (byte) ((int) 5655421749198617358L ^ 0x7b72);
			labelKeyBytes[0x4385 ^ (int) -1020837662388370552L] = (byte) (0x3682 ^ (int) 3624754167903434490L);
			labelKeyBytes[0x411f ^ (int) 1295765038765719838L] = (byte) (0xffffe54f ^ (int) 8042370667426880231L);
			labelKeyBytes[(int) -3616239700181745824L ^ 0x7f6e] = (byte) (0xffffe5ff ^ (int) -6576131650764137888L);
			labelKeyBytes[0x7420 ^ (int) 1629009231980033071L] = (byte) (0x2d15 ^ 0x2d6e);
		}

		// The salt is read from the head of the decoded payload; the ciphertext follows the header.
		public static String decryptLabelKey(String password, String iterations, byte[] iv) {
			// The same scheme as the other two decrypt helpers: an empty password returns early,
			// and otherwise salt, ciphertext, PBE key derivation and AES decryption follow.
			if (password.isEmpty()) return "";
			try {
				byte[] decoded = Base64.getDecoder().decode(password);
				byte[] saltBytes = new byte[0x7eca ^ 0x7eda];
				// A payload shorter than the header gives a negative size here, and the exception
				// is rethrown below.
				byte[] cipherBytes = new byte[decoded.length - (0x5a08 ^ 0x5a28)];
				System.arraycopy(decoded, (int) -89086654035260059L ^ 0xd65, saltBytes, 0x20cf ^ 0x20cf,
						(int) -1615460718990038728L ^ 0x6928);
				System.arraycopy(decoded, 0x275a ^ 0x277a, cipherBytes, 0x2cbc ^ 0x2cbc,
						decoded.length - (0x5c61 ^ 0x5c41));
				PBEKeySpec keySpec = new PBEKeySpec(
						iterations.toCharArray(),
						saltBytes,
						0x55e6 ^ (int) -6615630536545119626L,
						0x61f0 ^ (int) -4377909251994001168L
				);
				SecretKeyFactory skf = SecretKeyFactory.getInstance("");
				byte[] keyBytes = skf.generateSecret(keySpec).getEncoded();
				SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
				Cipher cipherInstance = Cipher.getInstance("");
				cipherInstance.init(0x554e ^ (int) 6126168847947945292L, secretKey, new IvParameterSpec(iv));
				byte[] plainBytes = cipherInstance.doFinal(cipherBytes);
				return new String(plainBytes, "");
			} catch (Throwable t) {
				// The failure escapes the static block, so TabBar class initialization fails.
				throw rethrow(t);
			}
		}

		public static void initLabelKeyStrings() {
			// Sized by a constant; the constructor relies on entry 1 being assigned below.
			labelKeyStrings = new String[0x55ee ^ (int) 7726785142055785964L];
			labelKeyStrings[0x33f ^ (int) -7186487232700611777L] = decryptLabelKey("", "", labelKeyBytes);
			labelKeyStrings[(int) 8191410589558388421L ^ 0x36c4] = decryptLabelKey("", "", labelKeyBytes);
		}

		/**
		 * Rethrows the throwable unchanged while the compiler treats the call as throwing a
		 * RuntimeException.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T) t;
		}
	}
}
