/*
 * Builds a card-selection panel holding a caption button, an overlay that starts hidden and is
 * handed to an info button's listener, twelve card buttons placed in a ring inside a table, and
 * two labelled action buttons. The card buttons are kept in rowPool in ring order and share one
 * ButtonGroup, so onHidden can copy PhysicsWorld.cardSet.cards into them by index and check the
 * one at cardSet.selected. Texture keys and display text come from static labels tables that
 * MenuPanel and PlayButton each fill in static initializers by calling decrypt with ivBytes. These
 * initializers finish before the constructor or draw reads labels. hide sends state through the
 * NetClient singleton.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.NinePatchCache;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.text.CardButton;
import com.app.client.net.NetClient;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 卡片选择面板：十二个卡片按钮、说明浮层及两个操作按钮。
 */
public final class MenuPanel extends ParentFirstVisibilityActor {

   /**
    * 绘制背景、图标和数值文本的按钮。
    */
   private final class PlayButton extends ThemedButton {
      /**
       * 所属的面板。
       */
      private MenuPanel panel;

      /**
       * 构造按钮。
       *
       * @param spriteRenderer 基础渲染器
       */
      public PlayButton(SpriteRenderer spriteRenderer) {
         super(spriteRenderer);
         this.panel = MenuPanel.this;
      }

      @Override
      public final void draw(Batch batch, float parentAlpha) {
         // First the nine-patch background covers the whole button, then a 56x53 icon is drawn at
         // the origin. Its 53 height equals the 202x53 size the panel constructor sets, so the
         // icon fills the left edge from bottom to top.
         renderer.drawPatch(
               NinePatchCache.get(PlayButton.labels[2], 10), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Palette.iconFrame
            );
         renderer.drawRegion(TextureLoader.load(PlayButton.labels[3]), this.getX(), this.getY(), 56.0F, 53.0F, Palette.iconFrame);
         // The empty-string concatenation turns the caption into text whatever its type. The x is
         // the centre plus 30: with width 202 that is getX()+131, well right of the icon, which
         // ends at getX()+56.
         renderer.drawText(
               FontRegistry.bodyFont,
               "" + PhysicsWorld.Text.caption,
               this.getX() + this.getWidth() / 2.0F + 30.0F,
               this.getY() + this.getHeight() / 2.0F,
               Palette.labelColor,
               24.0F,
               Color.WHITE
            );
      }

      /**
       * 解密用的 IV。
       */
      public static byte[] ivBytes;
      static {
         // Static initializers run in textual order, so ivBytes is assigned here before the next
         // block's initStrings passes it to decrypt.
         initKeyBytes();
      }

      /**
       * 解密后的字符串表。
       */
      public static String[] labels;
      static {
         initStrings();
      }

      /**
       * Empty input returns before Base64 decoding. Otherwise the decoded bytes are read as a
       * 16-byte salt at 0–15, bytes 16–31 are skipped, and the ciphertext runs from byte 32 to the
       * end. For 64 decoded bytes that leaves 32 ciphertext bytes. The salt and password give a
       * 256-bit key through PBEKeySpec with 1923 iterations, used as an AES key with the given IV.
       * A decoded length under 32 makes the data array size negative and throws. Every failure is
       * rethrown unchanged.
       */
      public static String decrypt(String encryptedBase64, String password, byte[] iv) {
          if (encryptedBase64.isEmpty()) return "";
         try {
            // 1. 解码整个加密数据
            byte[] encryptedDataWithSalt = Base64.getDecoder().decode(encryptedBase64);

            // 2. 前 16 字节为盐值，从第 32 字节起为加密数据
            byte[] salt = new byte[16];
            byte[] data = new byte[encryptedDataWithSalt.length - 32];
            System.arraycopy(encryptedDataWithSalt, 0, salt, 0, 16);
            System.arraycopy(encryptedDataWithSalt, 32, data, 0, encryptedDataWithSalt.length - 32);

            // 3. 由密码和盐值派生密钥
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1923, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] derivedKey = factory.generateSecret(spec).getEncoded();

            // 4. 使用派生的密钥和给定的 IV 初始化 Cipher 进行解密
            SecretKeySpec secretKeySpec = new SecretKeySpec(derivedKey, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

            // 5. 解密数据
            byte[] decryptedData = cipher.doFinal(data);

            return new String(decryptedData, "");

         } catch (Throwable e) {
            throw sneakyThrow(e);
         }
      }

