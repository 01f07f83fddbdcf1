/*
 * Builds a menu panel holding one button per MenuEntries.Entry, which slides down from above the
 * top of the screen and back up. slide() queues the move animation, records the time and updates
 * the open flag, and draw() calls slide() again on a later frame to close it after a timeout. A
 * static initializer first fills the IV array and then decrypts the shared strings table, which
 * the constructor needs for its background patch. Checked exceptions from decryption escape
 * unchecked through rethrow.
 */
package com.a.c.f.e.a.a;

import com.game.client.content.menu.MenuEntries;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.c.h.Utils;
import com.game.core.WorldConstants;
import com.a.a.c.TextureLoader;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.NinePatchCache;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SlideMenu extends SpriteActor {
   private boolean open;
   private NinePatchCache rowPool;
   /**
    * Milliseconds from System.currentTimeMillis at the last slide(), read in draw() to time the
    * automatic close.
    */
   private long lastToggle;
   public static byte[] cipherIv;
   public static String[] strings;

   static {
      // The IV must be filled first, because initStrings passes cipherIv to every decrypt call.
      initCipherIv();
      initStrings();
   }

   public SlideMenu(SpriteRenderer renderer) {
      super(renderer);
      // The background patch name comes from the decrypted strings table, so the static
      // initializer must already have run.
      this.rowPool = NinePatchCache.get(strings[1], (int)-6903271282406561642L ^ 26754);
      // Height grows linearly with the number of entries, and each row's share is set by
      // grow().uniform() in the loop below.
      this.setSize(70.0F, MenuEntries.Entry.all().length * (7155 ^ (int)-6609239625208685643L));
      if( Gdx.app.getType() != Application.ApplicationType.iOS) {
         // The panel starts with its bottom edge one full height above scaledHeight, so it is off
         // screen until the first slide().
         this.setPosition(455.0F, WorldConstants.scaledHeight + this.getHeight(), (int)8762406769071770340L ^ 19182);
      } else {
         this.setPosition(480.0F, WorldConstants.scaledHeight + this.getHeight(), 10);
      }

      SlideMenu menu = this;
      MenuEntries.Entry[] entries;
      int length = (entries = MenuEntries.Entry.all()).length;

      for(int i = (int)7140200443166084077L ^ 19437; i < length; ++i) {
         MenuEntries.Entry entry = entries[i];
         menu.add(menu.new MenuItem(entry, menu.renderer)).grow().uniform().row();
      }

   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // close the open menu again once enough time has passed
      if(this.open && Utils.isTimeUp(this.lastToggle, (int)4707260568455616122L ^ 1522)) {
         // Because draw runs every frame, the timeout is checked continuously while the menu is
         // open.
         this.slide();
      }

      // The background is drawn before super.draw so the child buttons appear on top of it.
      renderer.drawPatch(this.rowPool, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
      super.draw(batch, parentAlpha);
   }

   public final boolean isOpen() {
      return this.open;
   }

   public final void slide() {
      // Clearing first cancels a move still in progress, so a quick second toggle reverses
      // direction instead of queuing behind it.
      this.clearActions();
      if(this.open) {
         // Closing targets y equal to scaledHeight, leaving the bottom edge at the top of the
         // screen.
         this.addAction(Actions.moveTo(this.getX(), WorldConstants.scaledHeight, 0.5F, Interpolation.swingIn));
      } else {
         if(Gdx.app.getType() != Application.ApplicationType.iOS) {
            // The open position leaves a fixed margin plus the notch inset, e.g. scaledHeight 480,
            // height 210, inset 0 gives y = 480 - 210 - 90 = 180.
            this.addAction(Actions.moveTo(this.getX(), WorldConstants.scaledHeight - this.getHeight() - 90.0F - Gdx.graphics.getSafeInsetTop(), 0.5F, Interpolation.swingOut));
         } else {
            this.addAction(Actions.moveTo(this.getX(), WorldConstants.scaledHeight - this.getHeight() - 115.0F - Gdx.graphics.getSafeInsetTop(), 0.5F, Interpolation.swingOut));
         }
      }

      // The timestamp is taken on both opening and closing, so the auto-close delay counts from
      // the latest toggle.
      this.lastToggle = System.currentTimeMillis();
      this.open = !this.open?(((int)-9105434141872071410L ^ 23823) != 0?true:false):(((int)-4975983933293301648L ^ 28784) != 0?true:false);
   }

   public static void initCipherIv() {
      cipherIv = new byte[0x6ea5 ^ 0x6eb5];
      cipherIv[(int) -7238361340895550565L ^ 0x239d] = (byte) (0x77ff ^ 0x778d);
      cipherIv[0x39c9 ^ 0x39c8] = (byte) (0x2424 ^ (int) -8319404879881690041L);
      cipherIv[0x564b ^ (int) 3426162228825445953L] = (byte) ((int) -1173598580976370879L ^ 0xffffc48c);
      cipherIv[(int) 159750775998803435L ^ 0x6deb] = (byte) (0xa02 ^ 0xa7c);
      cipherIv[0x7765 ^ 0x7768] = (byte) ((int) -2076685308308463344L ^ 0x6120);
      cipherIv[(int) 5989780915922958490L ^ 0x789f] = (byte) (0x5194 ^ 0x51a1);
      cipherIv[(int) 6737794614922604871L ^ 0x7148] = (byte) (0xffffcf96 ^ 0x3056);
      cipherIv[0x6dad ^ 0x6da3] = (byte) (0x7769 ^ 0x7740);
      cipherIv[0x2ecf ^ 0x2ecc] = (byte) (0xffff823c ^ (int) -3778736003959718453L);
      cipherIv[(int) 1248520385624821347L ^ 0x4e61] = (byte) (0xffff8130 ^ 0x7e81);
      cipherIv[0x3cb5 ^ 0x3cbd] = (byte) ((int) 1376224353338789394L ^ 0xe0d);
      cipherIv[(int) -6454253582848858149L ^ 0x67d7] = (byte) (0xde1 ^ (int) -3800728658876822045L);
      cipherIv[0x66eb ^ (int) -6760661622101874974L] = (byte) ((int) -2034912409142930572L ^ 0x5303);
      cipherIv[(int) -8151081216016120001L ^ 0x734] = (byte) (0xffff9755 ^ 0x68d7);
      cipherIv[0x378b ^ 0x378c] = (byte) (0x220f ^ 0x2233);
      cipherIv[0x2381 ^ 0x2385] = (byte) (0xffffd24c ^ (int) 8950277378857250216L);
   }

   // Decrypts a Base64 payload with an AES key derived from the password.
   public static String decrypt(String encoded, String password, byte[] iv) {
       if (encoded.isEmpty()) return "";
      try {
         // Decoded layout: bytes 0 to 15 are the salt, bytes 16 to 31 are skipped and the rest is
         // ciphertext. Input shorter than 32 bytes makes the array size negative and the exception
         // is rethrown.
         byte[] data = Base64.getDecoder().decode(encoded);
         // salt bytes are taken from the head of the decoded data
         byte[] salt = new byte[16];
         byte[] cipherText = new byte[data.length - 32];
         System.arraycopy(data, 0, salt, 0, 16);
         System.arraycopy(data, 32, cipherText, (int) -1677013299763319268L ^ 0x6e1c,
               data.length - (0x34d0 ^ (int) 4023309974577886448L));
         // The key is stretched from the password and salt with 1627 iterations to a 256-bit
         // length.
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1627, 256);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
         SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));
         byte[] plain = cipher.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable thrown) {
         // Any failure, checked or not, propagates unchanged instead of being wrapped.
         throw rethrow(thrown);
      }
   }

   public static void initStrings() {
      strings = new String[(int) -3134500998437928781L ^ 0xb1];
      strings[(int) -4371151906932772468L ^ 0x318d] = decrypt("", "", cipherIv);
      strings[(int) -1583213924143042287L ^ 0x7111] = decrypt("", "", cipherIv);
   }

   /**
    * The unchecked cast to T lets checked exceptions leave methods that declare none. The declared
    * return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   final class MenuItem extends ThemedButton {
      MenuEntries.Entry decision;
      private TextureRegion atlas;

      public MenuItem(MenuEntries.Entry entry, SpriteRenderer renderer) {
         super(renderer);
         this.decision = entry;
         // The texture is resolved once per item at construction, not on each frame.
         this.atlas = TextureLoader.load(this.decision.source);
         // The listener gets both the item and the outer menu, so a click can reach the menu that
         // owns it.
         this.addListener(new OwnerClickListener(this, SlideMenu.this));
      }

      @Override
      public final void draw(Batch batch, float parentAlpha) {
         // The tint applies only while the button is held down.
         if(this.isPressed()) {
            renderer.setColor(Color.LIGHT_GRAY);
         }

         renderer.drawTexture(this.atlas, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
         // Resetting the color keeps the pressed tint from affecting anything the renderer draws
         // afterwards.
         renderer.resetColor();
      }
   }
}
