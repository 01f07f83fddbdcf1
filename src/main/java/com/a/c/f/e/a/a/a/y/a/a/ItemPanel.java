/*
 * Builds a scrollable list panel with a header, a table of pooled rows, a toggle box and an action
 * button, all drawn over a nine-patch background. Each call to onHidden rebuilds the list from
 * PhysicsWorld.bodies. It returns the old ItemCell rows to rowPool, fills the table with reused
 * rows bound to the bodies that pass a filter, and then syncs the toggle box with the physics
 * session. Clicks on the toggle and on the action button are forwarded to GameController. Display
 * text and the background lookup key are read from decodedStrings, which the static initializer
 * fills by decrypting entries, so the byte table must be built before the strings.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.IconAtlas;
import com.a.a.c.Palette;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.F.GameRules;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.d.net.GameController;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Its onHidden override is where the list contents are refreshed, so the rows reflect the world as
 * of the last time that hook ran.
 */
public final class ItemPanel extends ParentFirstVisibilityActor {
   /**
    * Pool of reusable row cells: onHidden frees every ItemCell in the table back to it and obtains
    * one per listed body, so rows are recycled rather than created on each rebuild.
    */
   private CheckBoxPool rowPool = new CheckBoxPool(this);
   /**
    * This instance initializer can index decodedStrings because class initialization, including
    * the static block below, completes before any constructor runs.
    */
   private NinePatchCache background = NinePatchCache.get(decodedStrings[(int) 6998263155696604462L
         ^ 0x152d], 0x39cf ^ (int) 6417720951806376445L);
   private TextraLabel headerLabel;
   private Table content;
   private CheckBoxPainter checkBox;
   /**
    * Passed as the IV to every string decryption in initDecodedStrings, so it has to be filled
    * before that method runs.
    */
   public static byte[] encryptedBytes;
   public static String[] decodedStrings;

   static {
      initEncryptedBytes();
      initDecodedStrings();
   }

   /**
    * Row actor for one body, showing an icon, a name label, a price label and a button. It carries
    * its own string tables that shadow the panel's, so decodedStrings indices inside it refer to
    * the cell's table, not the panel's.
    */
   final class ItemCell extends SpriteActor {
      private NinePatchCache cellBackground = NinePatchCache.get(decodedStrings[(int) -5192531455598629630L
            ^ 0x6d00], 0x7671 ^ (int) -411889257766947227L);
      private TextraLabel titleLabel;
      private TextraLabel footerLabel;
      private TextButton actionButton;
      /**
       * Set by setItem and read by draw for the icon, so a cell must be bound before it is first
       * drawn.
       */
      BodyActor body;
      public static byte[] encryptedBytes;
      public static String[] decodedStrings;

      static {
         initEncryptedBytesInner();
         initDecodedStringsInner();
      }

      /**
       * Children are laid out in cell-local coordinates for a row 104 high, the height onHidden
       * gives each table cell. The title spans y 50 to 85 and the footer y 19 to 54, both starting
       * at x 121, just right of the 81-wide icon drawn from x 20.
       */
      public ItemCell(SpriteRenderer renderer) {
         super(renderer);
         this.titleLabel = new TextraLabel("",
               FontLoader.getFont(FontRegistry.bodyFont, 0x4077 ^ (int) -6730734676530413471L));
         this.titleLabel.setAlignment(0x941 ^ 0x94b);
         this.titleLabel.setSize(200.0F, 35.0F);
         this.titleLabel.setPosition(121.0F, 50.0F);
         this.addActor(this.titleLabel);
         this.footerLabel = new TextraLabel("",
               FontLoader.getFont(FontRegistry.bodyFont, 0x75f1 ^ (int) 5953552677802636775L));
         this.footerLabel.setAlignment(0x5ad1 ^ (int) 3451762072155609819L);
         this.footerLabel.setSize(200.0F, 35.0F);
         this.footerLabel.setPosition(121.0F, 19.0F);
         this.addActor(this.footerLabel);
         this.actionButton = new TextButton(this,
               decodedStrings[0x3066 ^ (int) -4095992744055394203L],
               this.renderer);
         // The button spans x 544 to 677, which fits inside the 687-wide scroll pane the rows live
         // in.
         this.actionButton.setSize(133.0F, 50.0F);
         this.actionButton.setPosition(544.0F, 27.0F);
         this.addActor(this.actionButton);
         // The listener is handed this cell, so the bound body is reachable through its body
         // field.
         this.actionButton.addListener(new ItemCellClickListener(this));
      }

