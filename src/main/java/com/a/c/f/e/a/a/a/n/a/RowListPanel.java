/*
 * Builds a scrollable panel that shows one clickable marker for each cell of a Column, laid over a
 * layout sized to a texture named after that Column. The constructor wraps a Table in a scroll
 * pane, adds the layout at the table's lower-left corner, then places a RowView for each cell at
 * that cell's own coordinates. draw paints the Column's label above the panel. Each RowView draws
 * either a selected marker or a plain red dot, depending on whether its cell id matches the
 * current BodyActor layer. The static blocks fill cipherData before decodedStrings, and draw reads
 * decodedStrings[1].
 */
package com.a.c.f.e.a.a.a.n.a;

import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Palette;
import com.app.engine.graphics.TextureLoader;
import com.a.c.f.a.b.j.BodyActor;
import com.app.ui.fonts.FontRegistry;
import com.a.buffer.model.Column;
import com.a.c.f.a.b.j.ProfileManager;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.h.Utils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This panel displays a scrollable list of
 * {@link RowView RowView}s.
 */
public final class RowListPanel extends ParentFirstVisibilityActor {

	/**
	 * Supplies the texture name, the label text and the cells that become RowViews.
	 */
	Column rowPool;
	/**
	 * Assigned inline as the scroll pane's content, so it is set before the layout and rows are
	 * added to it.
	 */
	private Table rowTable;

	public RowListPanel(final SpriteRenderer renderer,
			Column rowPool) {
		super(renderer);

		this.rowPool = rowPool;

		// Alias for this, used inside the nested blocks below.
		RowListPanel self = this;

		// Create scroll pane
		{
			ScrollPane scrollPane = ScrollPaneFactory
					.createScrollPane(rowTable = new Table());
			// Scrolling stops hard at the content edges on both axes.
			scrollPane.setOverscroll(false, false);
			add(scrollPane).grow();

			// Size the table to the atlas
			{
				// The texture's width and height fix the size of the layout cell below.
				TextureLoader textureAtlas = TextureLoader
						.createTexture(self.rowPool.name);

				QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2 layout = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(
						self, self.renderer, scrollPane).build(textureAtlas);

				// expand with bottom and left pins the layout to the table's lower-left corner.
				rowTable.add(layout).size(textureAtlas.getWidth(),
						textureAtlas.getHeight()).expand().bottom()
						.left();
			}

			// Add a button for each item
			for (Column.Cell item : self.rowPool.cells) {
				// addActor bypasses the table's cell layout, so each RowView stays at the position
				// it sets itself and sits over the layout.
				rowTable.addActor(new RowView(self.renderer, item));
			}
		}

	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The label is centred horizontally and placed 623 units above the panel's y, at size 30.
		renderer.drawText(FontRegistry.labelFont,
				rowPool.label, getX() + getWidth() / 2f,
				getY() + 623f, Palette.LABEL, 30f,
				decodedStrings[1]);
	}

	final class RowView extends ThemedButton {

		Column.Cell item;

		public RowView(SpriteRenderer renderer,
				Column.Cell item) {
			super(renderer);

			this.item = item;

			// The cell's width and height fields are used as the button's x and y position.
			setPosition(this.item.width, this.item.height);
			// A fixed 20 by 20 box, so the drawing centre is the position plus 10 on each axis.
			setSize(20f, 20f);

			addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(this,
					RowListPanel.this));
		}

