/*
 * Draws a sprite actor on top of a stretched, tinted nine-patch shade that covers the actor's
 * bounds. The nine-patch is looked up by a name taken from decryptedStrings, so the static block
 * must fill cipherBytes and then decryptedStrings before any instance exists. decryptString turns
 * Base64 text into a string: it splits off a leading salt, derives an AES key from a password and
 * that salt, and decrypts the rest with cipherBytes as the IV.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Tints;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ShadeDrawable extends SpriteActor {
   /**
    * Instance field initializers run after the class's static block, so decryptedStrings is
    * already filled when this lookup reads its name from it.
    */
   private NinePatchCache region = NinePatchCache.get(decryptedStrings[(int) 7934903769567875773L ^ 0x52bc], (int) 2917376215348172624L ^ 0x5762);
   private ItemListPanel panel;
   public static byte[] cipherBytes;
   public static String[] decryptedStrings;

   static {
      // initCipherBytes has to run first because initStrings passes cipherBytes as the IV to each
      // decryptString call; reversing the two would pass a null IV.
      initCipherBytes();
      initStrings();
   }

   ShadeDrawable(ItemListPanel panel, SpriteRenderer sprite) {
      super(sprite);
      this.panel = panel;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // Paints the shade region over the actor's bounds before the actor itself.
      renderer.draw(this.region, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Tints.SHADE);
      // Called after the shade has been painted, so the actor's own sprite lands on top of it
      // rather than underneath.
      super.draw(batch, parentAlpha);
   }

   /**
    * Builds the byte table that decryptString receives as its iv argument. Each slot is set from a
    * constant expression, and the array length fixes how many IV bytes the cipher gets.
    */
   public static void initCipherBytes() {
      cipherBytes = new byte[(int) -9188646448877524314L ^ 0x2ab6];
      cipherBytes[(int) 2492799856117045168L ^ 0x57b8] = (byte)(0x1d ^ 0x1a);
      cipherBytes[(int) 3756139867482907273L ^ 0x628f] = (byte)(0x2ea5 ^ 0x2ef8);
      cipherBytes[0x6012 ^ 0x601f] = (byte)(0xffffc4ab ^ 0x3b46);
      cipherBytes[0x52ed ^ (int) -4166584495819959569L] = (byte)((int) 3170359684687201816L ^ 0x677);
      cipherBytes[0x7715 ^ 0x771b] = (byte)((int) 9101895355108189216L ^ 0x6468);
      cipherBytes[(int) -6075143704463512246L ^ 0x6d46] = (byte)((int) 4495706675776351055L ^ 0x6b3a);
      cipherBytes[0x6824 ^ (int) -7113936477632829407L] = (byte)(0xffffe732 ^ 0x1893);
      cipherBytes[(int) 15286080664253439L ^ 0x33fe] = (byte)((int) 5004742201083692020L ^ 0x3e2);
      cipherBytes[0x4aa0 ^ 0x4aa9] = (byte)((int) 91114969520688135L ^ 0x4c18);
      cipherBytes[(int) 3806076047779176268L ^ 0x1f46] = (byte)(0xfffff540 ^ (int) -7297471193378977032L);
      cipherBytes[0x6b3d ^ 0x6b36] = (byte)(0x773f ^ (int) -7907438445847349499L);
      cipherBytes[(int) 3110558299519463993L ^ 0x3239] = (byte)(0xffffb961 ^ 0x4694);
      cipherBytes[0x1dd5 ^ 0x1dda] = (byte)(0x5469 ^ 0x543b);
      cipherBytes[0x7153 ^ 0x7154] = (byte)((int) -2205325720626893802L ^ 0x6c2d);
      cipherBytes[(int) -6048624579218214393L ^ 0x7203] = (byte)(0xffffafcb ^ 0x5060);
      cipherBytes[(int) 1005029988010832783L ^ 0x338c] = (byte)((int) -6149794114423476661L ^ 0xffffd18a);
   }

   /**
    * Expects Base64 input whose leading bytes hold the salt and whose remainder is the cipher
    * text. An empty input returns before any key derivation or cipher work. A new key is derived
    * on every call, so each decoding pays the full PBKDF iteration cost.
    */
   public static String decryptString(String encoded, String password, byte[] iv) {
       if (encoded.isEmpty()) return "";
      try {
         byte[] encodedData = Base64.getDecoder().decode(encoded);
         // The salt array starts zeroed and then receives the leading bytes of the decoded input
         // through the first arraycopy.
         byte[] salt = new byte[0x602f ^ 0x603f];
         salt[(int) 5739785274943095088L ^ 0x4139] = (byte) 0;
         salt[(int) -4147555076279347395L ^ 0x573a] = (byte) 0;
         salt[0x7fbe ^ 0x7fb5] = (byte) 0;
         salt[0x1a5 ^ 0x1a8] = (byte) 0;
         salt[(int) 1862910672724038603L ^ 0x13c4] = (byte) 0;
         salt[0x7ffa ^ (int) 7990251905009876984L] = (byte) 0;
         salt[0x4bc0 ^ 0x4bce] = (byte) 0;
         salt[(int) -8548958529526938232L ^ 0x458d] = (byte) 0;
         salt[0x5a34 ^ 0x5a3e] = (byte) 0;
         salt[(int) 7452594636037563083L ^ 0x22c8] = (byte) 0;
         salt[0x34a2 ^ (int) 4457115965125047466L] = (byte) 0;
         salt[0x135d ^ 0x1351] = (byte) 0;
         salt[(int) -8914137793156871441L ^ 0xaeb] = (byte) 0;
         salt[0x292b ^ (int) -1394326360591161045L] = (byte) 0;
         salt[(int) -1801943315604547905L ^ 0x56b9] = (byte) 0;
         // Decoded input shorter than the prefix makes this length negative. That throws
         // NegativeArraySizeException, which the catch below passes on unchanged.
         byte[] cipherText = new byte[encodedData.length - (0xa81 ^ 0xaa1)];
         System.arraycopy(encodedData, 0x598a ^ (int) 7851313479670585738L, salt, (int) -4757824784639718681L ^ 0xae7, 0x5a81 ^ 0x5a91);
         System.arraycopy(encodedData, (int) 7964267271264697493L ^ 0x7cb5, cipherText, 0x70da ^ 0x70da, encodedData.length - (0x5d57 ^ 0x5d77));
         // The password, salt, iteration count and key length together determine the key, so
         // changing any of them makes strings that were already encoded impossible to decode.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) 852323366399404026L ^ 0x6005, 0x3e9e ^ 0x3f9e);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         // The caller's iv array is wrapped as the IV, and the mode constant goes straight to
         // Cipher.init.
         cipher.init(0x5f70 ^ (int) 7670114590478327666L, secretKey, new IvParameterSpec(iv));
         byte[] plainText = cipher.doFinal(cipherText);
         return new String(plainText, "");
      } catch (Throwable thrown) {
         // Checked and unchecked failures both leave through rethrow without being wrapped. When
         // this runs during class initialization, they surface as ExceptionInInitializerError and
         // the class cannot be used afterwards.
         throw rethrow(thrown);
      }
   }

   /**
    * Sizes the string table and fills the slots that the region field reads. It depends on
    * cipherBytes having been set already.
    */
   public static void initStrings() {
      decryptedStrings = new String[(int) -321844963463648221L ^ 0x2c21];
      decryptedStrings[0x5b73 ^ (int) 2626202523878316914L] = decryptString("", "", cipherBytes);
      decryptedStrings[0x7f2d ^ (int) -7486155845495914707L] = decryptString("", "", cipherBytes);
   }

   /**
    * The compiler infers T as RuntimeException at the call site, so checked exceptions escape
    * without a throws clause. The RuntimeException return type lets callers write throw
    * rethrow(...) so the compiler sees the catch block end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