      /**
       * Rebinds a pooled cell by overwriting both labels, so no text from a previous body survives
       * reuse. The price becomes text through string concatenation. It returns this so the call
       * can sit inside content.add.
       */
      public final ItemCell setItem(BodyActor item) {
         this.body = item;
         this.titleLabel.setText(this.body.getName());
         this.footerLabel.setText("" + this.body.definition.price);
         return this;
      }

      @Override
      public final void draw(Batch batch, float parentAlpha) {
         // The background is painted first and super.draw runs last, so the labels and button
         // appear over the background and the icon.
         this.renderer.draw(this.cellBackground, this.getX(), this.getY(), this.getWidth(), this.getHeight(),
               Palette.DEFAULT);
         // The icon is looked up by the definition's icon key on every frame and drawn 81 by 81,
         // inset 20 from the left and 12 from the bottom; in a 104-high row that leaves 11 units
         // above it.
         this.renderer.drawRegion(IconAtlas.find(this.body.definition.icon),
               this.getX() + 20.0F, this.getY() + 12.0F, 81.0F, 81.0F,
               Palette.DEFAULT);
         super.draw(batch, parentAlpha);
      }

      /**
       * Builds the cell's own IV table, which must be complete before initDecodedStringsInner
       * reads it.
       */
      public static void initEncryptedBytesInner() {
         encryptedBytes = new byte[(int) 8521459391528977484L ^ 0x445c];
         encryptedBytes[(int) -6231823892378256541L ^ 0x7b69] = (byte) (0xffffe432
               ^ (int) 2518233020356369392L);
         encryptedBytes[0x3ce7 ^ 0x3ce0] = (byte) (0x739c ^ (int) -1151086269376203875L);
         encryptedBytes[0x3347 ^ 0x3346] = (byte) ((int) -1872911379518713222L ^ 0xffffeda0);
         encryptedBytes[(int) -7953086363291589978L ^ 0x62a6] = (byte) (0xffffab4e ^ 0x5496);
         encryptedBytes[0x1e8f ^ (int) 7892487935272951435L] = (byte) (0xffff8421 ^ 0x7b9e);
         encryptedBytes[0x7d63 ^ 0x7d60] = (byte) (0x3010 ^ (int) -7928175333931470739L);
         encryptedBytes[0x103e ^ 0x1036] = (byte) (0xffffc033 ^ 0x3fb5);
         encryptedBytes[0x13b0 ^ 0x13b6] = (byte) (0xd3e ^ 0xd53);
         encryptedBytes[(int) -9137920226527018261L ^ 0x2e7] = (byte) (0x762b
               ^ (int) -6407722027423074690L);
         encryptedBytes[0x4bac ^ (int) -5564310361680622685L] = (byte) (0xffffcce9 ^ 0x3323);
         encryptedBytes[0xe2f ^ 0xe26] = (byte) (0xffffe583 ^ 0x1a2c);
         encryptedBytes[0x1ac0 ^ 0x1ac2] = (byte) (0xffffec1c ^ 0x13bd);
         encryptedBytes[0x30fa ^ (int) -2896833562865028879L] = (byte) ((int) 5505209116311689156L
               ^ 0x17d3);
         encryptedBytes[0x2b98 ^ (int) -453005392008434795L] = (byte) (0xffffa527
               ^ (int) 1992911524523432697L);
         encryptedBytes[0x7f12 ^ 0x7f1c] = (byte) (0x31bb ^ (int) 9123835375201038779L);
         encryptedBytes[0x14c2 ^ 0x14c7] = (byte) (0xffffa5a3 ^ (int) 8119899169331632672L);
      }

