/*
 * Runs a two-sided trade window: each side has an info panel with an avatar and level, a count
 * button showing an amount, and a 12-slot item grid. The player's side sits at the left and the
 * partner's side starts at x 751. onHidden copies the profile and MainGame.state.trade into these
 * widgets and shows one of two buttons that share one spot, chosen by the confirmed flag. Clicking
 * the first button sends the player's offer and sets confirmed; clicking the second sends a report
 * and sets accepted. draw reads these flags each frame to mark each side. Each class fills its own
 * static string table in a static initializer, so the table is ready before any instance field
 * reads it.
 */
package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.client.MainGame;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.j.Item;
import com.a.c.f.a.b.j.ProfileManager;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.text.ItemButton;
import com.game.client.net.NetSender;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class InventoryScreen extends ParentFirstVisibilityActor {

	/**
	 * The player's grid, built with enabled true; table2 is the partner's grid, built with false
	 * and placed at x 751.
	 */
	private ItemGrid table;
	private ItemGrid table2;

	/**
	 * Both buttons sit at (540, 0) with the same size, and onHidden makes exactly one of them
	 * visible.
	 */
	private StyledButton styledButton;
	private TintedButton tintedButton;

	/**
	 * The unprefixed count button and info panel belong to the player; the side ones show the
	 * partner's data.
	 */
	private CountButton countButton;
	private CountButton sideCountButton;
	private InfoPanel infoPanel;
	private InfoPanel sideInfoPanel;

	/**
	 * Draws its own face (frame, symbol and number) instead of a plain button background; the
	 * number comes from setCount.
	 */
	private final class CountButton extends ThemedButton {
		/**
		 * labelTexts here resolves to CountButton's own static table, which shadows the screen's
		 * table of the same name.
		 */
		private TextureRegion labelTexture = TextureLoader.load(labelTexts[2]);
		private TextureRegion symbolTexture = TextureLoader.load(labelTexts[3]);
		private int count;

		@Override
		protected void drawBackground() {
			// The gray tint applies to the two texture draws; the text passes Color.WHITE
			// explicitly.
			if (isPressed()) {
				renderer.setColor(Color.GRAY);
			}
			renderer.draw(labelTexture, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
			renderer.draw(symbolTexture, getX() + 12f, getY() + 12f, 46f, 29f, Anchor.BOTTOM_LEFT);
			// The number is anchored at its right edge 14 units inside the button, so it grows
			// leftward as it gets longer.
			renderer.drawText(FontRegistry.bodyFont, "" + count, getX() + getWidth() - 14f, getY() + 23f,
					Anchor.RIGHT, 22f, Color.WHITE);
			// Clears the pressed tint so it does not carry into later draws on the shared
			// renderer.
			renderer.resetColor();
		}

		/**
		 * Only stores the value; the new number appears on the next drawBackground call.
		 */
		public void setCount(int i) {
			count = i;
		}

		public CountButton(SpriteRenderer renderer) {
			super(renderer);
			setSize(297f, 60f);
		}

		/**
		 * The shared iv for decryptText and the table it fills; static, so all CountButtons use
		 * one copy.
		 */
		public static byte[] encryptedBytesA;
		public static String[] labelTexts;

		// builds the IV and decrypts this class's string table
		static {
			// initBytes must run first, because initTexts passes encryptedBytesA to decryptText as
			// its iv.
			initBytes();
			initTexts();
		}

		public static void initBytes() {
			// Sets the array length and each byte one by one; every index and value is the XOR of
			// two constants, and a (int) cast on a long keeps only its low 32 bits.
			encryptedBytesA = new byte[0x482 ^ 0x492];
			encryptedBytesA[0x5f01 ^ (int) -8686032269044850940L] = (byte) (0x1f86 ^ 0x1ffb);
			encryptedBytesA[0x31e1 ^ 0x31ea] = (byte) (0xffff8722 ^ 0x78b7);
			encryptedBytesA[0x4470 ^ 0x447f] = (byte) (0xffff8600 ^ (int) 8762040000339540474L);
			encryptedBytesA[(int) 1061758169459460798L ^ 0xaba] = (byte) ((int) -4046542556488526940L ^ 0x13a4);
			encryptedBytesA[(int) 5071785644141864318L ^ 0x657e] = (byte) ((int) 1579396784843673547L ^ 0x4fd9);
			encryptedBytesA[(int) -7887437221236556586L ^ 0x3cd0] = (byte) (0xffffe66d ^ (int) 4064877256479087044L);
			encryptedBytesA[0x1793 ^ 0x179d] = (byte) (0x4cfe ^ 0x4cf6);
			encryptedBytesA[(int) 7924665933333793580L ^ 0xb20] = (byte) ((int) -1253939736704164202L ^ 0xffffa147);
			encryptedBytesA[(int) -1892419116682159144L ^ 0x5bd1] = (byte) (0x72ba ^ (int) 8620345060694717126L);
			encryptedBytesA[(int) -8277608203777204556L ^ 0x1eb6] = (byte) (0x3bc0 ^ (int) -814241029552063499L);
			encryptedBytesA[0x6198 ^ (int) -8502949847714733678L] = (byte) (0x22ef ^ 0x2298);
			encryptedBytesA[(int) 8427555197231855010L ^ 0x75aa] = (byte) ((int) -5458345040222848556L ^ 0x79ad);
			encryptedBytesA[0xde5 ^ 0xde2] = (byte) ((int) -1405943340888719867L ^ 0xffff81bb);
			encryptedBytesA[(int) 1873720701681158988L ^ 0x4b41] = (byte) (0xffffc680 ^ 0x3965);
			encryptedBytesA[(int) -56469895000355441L ^ 0xd8e] = (byte) (0x4fd9 ^ 0x4fcd);
			encryptedBytesA[(int) -512740351211993217L ^ 0x77c] = (byte) (0x64a6 ^ 0x64f8);
		}

		/**
		 * Base64-decodes the input, takes the leading bytes as a salt, derives a key from the
		 * password and salt, and runs the rest through an AES cipher with the given iv to get the
		 * text.
		 */
		public static String decryptText(String encryptedText, String password, byte[] iv) {
			// Empty input returns at once, with no decoding and no cryptography.
			if (encryptedText.isEmpty()) return ""; try {
			byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText);
			// filled from the start of the decoded input below
			byte[] salt = new byte[0xec6 ^ 0xed6];

			// The ciphertext is the decoded input minus the salt prefix; input shorter than that
			// prefix makes a negative length and throws here.
			byte[] ciphertext = new byte[encryptedBytes.length - ((int) -5462554447475375882L ^ 0xd6)];
			System.arraycopy(encryptedBytes, 0x2779 ^ 0x2779, salt, 0x227e ^ (int) 3190292967210361470L,
					0xbfe ^ (int) -2390647310271902738L);
			// The second copy starts where the salt ends and takes the rest of the decoded bytes.
			System.arraycopy(encryptedBytes, 0x6c4a ^ 0x6c6a, ciphertext, 0x2f68 ^ 0x2f68,
					encryptedBytes.length - (0x7fb8 ^ 0x7f98));

			// Derive the encryption key from the password
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x49c2 ^ 0x4cfa, 0x2faa ^ 0x2eaa);
			// The PBEKeySpec above carries the password, salt, iteration count and key length; the
			// factory turns it into raw bytes, which are then wrapped as an AES key.
			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			byte[] keyBytes = factory.generateSecret(spec).getEncoded();
			SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");

			// Initialize the cipher
			Cipher cipher = Cipher.getInstance("");
			// The same iv array is passed on every call, so every string in this class shares it.
			cipher.init(0x2913 ^ 0x2911, secretKeySpec, new IvParameterSpec(iv));

			// Decrypt the ciphertext
			byte[] decryptedBytes = cipher.doFinal(ciphertext);
			// doFinal handles the whole ciphertext in one call, so the input needs no streaming.
			return new String(decryptedBytes, "");

		} catch (Throwable throwable) { throw rethrow(throwable); } }

		/**
		 * Allocates the table and fills only the slots named below; any slot left unassigned stays
		 * null by Java default.
		 */
		public static void initTexts() {
			labelTexts = new String[0x3a78 ^ (int) -422845594785006980L];
			labelTexts[(int) -4064452613062500376L ^ 0x5fe9] = decryptText("",
					"", encryptedBytesA);
			labelTexts[0x4595 ^ (int) -1380610919402289770L] = decryptText("",
					"", encryptedBytesA);
			labelTexts[0x5b2e ^ 0x5b2c] = decryptText("",
					"", encryptedBytesA);
			labelTexts[0x610b ^ 0x610b] = decryptText("",
					"", encryptedBytesA);
		}

		/**
		 * Throws the caught Throwable unchanged; because T is erased, checked exceptions pass
		 * without a throws clause, and the RuntimeException return type lets callers write throw
		 * rethrow(...).
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T) throwable; }
	}

	/**
	 * Shows one side's avatar and level as stacked textures, with the level number drawn over a
	 * caption strip.
	 */
	private final class InfoPanel extends SpriteActor {

		/**
		 * These four textures load from InfoPanel's own static table when each panel is built.
		 */
		private TextureRegion titleActor = TextureLoader.load(labelTexts[4]);
		private TextureRegion innerTexture = TextureLoader.load(labelTexts[5]);
		private TextureRegion borderTexture = TextureLoader.load(labelTexts[6]);
		private TextureRegion captionTexture = TextureLoader.load(labelTexts[7]);
		private TextureRegion iconPanel;
		private int index;

		@Override
		public void draw(Batch batch, float i) {
			// Layers paint in order: outer frame, inner square inset by 12, border inset by 16,
			// then the avatar in the border's rectangle so it sits on top.
			renderer.draw(titleActor, getX(), getY() + 30f, 136f, 135f, Anchor.BOTTOM_LEFT);
			renderer.draw(innerTexture, getX() + 12f, getY() + 39f, 115f, 115f, Anchor.BOTTOM_LEFT);
			renderer.draw(borderTexture, getX() + 16f, getY() + 43f, 107f, 107f, Anchor.BOTTOM_LEFT);
			renderer.draw(iconPanel, getX() + 16f, getY() + 43f, 107f, 107f, Anchor.BOTTOM_LEFT);
			// The caption strip sits at the panel's bottom edge, below the frame, which starts 30
			// units up.
			renderer.draw(captionTexture, getX() + 3f, getY(), 132f, 50f, Anchor.BOTTOM_LEFT);
			// Centred at half the width, so with the size of 136 the level sits at x + 68.
			renderer.drawText(FontRegistry.bodyFont, "" + index, getX() + getWidth() / 2f, getY() + 16f,
					Anchor.CENTER, 18f, Color.WHITE);
		}

		/**
		 * Stores the avatar and level; onHidden calls this with fresh values each time the trade
		 * state is copied in.
		 */
		public void setInfo(TextureRegion textureActor, int i) {
			iconPanel = textureActor;
			index = i;
		}

		public InfoPanel(SpriteRenderer renderer) {
			super(renderer);
			// 136 by 165 covers the frame at y + 30 with its height of 135, since 30 + 135 = 165.
			setSize(136f, 165f);
		}

		public static byte[] encryptedBytesA;
		public static String[] labelTexts;

		// builds the IV and decrypts this class's string table
		static {
			// The iv must be built before the strings that use it.
			initBytes();
			initTexts();
		}

		/**
		 * Same scheme as CountButton, with this class's own bytes.
		 */
		public static void initBytes() {
			encryptedBytesA = new byte[(int) 7663942314452083214L ^ 0x621e];
			encryptedBytesA[0x3646 ^ 0x364e] = (byte) (0x5f75 ^ (int) -2228239418395697398L);
			encryptedBytesA[(int) 5303068945836681975L ^ 0x2afb] = (byte) ((int) 3176803028984415817L ^ 0xffffb9e0);
			encryptedBytesA[(int) 4992403769359604451L ^ 0x1ae0] = (byte) ((int) 1603757354015284300L ^ 0xffffa3b6);
			encryptedBytesA[0x4ab1 ^ (int) 8232933405663185592L] = (byte) ((int) -7636315933752929471L ^ 0xffffacd2);
			encryptedBytesA[0x6bc8 ^ 0x6bc7] = (byte) (0xffffdd3e ^ 0x22be);
			encryptedBytesA[0x79fd ^ 0x79ff] = (byte) (0x7c24 ^ (int) -3741657740271911873L);
			encryptedBytesA[0x5fad ^ 0x5fa6] = (byte) ((int) -1795469829226858975L ^ 0x7658);
			encryptedBytesA[(int) -2950121939366022012L ^ 0x748a] = (byte) (0x6479 ^ (int) 2336198107190027294L);
			encryptedBytesA[(int) -3753707906676030778L ^ 0x2cb] = (byte) ((int) 6709991058232592457L ^ 0xffffb7f9);
			encryptedBytesA[0x3f09 ^ 0x3f0c] = (byte) (0xffffacbf ^ 0x533f);
			encryptedBytesA[0xd2c ^ 0xd2a] = (byte) (0xffffd9be ^ 0x261b);
			encryptedBytesA[0x5177 ^ (int) -1411459753934040713L] = (byte) (0xffffb592 ^ (int) 7516665669669112343L);
			encryptedBytesA[0x163 ^ (int) -922196608790036121L] = (byte) ((int) -505362718383901295L ^ 0x75dc);
			encryptedBytesA[0x424f ^ 0x4245] = (byte) ((int) -321612837661178110L ^ 0xfffff8c3);
			encryptedBytesA[0x641a ^ (int) 8934960984313848861L] = (byte) (0xffff9082 ^ 0x6f31);
			encryptedBytesA[0x311c ^ (int) -3554640987164757731L] = (byte) (0xffff8357 ^ 0x7ca9);
		}

		/**
		 * Same steps as CountButton.decryptText; only the constants differ.
		 */
		public static String decryptText(String encryptedText, String password, byte[] iv) {
			if (encryptedText.isEmpty()) return ""; try {
			byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText);
			// filled from the start of the decoded input below
			byte[] salt = new byte[(int) -2967261259763801744L ^ 0x2160];

			byte[] ciphertext = new byte[encryptedBytes.length - (0x6c2c ^ 0x6c0c)];
			System.arraycopy(encryptedBytes, 0x790e ^ (int) 8465250209633433870L, salt, 0x73e3 ^ 0x73e3,
					0x4ec6 ^ (int) 1116388487017287382L);
			System.arraycopy(encryptedBytes, 0x1287 ^ 0x12a7, ciphertext, (int) 5469481091557491313L ^ 0x271,
					encryptedBytes.length - (0x25a8 ^ (int) -5217572351884909176L));

			// Derive the encryption key from the password
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, (int) -630513010212855579L ^ 0x25ed,
					0x77aa ^ (int) 7031182714220869290L);
			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			byte[] keyBytes = factory.generateSecret(spec).getEncoded();
			SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");

			// Initialize the cipher
			Cipher cipher = Cipher.getInstance("");
			cipher.init(0x7258 ^ (int) 6602308832188199514L, secretKeySpec, new IvParameterSpec(iv));

			// Decrypt the ciphertext
			byte[] decryptedBytes = cipher.doFinal(ciphertext);
			return new String(decryptedBytes, "");

		} catch (Throwable throwable) { throw rethrow(throwable); } }

		/**
		 * Holds InfoPanel's texture names; the field initializers read slots 4 to 7.
		 */
		public static void initTexts() {
			labelTexts = new String[(int) 5865791442084979886L ^ 0x64a6];
			labelTexts[0x648c ^ 0x6489] = decryptText("",
					"", encryptedBytesA);
			labelTexts[0x4676 ^ (int) -2945954803181664650L] = decryptText("",
					"", encryptedBytesA);
			labelTexts[(int) -1249165197654875756L ^ 0x2195] = decryptText("",
					"", encryptedBytesA);
			labelTexts[(int) -5719125464342062994L ^ 0x1869] = decryptText("",
					"", encryptedBytesA);
			labelTexts[0x205e ^ (int) -7937012229142994851L] = decryptText("",
					"", encryptedBytesA);
			labelTexts[0x218f ^ 0x218b] = decryptText("",
					"", encryptedBytesA);
			labelTexts[0x517c ^ (int) 8020228182575698298L] = decryptText("",
					"", encryptedBytesA);
			labelTexts[(int) -8600016774324263660L ^ 0x6516] = decryptText("",
					"", encryptedBytesA);
		}

		/**
		 * Passes checked exceptions up unwrapped, as in CountButton.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T) throwable; }
	}

	/**
	 * A padded, scrollable grid of item buttons over a nine-patch background; setItems fills its
	 * fixed slots from a list.
	 */
	final class ItemGrid extends SpriteActor {

		/**
		 * The pool supplies the ItemButton instances placed in the grid; the constructor takes all
		 * 12 from it.
		 */
		private ButtonPool buttonPool = new ButtonPool(this);
		/**
		 * The background's texture name comes from ItemGrid's own table, which shadows the
		 * screen's.
		 */
		private NinePatchCache background = NinePatchCache.get(labelTexts[1], 50);
		private Table table;
		/**
		 * Set from the constructor flag: true for the player's grid, false for the partner's.
		 */
		boolean enabled;

		@Override
		public void draw(Batch batch, float i) {
			// The background is drawn before super.draw so the slots and scroll pane paint over
			// it.
			renderer.draw(background, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
			super.draw(batch, i);
		}

		public ItemGrid(SpriteRenderer renderer, boolean flag) {
			super(renderer);
			enabled = flag;
			pad(15f);
			setSize(496f, 427f);

			// The scroll pane wraps a top-aligned inner table, so the slots can scroll inside the
			// 496 by 427 area.
			add(ScrollPaneFactory.createScrollPane(table = new Table().top().pad(5f))).grow();
			// Each pass adds one 104-unit slot with 10 units of spacing.
			for (int j = 0; j < 12; j++) {
				table.add((ItemButton) buttonPool.obtain()).size(104f).space(10f);
				// The child count is checked after each add, so a row break follows slots 4, 8 and
				// 12, giving 3 rows of 4.
				if (table.getChildren().size % 4 == 0) {
					table.row();
				}
			}
		}

		/**
		 * Walks the slots, not the items: with 5 items, slots 0 to 4 get them and slots 6 to 12
		 * are cleared with null; items past the slot count are not shown.
		 */
		public ItemGrid setItems(Array<Item> items) {
			for (int i = 0; i < table.getChildren().size; i++) {
				((ItemButton) table.getChild(i)).setItem(i < items.size ? items.get(i) : null);
			}
			// Returns the grid so calls can be chained.
			return this;
		}

		/**
		 * ItemGrid's own iv and string table, filled when the class is first used.
		 */
		public static byte[] encryptedBytesA;
		public static String[] labelTexts;

		// builds the IV and decrypts this class's string table
		static {
			initBytes();
			initTexts();
		}

		/**
		 * Byte-by-byte iv setup, as in the other classes.
		 */
		public static void initBytes() {
			encryptedBytesA = new byte[0x108 ^ 0x118];
			encryptedBytesA[0x5ad2 ^ (int) 3697287180461300435L] = (byte) ((int) -6603136055774259956L ^ 0x553f);
			encryptedBytesA[(int) -3396205003734490211L ^ 0x6392] = (byte) (0x2655 ^ 0x263c);
			encryptedBytesA[0x139d ^ 0x139d] = (byte) (0xffff93d4 ^ (int) -2315464143978599298L);
			encryptedBytesA[0x5d9d ^ (int) 8937144537097198999L] = (byte) ((int) 314777126626683658L ^ 0x6b1b);
			encryptedBytesA[0x3ebc ^ 0x3ebe] = (byte) (0xf61 ^ 0xf3e);
			encryptedBytesA[0x58f5 ^ (int) -2825010053134657296L] = (byte) (0xffffe446 ^ 0x1bde);
			encryptedBytesA[0x7c65 ^ 0x7c63] = (byte) ((int) -1260962137082155203L ^ 0xffffd0c4);
			encryptedBytesA[(int) -4883194158455440108L ^ 0x3d13] = (byte) ((int) -133214165941615796L ^ 0x37d);
			encryptedBytesA[0x22ce ^ (int) 3124874838561268418L] = (byte) (0x6f62 ^ 0x6f51);
			encryptedBytesA[(int) -8485326106545597514L ^ 0x53bb] = (byte) (0x2751 ^ (int) 7137699994810722133L);
			encryptedBytesA[(int) 6795162952656750528L ^ 0x7c4] = (byte) ((int) -4542353881786479406L ^ 0xc9e);
			encryptedBytesA[0x3793 ^ (int) 2500906379254970269L] = (byte) ((int) 5561025574987640343L ^ 0x2e6f);
			encryptedBytesA[0x637b ^ (int) 7640535661811884920L] = (byte) (0x753b ^ (int) 4905290721516352864L);
			encryptedBytesA[(int) 2696804884212094459L ^ 0x15f3] = (byte) (0xffffba41 ^ (int) -5070979517435066945L);
			encryptedBytesA[(int) 1479245556319547303L ^ 0x6fae] = (byte) (0x6da9 ^ (int) -677901798161224286L);
			encryptedBytesA[0x550e ^ (int) -7488763719573285627L] = (byte) (0xffffe464 ^ (int) 7281082762113588098L);
		}

		/**
		 * Same key derivation and cipher steps as the other classes, with ItemGrid's constants.
		 */
		public static String decryptText(String encryptedText, String password, byte[] iv) {
			if (encryptedText.isEmpty()) return ""; try {
			byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText);
			// filled from the start of the decoded input below
			byte[] salt = new byte[0x1c1f ^ (int) 262979833921805327L];

			byte[] ciphertext = new byte[encryptedBytes.length - ((int) 5651149944661219710L ^ 0x195e)];
			System.arraycopy(encryptedBytes, 0xd5f ^ (int) 4824633610814360927L, salt,
					(int) -5131214767314151509L ^ 0x57ab, (int) -1496182669656974480L ^ 0x1b60);
			System.arraycopy(encryptedBytes, 0x4ec9 ^ (int) -5006595921853526295L, ciphertext,
					(int) -4162973274432573084L ^ 0x7164, encryptedBytes.length - (0x704b ^ 0x706b));

			// Derive the encryption key from the password
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0xd8a ^ (int) 3818723863177464635L,
					0x4089 ^ 0x4189);
			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			byte[] keyBytes = factory.generateSecret(spec).getEncoded();
			SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");

			// Initialize the cipher
			Cipher cipher = Cipher.getInstance("");
			cipher.init(0x70b ^ (int) 1015758567208126217L, secretKeySpec, new IvParameterSpec(iv));

			// Decrypt the ciphertext
			byte[] decryptedBytes = cipher.doFinal(ciphertext);
			return new String(decryptedBytes, "");

		} catch (Throwable throwable) { throw rethrow(throwable); } }

		/**
		 * Only two slots are assigned; slot 1 feeds the background lookup.
		 */
		public static void initTexts() {
			labelTexts = new String[(int) -3757863068491567191L ^ 0x2fab];
			labelTexts[0x34d5 ^ 0x34d4] = decryptText("",
					"", encryptedBytesA);
			labelTexts[0x4869 ^ (int) -8004982053697206167L] = decryptText("",
					"", encryptedBytesA);
		}

		private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T) throwable; }
	}

	{
		// Runs after super(renderer), so the inherited renderer is already set; the widgets stay
		// empty until onHidden fills them.
		infoPanel = new InfoPanel(renderer);
		infoPanel.setPosition(0f, 445f);
		addActor(infoPanel);
		countButton = new CountButton(renderer);
		countButton.setPosition(202f, 448f);

		addActor(countButton);
		// Only the player's count button gets a listener; the partner's count button stays
		// display-only.
		countButton.addListener(new InputClickListener(this));

		table = new ItemGrid(renderer, true);
		addActor(table);

		sideInfoPanel = new InfoPanel(renderer);
		sideInfoPanel.setPosition(1111f, 445f);
		addActor(sideInfoPanel);
		sideCountButton = new CountButton(renderer);
		sideCountButton.setPosition(751f, 448f);
		addActor(sideCountButton);
		table2 = new ItemGrid(renderer, false);
		table2.setPosition(751f, 0f);
		addActor(table2);

		// The confirm button's label comes from the screen's own table, which the static
		// initializer has already filled.
		styledButton = new StyledButton(this, labelTexts[8], renderer);
		styledButton.setSize(169f, 63f);
		styledButton.setPosition(540f, 0f);

		addActor(styledButton);
		styledButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Once confirmed, later clicks send nothing, so the offer goes out only once.
				if (MainGame.state.trade.confirmed)
					return;
				
				// One row per offered item holding its id and count; for example, 3 items give a 3
				// by 2 array.
				int[][] arrInt = new int[MainGame.state.trade.items.size][2];
				for (int i = 0; i < arrInt.length; i++) {
					Item g = MainGame.state.trade.items.get(i);
					arrInt[i][0] = g.id;
					arrInt[i][1] = g.count;
				}

				// The trade amount is sent together with the rows in one call.
				NetSender.getInstance()
					.sendRows(MainGame.state.trade.amount, arrInt);
				// confirmed is set after sending; onHidden then hides this button and shows the
				// tinted one.
				MainGame.state.trade.confirmed = true;
				// Refreshes through the instance registered in the HUD layer, which swaps the
				// visible button.
				MainGame.instance.getGameScreen().hudLayer.get(InventoryScreen.class).onHidden();
			}});
		
		tintedButton = new TintedButton(this, labelTexts[9], renderer);
		tintedButton.setSize(169f, 63f);
		tintedButton.setPosition(540f, 0f);

		addActor(tintedButton);
		// This button becomes visible only after confirming; a click sends a report and sets
		// accepted.
		tintedButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent i, float j, float k) {
				NetSender.getInstance().sendReport();
				// Nothing is refreshed here; draw reads accepted on its next frame and tints the
				// player's marker red.
				MainGame.state.trade.accepted = true;
			}});
	}

	@Override
	public void draw(Batch e, float f) {
		// Both name colours come from the screen's string table; the player's name is anchored on
		// its left at x + 202.
		renderer.drawText(FontRegistry.titleFont, ProfileManager.getInstance().getPlayerName(), getX() + 202f,
				getY() + 555f, Anchor.BOTTOM_LEFT, 24f, labelTexts[10]);
		// The partner's name is anchored on its right at x + 1046, so it ends at that edge.
		renderer.drawText(FontRegistry.titleFont, MainGame.state.trade.partnerName, getX() + 1046f, getY() + 555f,
				Anchor.RIGHT, 24f, labelTexts[11]);

		// The player's marker appears only once confirmed, and turns red once accepted too.
		if (MainGame.state.trade.confirmed) {
			if (MainGame.state.trade.accepted) {
				renderer.setColor(Color.RED);
			}
			renderer.draw(titleIcon, getX() + 459f, getY() + 542f, 40f, 56f, Anchor.BOTTOM_LEFT);
			// Resetting after each marker keeps the red tint from reaching the partner's marker or
			// the text.
			renderer.resetColor();
		}

		// Mirrors the player's marker at x + 749 using the partner's flags.
		if (MainGame.state.trade.partnerConfirmed) {
			if (MainGame.state.trade.partnerAccepted) {
				renderer.setColor(Color.RED);
			}
			renderer.draw(titleIcon, getX() + 749f, getY() + 542f, 40f, 56f, Anchor.BOTTOM_LEFT);
			renderer.resetColor();
		}

		renderer.drawText(FontRegistry.titleFont, labelTexts[12], getX() + 523f, getY() + 80f, Anchor.BOTTOM_LEFT, 22f,
				labelTexts[13]);

		// Children are drawn last, so panels, grids and buttons paint over the names and markers.
		super.draw(e, f);
	}

	/**
	 * The instance block and the field initializers run in text order after super(renderer);
	 * titleIcon, declared further down, is therefore loaded after the widgets are built.
	 */
	public InventoryScreen(SpriteRenderer renderer) {
		super(renderer);
	}

	/** Run when the window is shown: fills both sides from the trade state. */
	@Override
	protected void hide() {
		// Delegates to onHidden, so this hook and the confirm click refresh the window the same
		// way.
		onHidden();
	}

	@Override
	public final void onHidden() {
		// The player's panel reads the avatar and level from the profile; the partner's panel
		// reads them from the trade state.
		infoPanel.setInfo(TextureLoader.load(ProfileManager.getInstance().profile.avatar),
				ProfileManager.getInstance().profile.level);
		countButton.setCount(MainGame.state.trade.amount);

		// Each grid clears any slot past its list, so a shrinking offer leaves no old items
		// behind.
		table.setItems(MainGame.state.trade.items);
		sideInfoPanel.setInfo(TextureLoader.load(MainGame.state.trade.partner.avatar), MainGame.state.trade.partnerLevel);
		sideCountButton.setCount(MainGame.state.trade.partnerAmount);
		table2.setItems(MainGame.state.trade.partnerItems);

		// Shown exactly while not confirmed; the next line shows the other button in the opposite
		// case, so the two never appear together.
		styledButton.setVisible(!MainGame.state.trade.confirmed ? true : false);
		tintedButton.setVisible(MainGame.state.trade.confirmed);
	}

	/**
	 * Loaded from slot 7 of the screen's table and used for both confirm markers.
	 */
	private TextureRegion titleIcon = TextureLoader.load(labelTexts[7]);
	public static byte[] encryptedBytesA;
	public static String[] labelTexts;

	// builds the IV and decrypts the string table
	static {
		// The static initializer runs before any instance exists, so instance fields can read
		// labelTexts.
		initBytes();
		initTexts();
	}

	/**
	 * Builds the screen's iv byte by byte from constant pairs.
	 */
	public static void initBytes() {
		encryptedBytesA = new byte[0x704a ^ (int) 4546245998330015834L];
		encryptedBytesA[(int) 1811586135659406004L ^ 0x62bf] = (byte) ((int) -4890313633684244335L ^ 0xffffc745);
		encryptedBytesA[(int) -1420675349296943163L ^ 0x6fcd] = (byte) (0x347d ^ (int) 3036326322453361669L);
		encryptedBytesA[(int) 8363951653610595145L ^ 0x2347] = (byte) (0xffffbf46 ^ (int) -4669251155858013967L);
		encryptedBytesA[0x5f33 ^ (int) 9043663905041178416L] = (byte) (0x45cb ^ 0x45ce);
		encryptedBytesA[0x3c54 ^ (int) 5488957058847882329L] = (byte) (0x3d04 ^ 0x3d06);
		encryptedBytesA[0x1d86 ^ 0x1d89] = (byte) (0xffffe395 ^ 0x1c74);
		encryptedBytesA[0x47b8 ^ (int) -4217994287985440847L] = (byte) (0x2e04 ^ 0x2e43);
		encryptedBytesA[0xed6 ^ 0xed4] = (byte) (0x4cd ^ 0x4ce);
		encryptedBytesA[(int) 5112469464155187096L ^ 0x679c] = (byte) (0xfffff17d ^ (int) 2330612789984366281L);
		encryptedBytesA[(int) 5643664379305007240L ^ 0x1882] = (byte) (0xffffe8fb ^ 0x1709);
		encryptedBytesA[0x1029 ^ 0x1025] = (byte) (0xfffff673 ^ (int) -1335999695394174491L);
		encryptedBytesA[(int) 1854425827391843162L ^ 0x2b5c] = (byte) (0x2068 ^ 0x204a);
		encryptedBytesA[(int) -4503798480061330696L ^ 0xaf8] = (byte) (0x6d22 ^ 0x6d3b);
		encryptedBytesA[0x5d04 ^ 0x5d03] = (byte) (0x7776 ^ (int) 6219906852780537620L);
		encryptedBytesA[0x65b8 ^ 0x65bd] = (byte) (0xffffc17b ^ 0x3e94);
		encryptedBytesA[(int) -8332855828394518698L ^ 0x5757] = (byte) ((int) -5127098904449378483L ^ 0x172c);
	}
	
	/**
	 * Same decoding, key derivation and cipher steps as the nested classes, with this class's
	 * constants.
	 */
	public static String decryptText(String encryptedText, String password, byte[] iv) {
		if (encryptedText.isEmpty()) return ""; try {
	      byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText);
	    // filled from the start of the decoded input below
	    byte[] salt = new byte[0x4a26 ^ (int) 5568788303173405238L];
	    
	    byte[] ciphertext = new byte[encryptedBytes.length - (0x55df ^ (int) 2978871904984651263L)];
	    System.arraycopy(encryptedBytes, (int) 6024656827755555041L ^ 0x68e1, salt, (int) 7000550139882399631L ^ 0x678f,
	    		(int) -4748413162674428412L ^ 0x6614);
	    System.arraycopy(encryptedBytes, (int) -6820505059294431931L ^ 0x3565, ciphertext, 0x4100 ^ 0x4100,
	    		encryptedBytes.length - (0x6bb ^ 0x69b));
	    
	    // Derive the encryption key from the password
	    PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x220d ^ 0x2508, (int) 6534743129696765012L ^ 0x554);
	    SecretKeyFactory factory = SecretKeyFactory.getInstance("");
	    byte[] keyBytes = factory.generateSecret(spec).getEncoded();
	    SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
	    
	    // Initialize the cipher
	    Cipher cipher = Cipher.getInstance("");
	    cipher.init((int) 1799289532621802282L ^ 0x4b28, secretKeySpec, new IvParameterSpec(iv));
	    
	    // Decrypt the ciphertext
	     byte[] decryptedBytes = cipher.doFinal(ciphertext);
	    return new String(decryptedBytes, "");
	    
	  } catch (Throwable throwable) { throw rethrow(throwable); } }
	/**
	 * Lets decryptText throw checked exceptions without declaring them.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T) throwable; }
	
	/**
	 * Fills the screen's table; the code reads slots 7 to 13 for textures, labels and colours.
	 */
	public static void initTexts() {
		labelTexts = new String[(int) -1048619387759618320L ^ 0x16fe];
		labelTexts[0x6bd7 ^ 0x6bd6] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x98b ^ (int) -6314115418525005426L] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x491c ^ (int) -7483939371788252912L] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x9e6 ^ 0x9e6] = decryptText("",
				"", encryptedBytesA);
		labelTexts[(int) 5910074410332602947L ^ 0x4248] = decryptText("",
				"", encryptedBytesA);
		labelTexts[(int) -5400768512538962940L ^ 0x140e] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x656 ^ 0x65e] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x7df1 ^ (int) -8720060590556414474L] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0xb7a ^ 0xb77] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x7924 ^ (int) -2655668602279003866L] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x582f ^ 0x5829] = decryptText("",
				"", encryptedBytesA);
		labelTexts[(int) -5118237416255120978L ^ 0x19a7] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x2d25 ^ 0x2d21] = decryptText("",
				"", encryptedBytesA);
		labelTexts[0x5e42 ^ (int) -8677430905544876479L] = decryptText("",
				"", encryptedBytesA);
	}
}
