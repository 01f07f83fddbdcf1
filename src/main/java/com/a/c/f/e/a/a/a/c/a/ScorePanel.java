/*
 * Builds a two-part panel and refills a scrolling table with one pooled ScoreButton card per entry
 * in PhysicsWorld.scores each time onHidden runs. The constructor places a SpriteActor and an
 * EncryptedSprite side by side and nests the scroll pane holding the table inside the second one.
 * Cards are recycled through rowPool: onHidden frees each ScoreButton in the table before clearing
 * it, then obtains one card per item and binds it with setItem. ScoreButton's static initializer
 * fills its strings table before any card is built, and each card reads its texture and button
 * labels from that table.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ScorePanel extends ParentFirstVisibilityActor {
    private Table table;
    /**
     * Supplies the row cards; onHidden casts whatever obtain returns to ScoreButton, so this pool
     * must produce ScoreButton instances.
     */
    private ObjectPoolFactory rowPool = new ObjectPoolFactory(this);

    public ScorePanel(SpriteRenderer screen) {
        super(screen);
        SpriteActor scoreRow = new SpriteActor(this, this.renderer);
        scoreRow.setSize(616.0f, 610.0f);
        addActor(scoreRow);
        EncryptedSprite labelActor = new EncryptedSprite(this, this.renderer);
        labelActor.setSize(610.0f, 610.0f);
        labelActor.setPosition(637.0f, 0.0f);
        addActor(labelActor);
        // top() keeps rows packed against the upper edge when they do not fill the scroll area.
        this.table = new Table().top();
        // The table scrolls inside a 560 by 512 viewport placed 25,49 within the second panel, so
        // the table can grow past that size.
        Actor add = ScrollPaneFactory.createScrollPane(this.table);
        add.setSize(560.0f, 512.0f);
        add.setPosition(25.0f, 49.0f);
        labelActor.addActor(add);
    }

    @Override
    public final void onHidden() {
        Item item;
        // return the current cards to the pool, then rebuild one card per entry
        Iterator<Actor> it = this.table.getChildren().iterator();
        while (it.hasNext()) {
            Actor next = it.next();
            // Only ScoreButton children go back to the pool; any other child is simply dropped by
            // the clear below.
            if (next instanceof ScoreButton) {
                this.rowPool.free((ScoreButton) next);
            }
        }
        this.table.clear();
        // With no scores list the table stays empty after the clear.
        if (PhysicsWorld.scores != null) {
            Iterator it2 = PhysicsWorld.scores.iterator();
            while (it2.hasNext()) {
                item = (Item) it2.next();
                // Each card is 104 high, stretches across the table width and sits 10 from its
                // neighbours; row() ends the row so the cards stack vertically.
                this.table.add(((ScoreButton) this.rowPool.obtain()).setItem(item)).height(104.0f).growX().space(10.0f).row();
            }
        }
    }

    final class ScoreButton extends com.game.engine.gui.widgets.common.SpriteActor {
        /**
         * Reads strings[3], which the static initializer has already set by the time any instance
         * exists.
         */
        private NinePatchCache resources = NinePatchCache.get(strings[3], 20);
        Item item;
        private ScorePanel panel;

        public ScoreButton(SpriteRenderer screen) {
            super(screen);
            this.panel = ScorePanel.this;
            // The two 133-wide buttons sit at x 285 and 423, leaving a 5-unit gap between them
            // (285 + 133 = 418).
            Actor add = new StyledButton(this, strings[4], this.renderer);
            add.setSize(133.0f, 50.0f);
            add.setPosition(285.0f, 5.0f);
            addActor(add);
            add.addListener(new ClickHandler(this));
            add = new PaintedButton(this, strings[5], this.renderer);
            add.setSize(133.0f, 50.0f);
            add.setPosition(423.0f, 5.0f);
            addActor(add);
            add.addListener(new ScoreClickHandler(this));
        }

        /**
         * Returns this so the card can be passed straight into table.add.
         */
        public final ScoreButton setItem(Item poolRefItem) {
            this.item = poolRefItem;
            return this;
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // The background is drawn first; with no item bound, only it and the child buttons
            // appear.
            this.renderer.draw(this.resources, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
            if (this.item != null) {
                // The icon is a square inset by 10; on a 104-high row it is 84 by 84, ending at x
                // 94.
                this.renderer.draw(TextureLoader.load(this.item.definition.iconName), getX() + 10.0f, getY() + 10.0f,
                        getHeight() - 20.0f, getHeight() - 20.0f, Anchor.BOTTOM_LEFT);
                // The text starts at x 117, clear of the icon, with the name above the count (y 60
                // versus y 29).
                this.renderer.drawText(FontRegistry.bodyFont, this.item.name, getX() + 117.0f, getY() + 60.0f,
                        Anchor.BOTTOM_LEFT, 22.0f, Color.WHITE);
                this.renderer.drawText(FontRegistry.bodyFont, this.item.count + "", getX() + 117.0f, getY() + 29.0f,
                        Anchor.BOTTOM_LEFT, 22.0f, Color.YELLOW);
            }
            // The child buttons are drawn last, so they appear over the card's own artwork.
            super.draw(batch, parentAlpha);
        }
        
        
        /**
         * Passed as the IV to every decrypt call made by initStrings.
         */
        public static byte[] encryptedBytes;
		public static String[] strings;
		public static void initBytes() {
			encryptedBytes = new byte[16];
			encryptedBytes[3] = (byte) 74;
			encryptedBytes[6] = (byte) 8;
			encryptedBytes[8] = (byte) 92;
			encryptedBytes[15] = (byte) -107;
			encryptedBytes[0] = (byte) 77;
			encryptedBytes[11] = (byte) 44;
			encryptedBytes[2] = (byte) 21;
			encryptedBytes[7] = (byte) -82;
			encryptedBytes[9] = (byte) -97;
			encryptedBytes[1] = (byte) -82;
			encryptedBytes[10] = (byte) 73;
			encryptedBytes[5] = (byte) -12;
			encryptedBytes[12] = (byte) -111;
			encryptedBytes[4] = (byte) 31;
			encryptedBytes[13] = (byte) 51;
			encryptedBytes[14] = (byte) 94;
		}
		public static String decrypt(String encrypted, String key, byte[] salt)
		{
			// Empty input returns at once, without decoding or building a cipher.
			if (encrypted.isEmpty()) return "";
			try {
			String algorithm = "";
			String aes = "AES";
			int pbeCount = 1978;
 			byte[] encryptedWithSalt = Base64.getDecoder().decode(encrypted);
			byte[] saltBytes = new byte[16];
			saltBytes[12] = (byte) 0;
			saltBytes[15] = (byte) 0;
			saltBytes[5] = (byte) 0;
			saltBytes[11] = (byte) 0;
			saltBytes[13] = (byte) 0;
			saltBytes[6] = (byte) 0;
			saltBytes[7] = (byte) 0;
			saltBytes[10] = (byte) 0;
			saltBytes[9] = (byte) 0;
			saltBytes[4] = (byte) 0;
			saltBytes[2] = (byte) 0;
			saltBytes[8] = (byte) 0;
			saltBytes[1] = (byte) 0;
			saltBytes[3] = (byte) 0;
			saltBytes[0] = (byte) 0;
			// Input shorter than 32 bytes gives a negative length here, and the exception is
			// rethrown below.
			byte[] encryptedBytes = new byte[encryptedWithSalt.length - 32];

			// input layout: 16-byte salt, 16 skipped bytes, then the ciphertext
			System.arraycopy(encryptedWithSalt, 0, saltBytes, 0, 16);
			System.arraycopy(encryptedWithSalt, 32, encryptedBytes, 0, encryptedWithSalt.length - 32);

			// 密钥派生函数
			PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), saltBytes, pbeCount, 256);
			SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
			byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, aes);

			// 解密
			Cipher cipher = Cipher.getInstance("");
			// The IV comes from the salt parameter rather than from saltBytes.
			IvParameterSpec ivSpec = new IvParameterSpec(salt);
			cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

			// 将字节数组转换为字符串
			String decryptedText = new String(decryptedBytes, "");
			return decryptedText;
			} catch (Throwable thrown) {
				// Any failure, checked or not, reaches the caller as is; when this runs during
				// class initialization, it stops the class from loading.
				throw rethrow(thrown);
			}
		}
		public static void initStrings() {
			// Six slots; ScoreButton reads indices 3, 4 and 5.
			strings = new String[6];
			strings[5] = decrypt(
				"",
				"", encryptedBytes);
			strings[2] = decrypt(
				"",
				"", encryptedBytes);
			strings[1] = decrypt(
				"",
				"", encryptedBytes);
			strings[0] = decrypt(
				"",
				"", encryptedBytes);
			strings[4] = decrypt(
				"",
				"", encryptedBytes);
			strings[3] = decrypt(
				"",
				"", encryptedBytes);
		}
		// throws any Throwable without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T erases to Throwable, so the compiler accepts throwing a checked
			// exception that is not declared.
			throw (T) thrown;
		}
		static {
			
			// initBytes must come first, because initStrings passes encryptedBytes as the IV to
			// each decrypt call.
			initBytes();
			initStrings();
		}
    }
}