      // Decodes the Base64 input, derives the key from the password with a salt built from
      // fixed bytes and a prefix of the input, and decrypts the rest with the given IV.
      public static String decryptAesWithIv(String encoded, String password, byte[] iv) {
          // Empty input returns at once, before any Base64 decoding, key derivation or cipher
          // setup.
          if (encoded.isEmpty()) return "";
         try {
            byte[] data = Base64.getDecoder().decode(encoded);
            // The listed slots are set to fixed bytes, and the copy below then writes a prefix of
            // the decoded input into the buffer at a fixed offset, so the effective salt varies
            // per string.
            byte[] salt = new byte[0x3287 ^ (int) -4533878880519310697L];
            // Fixed salt bytes (placeholder values)
            salt[(int) 1649856599507874715L ^ 0x339b] = (byte) 0x00;
            salt[0x1f71 ^ 0x1f75] = (byte) 0x00;
            salt[0x470 ^ 0x47a] = (byte) 0x00;
            salt[(int) -8944643511341278223L ^ 0x1bf9] = (byte) 0x00;
            salt[(int) -4662030289336253990L ^ 0x41d8] = (byte) 0x00;
            salt[0x326f ^ (int) 82429398891901539L] = (byte) 0x00;
            salt[0x15b0 ^ (int) -7597376153929640521L] = (byte) 0x00;
            salt[(int) -912838343203467768L ^ 0x4e07] = (byte) 0x00;
            salt[0x4f41 ^ 0x4f44] = (byte) 0x00;
            salt[(int) -663846715253582692L ^ 0x1492] = (byte) 0x00;
            salt[0x5fb8 ^ (int) -1621627162450698317L] = (byte) 0x00;
            salt[(int) 3935485701625229436L ^ 0x307a] = (byte) 0x00;
            salt[0x4574 ^ 0x4579] = (byte) 0x00;
            salt[0x45d9 ^ 0x45d8] = (byte) 0x00;
            salt[0x3670 ^ (int) 3454137390933751417L] = (byte) 0x00;
            // The decoded input is split into a fixed-length header and the ciphertext. Input
            // shorter than the header makes this length negative and throws
            // NegativeArraySizeException, which is rethrown through sneakyThrow.
            byte[] cipherText = new byte[data.length - (0x600e ^ 0x602e)];
            System.arraycopy(data, 0x136b ^ 0x136b, salt, (int) 3344538819201355345L ^ 0x4e51, 0xdb6 ^ 0xda6);
            System.arraycopy(data, 0x534a ^ (int) 5699391687344804714L, cipherText, 0x3635 ^ (int) 1019048409077659189L,
                  data.length - (0x7eca ^ (int) -5208769279540822294L));
            // PBEKeySpec takes the password, the assembled salt, an iteration count and a key
            // length in bits; the derived bytes then become the AES key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x6459 ^ 0x62fa,
                  (int) 5723177336489117665L ^ 0x6e1);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x9de ^ (int) 1048335911328156124L, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
         } catch (Throwable thrown) {
            // Checked crypto exceptions leave here unwrapped, so callers see the original
            // exception type. When thrown during static initialization, such an exception becomes
            // the cause of ExceptionInInitializerError.
            throw sneakyThrow(thrown);
         }
      }