		@Override
		protected final void drawBackground() {
			// Selected branch: this cell's id equals the current BodyActor layer.
			if (item.id == BodyActor
					.current()
					.getLayer()) {
				// One value serves as both width and height, so the avatar stays square.
				float selectedSize = Utils.jitter(0.5f, 35f,
						40f);
				renderer.drawTexture(TextureLoader
						.createTexture(
								ProfileManager.getInstance()
										.profile.avatar),
						getX() + getWidth() / 2f, getY()
								+ getHeight() / 2f,
						selectedSize, selectedSize,
						Palette.ICON);
				renderer.getShapes()
						.setColor(Color.WHITE);
				renderer
						.getShapes()
						.drawCircle(
								getX() + getWidth() / 2f,
								getY() + getHeight() / 2f,
								Utils.jitter(0.5f, 17f,
										20f),
								2f);
			} else {
				// Unselected: a red dot of radius 15 while hovered and 10 otherwise, then a white
				// ring of the same radius with line width 2.
				renderer
						.getShapes()
						.fillCircle(
								getX() + getWidth() / 2f,
								getY() + getHeight() / 2f,
								isOver() ? 15f : 10f,
								Color.RED);
				renderer.getShapes()
						.setColor(Color.WHITE);
				renderer.getShapes().drawCircle(
						getX() + getWidth() / 2f,
						getY() + getHeight() / 2f,
						isOver() ? 15f : 10f, 2f);
			}
		}
	}

        /**
         * Passed by initDecodedStrings as the IV for each decrypt call.
         */
        public static byte[] cipherData;

        static {
            // Static blocks run in textual order, so this array exists before initDecodedStrings
            // uses it.
            initCipherData();
        }

        public static String[] decodedStrings;

        static {
            initDecodedStrings();
        }

        public static void initCipherData() {
            cipherData = new byte[16];
            cipherData[6] = (byte) 0x2A;
            cipherData[1] = (byte) 0xD2;
            cipherData[15] = (byte) 0xD4;
            cipherData[2] = (byte) 0x6E;
            cipherData[10] = (byte) 0x16;
            cipherData[3] = (byte) 0x49;
            cipherData[9] = (byte) 0x4C;
            cipherData[7] = (byte) 0x27;
            cipherData[8] = (byte) 0xA5;
            cipherData[5] = (byte) 0xE1;
            cipherData[4] = (byte) 0x89;
            cipherData[12] = (byte) 0xAF;
            cipherData[13] = (byte) 0x18;
            cipherData[14] = (byte) 0xE9;
            cipherData[11] = (byte) 0xC9;
            cipherData[0] = (byte) 0x6E;
        }

        /**
         * Layout of the decoded input: bytes 0 to 15 are the salt, bytes 16 to 31 are skipped, and
         * the rest is ciphertext. A 256-bit key is derived from the passphrase and salt with 1030
         * iterations and used for AES decryption with the given IV. Decoded input shorter than 32
         * bytes fails when sizing the array and is rethrown below.
         */
        public static String decrypt(String cipherText, String passphrase, byte[] iv) {
            // Returns at once, before any decoding or key derivation.
            if (cipherText.isEmpty()) return "";
            try {
                byte[] combined = Base64.getDecoder().decode(cipherText);
                // overwritten below by the salt stored at the start of the input
                byte[] salt = new byte[16];
                // the encrypted bytes start at offset 32
                byte[] cipherBytes = new byte[combined.length - 32];
                System.arraycopy(combined, 0, salt, 0, 16);
                System.arraycopy(combined, 32, cipherBytes, 0, combined.length - 32);
                PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(),
                        salt, 1030, 256);
                javax.crypto.SecretKeyFactory skf = javax.crypto.SecretKeyFactory.getInstance("");
                byte[] keyBytes = skf.generateSecret(spec).getEncoded();
                SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
                byte[] plainBytes = cipher.doFinal(cipherBytes);
                return new String(plainBytes, "");
            } catch (Throwable e) {
                // Rethrows the original throwable without wrapping it, so checked crypto
                // exceptions reach the caller as they are.
                throw sneakyThrow(e);
            }
        }

        /**
         * Fills two entries, both decrypted with cipherData as the IV.
         */
        public static void initDecodedStrings() {
            decodedStrings = new String[2];
            decodedStrings[0] = decrypt("",
                    "", cipherData);
            decodedStrings[1] = decrypt("",
                    "", cipherData);
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is erased at runtime, so the cast lets a checked exception escape undeclared. The
            // return type lets callers write throw sneakyThrow(e).
            throw (T) thrown;
        }
    }
