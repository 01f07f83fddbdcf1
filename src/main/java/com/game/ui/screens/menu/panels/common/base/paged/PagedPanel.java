/*
 * Builds a menu panel that stacks four page actors in one Group and shows one at a time, returning
 * to the start page whenever the panel is hidden. A static initializer fills ivBytes and then
 * texts before any instance exists, and the constructor takes the panel's title from texts[1].
 * Each text comes from decrypt, which derives an AES key from a password and a salt read from the
 * input.
 */
package com.game.ui.screens.menu.panels.common.base.paged;

import com.a.a.c.SpriteRenderer;
import com.game.ui.screens.menu.PanelStyles;
import com.game.ui.screens.menu.panels.common.base.BasePanel;
import com.game.ui.screens.menu.panels.common.base.paged.pages.FourthPage;
import com.game.ui.screens.menu.panels.common.base.paged.pages.SecondPage;
import com.game.ui.screens.menu.panels.common.base.paged.pages.StartPage;
import com.game.ui.screens.menu.panels.common.base.paged.pages.ThirdPage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

public class PagedPanel extends BasePanel {
   private Group group;
   public StartPage view1;
   private SecondPage view2;
   private ThirdPage view3;
   private FourthPage view4;
   public static byte[] ivBytes;
   public static String[] texts;

   static {
      // initIvBytes must run first because initTexts passes ivBytes to decrypt; in the other order
      // decrypt would receive null.
      initIvBytes();
      initTexts();
   }

   public PagedPanel(SpriteRenderer app) {
      // texts[1] is safe to read here only because the static block has already filled the array.
      super(app, PanelStyles.DEFAULT, texts[1]);
      this.group = new Group();
      this.add(this.group).grow();
      // All four pages sit in the same group and overlap, so hideTree decides which one shows.
      this.group.addActor(this.view1 = new StartPage(this, this.owner3));
      this.group.addActor(this.view2 = new SecondPage(this, this.owner3));
      this.group.addActor(this.view3 = new ThirdPage(this, this.owner3));
      this.group.addActor(this.view4 = new FourthPage(this, this.owner3));
   }

   @Override
   public final void onHidden() {
      super.onHidden();
      // Hiding resets the panel to the start page so that reopening it begins there.
      this.hideTree(StartPage.class);
   }

   // Shows only the children that are instances of the given class.
   public final void hideTree(Class c) {
      // With StartPage.class, child 0 becomes visible and children 1 to 3 are hidden, unless one
      // page class extends another.
      for(int i = 0; i < this.group.getChildren().size; ++i) {
         Actor a;
         (a = this.group.getChild(i)).setVisible(c.isInstance(a));
      }

   }

   public static void initIvBytes() {
      ivBytes = new byte[16];
      ivBytes[0] = 96;
      ivBytes[1] = -83;
      ivBytes[2] = 42;
      ivBytes[3] = 59;
      ivBytes[4] = 88;
      ivBytes[5] = 81;
      ivBytes[6] = 101;
      ivBytes[7] = 39;
      ivBytes[8] = -82;
      ivBytes[9] = -121;
      ivBytes[10] = -41;
      ivBytes[11] = 44;
      ivBytes[12] = -2;
      ivBytes[13] = 40;
      ivBytes[14] = 77;
      ivBytes[15] = -3;
   }

   // Input layout: 16-byte salt, 16 skipped bytes, then the ciphertext.
   @SneakyThrows
   public static String decrypt(String input, String pass, byte[] iv) {
       if (input.isEmpty()) return "";
      byte[] allBytes = Base64.getDecoder().decode(input);
      byte[] salt = new byte[16];
      // Decoded input shorter than 32 bytes makes this length negative and throws.
      byte[] ciphertextBytes = new byte[allBytes.length - 32];
      System.arraycopy(allBytes, 0, salt, 0, 16);
      System.arraycopy(allBytes, 32, ciphertextBytes, 0, allBytes.length - 32);
      // Derives a 256-bit key with 1716 iterations.
      PBEKeySpec spec = new PBEKeySpec(pass.toCharArray(), salt, 1716, 256);
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
      byte[] hash = secretKeyFactory.generateSecret(spec).getEncoded();
      SecretKeySpec sks = new SecretKeySpec(hash, "AES");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(Cipher.DECRYPT_MODE, sks, new IvParameterSpec(iv));
      // SneakyThrows lets checked failures escape unchecked, so a failure during static
      // initialization surfaces as an initializer error.
      byte[] p = cipher.doFinal(ciphertextBytes);
      return new String(p, "");
   }

   public static void initTexts() {
      // Only texts[1] is read in this class.
      texts = new String[2];
      texts[0] = decrypt("", "", ivBytes);
      texts[1] = decrypt("", "", ivBytes);
   }
}
