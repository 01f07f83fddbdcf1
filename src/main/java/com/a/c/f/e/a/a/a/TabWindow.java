/*
 * Builds a modal game window that slides between its target spot and just below the screen, dims
 * everything behind it, and carries two child buttons: a title bar and a tab control. Each of the
 * three classes has its own static string table. Each table is filled at class load by decrypting
 * Base64 payloads with a password-derived AES key, using a byte table built just before as the IV.
 * Textures and sound clips are then looked up by index in these tables. The byte table must exist
 * before the strings are decrypted, so each static block builds bytes first and strings second.
 */
package com.a.c.f.e.a.a.a;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.client.assets.AudioPlayer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Subclasses inherit the slide-in and slide-out animation, the full-screen dimming and the fixed
 * child layout. The tab hooks play sounds from the shared table, and layoutTabs also keeps the tab
 * control on top.
 */
public abstract class TabWindow extends Panel {
   /**
    * Title button that draws a textured bar with the window's title centred on it. It reads the
    * title through its owner on every draw, so a changed title shows on the next frame.
    */
   private final class TitleBar extends ThemedButton {
      /**
       * Set in the constructor to the enclosing window, so draw can reach the private title.
       */
      private TabWindow owner;
      static {
          // The strings are decrypted with titleBarBytes as the IV, so swapping these two calls
          // would hand a null IV to the decrypt routine.
          TitleBar.initTitleBarBytes();
          TitleBar.initTitleBarStrings();
      }
      /**
       * Size and position are fixed values in the parent window's local coordinates, because the
       * bar is added as a child actor of the window.
       */
      public TitleBar(SpriteRenderer spriteRenderer) {
         super(spriteRenderer);
         TitleBar.this.owner = TabWindow.this;
         TitleBar.this.setSize(279.0f, 99.0f);
         TitleBar.this.setPosition(400.0f, 554.0f);
      }

      @Override
      public final void draw(final Batch batch, final float parentAlpha) {
         // Texture key and text argument both come from the decrypted string table, so a wrong
         // slot index fails here at draw time rather than at load.
         TitleBar.this.renderer.drawRegion(TextureLoader.load(TitleBar.titleBarStrings[0x2632 ^ (int) 4242139537561626160L]), TitleBar.this.getX(), TitleBar.this.getY(), TitleBar.this.getWidth(), TitleBar.this.getHeight(), Anchor.BOTTOM_LEFT);
         // The text is anchored at its centre: horizontally at the bar's midpoint, and 45 units
         // above the bar's bottom edge, at size 42.
         TitleBar.this.renderer.drawText(FontRegistry.labelFont, ((TabWindow)TitleBar.this.owner).title, TitleBar.this.getX() + TitleBar.this.getWidth() / 2.0f, TitleBar.this.getY() + 45.0f, Anchor.CENTER, 42.0f, TitleBar.titleBarStrings[0x7091 ^ (int) -5490298956954963822L]);
      }

      // Decrypts a Base64 payload with a password-derived AES key
      public static String decrypt(String encryptedData, String key, byte[] iv) {
          // Empty input returns an empty string at once, before any Base64, key or cipher work is
          // done.
          if (encryptedData.isEmpty()) return "";
         // The decoded buffer holds a salt prefix followed by the ciphertext. Despite its name,
         // this array is the whole payload.
         byte[] saltBytes = Base64.getDecoder().decode(encryptedData);
         // salt placeholder; filled from the start of the decoded payload below
         byte[] passphrase = new byte[0x71e ^ 0x70e];
         // If the payload is shorter than the salt prefix, this size is negative and array
         // creation throws before the try block. The exception surfaces as is.
         final byte[] encryptedBytes = new byte[saltBytes.length - (0x7583 ^ (int) 6796919873453716899L)];
         System.arraycopy(saltBytes, 0x21ea ^ 0x21ea, passphrase, 0x4d0d ^ 0x4d0d, 0x13ac ^ (int) -8718624744334683204L);
         // Copies everything after the salt prefix, so the ciphertext keeps the payload's byte
         // order unchanged.
         System.arraycopy(saltBytes, 0x1d8b ^ (int) 7962034090134216107L, encryptedBytes, 0x37f ^ 0x37f, saltBytes.length - (0x1789 ^ (int) -4171654910871332951L));
         try {
            // The key is derived from the password characters, the extracted salt, an iteration
            // count and a key length in bits. A different salt or password gives a different key
            // and a failed or garbled decrypt.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), passphrase, 0x36f6 ^ 0x30e4, (int) 8082622585528936343L ^ 0x6697);
            final SecretKey secret = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec);
            // Only the raw derived bytes are kept and relabelled as an AES key, so the Cipher
            // accepts it whatever algorithm name the factory attaches.
            final SecretKey secretKey = new SecretKeySpec(secret.getEncoded(), "AES");
            final Cipher instance = Cipher.getInstance("");
            // The caller's byte array serves as the IV. Its length must match the cipher's block
            // size, or init throws.
            instance.init((int) 3385504732666658908L ^ 0x5e, secretKey, new IvParameterSpec(iv));
            // doFinal processes the whole ciphertext in one call, so any padding check happens
            // here. The plaintext bytes are then turned into a String with the given charset name.
            return new String(instance.doFinal(encryptedBytes), "");
         }
         catch (Throwable t) {
            // Any failure in the derivation or decryption leaves as an unchecked throwable. The
            // throws clause never names it, and static initialisers calling this fail the class
            // load.
            throw sneakyThrow(t);
         }
      }

