package com.a.c.f.e.a.a.a.c.a;

import com.game.engine.scene.ui.widgets.CardBase;
import com.game.engine.scene.ui.widgets.Layout;
import com.game.engine.core.Keys;
import com.game.engine.core.Resources;
import com.game.engine.core.Screen;
import com.game.engine.core.TextureFactory;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.d.ItemPool;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.logic.views.panels.menu.pages.tabs.results.score.rows.ScoreRow;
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
    private ObjectPoolFactory rowPool = new ObjectPoolFactory(this);

    public ScorePanel(Screen screen) {
        super(screen);
        ScoreRow scoreRow = new ScoreRow(this.screen);
        scoreRow.setSize(616.0f, 610.0f);
        addActor(scoreRow);
        ScoreLabelActor labelActor = new ScoreLabelActor(this, this.screen);
        labelActor.setSize(610.0f, 610.0f);
        labelActor.setPosition(637.0f, 0.0f);
        addActor(labelActor);
        this.table = new Table().top();
        Actor add = Layout.wrap(this.table);
        add.setSize(560.0f, 512.0f);
        add.setPosition(25.0f, 49.0f);
        labelActor.addActor(add);
    }

    @Override
    public final void onHidden() {
        ItemPool item;
        // return the current cards to the pool, then rebuild one card per entry
        Iterator<Actor> it = this.table.getChildren().iterator();
        while (it.hasNext()) {
            Actor next = it.next();
            if (next instanceof ScoreCard) {
                this.rowPool.free((ScoreCard) next);
            }
        }
        this.table.clear();
        if (PhysicsWorld.instance.items != null) {
            Iterator it2 = PhysicsWorld.instance.items.entries.iterator();
            while (it2.hasNext()) {
                item = (ItemPool) it2.next();
                this.table.add(((ScoreCard) this.rowPool.obtain()).setItem(item)).height(104.0f).growX().space(10.0f).row();
            }
        }
    }

    final class ScoreCard extends CardBase {
        private Resources resources = Resources.get(strings[3], 20);
        ItemPool item;
        private ScorePanel panel;

        public ScoreCard(Screen screen) {
            this.panel = ScorePanel.this;
            super(screen);
            Actor add = new StyledButton(this, strings[4], this.renderer);
            add.setSize(133.0f, 50.0f);
            add.setPosition(285.0f, 5.0f);
            addActor(add);
            add.addListener(new ClickHandler(this));
            add = new PressableButton(this, strings[5], this.renderer);
            add.setSize(133.0f, 50.0f);
            add.setPosition(423.0f, 5.0f);
            addActor(add);
            add.addListener(new ScoreClickHandler(this));
        }

        public final ScoreCard setItem(ItemPool poolRefItem) {
            this.item = poolRefItem;
            return this;
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            this.renderer.draw(this.resources, getX(), getY(), getWidth(), getHeight(), Keys.regionKey);
            if (this.item != null) {
                this.renderer.drawTexture(TextureFactory.get(this.item.resources.icon), getX() + 10.0f, getY() + 10.0f,
                        getHeight() - 20.0f, getHeight() - 20.0f, Keys.regionKey);
                this.renderer.draw(FontRegistry.bodyFont, this.item.title, getX() + 117.0f, getY() + 60.0f,
                        Keys.regionKey, 22.0f, Color.WHITE);
                this.renderer.draw(FontRegistry.bodyFont, this.item.amount + "", getX() + 117.0f, getY() + 29.0f,
                        Keys.regionKey, 22.0f, Color.YELLOW);
            }
            super.draw(batch, parentAlpha);
        }
        
        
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
			IvParameterSpec ivSpec = new IvParameterSpec(salt);
			cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

			// 将字节数组转换为字符串
			String decryptedText = new String(decryptedBytes, "");
			return decryptedText;
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}
		public static void initStrings() {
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
			throw (T) thrown;
		}
		static {
			
			initBytes();
			initStrings();
		}
    }
}