      /**
       * Sizes the cell's string table and fills the assigned slots, each decrypted with
       * encryptedBytes as the IV; any slot not assigned stays null.
       */
      public static void initDecodedStringsInner() {
         decodedStrings = new String[0x7a17 ^ (int) -803889329439999469L];
         decodedStrings[0x2c8b ^ 0x2c88] = decryptAesWithIv("",
               "", encryptedBytes);
         decodedStrings[0x25d6 ^ (int) 8876726755402982871L] = decryptAesWithIv("",
               "", encryptedBytes);
         decodedStrings[0x72c5 ^ 0x72c7] = decryptAesWithIv("",
               "", encryptedBytes);
         decodedStrings[(int) -4250770175558651470L ^ 0x71b2] = decryptAesWithIv("",
               "", encryptedBytes);
      }

      /**
       * The cast targets an erased type parameter, so the compiler accepts rethrowing a checked
       * Throwable without declaring it. The RuntimeException return type only lets callers write
       * throw sneakyThrow(...), because the method never returns normally.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   /**
    * The layout uses panel coordinates. The scroll pane covers y 76 to 561, and the toggle box (y
    * 10 to 65) and the action button (x 571 to 704, y 11 to 61) sit in the strip beneath it.
    */
   public ItemPanel(SpriteRenderer renderer) {
      super(renderer);
      // The header is the only child added as a layout cell: it grows across the width, and the
      // negative top pad pulls it up by 5 units. The other children use absolute positions.
      this.add(this.headerLabel = new TextraLabel(decodedStrings[(int) 4772469214369830321L ^ 0x55b5],
            FontLoader.getFont(FontRegistry.bodyFont, 0x6061 ^ (int) 4712563139374243967L))).padTop(-5.0F).growX();
      this.headerLabel.setAlignment(0x397e ^ 0x397c);
      Actor scrollPane;
      (scrollPane = ScrollPaneFactory.createScrollPane(this.content = new Table().top().left())).setSize(687.0F, 485.0F);
      scrollPane.setPosition(27.0F, 76.0F);
      this.addActor(scrollPane);
      this.checkBox = new CheckBoxPainter(this, this.renderer);
      this.checkBox.setSize(55.0F, 55.0F);
      this.checkBox.setPosition(27.0F, 10.0F);
      this.addActor(this.checkBox);
      // Toggle clicks are only forwarded to GameController, and the box's checked state is
      // reapplied from the session only in onHidden.
      this.checkBox.addListener(new ClickListener() {
         @Override
         public final void clicked(InputEvent event, float x, float y) {
            GameController.getInstance().onToggle();
         }
      });
      Actor actionButton;
      (actionButton = new TintedButton(this, decodedStrings[0x62d9 ^ (int) -8521002063411256612L], this.renderer))
            .addListener(new ClickListener() {
         @Override
         public final void clicked(InputEvent event, float x, float y) {
            GameController.getInstance().onAction();
         }
      });
      // The button spans x 571 to 704, ending inside the scroll pane's right edge at 714.
      actionButton.setSize(133.0F, 50.0F);
      actionButton.setPosition(571.0F, 11.0F);
      this.addActor(actionButton);
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The background is drawn before super.draw, so every child, including the scroll pane,
      // renders over it.
      this.renderer.draw(this.background, this.getX(), this.getY(), this.getWidth(), this.getHeight(),
            Palette.DEFAULT);
      super.draw(batch, parentAlpha);
   }