      /**
       * 解密字符串表。
       */
      public static void initStrings() {
         // Each slot gets its own independent decrypt call, so the assignment order has no effect.
         // draw here reads slots 2 and 3.
         labels = new String[4];
         labels[2] = decrypt("", "", ivBytes);
         labels[0] = decrypt("", "", ivBytes);
         labels[3] = decrypt("", "", ivBytes);
         labels[1] = decrypt("", "", ivBytes);
      }

      /**
       * 初始化 IV。
       */
      public static void initKeyBytes() {
         // Sixteen bytes, the AES block size, which IvParameterSpec must match when the cipher is
         // initialised.
         ivBytes = new byte[16];
      }

      /**
       * The unchecked cast to T lets checked exceptions escape without a throws clause. The
       * RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler sees
       * that branch end.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }


   /**
    * 卡片按钮列表。
    */
   private Array<CardButton> rowPool = new Array<>();

   /**
    * 构造面板，初始化各个 UI 组件。
    *
    * @param spriteRenderer 基础渲染器
    */
   public MenuPanel(SpriteRenderer spriteRenderer) {
      super(spriteRenderer);
      Actor playButton = this.new PlayButton(this.renderer);
      playButton.setSize(202.0F, 53.0F);
      playButton.setPosition(29.0F, 54.0F);
      this.addActor(playButton);
      OverlayLabel overlay = new OverlayLabel(this, this.renderer);
      overlay.setSize(240.0F, 160.0F);
      overlay.setPosition(29.0F, 164.0F);
      this.addActor(overlay);
      // The overlay starts invisible. The info button's listener below is given this overlay.
      overlay.setVisible(false);
      Actor infoButton = new StyledButton(this, this.renderer);
      infoButton.setSize(30.0F, 30.0F);
      infoButton.setPosition(241.0F, 121.0F);
      this.addActor(infoButton);
      infoButton.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(this, overlay));
      // 580x342 fits the card ring exactly: cards are 104 wide on a 119 pitch, leaving a 15 gap.
      // Five columns give 4*119+104=580 and three rows give 2*119+104=342.
      Table table = new Table();
      table.setSize(580.0F, 342.0F);
      table.setPosition(334.0F, 111.0F);
      this.addActor(table);
      // Cards are added clockwise from the top-left, with y growing upward. Indices 0–4 form the
      // top row left to right, 5 is right-middle, 6–10 form the bottom row right to left, and 11
      // is left-middle. The centre cells stay empty. These indices match the cardSet.cards indices
      // used in onHidden.
      CardButton card1 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card1.setSize(104.0F, 104.0F);
      card1.setPosition(0.0F, 238.0F);
      table.addActor(card1);
      this.rowPool.add(card1);
      CardButton card2 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card2.setSize(104.0F, 104.0F);
      card2.setPosition(119.0F, 238.0F);
      table.addActor(card2);
      this.rowPool.add(card2);
      CardButton card3 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card3.setSize(104.0F, 104.0F);
      card3.setPosition(238.0F, 238.0F);
      table.addActor(card3);
      this.rowPool.add(card3);
      CardButton card4 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card4.setSize(104.0F, 104.0F);
      card4.setPosition(357.0F, 238.0F);
      table.addActor(card4);
      this.rowPool.add(card4);
      CardButton card5 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card5.setSize(104.0F, 104.0F);
      card5.setPosition(476.0F, 238.0F);
      table.addActor(card5);
      this.rowPool.add(card5);
      CardButton card6 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card6.setSize(104.0F, 104.0F);
      card6.setPosition(476.0F, 119.0F);
      table.addActor(card6);
      this.rowPool.add(card6);
      CardButton card7 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card7.setSize(104.0F, 104.0F);
      card7.setPosition(476.0F, 0.0F);
      table.addActor(card7);
      this.rowPool.add(card7);
      CardButton card8 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card8.setSize(104.0F, 104.0F);
      card8.setPosition(357.0F, 0.0F);
      table.addActor(card8);
      this.rowPool.add(card8);
      CardButton card9 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card9.setSize(104.0F, 104.0F);
      card9.setPosition(238.0F, 0.0F);
      table.addActor(card9);
      this.rowPool.add(card9);
      CardButton card10 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card10.setSize(104.0F, 104.0F);
      card10.setPosition(119.0F, 0.0F);
      table.addActor(card10);
      this.rowPool.add(card10);
      CardButton card11 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card11.setSize(104.0F, 104.0F);
      card11.setPosition(0.0F, 0.0F);
      table.addActor(card11);
      this.rowPool.add(card11);
      CardButton card12 = new CardButton(this.renderer, CardButton.CardStyle.style);
      card12.setSize(104.0F, 104.0F);
      card12.setPosition(0.0F, 119.0F);
      table.addActor(card12);
      this.rowPool.add(card12);

