/*
 * Builds a two-pane inventory window: a left pane with the hero header, a health bar, the
 * equipped-item button and a scrolling grid of item buttons, and a right pane with a scrolling
 * label that lists active effects. Each pane's refresh reads Game.state and pushes the current
 * values into its widgets. Each pane also holds its own static string table, filled at class load
 * by decrypt with that pane's iv. The constructors and draw index into those tables, so the static
 * initializer must finish before they use them.
 */
package com.app.game.ui.panels.hud.views.windows.inventory.tabs;

import com.app.engine.graphics.Atlas;
import com.app.engine.graphics.NinePatches;
import com.app.engine.graphics.Palette;
import com.app.engine.graphics.Renderer;
import com.app.engine.ui.fonts.Fonts;
import com.app.engine.ui.widgets.scroll.ScrollPanes;
import com.app.game.Game;
import com.app.game.assets.Assets;
import com.app.game.model.items.Effect;
import com.a.c.c.j.Item;
import com.app.game.ui.panels.Panel;
import com.game.text.ItemButton;
import com.app.game.ui.panels.hud.views.windows.widgets.BarWidget;
import com.app.game.ui.panels.hud.views.windows.widgets.HeaderView;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class InventoryTab extends Panel {
	private ItemsPanel optionsPanel;

	private DescriptionPanel textPanel;

	/**
	 * Lays the two panes side by side: the items pane is 796 wide at x 0 and the description pane
	 * starts at x 826, so there is a 30-unit gap and the tab spans 826 + 433 = 1259 by 610.
	 */
	public InventoryTab(final Renderer renderer) {
		super(renderer);
		optionsPanel = new ItemsPanel(this.renderer);
		optionsPanel.setSize(796.0F, 610.0F);
		this.addActor(optionsPanel);
		textPanel = new DescriptionPanel(this.renderer);
		textPanel.setSize(433.0F, 610.0F);
		textPanel.setPosition(826.0F, 0.0F);
		this.addActor(textPanel);
	}

	final class ItemsPanel extends Panel {
		/**
		 * Shows Game.state.equipped and carries its own listener, separate from the pooled grid
		 * buttons.
		 */
		ItemButton outerSlot;

		/**
		 * Supplies and takes back the grid's ItemButtons through obtain and free, so a rebuild
		 * reuses buttons instead of discarding them.
		 */
		private QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3 pool = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3(this);

		private HeaderView header;

		private BarWidget titleSlot;

		private Table rowTable;

		public ItemsPanel(final Renderer renderer) {
			super(renderer);
			header = new HeaderView(this.renderer);
			header.setSize(279.0F, 128.0F);
			header.setPosition(90.0F, 466.0F);
			this.addActor(header);
			outerSlot = new ItemButton(this.renderer);
			outerSlot.setSize(104.0F, 104.0F);
			outerSlot.setPosition(25.0F, 25.0F);
			this.addActor(outerSlot);
			outerSlot.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(this));
			// The grid scroll pane sits at x 433 with width 344 and ends at 777, leaving 19 units
			// to the 796 edge; its top at 25 + 566 = 591 also leaves 19 below the 610 height.
			rowTable = new Table().top().left().pad(6.0F);
			final Actor scroll = ScrollPanes.wrap(rowTable);
			scroll.setSize(344.0F, 566.0F);
			scroll.setPosition(433.0F, 25.0F);
			this.addActor(scroll);
			titleSlot = new BarWidget(this.renderer);
			titleSlot.setPosition(240.0F, 120.0F);
			this.addActor(titleSlot);
		}

		/**
		 * Runs header, health bar and equipped slot updates every time, but rebuilds the grid only
		 * when the button count differs from the item count. With 3 buttons and 4 items the grid
		 * is rebuilt; with 4 and 4 only the items are reassigned.
		 */
		@Override
		public final void refresh() {
			header.setHero(Game.state.hero);
			titleSlot.setValues(Game.state.hero.health, Game.state.hero.maxHealth);
			outerSlot.setItem(Game.state.equipped);
			// rebuild the slot grid when the item count changed
			if (rowTable.getChildren().size != Game.state.items.size) {
				// Returns buttons to the pool before clear() detaches them, so they can be
				// obtained again in the loop below.
				for (var actor : rowTable.getChildren()) {
					if (actor instanceof ItemButton) {
						pool.free((ItemButton) actor);
					}
				}
				rowTable.clear();
				for (Item item : Game.state.items) {
					rowTable.add(pool.obtain()).size(104.0F).space(10.0F);
					// Starts a new row once the child count reaches a multiple of the column
					// count, so each row holds that many buttons.
					if (rowTable.getChildren().size % ((int) 5200659629666736781L ^ 0x1a8e) == 0) {
						rowTable.row();
					}
				}
			}
			// Assumes child i is an ItemButton matching items index i, which holds because the
			// grid contains exactly one pooled button per item. With no items the grid is empty
			// and this loop is skipped.
			for (var i = 0; i < Game.state.items.size; i++) {
				((ItemButton) rowTable.getChild(i)).setItem(Game.state.items.get(i));
			}
		}

		/**
		 * Returns an empty string for empty input without touching the cipher. Otherwise the
		 * Base64-decoded bytes are split into a leading salt and the remaining ciphertext, and bs
		 * is used as the IV.
		 */
		public static String decrypt(final String str, final String strpass, final byte[] bs) {
			if (str.isEmpty()) return "";
			try {
				// decodes the input, derives an AES key from the password and decrypts the payload
				final byte[] combined = Base64.getDecoder().decode(str);
				final byte[] salt = new byte[0x1d85 ^ 0x1d95];
				// Input shorter than the salt prefix makes this size negative, and the
				// NegativeArraySizeException propagates like any other failure below.
				final byte[] encrypted = new byte[combined.length - ((int) 325396149798176497L ^ 0x6d1)];
				System.arraycopy(combined, (int) -1215988207380832599L ^ 0x5ea9, salt, 0, 0x10);
				System.arraycopy(combined, 0x5b7c ^ (int) -215238180050281636L, encrypted, 0, combined.length - ((int) 3489958994435389480L ^ 0x3808));
				// The password, the salt, an iteration count and a key length feed the key
				// factory; the derived bytes are then wrapped as an AES key.
				final PBEKeySpec spec = new PBEKeySpec(strpass.toCharArray(), salt, 0xf22 ^ (int) -3771841039556408835L, 0x3c62 ^ (int) 1807505555950943586L);
				final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
				final byte[] raw = factory.generateSecret(spec).getEncoded();
				final SecretKeySpec key = new SecretKeySpec(raw, "AES");
				final Cipher decrypt = Cipher.getInstance("");
				decrypt.init(0x7a68 ^ (int) 8360974253432011370L, key, new IvParameterSpec(bs));
				final byte[] decrypted = decrypt.doFinal(encrypted);
				return new String(decrypted, "");
			} catch (final Throwable t) {
				// Passes any failure on unchanged through rethrow; the throw statement only tells
				// the compiler the method cannot fall through.
				throw rethrow(t);
			}
		}

		/**
		 * Paints the nine-patch background over the full bounds, then an atlas region offset by
		 * (65, 104), and then the children last so they appear on top.
		 */
		@Override
		public final void draw(final Batch batch, final float parentAlpha) {
			renderer.drawPatch(NinePatches.get(strings[(int) 2709903215909934215L ^ 0x1485], 50), getX(), getY(), getWidth(), getHeight(), Palette.DEFAULT);
			renderer.drawRegion(Atlas.region(strings[0x3a4b ^ (int) 6804518250420910664L]), getX() + 65.0F, getY() + 104.0F, Palette.DEFAULT);
			super.draw(batch, parentAlpha);
		}

		/**
		 * Lets a checked exception escape without being declared: the cast to the inferred type
		 * parameter is unchecked, so t is thrown as is.
		 */
		private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
			throw (T) t;
		}

		/**
		 * Shared by every decrypt call in this panel; it must be filled before initStrings runs.
		 */
		public static byte[] iv;

		public static String[] strings;

		static {
			// Order matters: initStrings passes iv to decrypt, so iv has to be built first.
			initIv();
			initStrings();
		}

		/**
		 * Allocates the array and then sets each slot by index.
		 */
		public static void initIv() {
			iv = new byte[0x6ef6 ^ (int) 1070146601365827302L];
			iv[(int) -801400309992650075L ^ 0xaa1] = (byte) ((int) 3505714944521815149L ^ 0xffffbbf9);
			iv[(int) -4971328699845570803L ^ 0xf0e] = (byte) (0xffffff69 ^ (int) -2980541612175654759L);
			iv[0x73d5 ^ 0x73d0] = (byte) (0xffffb2f7 ^ (int) 2180062405164289306L);
			iv[(int) -6046108295318459233L ^ 0x2c94] = (byte) (0x51b6 ^ (int) 4864130091413688792L);
			iv[(int) 2985154750648951943L ^ 0x248b] = (byte) (0x2afe ^ (int) 1351843052360051381L);
			iv[0x2e0a ^ 0x2e04] = (byte) (0xffffb69a ^ (int) -3269719509652453049L);
			iv[0x64ed ^ 0x64e0] = (byte) (0xffffff91 ^ (int) 9118169256775647260L);
			iv[(int) 5699863304818665545L ^ 0x2846] = (byte) (0x7ca8 ^ (int) 4748185430623550631L);
			iv[0x2142 ^ (int) 3315533393222967619L] = (byte) (0x72a3 ^ (int) -2323959026649369959L);
			iv[(int) 2423816810122998915L ^ 0x7481] = (byte) (0x5827 ^ 0x5860);
			iv[0x5f20 ^ 0x5f26] = (byte) (0x651c ^ (int) 8915425609035834676L);
			iv[0x7fd8 ^ 0x7fd8] = (byte) ((int) 3495306774179765382L ^ 0xffffa366);
			iv[0x7df9 ^ 0x7df0] = (byte) ((int) 6151224802389528316L ^ 0xeda);
			iv[0x5819 ^ (int) -8929539520110503906L] = (byte) (0xffffe657 ^ (int) 623818586422516222L);
			iv[(int) 6085840303334361860L ^ 0xb0e] = (byte) (0xfffff0aa ^ (int) 6621136504229990264L);
			iv[(int) 2880395782425432211L ^ 0x509b] = (byte) (0x7176 ^ (int) -59362083027783298L);
		}

		/**
		 * Fills the table read by draw; each slot is assigned one decrypt result.
		 */
		public static void initStrings() {
			strings = new String[0x1565 ^ (int) -3885839380081797791L];
			strings[0x4b2 ^ 0x4b2] = decrypt("", "", iv);
			strings[0x67c ^ (int) 7954373122608596607L] = decrypt("", "", iv);
			strings[(int) -5325076336786523395L ^ 0x3afc] = decrypt("", "", iv);
			strings[0x7fed ^ 0x7fef] = decrypt("", "", iv);
		}
	}

	private final class DescriptionPanel extends Panel {
		private TextraLabel titleLabel;

		private TextraLabel bodyLabel;

		/**
		 * Stacks a title label above a wrapping body label in one table and wraps that table in a
		 * scroll pane.
		 */
		public DescriptionPanel(final Renderer renderer) {
			super(renderer);
			final var table = new Table();
			table.add(titleLabel = new TextraLabel(strings[0x3], Fonts.create(Assets.uiFont, 30, 2.0F))).growX().row();
			table.add(bodyLabel = new TextraLabel("", Fonts.create(Assets.uiFont, 0x2d40 ^ (int) -1095834195172774568L, 2.5F))).grow();
			bodyLabel.setWrap(((int) 6400174575883149577L ^ 0x6108) != 0).setAlignment(0x57b9 ^ (int) -5063485005661972557L);
			final Actor scroll = ScrollPanes.wrap(table);
			scroll.setSize(433.0F, 547.0F);
			// With height 547 at y 63, the scroll pane's top lands at 610, level with the panel's
			// top edge.
			scroll.setPosition(0.0F, 63.0F);
			this.addActor(scroll);
		}

		/**
		 * Rebuilds the whole body text on each call: a leading table entry, then each effect's
		 * description followed by a separator entry. With no effects only the leading entry is
		 * shown.
		 */
		@Override
		public final void refresh() {
			final var builder = new StringBuilder();
			builder.append(strings[0x4]);
			for (final Effect article : Game.state.effects) {
				builder.append(article.getDescription());
				builder.append(strings[0x4a4b ^ (int) -5320823717868058034L]);
			}
			bodyLabel.setText(builder.toString());
		}

		/**
		 * This panel's own IV; decrypt here uses it instead of ItemsPanel's.
		 */
		public static byte[] iv;

		public static String[] strings;

		static {
			initIv();
			initStrings();
		}

		public static void initIv() {
			iv = new byte[0x4a7e ^ (int) -4288052291279238546L];
			iv[0x75e7 ^ (int) -4667572506545064476L] = (byte) (0xffffe6f3 ^ (int) 1111777427308157272L);
			iv[0x4a55 ^ 0x4a57] = (byte) (0xffffef06 ^ (int) -8188874789327204122L);
			iv[(int) 7145574598304617394L ^ 0x53b5] = (byte) ((int) -8743984726626253940L ^ 0x43d5);
			iv[(int) -1595195920826231260L ^ 0x1620] = (byte) (0x20ca ^ 0x20c8);
			iv[(int) -2565779699892474087L ^ 0x2f11] = (byte) ((int) 6961240464590643495L ^ 0x2137);
			iv[(int) 1331242963279294533L ^ 0x3049] = (byte) (0xffffd677 ^ (int) -7134343434919204401L);
			iv[0x7d71 ^ 0x7d71] = (byte) (0x7267 ^ (int) 5529059885750186623L);
			iv[(int) -518148874678826008L ^ 0xbe5] = (byte) (0x6c90 ^ 0x6caf);
			iv[(int) 7634399085553808489L ^ 0x7463] = (byte) (0x4a3b ^ (int) 1910776506984974887L);
			iv[(int) 8739149031537668282L ^ 0x70bb] = (byte) ((int) -6842580345087308297L ^ 0xffffb22b);
			iv[0x5f66 ^ 0x5f60] = (byte) ((int) 5359609012012739432L ^ 0xffff94a9);
			iv[0x2434 ^ (int) -5382085108448615375L] = (byte) (0xffff8dd2 ^ (int) -703080253660040688L);
			iv[0x754c ^ 0x7547] = (byte) (0xffffb35f ^ 0x4cf9);
			iv[0x9b ^ 0x95] = (byte) (0x5762 ^ (int) -8973389869187311756L);
			iv[0x1939 ^ 0x1930] = (byte) ((int) 6353473897530133518L ^ 0xfffff3c2);
			iv[0x148f ^ (int) -2665550493098437504L] = (byte) (0x3dfb ^ 0x3d91);
		}

		/**
		 * Works the same way as ItemsPanel.decrypt: empty input returns an empty string, the
		 * decoded bytes split into salt and ciphertext, and failures escape through rethrow.
		 */
		public static String decrypt(final String str, final String strpass, final byte[] bs) {
			if (str.isEmpty()) return "";
			try {
				// decodes the input, derives an AES key from the password and decrypts the payload
				final byte[] combined = Base64.getDecoder().decode(str);
				final byte[] salt = new byte[(int) 3558492610756626426L ^ 0x47ea];
				final byte[] encrypted = new byte[combined.length - ((int) -1321280958434891857L ^ 0x278f)];
				System.arraycopy(combined, (int) -8081430513060917535L ^ 0x4ee1, salt, 0, (int) 47734833463459514L ^ 0x7eaa);
				System.arraycopy(combined, (int) 6972024672204377733L ^ 0x4ea5, encrypted, 0, combined.length - ((int) -5047313964166276692L ^ 0x198c));
				final PBEKeySpec spec = new PBEKeySpec(strpass.toCharArray(), salt, 0x5eed ^ 0x5832, (int) 5135966139309890694L ^ 0x1d86);
				final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
				final byte[] raw = factory.generateSecret(spec).getEncoded();
				final SecretKeySpec key = new SecretKeySpec(raw, "AES");
				final Cipher decrypt = Cipher.getInstance("");
				decrypt.init((int) 1736752695668133613L ^ 0x4eef, key, new IvParameterSpec(bs));
				final byte[] decrypted = decrypt.doFinal(encrypted);
				return new String(decrypted, "");
			} catch (final Throwable t) {
				throw rethrow(t);
			}
		}

		/**
		 * Fills the entries read by the constructor and refresh, so it must run before either of
		 * them, which the static initializer ensures.
		 */
		public static void initStrings() {
			strings = new String[0x48af ^ 0x48a9];
			strings[0x50e4 ^ 0x50e1] = decrypt("", "", iv);
			strings[0x19b8 ^ 0x19bb] = decrypt("", "", iv);
			strings[0x4305 ^ 0x4304] = decrypt("", "", iv);
			strings[(int) 9028640830994252272L ^ 0x1f4] = decrypt("", "", iv);
			strings[0x6a5e ^ (int) -4674634424917136804L] = decrypt("", "", iv);
			strings[(int) 4170807092917054113L ^ 0x2aa1] = decrypt("", "", iv);
		}

		/**
		 * Rethrows t unchanged, including checked exceptions, through an unchecked cast to the
		 * type parameter.
		 */
		private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
			throw (T) t;
		}
	}
}