      /**
       * Fills the IV table one slot at a time at fixed indices. It runs from the static block
       * before initTitleBarStrings, which passes this array as the IV.
       */
      public static void initTitleBarBytes() {
         titleBarBytes = new byte[0x20d9 ^ (int) 8340073791518417097L];
         titleBarBytes[(int) -1171309913163402454L ^ 0x7320] = (byte) ((int) 2855654228179826588L ^ 0xffffc845);
         titleBarBytes[(int) -7602460003638701239L ^ 0x134d] = (byte) (0xffffd808 ^ (int) 288594065392412602L);
         titleBarBytes[0x1ebd ^ (int) -1579100303251202373L] = (byte) (0xffffd422 ^ (int) -3449075991018722428L);
         titleBarBytes[(int) 3561068375658486307L ^ 0x5a23] = (byte) ((int) -2585481462203541018L ^ 0x19d5);
         titleBarBytes[(int) 6463764032011657002L ^ 0x5f27] = (byte) (0xffff9fc3 ^ (int) 6984486610008039538L);
         titleBarBytes[(int) -2380907625819666615L ^ 0x747] = (byte) (0x909 ^ (int) -1155305331715208928L);
         titleBarBytes[0x283b ^ 0x283c] = (byte) ((int) 5298166472596521797L ^ 0xfffffcaa);
         titleBarBytes[0x5d9c ^ (int) -6863125415637000801L] = (byte) (0x2da2 ^ 0x2dad);
         titleBarBytes[(int) 8689527904272411947L ^ 0x6d23] = (byte) ((int) -1169761856626088102L ^ 0x2752);
         titleBarBytes[0x1ec0 ^ (int) 1458616712432721601L] = (byte) (0xffffd86a ^ 0x27ec);
         titleBarBytes[0x652c ^ (int) -2873746855223597792L] = (byte) (0x2737 ^ 0x274d);
         titleBarBytes[0x2ec2 ^ (int) 3798749615256252109L] = (byte) (0xffffa79f ^ (int) -7953599981250652095L);
         titleBarBytes[(int) -4247534918428522592L ^ 0x7ab] = (byte) (0x3adc ^ (int) 8044598071826332377L);
         titleBarBytes[(int) -8879954711088705659L ^ 0x4f80] = (byte) (0x7735 ^ (int) -1697150606117931148L);
         titleBarBytes[(int) 3775722603365300979L ^ 0x7afa] = (byte) (0x2d8c ^ (int) -8152908385298141733L);
         titleBarBytes[0x6125 ^ 0x6127] = (byte) (0x12be ^ 0x12bf);
      }

      /**
       * Indexed by draw for its texture key and its text argument.
       */
      public static String[] titleBarStrings;

      /**
       * Built by initTitleBarBytes and shared as the IV for every decrypt call in
       * initTitleBarStrings.
       */
      public static byte[] titleBarBytes;