   @Override
   public final void onHidden() {
      // Every ItemCell still in the table goes back to the pool before the table is cleared;
      // freeing after the clear would find no children, and the cells would never be freed. Other
      // child types are skipped by the instanceof check.
      Iterator cells = this.content.getChildren().iterator();

      while (cells.hasNext()) {
         Actor actor;
         if ((actor = (Actor) cells.next()) instanceof ItemPanel.ItemCell) {
            this.rowPool.free((ItemPanel.ItemCell) actor);
         }
      }

      // Detaches the freed cells from the table before they are handed out again below.
      this.content.clear();
      Iterator bodies = PhysicsWorld.bodies.iterator();

      while (bodies.hasNext()) {
         // The condition short-circuits left to right: destroyed, hidden or pinned bodies are
         // rejected before the definition is touched, and the null check ensures category is never
         // read on a body without a definition.
         BodyActor body;
         // Bodies whose definition has category 10 are left out of the list.
         if (!(body = (BodyActor) bodies.next()).isDestroyed()
               && body.visible
               && !body.isPinned()
               && (body.definition != null
               && body.definition.category == (0x465f ^ 0x4655) ? 0x22aa ^ (int) 8299962559365128875L : 0x3b67 ^ 0x3b67) == 0) {
            // Each kept body gets a recycled cell, bound through setItem, in its own row that is
            // 104 high, spans the width and has 10 units of spacing. List order follows the
            // iteration order of PhysicsWorld.bodies.
            this.content.add(((ItemPanel.ItemCell) this.rowPool.obtain()).setItem(body)).height(104.0F)
                  .growX().space(10.0F).row();
         }
      }

      // Whether the toggle box is shown depends on whether the session resolves the current body's
      // layer to STANDARD mode; the other branch evaluates to false and hides it.
      this.checkBox.setVisible(PhysicsWorld.session.resolve(BodyActor.current().getLayer())
            == GameRules.Mode.STANDARD
            ? (0x19c ^ (int) -8600524074386456163L) != 0 : (0x65be ^ 0x65be) != 0);
      // The box shows session.enabled as of the last rebuild, so it does not follow session
      // changes made between rebuilds.
      this.checkBox.setChecked(PhysicsWorld.session.enabled);
   }

   /**
    * Builds the panel's IV table; the static block runs it before initDecodedStrings, which
    * depends on it.
    */
   public static void initEncryptedBytes() {
      encryptedBytes = new byte[(int) 1922581868843134457L ^ 0x6de9];
      encryptedBytes[0xf10 ^ 0xf19] = (byte) (0xffffb027 ^ 0x4fc5);
      encryptedBytes[0x1917 ^ 0x1914] = (byte) ((int) -2280118139385536892L ^ 0x1ef0);
      encryptedBytes[(int) -7702398717181033848L ^ 0x28a] = (byte) (0x1fd5
            ^ (int) -1966530980692877420L);
      encryptedBytes[0x16f5 ^ (int) -7722119098175318287L] = (byte) (0x6fc4
            ^ (int) 819022444844052462L);
      encryptedBytes[0x3f7a ^ 0x3f7d] = (byte) (0xffff9186 ^ (int) 7262970236486315544L);
      encryptedBytes[0x4310 ^ 0x4316] = (byte) ((int) 3698187083483972581L ^ 0xfffffc5f);
      encryptedBytes[0x69e4 ^ (int) -6456242041037755927L] = (byte) (0x2100 ^ 0x2135);
      encryptedBytes[(int) 470218426929917566L ^ 0x2e74] = (byte) ((int) 3002660341562742051L
            ^ 0x1568);
      encryptedBytes[0x3bc7 ^ 0x3bc7] = (byte) (0xffff94fd ^ (int) -5278587327306765455L);
      encryptedBytes[(int) 5947488574822708428L ^ 0x74c0] = (byte) (0xfffffeda ^ 0x12c);
      encryptedBytes[0x4d5d ^ (int) -677138200220644011L] = (byte) (0x3634 ^ 0x3672);
      encryptedBytes[0x5e0c ^ (int) 6626119121559903746L] = (byte) ((int) 8965683078655653829L
            ^ 0x3791);
      encryptedBytes[0x2544 ^ 0x254f] = (byte) (0x581d ^ (int) -6677479379867510741L);
      encryptedBytes[0x338a ^ 0x338b] = (byte) (0xffff9927 ^ 0x66cf);
      encryptedBytes[(int) -4349482126182185776L ^ 0x4df] = (byte) (0xffffb4b1
            ^ (int) 5384946570280061698L);
      encryptedBytes[0x25c9 ^ 0x25cc] = (byte) (0x70e9 ^ (int) 4707200374488985771L);
   }

