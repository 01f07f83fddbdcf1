/*
 * Draws a HUD panel with a nine-patch background, a centred caption, the inventory count when an
 * inventory exists, and then its child actors. Its strings are produced once, when the class
 * loads, by decrypting Base64 inputs with a password-derived AES key and the fixed IV built in
 * initCipherData. The background nine-patch is looked up by one of these strings.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.engine.gui.widgets.common.LABEL;
import com.a.a.c.Alignment;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.c.GameState;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StatusLabel extends LABEL {
   /**
    * This field is set after the static block has run, because class initialisation completes
    * before any instance is built, so labels is already filled here.
    */
   private NinePatchCache renderer = NinePatchCache.get(labels[2], 50);
   private HudPanel layout;
   public static String[] labels;
   public static byte[] cipherData;

   static {
      // The IV bytes must exist before initLabels decrypts with them.
      initCipherData();
      initLabels();
   }

   StatusLabel(HudPanel layout, SpriteRenderer spriteRenderer) {
      super(spriteRenderer);
      this.layout = layout;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      this.painter.draw(this.renderer, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Alignment.leftAlignment);
      // The caption is horizontally centred in the panel, 576 units above its bottom edge.
      this.painter.draw(FontRegistry.labelFont, labels[3], this.getX() + this.getWidth() / 2.0F, this.getY() + 576.0F, Alignment.centerAlignment, 30.0F, Color.WHITE);
      if (GameState.instance.inventory != null) {
         // The item count and the capacity are concatenated with no separator between them.
         this.painter.draw(FontRegistry.labelFont, GameState.instance.inventory.items.size + "" + GameState.instance.inventory.capacity, this.getX() + 25.0F, this.getY() + 17.0F, Alignment.leftAlignment, 22.0F, Color.WHITE);
      }

      // Children are drawn after the background and text, so they appear on top.
      super.draw(batch, parentAlpha);
   }

   public static void initCipherData() {
      cipherData = new byte[16];
      cipherData[4] = (byte)58;
      cipherData[10] = (byte)14;
      cipherData[15] = (byte)-112;
      cipherData[7] = (byte)-23;
      cipherData[2] = (byte)-50;
      cipherData[14] = (byte)-7;
      cipherData[6] = (byte)-121;
      cipherData[13] = (byte)57;
      cipherData[11] = (byte)-9;
      cipherData[8] = (byte)-11;
      cipherData[5] = (byte)122;
      cipherData[9] = (byte)14;
      cipherData[1] = (byte)-94;
      cipherData[0] = (byte)-84;
      cipherData[12] = (byte)75;
      cipherData[3] = (byte)-28;
   }

   public static void initLabels() {
      labels = new String[4];
      labels[0] = decryptString("", "", cipherData);
      labels[3] = decryptString("", "", cipherData);
      labels[2] = decryptString("", "", cipherData);
      labels[1] = decryptString("", "", cipherData);
   }

   /**
    * The cast is unchecked under erasure and T is inferred as RuntimeException at the call site,
    * so checked exceptions pass through without a throws clause. The return type only lets callers
    * write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static String decryptString(String encrypted, String password, byte[] cipherData) {
       // Empty input returns an empty string without touching the cipher.
       if (encrypted.isEmpty()) return "";
      try {
         byte[] decoded = Base64.getDecoder().decode(encrypted);
         // the salt is taken from the first 16 bytes of the decoded input
         byte[] salt = new byte[16];
         // the ciphertext starts after the first 32 bytes of the decoded input
         byte[] ciphertext = new byte[decoded.length - 32];
         System.arraycopy(decoded, 0, salt, 0, salt.length);
         // Bytes 16 to 31 are skipped. For a 48-byte decoded input, the salt is bytes 0–15 and the
         // ciphertext is bytes 32–47. Inputs shorter than 32 bytes make the array size negative
         // and throw.
         System.arraycopy(decoded, 32, ciphertext, 0, decoded.length - 32);
         // The key is derived with 1762 iterations into a 256-bit AES key.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1762, 256);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE, and the 16-byte cipherData serves as the IV.
         cipher.init(2, secretKey, new IvParameterSpec(cipherData));
         byte[] plainText = cipher.doFinal(ciphertext);
         return new String(plainText, "");
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }
}