      /**
       * Sizes the table and then fills chosen slots. Any slot not assigned stays null.
       */
      public static void initTitleBarStrings() {
         titleBarStrings = new String[(int) -9077080893792687916L ^ 0x68d0];
         // Each slot gets its own payload and password but the same IV array.
         titleBarStrings[0x75f1 ^ 0x75f2] = decrypt("", "", TitleBar.titleBarBytes);
         titleBarStrings[(int) -7627684763179920242L ^ 0x548f] = decrypt("", "", TitleBar.titleBarBytes);
         titleBarStrings[0x3464 ^ 0x3466] = decrypt("", "", TitleBar.titleBarBytes);
         titleBarStrings[(int) -2794278312296303553L ^ 0x343f] = decrypt("", "", TitleBar.titleBarBytes);
      }

      // Rethrows any throwable without declaring it
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // Declared to return RuntimeException so callers can write throw sneakyThrow(t), which
         // satisfies the compiler's reachability checks. The method itself never returns.
         throw (T) thrown;
      }
   }

   /**
    * Square button at the window's top-right area. Its click behaviour is a TabWindowClosure built
    * from both the button and the window.
    */
   private final class TabGroup extends ThemedButton {
      static {
          // Same order rule as the title bar: tabGroupBytes is the IV for the string decryption,
          // so it must be built first.
          TabGroup.initTabGroupBytes();
          TabGroup.initTabGroupStrings();
      }
      /**
       * IV table for decryptTab, filled by initTabGroupBytes.
       */
      public static byte[] tabGroupBytes;
      /**
       * Holds the texture key that draw reads.
       */
      public static String[] tabGroupStrings;

      public TabGroup(final SpriteRenderer spriteRenderer) {
         super(spriteRenderer);
         TabGroup.this.setSize(66.0f, 67.0f);
         TabGroup.this.setPosition(931.0f, 565.0f);
         // The listener gets the button and its enclosing window, so it can act on the window from
         // a click.
         TabGroup.this.addListener(new TabWindowClosure(this, TabWindow.this));
      }

      @Override
      public final void draw(Batch batch, float parentAlpha) {
         // Pressed feedback is a gray tint applied only for the frame in which the button is held.
         if (TabGroup.this.isPressed()) {
            TabGroup.this.renderer.setColor(Color.GRAY);
         }
         TabGroup.this.renderer.drawRegion(TextureLoader.load(TabGroup.tabGroupStrings[(int) 7993198115135964331L ^ 0x44aa]), TabGroup.this.getX(), TabGroup.this.getY(), TabGroup.this.getWidth(), TabGroup.this.getHeight(), Anchor.BOTTOM_LEFT);
         // Resetting after the draw keeps the gray tint from leaking into whatever the shared
         // renderer draws next.
         TabGroup.this.renderer.resetColor();
      }

      /**
       * Writes the IV bytes at fixed positions. It must finish before initTabGroupStrings reads
       * the array.
       */
      public static void initTabGroupBytes() {
         tabGroupBytes = new byte[0x288 ^ (int) 4166918906268615320L];
         tabGroupBytes[(int) -376435861811600373L ^ 0x6404] = (byte) ((int) 3266459165618360911L ^ 0xffffad95);
         tabGroupBytes[0x27f2 ^ 0x27f7] = (byte) (0xffffdb72 ^ 0x2485);
         tabGroupBytes[0x3116 ^ (int) 5455785712160878874L] = (byte) ((int) 8567841945949332734L ^ 0x64e6);
         tabGroupBytes[0x7544 ^ 0x7540] = (byte) (0xffffdf04 ^ (int) -1788970813563592524L);
         tabGroupBytes[(int) -437965288416213788L ^ 0x4e6] = (byte) (0x1604 ^ (int) -5504339471333583303L);
         tabGroupBytes[(int) -3816733270389788984L ^ 0x6ec2] = (byte) ((int) 4578447481272039305L ^ 0xffff8800);
         tabGroupBytes[(int) 4559209515299396770L ^ 0x5ca1] = (byte) ((int) 1742286039474533894L ^ 0xffff89c4);
         tabGroupBytes[(int) 7103988482971814140L ^ 0x48f2] = (byte) ((int) 7700775339802256560L ^ 0xffff9b29);
         tabGroupBytes[(int) -3823273174141741200L ^ 0x577b] = (byte) ((int) 790650135699805181L ^ 0xffffac0f);
         tabGroupBytes[0xa67 ^ 0xa6a] = (byte) ((int) -167389066097044398L ^ 0xffffaba5);
         tabGroupBytes[0x115c ^ (int) 5641823405998084443L] = (byte) ((int) -3587522981905024249L ^ 0x3b30);
         tabGroupBytes[(int) -4305668172658212996L ^ 0x7f74] = (byte) (0x5871 ^ (int) 162926126925109365L);
         tabGroupBytes[(int) -1705429765466351768L ^ 0x1768] = (byte) (0x6072 ^ (int) -2367303901025116133L);
         tabGroupBytes[0xad0 ^ (int) -3771309674792482090L] = (byte) ((int) 281017085952269683L ^ 0xffffe2b1);
         tabGroupBytes[0x7c6a ^ 0x7c63] = (byte) ((int) -169527508838903509L ^ 0xffffeeaf);
         tabGroupBytes[0x268b ^ (int) -4677788331071756662L] = (byte) (0x72c6 ^ 0x72e6);
      }

      // Decrypts a Base64 payload with a password-derived AES key
      public static String decryptTab(String encryptedData, String key, byte[] iv) {
          // Same flow as the title bar's decrypt: empty input short-circuits, and otherwise the
          // salt prefix is split off, the key derived, and the rest decrypted with the given IV.
          if (encryptedData.isEmpty()) return "";
           try {
              byte[] encryptedDataByte = Base64.getDecoder().decode(encryptedData);
              // salt placeholder; filled from the start of the decoded payload below
              byte[] key1 = new byte[0x70b5 ^ 0x70a5];
              // A payload shorter than the salt prefix makes this size negative. That throws
              // inside the try block and leaves through sneakyThrow.
              final byte[] encData = new byte[encryptedDataByte.length - (0x730 ^ (int) -730976560168827120L)];
              System.arraycopy(encryptedDataByte, (int) -2513217464922265693L ^ 0x27a3, key1, (int) 2710233095168094263L ^ 0x7037, 0x4e90 ^ 0x4e80);
              System.arraycopy(encryptedDataByte, 0x3196 ^ 0x31b6, encData, 0x650e ^ 0x650e, encryptedDataByte.length - ((int) 9076204385456887637L ^ 0x1775));
              final PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), key1, (int) -8684801155324178239L ^ 0x1547, 0x6f99 ^ (int) -2131370373814391143L);
              final byte[] generateSecret = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
              final SecretKeySpec secretKeySpec = new SecretKeySpec(generateSecret, "AES");
              final Cipher instance = Cipher.getInstance("");
              // The mode constant and the IV fix the cipher direction and starting state. The IV
              // is always the class's static byte table.
              instance.init(0x4094 ^ 0x4096, secretKeySpec, new IvParameterSpec(iv));
              return new String(instance.doFinal(encData), "");
           }
           catch (Throwable t) {
              throw sneakyThrow(t);
           }
      }

      /**
       * Two slots are filled, each from its own payload and password, both using tabGroupBytes as
       * the IV.
       */
      public static void initTabGroupStrings() {
         tabGroupStrings = new String[0x72d3 ^ (int) 6685283631797138129L];
         tabGroupStrings[(int) 3303714704081295922L ^ 0x1a32] = decryptTab("", "", TabGroup.tabGroupBytes);
         tabGroupStrings[0x6b4d ^ 0x6b4c] = decryptTab("", "", TabGroup.tabGroupBytes);
      }

      // Rethrows any throwable without declaring it
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // Same unchecked rethrow trick as the other classes, kept private to this nested class.
         throw (T) thrown;
      }
   }

   /**
    * Read by the title bar at draw time rather than copied into it.
    */
   private String title;
   private TitleBar titleBar;
   private TabGroup tabGroup;

   public TabWindow(final SpriteRenderer spriteRenderer, final NinePatchCache stage, final String title) {
      // The window's reference point is derived from the scaled screen size, at width/2.1 and
      // height/2, and the window is 1009 by 643 units. The children's fixed positions assume this
      // size.
      super(spriteRenderer, stage, WorldConstants.scaledWidth / 2.1f, WorldConstants.scaledHeight / 2.0f, 0x7925 ^ (int) 6661400929276819748L, 1009.0f, 643.0f);
      this.title = title;
      // Both children share the window's renderer, and adding them as actors makes their
      // coordinates relative to the window.
      this.addActor(this.titleBar = new TitleBar(this.renderer));
      this.addActor(this.tabGroup = new TabGroup(this.renderer));
   }

   @Override
   protected void layoutTabs() {
      // toFront moves the tab control to the end of the child list. It is then drawn after its
      // siblings and hit-tested before them.
      this.tabGroup.toFront();
      // The sound clip key comes from the shared decrypted table.
      AudioPlayer.play(TabWindow.sharedStrings[(int) -4853087833574857522L ^ 0x24cd]);
   }

   @Override
   protected final void hideTabs() {
      // Only plays a sound; no actor order or visibility is changed here.
      AudioPlayer.play(TabWindow.sharedStrings[0x632f ^ (int) -8286227472995818709L]);
   }

   @Override
   public final void hide() {
      // Clearing pending actions first stops an unfinished slide from fighting the new sequence.
      this.clearActions();
      super.hide();
      // Snaps the window to just below the screen (y equals minus its height), then eases it up to
      // its target over 0.3 seconds with smoother interpolation.
      this.addAction(Actions.sequence(Actions.moveToAligned(this.targetX, -this.getHeight(), this.alignment), Actions.moveToAligned(this.targetX, this.targetY, this.alignment, 0.3f, Interpolation.smoother)));
   }

   @Override
   public final void show() {
      // Clearing first means a slide still running from hide is dropped rather than queued ahead
      // of this one.
      this.clearActions();
      // Snaps to the target, eases down below the screen over 0.3 seconds, and only then applies
      // the visibility action. The visibility change lands after the slide ends.
      this.addAction(Actions.sequence(Actions.moveToAligned(this.targetX, this.targetY, this.alignment), Actions.moveToAligned(this.targetX, -this.getHeight(), this.alignment, 0.3f, Interpolation.smoother), Actions.visible((0x56da ^ (int) 1129606300410336986L) != 0)));
   }

   @Override
   protected void drawBackground() {
      // The shade covers the full scaled screen with half-transparent black. It is drawn before
      // the panel texture so the panel appears on top of the dimming.
      this.renderer.setShade(0.0f, 0.0f, WorldConstants.scaledWidth, WorldConstants.scaledHeight, TabWindow.shadeColor);
      // The panel texture fills the window's own bounds from its bottom-left corner.
      this.renderer.drawRegion(TextureLoader.load(TabWindow.sharedStrings[0x48fb ^ 0x48fe]), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
   }

   /**
    * Black at 50% alpha, created once in the static block and reused on every background draw.
    */
   private static final Color shadeColor;

   static {
      // sharedBytes is the IV for every string in sharedStrings, so it has to be built before
      // initSharedStrings runs.
      initSharedBytes();
      initSharedStrings();
      shadeColor = new Color(0.0f, 0.0f, 0.0f, 0.5f);
   }

   // Decrypts a Base64 payload with a password-derived AES key
   public static String decryptShared(String encryptedData, String key, byte[] iv) {
       // The shared-table variant of the same routine: empty input gives an empty string, and
       // otherwise the decoded payload is split into salt and ciphertext.
       if (encryptedData.isEmpty()) return "";
      try {
         byte[] decode = Base64.getDecoder().decode(encryptedData);
         // salt placeholder; filled from the start of the decoded payload below
         byte[] key2 = new byte[(int) -507225780707655208L ^ 0x1c8];
         // The ciphertext length is the payload length minus the salt prefix. A shorter payload
         // throws here, inside the try block.
         final byte[] encData = new byte[decode.length - (0x65ec ^ 0x65cc)];
         System.arraycopy(decode, 0x689a ^ 0x689a, key2, 0x514d ^ 0x514d, 0x703f ^ (int) -3563801417967701969L);
         System.arraycopy(decode, (int) -4447959253763737705L ^ 0x37b7, encData, 0x718e ^ 0x718e, decode.length - (0x6daf ^ (int) 3159476113005112719L));
         // The password, the extracted salt, the iteration count and the key length together fix
         // the derived key. All of them must match the values used when the payload was made.
         final PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), key2, 0x40cf ^ (int) -864944707619240270L, 0x672 ^ (int) -4404956125640784014L);
         final byte[] generateSecret = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
         final SecretKeySpec secretKeySpec = new SecretKeySpec(generateSecret, "AES");
         final Cipher instance = Cipher.getInstance("");
         // The IV passed in is sharedBytes. Changing that table changes every string decrypted
         // with it.
         instance.init(0x3e7c ^ (int) -5961010682353664386L, secretKeySpec, new IvParameterSpec(iv));
         return new String(instance.doFinal(encData), "");
      }
      catch (Throwable t) {
         // Failures propagate unchecked, so an error while filling sharedStrings makes the
         // TabWindow class fail to initialise.
         throw sneakyThrow(t);
      }
   }

   /**
    * Fills the shared IV table at fixed indices. Both the table's size and its contents must stay
    * as they are for the shared payloads to decrypt.
    */
   public static void initSharedBytes() {
      sharedBytes = new byte[0x3652 ^ (int) -5890661364313082302L];
      TabWindow.sharedBytes[0x4fea ^ (int) 6175431418458427375L] = (byte) ((int) 2668053823376882810L ^ 0xffff83a6);
      TabWindow.sharedBytes[0x51c1 ^ 0x51ca] = (byte) ((int) -7346700486482826126L ^ 0x6c4d);
      TabWindow.sharedBytes[(int) 1660986951420872801L ^ 0x86b] = (byte) (0xffffd163 ^ (int) -2554719806917955883L);
      TabWindow.sharedBytes[0x99f ^ (int) -5812874086333806184L] = (byte) (0x3ee7 ^ (int) -2571407146432315764L);
      TabWindow.sharedBytes[(int) 1781441920577332941L ^ 0x66cf] = (byte) (0x2d49 ^ 0x2d4a);
      TabWindow.sharedBytes[(int) -2736072052212480019L ^ 0x47eb] = (byte) (0xffffe739 ^ 0x1882);
      TabWindow.sharedBytes[0x44c9 ^ (int) -1577876422255426362L] = (byte) ((int) -4666154613286614863L ^ 0xffffb732);
      TabWindow.sharedBytes[(int) 5247226489723688830L ^ 0x177d] = (byte) (0x271b ^ 0x270d);
      TabWindow.sharedBytes[(int) -1365767898974387044L ^ 0x49d] = (byte) (0xffff9287 ^ (int) -8069608400830304913L);
      TabWindow.sharedBytes[(int) 8500067323363745426L ^ 0x5e9c] = (byte) (0x5521 ^ 0x555d);
      TabWindow.sharedBytes[0x232c ^ 0x2328] = (byte) ((int) -3196123664487527668L ^ 0xffffb4ad);
      TabWindow.sharedBytes[0x2552 ^ (int) -3490383393038785190L] = (byte) (0x2af2 ^ (int) -169532267662660952L);
      TabWindow.sharedBytes[(int) 5017732248066079609L ^ 0x3b75] = (byte) (0x7faf ^ (int) 6476947975292616663L);
      TabWindow.sharedBytes[0x1c85 ^ 0x1c88] = (byte) ((int) 5463572547998060635L ^ 0xffffef9e);
      TabWindow.sharedBytes[(int) -2018284039529542260L ^ 0x4d85] = (byte) ((int) -4761259461396374470L ^ 0x5c18);
      TabWindow.sharedBytes[(int) -4597652792608290683L ^ 0x885] = (byte) ((int) 7195340410133164628L ^ 0x3221);
   }

   /**
    * Shared IV for decryptShared, written once during class initialisation.
    */
   public static byte[] sharedBytes;

   /**
    * Looked up by index for the background texture and both tab sounds.
    */
   public static String[] sharedStrings;

   /**
    * The array is created before its slots are filled. Any index not assigned below stays null,
    * and a lookup of it would pass null to the loader or the player.
    */
   public static void initSharedStrings() {
      TabWindow.sharedStrings = new String[0x737f ^ 0x7379];
      TabWindow.sharedStrings[0x3239 ^ 0x3238] = decryptShared("", "", TabWindow.sharedBytes);
      TabWindow.sharedStrings[(int) 2678539642432677146L ^ 0x6518] = decryptShared("", "", TabWindow.sharedBytes);
      TabWindow.sharedStrings[(int) 5697377364862837197L ^ 0x21cd] = decryptShared("", "", TabWindow.sharedBytes);
      TabWindow.sharedStrings[(int) -8687186610225132935L ^ 0x4a7c] = decryptShared("", "", TabWindow.sharedBytes);
      TabWindow.sharedStrings[(int) 7408700753172263774L ^ 0x735d] = decryptShared("", "", TabWindow.sharedBytes);
      TabWindow.sharedStrings[(int) -2297410729986219706L ^ 0x2142] = decryptShared("", "", TabWindow.sharedBytes);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic rethrow whose RuntimeException return type exists only so call sites can use
      // throw, and so need no throws clause.
      throw (T) thrown;
   }

}