   // Decodes the Base64 input, derives the key from the password with a salt built from
   // fixed bytes and a prefix of the input, and decrypts the rest with the given IV.
   public static String decryptString(String encoded, String password, byte[] iv) {
       // Uses the same scheme as decryptAesWithIv in ItemCell: empty input returns at once, and
       // other input goes through the same header split, key derivation and decryption.
       if (encoded.isEmpty()) return "";
      try {
         byte[] data = Base64.getDecoder().decode(encoded);
         byte[] salt = new byte[(int) 5523202971992607529L ^ 0x4b39];
         // Fixed salt bytes (placeholder values)
         salt[(int) 7067786315302993848L ^ 0x7fbc] = (byte) 0x00;
         salt[0x7f6c ^ (int) -2903990442963992732L] = (byte) 0x00;
         salt[0x6b5a ^ 0x6b5a] = (byte) 0x00;
         salt[0x1a69 ^ (int) -6731514719900788123L] = (byte) 0x00;
         salt[0x61b ^ (int) -5660425630911560167L] = (byte) 0x00;
         salt[0x29a6 ^ 0x29af] = (byte) 0x00;
         salt[0x54da ^ 0x54d1] = (byte) 0x00;
         salt[0x19f5 ^ 0x19fb] = (byte) 0x00;
         salt[0x34a8 ^ 0x34af] = (byte) 0x00;
         salt[0x5f8 ^ 0x5fb] = (byte) 0x00;
         salt[0x40b ^ (int) 3182417264204841994L] = (byte) 0x00;
         salt[0x23f7 ^ (int) 8365910068503258098L] = (byte) 0x00;
         salt[0x211d ^ 0x2117] = (byte) 0x00;
         salt[(int) 543963535093275759L ^ 0x1c60] = (byte) 0x00;
         salt[(int) 1685419972395799751L ^ 0x14ca] = (byte) 0x00;
         // Input shorter than the header gives a negative length here and throws, and the
         // exception reaches the caller through sneakyThrow.
         byte[] cipherText = new byte[data.length - ((int) 2543943802691803792L ^ 0x5ab0)];
         System.arraycopy(data, 0x1104 ^ (int) 4211876437784793348L, salt, (int) -2276286414377186510L ^ 0xb32,
               0x5c63 ^ (int) -9205554605545464717L);
         System.arraycopy(data, (int) -8353961276212245353L ^ 0xcb7, cipherText, 0x6e0 ^ 0x6e0,
               data.length - (0x5fd6 ^ (int) -446037782528237578L));
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x2da3 ^ 0x2b36,
               0x5a6f ^ (int) -3953038429805061265L);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init((int) -1884458961734718000L ^ 0x2dd2, keySpec, new IvParameterSpec(iv));
         byte[] plain = cipher.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Fills the panel's string table, which the constructor and the background field initializer
    * read, decrypting each entry with encryptedBytes as the IV.
    */
   public static void initDecodedStrings() {
      decodedStrings = new String[0x68f1 ^ (int) -2116510620193888009L];
      decodedStrings[(int) 8501750546816855112L ^ 0x6c48] = decryptString("",
            "", encryptedBytes);
      decodedStrings[0x67f ^ 0x67d] = decryptString("",
            "", encryptedBytes);
      decodedStrings[0x4f9f ^ (int) 5478275183124959134L] = decryptString("",
            "", encryptedBytes);
      decodedStrings[0x11d6 ^ (int) -9095769907110342187L] = decryptString("",
            "", encryptedBytes);
      decodedStrings[(int) -8558167630899297879L ^ 0x41ac] = decryptString("",
            "", encryptedBytes);
      decodedStrings[(int) 176264577359576641L ^ 0x7e45] = decryptString("",
            "", encryptedBytes);
   }

   /**
    * Rethrows any Throwable unchecked for decryptString and never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
