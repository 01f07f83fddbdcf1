/*
 * Shows the player's card collection as a scrollable grid of pooled buttons, and each button sends
 * its card's id to the server when clicked. onHidden rebuilds the grid: it returns the current
 * buttons to the pool, clears the table, then adds one button for each entry in
 * PhysicsWorld.cards, breaking rows at a fixed count. Each CardButton paints its card face layer
 * by layer in draw. Its texture names and labels come from a static string table that is filled
 * when the class loads. Each entry is decrypted with a key derived from a password, and the static
 * byte table, used as the IV, must be built before that string table.
 */
package com.game.client.ui.screens.menu.main.tabs.collection.view;

import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.a.c.PhysicsWorld;
import com.game.client.data.cards.CardInfo;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.h.Utils;
import com.game.core.net.PacketSender;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CardGrid extends ParentFirstVisibilityActor {
   /**
    * Content table of the scroll pane; onHidden fills it with CardButtons.
    */
   private Table grid;
   /**
    * Buttons made here share the grid's renderer, and a freed button keeps its old card until
    * setCard gives it a new one.
    */
   private Pool rowPool = new Pool() {
      @Override
      protected final Object newObject() {
         return new CardButton(CardGrid.this.renderer);
      }
   };

   public CardGrid(SpriteRenderer skin) {
      super(skin);
      this.grid = new Table();
      // The table is anchored top-left inside the scroll pane, and the pane grows to fill this
      // actor's cell.
      this.add(ScrollPaneFactory.createScrollPane(this.grid.top().left())).grow();
   }

   @Override
   public final void onHidden() {
      // Each CardButton goes back to the pool before the clear, so rebuilds reuse buttons instead
      // of allocating new ones; any other child is simply dropped by clear.
      Iterator it = this.grid.getChildren().iterator();

      while(it.hasNext()) {
         Actor actor;
         if ((actor = (Actor)it.next()) instanceof CardGrid.CardButton) {
            this.rowPool.free((CardGrid.CardButton)actor);
         }
      }

      // Must follow the freeing loop, because after clear the children list is empty and nothing
      // could be returned to the pool.
      this.grid.clear();
      it = PhysicsWorld.cards.iterator();

      while(it.hasNext()) {
         CardInfo card = (CardInfo)it.next();
         // obtain and setCard chain because setCard returns the button; each cell is 235 by 317
         // with 18 spacing, which leaves 17 units above the 300-unit card face drawn in draw.
         this.grid.add(((CardGrid.CardButton)this.rowPool.obtain()).setCard(card)).size(235.0F, 317.0F).space(18.0F);
         // start a new row once the current one is full
         if (this.grid.getChildren().size % (0x7ad6 ^ (int) -4468021810507515181L) == 0) {
            this.grid.row();
         }
      }

   }

   public static final class CardButton extends ThemedButton {
      /**
       * This per-instance initializer reads encryptedStrings, which the static block has already
       * filled by the time any instance exists.
       */
      private TextureRegion cardPool = TextureLoader.load(encryptedStrings[(int) -2634866160109062699L ^ 0x75dc]);
      private TextureRegion header;
      /**
       * draw passes this value to renderer.draw as a 190 by 63 image, not as a text font.
       */
      private CacheKey font;
      private CardInfo card;
      public static byte[] encryptedBytes;
      public static String[] encryptedStrings;

      // build the string table once when the class is loaded
      static {
         initEncryptedBytes();
         initEncryptedStrings();
      }

      public CardButton(SpriteRenderer skin) {
         super(skin);
         this.header = TextureLoader.load(encryptedStrings[0x61eb ^ (int) -826529115669503519L]);
         this.font = CacheKey.intern(encryptedStrings[0x479e ^ 0x4795], encryptedStrings[0x681f ^ 0x6813], encryptedStrings[0x61f4 ^ (int) -8916719815826054663L], (0x5828 ^ 0x5828) != 0);
         // A completed click (press and release over the button) triggers release.
         this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
               release();
            }
         });
      }

      final void release() {
         // A pooled button with no card assigned sends nothing.
         if (this.card != null) {
            PacketSender.getInstance().sendCard(this.card.id);
         }

      }

      /**
       * Returns this so it can be chained straight into grid.add.
       */
      public final CardGrid.CardButton setCard(CardInfo card) {
         this.card = card;
         return this;
      }

      @Override
      public final void draw(Batch batch, float parentAlpha) {
         // The gray tint stays on for every layer below until resetColor at the end of draw.
         if (this.isPressed()) {
            this.renderer.setColor(Color.GRAY);
         }

         // Layers are painted bottom-up in a fixed order: background, header at 261, title at 288,
         // icon at 150, label at 125, health at 90, the 190 by 63 image at 10, and damage at 34 on
         // top of it. A card must be set before the first draw, since every text layer reads it.
         this.renderer.draw(this.cardPool, this.getX(), this.getY(), 235.0F, 300.0F, Anchor.BOTTOM_LEFT);
         this.renderer.draw(this.header, this.getX() + this.getWidth() / 2.0F, this.getY() + 261.0F, Anchor.CENTER);
         this.renderer.drawText(FontRegistry.titleFont, this.card.title, this.getX() + this.getWidth() / 2.0F, this.getY() + 288.0F, Anchor.CENTER, 24.0F, Color.WHITE);
         // The icon texture is looked up by name on every frame, not cached in a field.
         this.renderer.draw(TextureLoader.load(this.card.icon), this.getX() + this.getWidth() / 2.0F, this.getY() + 150.0F, Anchor.CENTER);
         this.renderer.drawText(FontRegistry.bodyFont, encryptedStrings[0x5e7e ^ 0x5e70], this.getX() + this.getWidth() / 2.0F, this.getY() + 125.0F, Anchor.CENTER, 22.0F, encryptedStrings[0x2afb ^ 0x2af4]);
         this.renderer.drawText(FontRegistry.bodyFont, this.card.health, this.getX() + this.getWidth() / 2.0F, this.getY() + 90.0F, Anchor.CENTER, 22.0F, encryptedStrings[(int) 8162094968157000706L ^ 0x5412]);
         this.renderer.draw(this.font, this.getX() + this.getWidth() / 2.0F, this.getY() + 10.0F, 190.0F, 63.0F, Anchor.CENTER);
         // Appending an empty string turns the formatted damage into the String that drawText
         // takes.
         this.renderer.drawText(FontRegistry.titleFont, Utils.format(this.card.damage, encryptedStrings[0x7aba ^ (int) 6578185482650286763L]) + "", this.getX() + this.getWidth() / 2.0F, this.getY() + 34.0F, Anchor.CENTER, 24.0F, Color.WHITE);
         this.renderer.resetColor();
         // Flushes after resetting the colour, so this button's sprites are submitted before the
         // next actor draws.
         this.renderer.flush();
      }

      public static void initEncryptedBytes() {
         // The table has a fixed length and is passed unchanged as the IV to every decrypt call in
         // initEncryptedStrings.
         encryptedBytes = new byte[0x7e18 ^ (int) 2083705853260627464L];
         encryptedBytes[(int) -3298039424490643932L ^ 0x5e2b] = (byte) (0xffffc2e5 ^ 0x3d33);
         encryptedBytes[0x5cf7 ^ (int) 6722556887000177907L] = (byte) (0xffff9e48 ^ 0x61e5);
         encryptedBytes[(int) 4894279155513833137L ^ 0x36b8] = (byte) ((int) -818550037096158762L ^ 0xffffd636);
         encryptedBytes[(int) -1516297174030199618L ^ 0x54b8] = (byte) (0x76 ^ 0x58);
         encryptedBytes[0xd5e ^ (int) -2840346865952617133L] = (byte) (0x7f27 ^ (int) -5372610333284204680L);
         encryptedBytes[(int) -4486916909240936635L ^ 0x1742] = (byte) (0x10a5 ^ (int) 1982622367725129923L);
         encryptedBytes[(int) 3290763281739838232L ^ 0x7319] = (byte) (0xffffc674 ^ 0x399a);
         encryptedBytes[0x5a17 ^ 0x5a1b] = (byte) (0x4c73 ^ (int) 4688417335747300440L);
         encryptedBytes[0x7871 ^ 0x7879] = (byte) (0xffffe107 ^ (int) 7172728992162651858L);
         encryptedBytes[0x495b ^ 0x4959] = (byte) (0x20ff ^ (int) -4857334181841067817L);
         encryptedBytes[0x75c3 ^ (int) 4334044291438507469L] = (byte) (0xffffeb67 ^ 0x148f);
         encryptedBytes[0x3c7 ^ (int) -3192211980073040958L] = (byte) (0xffffac12 ^ (int) 5362392369863873466L);
         encryptedBytes[0x3f32 ^ (int) 5284388264755609394L] = (byte) ((int) 1434286384125839689L ^ 0x92a);
         encryptedBytes[(int) 6487750638380800804L ^ 0x5b2e] = (byte) ((int) -2871894233965387350L ^ 0x21c5);
         encryptedBytes[(int) -6317116123196132201L ^ 0x749c] = (byte) (0x245 ^ (int) 1853101581600293398L);
         encryptedBytes[(int) -5852769681064061229L ^ 0x16d0] = (byte) ((int) 5239233310772697237L ^ 0x1883);
      }

      public static String decrypt(String encryptedText, String key, byte[] iv) {
          // Empty input returns at once, before any decoding or key derivation.
          if (encryptedText.isEmpty()) return "";
         try {
            // The decoded bytes hold a salt prefix followed by the ciphertext.
            byte[] cipherText = Base64.getDecoder().decode(encryptedText);
            byte[] salt = new byte[0x5021 ^ (int) -7838505517826682831L];
            // salt placeholder: the fixed salt bytes are left at zero
            byte[] cipherBytes = new byte[cipherText.length - (0x53ab ^ (int) 1011479560010617739L)];
            // Both copies depend on the same prefix length: the first copies the prefix into salt,
            // and the second copies everything after it into cipherBytes, whose size was cut by
            // that length.
            System.arraycopy(cipherText, (int) -1326830640296855423L ^ 0x7881, salt, (int) -1718074149185753804L ^ 0x6d34, (int) 4818596372854866664L ^ 0x2f8);
            System.arraycopy(cipherText, 0x3aed ^ 0x3acd, cipherBytes, (int) -1609079694668313737L ^ 0x4b77, cipherText.length - ((int) -6021471349296329884L ^ 0xb44));
            // The password characters and the salt go through a set iteration count to give a key
            // of fixed bit length, which is then used as an AES key.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 0x613c ^ 0x6508, (int) -8312432640426765552L ^ 0x1210);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The mode constant and the IV taken from encryptedBytes must match the ones used to
            // encrypt, or doFinal throws.
            cipher.init(0x16ea ^ (int) 4295345506525124328L, secretKey, new IvParameterSpec(iv));
            byte[] plainText = cipher.doFinal(cipherBytes);
            return new String(plainText, "");
         } catch (Throwable e) {
            // Every failure, checked or not, is rethrown as is; during class loading this ends the
            // static initializer with an ExceptionInInitializerError.
            throw sneakyThrow(e);
         }
      }

      public static void initEncryptedStrings() {
         // Relies on encryptedBytes already being set, which the static block ensures by calling
         // initEncryptedBytes first.
         encryptedStrings = new String[(int) 2487930033218277859L ^ 0x51f1];
         encryptedStrings[0x7e52 ^ (int) 7583034716962455126L] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x1305 ^ (int) 3174112704419861248L] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x156d ^ (int) -3309924200294115986L] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x129e ^ 0x128e] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x56d0 ^ (int) -8795280904021846306L] = decrypt("", "", encryptedBytes);
         encryptedStrings[(int) 6081813707069868205L ^ 0x48ab] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x28e3 ^ (int) 3132965199737268458L] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x1881 ^ (int) 2169460244034361473L] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x541e ^ (int) 7878939065800741910L] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x1505 ^ 0x1508] = decrypt("", "", encryptedBytes);
         encryptedStrings[(int) -376476608166341795L ^ 0x534c] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x7e93 ^ 0x7e94] = decrypt("", "", encryptedBytes);
         encryptedStrings[(int) 3219529359350064502L ^ 0x6579] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x42e3 ^ (int) 4321232210720998120L] = decrypt("", "", encryptedBytes);
         encryptedStrings[0xe58 ^ 0xe54] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x2ea4 ^ (int) -5927181681684369754L] = decrypt("", "", encryptedBytes);
         encryptedStrings[0x823 ^ 0x829] = decrypt("", "", encryptedBytes);
         encryptedStrings[(int) -2694892429764459786L ^ 0x2f7] = decrypt("", "", encryptedBytes);
      }

      // rethrows any throwable unchanged without declaring it
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // The method never returns; the RuntimeException return type only lets callers write
         // throw sneakyThrow(e), so the compiler treats that path as ending.
         throw (T) thrown;
      }

   }
}