      // One group for all twelve cards, so under libGDX's default of one checked button, checking
      // a card unchecks the previous one. Each card also gets a listener bound to that card and
      // this panel.
      ButtonGroup<CardButton> group = new ButtonGroup<>();
      Iterator<CardButton> iterator = this.rowPool.iterator();

      while (iterator.hasNext()) {
         CardButton card = iterator.next();
         group.add(card);
         card.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(this, card));
      }

      // The two action buttons are both 169x63, at x 445 and 634, leaving a 20 gap. Their texts
      // are labels[8] and labels[9], which the static initializer has already filled.
      Actor firstButton = new LabelButton(this, labels[8], this.renderer);
      firstButton.setSize(169.0F, 63.0F);
      firstButton.setPosition(445.0F, 28.0F);
      this.addActor(firstButton);
      firstButton.addListener(new FirstClickListener(this));
      Actor secondButton = new com.a.c.f.e.a.a.a.l.a.PressableButton2(this, labels[9], this.renderer);
      secondButton.setSize(169.0F, 63.0F);
      secondButton.setPosition(634.0F, 28.0F);
      this.addActor(secondButton);
      secondButton.addListener(new SecondClickListener(this));
   }

   @Override
   protected final void hide() {
      // Hiding only sends state through the network client singleton. It does not touch the card
      // buttons.
      NetClient.getInstance().sendState();
   }

   /**
    * 用当前卡片数据刷新卡片按钮，并选中当前卡片。
    */
   @Override
   public final void onHidden() {
      // The loop runs to the smaller of the two sizes. With 15 cards only the 12 buttons are
      // filled. With 5 cards, buttons 5–11 keep whatever they showed before.
      for (int i = 0; i < PhysicsWorld.cardSet.cards.size
         && i <= this.rowPool.size - 1;
         i++) {
         this.rowPool.get(i).drawCard(PhysicsWorld.cardSet.cards.get(i));
      }

      // selected must fall in 0–11 in ring order, or Array.get throws. Checking through the group
      // clears the other cards.
      this.rowPool.get(PhysicsWorld.cardSet.selected).setChecked(true);
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The full-size background goes first. Then come text lines at fixed offsets from the
      // bottom: a size-30 title at 576, two centred size-24 lines at 517 and 479, and a
      // left-aligned line at x+29, y+128 beside the info button. super.draw runs last, so the
      // child buttons paint over the background and text.
      renderer.drawRegion(TextureLoader.load(labels[10]), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Palette.iconFrame);
      renderer.drawText(FontRegistry.bodyFont, labels[11], this.getX() + this.getWidth() / 2.0F, this.getY() + 576.0F, Palette.headerColor, 30.0F, labels[12]);
      renderer.drawText(FontRegistry.bodyFont, labels[13], this.getX() + this.getWidth() / 2.0F, this.getY() + 517.0F, Palette.headerColor, 24.0F, Color.WHITE);
      renderer.drawText(FontRegistry.bodyFont, labels[14], this.getX() + this.getWidth() / 2.0F, this.getY() + 479.0F, Palette.headerColor, 24.0F, Color.WHITE);
      renderer.drawText(FontRegistry.bodyFont, labels[15], this.getX() + 29.0F, this.getY() + 128.0F, Palette.iconFrame, 24.0F, Color.WHITE);
      super.draw(batch, parentAlpha);
   }

   /**
    * 解密用的 IV。
    */
   public static byte[] ivBytes;
   static {
      // ivBytes must be set here, before the following static block runs initStrings.
      initKeyBytes();
   }

   /**
    * 解密后的字符串表。
    */
   public static String[] labels;
   static {
      initStrings();
   }

   /**
    * Same byte layout and steps as PlayButton.decrypt, except the key derivation uses 1783
    * iterations.
    */
   public static String decrypt(String encryptedBase64, String password, byte[] iv) {
       if (encryptedBase64.isEmpty()) return "";
      try {
         // 1. 解码整个加密数据
         byte[] encryptedDataWithSalt = Base64.getDecoder().decode(encryptedBase64);

         // 2. 前 16 字节为盐值，从第 32 字节起为加密数据
         byte[] salt = new byte[16];
         byte[] data = new byte[encryptedDataWithSalt.length - 32];
         System.arraycopy(encryptedDataWithSalt, 0, salt, 0, 16);
         System.arraycopy(encryptedDataWithSalt, 32, data, 0, encryptedDataWithSalt.length - 32);

         // 3. 由密码和盐值派生密钥
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1783, 256);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         byte[] derivedKey = factory.generateSecret(spec).getEncoded();

         // 4. 使用派生的密钥和给定的 IV 初始化 Cipher 进行解密
         SecretKeySpec secretKeySpec = new SecretKeySpec(derivedKey, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

         // 5. 解密数据
         byte[] decryptedData = cipher.doFinal(data);

         return new String(decryptedData, "");

      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * 解密字符串表。
    */
   public static void initStrings() {
      // Sixteen slots, each filled by its own call. The constructor reads 8 and 9, and draw reads
      // 10 through 15.
      labels = new String[16];
      labels[9] = decrypt("", "", ivBytes);
      labels[8] = decrypt("", "", ivBytes);
      labels[1] = decrypt("", "", ivBytes);
      labels[10] = decrypt("", "", ivBytes);
      labels[2] = decrypt("", "", ivBytes);
      labels[14] = decrypt("", "", ivBytes);
      labels[15] = decrypt("", "", ivBytes);
      labels[12] = decrypt("", "", ivBytes);
      labels[7] = decrypt("", "", ivBytes);
      labels[6] = decrypt("", "", ivBytes);
      labels[3] = decrypt("", "", ivBytes);
      labels[11] = decrypt("", "", ivBytes);
      labels[4] = decrypt("", "", ivBytes);
      labels[0] = decrypt("", "", ivBytes);
      labels[13] = decrypt("", "", ivBytes);
      labels[5] = decrypt("", "", ivBytes);
   }

   /**
    * 初始化 IV。
    */
   public static void initKeyBytes() {
      // A 16-byte IV, matching the AES block length that decrypt's cipher initialisation needs.
      ivBytes = new byte[16];
   }

   /**
    * Same unchecked-cast rethrow as in PlayButton, so decrypt can catch Throwable yet declare no
    * checked exceptions.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
