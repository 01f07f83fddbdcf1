/*
 * Draws a themed button with a background sprite and a centered label, both looked up in a string
 * table built when the class loads. The static block fills the byte table first and then builds
 * the string table. Each string is produced by passing an encrypted payload to decryptAes, with
 * that byte table as the IV. The drawer field and draw read their keys and label text from the
 * string table. Any failure during decryption is passed up unchecked through rethrow.
 */
package com.a.c.f.e.a.a.a.h.a;

import com.app.ui.fonts.FontRegistry;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TextButton extends ThemedButton {
   /**
    * Interns a cache key from three string-table entries plus a boolean flag, once per instance.
    * The renderer uses this key to draw the background over the button's bounds.
    */
   private CacheKey drawer = CacheKey.intern(decodedStrings[0x6f15 ^ (int) -5180083025467117807L], decodedStrings[0x5853 ^ 0x5856], decodedStrings[0x5bb7 ^ (int) -1064509791797224527L], ((int) 8591165954828801071L ^ 0x142f) != 0);
   private Actor table;
   /**
    * One byte table, filled by initEncryptedBytes, is handed as the IV to every decryptAes call.
    */
   public static byte[] encryptedBytes;
   public static String[] decodedStrings;

   TextButton(Actor table, SpriteRenderer renderer) {
      super(renderer);
      this.table = table;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The gray tint applies to both the sprite and the label, and resetColor at the end clears
      // it so that later draws on the shared renderer are not tinted.
      if (this.isPressed()) {
         this.renderer.setColor(Color.GRAY);
      }

      this.renderer.draw(this.drawer, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
      // Dividing the height by 1.8 instead of 2 raises the label above the vertical middle. For a
      // button 100 units tall at y = 0, the label is centered at about y = 55.6.
      this.renderer.drawText(FontRegistry.bodyFont, decodedStrings[0x6521 ^ 0x6526], this.getX() + this.getWidth() / 2.0F, this.getY() + this.getHeight() / 1.8F, Anchor.CENTER, 24.0F, Color.WHITE);
      this.renderer.resetColor();
   }

   static {
      // The byte table must be filled before initDecodedStrings runs, because every decryption
      // reads it as the IV.
      initEncryptedBytes();
      initDecodedStrings();
   }

   public static void initEncryptedBytes() {
      encryptedBytes = new byte[(int) 7949450218209022559L ^ 0x124f];
      encryptedBytes[(int) 6115182214230576091L ^ 0xbdc] = (byte) (0xffffda70 ^ 0x25f4);
      encryptedBytes[0x3db8 ^ (int) -5295617168988160589L] = (byte) (0xffffacf7 ^ (int) -7724671051778469072L);
      encryptedBytes[(int) 3116404329829914020L ^ 0x55a6] = (byte) ((int) 7527701759934860496L ^ 0xca6);
      encryptedBytes[0x5bef ^ (int) 5437504875355200491L] = (byte) ((int) -6614358410181711314L ^ 0x6a30);
      encryptedBytes[0x659f ^ 0x6596] = (byte) ((int) 156466208349124224L ^ 0xffff8906);
      encryptedBytes[(int) 2807062003279998231L ^ 0x2d17] = (byte) ((int) 8883827809517044002L ^ 0xfffffedd);
      encryptedBytes[(int) 3063100530101346893L ^ 0x6247] = (byte) (0x2df2 ^ (int) 4272100142791798160L);
      encryptedBytes[(int) 6364961809765505959L ^ 0x1baf] = (byte) (0xb95 ^ (int) 1405833716143492073L);
      encryptedBytes[0x2fc2 ^ (int) 8780484501168992205L] = (byte) ((int) 9136309373272851524L ^ 0xfffffbfe);
      encryptedBytes[0x67a0 ^ 0x67ac] = (byte) (0x185b ^ (int) 4376983596347431005L);
      encryptedBytes[(int) -5004987297687399002L ^ 0x15a7] = (byte) (0x6d46 ^ (int) -2548656197859250857L);
      encryptedBytes[(int) -5073167343710872429L ^ 0x5c90] = (byte) ((int) -7183364452173975261L ^ 0x7177);
      encryptedBytes[0x9ac ^ (int) -5343031232819099230L] = (byte) ((int) 8972281466977275787L ^ 0xffffb031);
      encryptedBytes[(int) 6510404361779152035L ^ 0x4a6] = (byte) (0x312b ^ 0x3136);
      encryptedBytes[0x23b3 ^ (int) -7966078222750178379L] = (byte) (0xffff8cf1 ^ 0x7356);
      encryptedBytes[(int) -5142817411010915065L ^ 0x150a] = (byte) (0x4595 ^ 0x45e5);
   }

   // Decodes a Base64 payload and decrypts it with an AES key derived from the password and the salt read from the payload's first bytes.
   public static String decryptAes(String encoded, String password, byte[] iv) {
       if (encoded.isEmpty()) return "";
      try {
         byte[] data = Base64.getDecoder().decode(encoded);
         // The salt buffer is zeroed entry by entry here, and the arraycopy below then overwrites
         // it with the leading bytes of the decoded payload.
         byte[] salt = new byte[(int) 4416795688323519241L ^ 0x1319];
         salt[(int) 4659795733816306594L ^ 0x6ba2] = (byte) 0;
         salt[0x1d3c ^ (int) -74543164626559681L] = (byte) 0;
         salt[0x7807 ^ 0x7803] = (byte) 0;
         salt[0x46c7 ^ (int) 8882612823398565579L] = (byte) 0;
         salt[0x35f4 ^ 0x35f9] = (byte) 0;
         salt[0x506a ^ 0x5063] = (byte) 0;
         salt[0x161 ^ 0x169] = (byte) 0;
         salt[(int) 3745960923840412828L ^ 0x7c92] = (byte) 0;
         salt[0x4760 ^ 0x4766] = (byte) 0;
         salt[0x5dc0 ^ (int) -5245778969780789813L] = (byte) 0;
         salt[0x58d8 ^ (int) 7733532887865120978L] = (byte) 0;
         salt[0xcf5 ^ (int) -2235732237951693580L] = (byte) 0;
         salt[0x3ef ^ (int) -5335714313648733206L] = (byte) 0;
         salt[0x76b5 ^ (int) -7773367807592335689L] = (byte) 0;
         salt[0x5470 ^ (int) 1265566629786309759L] = (byte) 0;
         // The ciphertext length is the decoded length minus the salt prefix. A payload shorter
         // than the prefix gives a negative size, which raises NegativeArraySizeException, and
         // rethrow passes that exception on.
         byte[] cipherText = new byte[data.length - (0x3ddf ^ 0x3dff)];
         System.arraycopy(data, 0x4acc ^ 0x4acc, salt, (int) 2171995198156995877L ^ 0x7d25, 0xd2c ^ 0xd3c);
         System.arraycopy(data, 0x6f64 ^ (int) -4613227301801267388L, cipherText, 0x13c6 ^ 0x13c6, data.length - ((int) -1670103431823461076L ^ 0x750c));
         // The password, salt, an iteration count and a key length in bits go to the key factory,
         // and the derived encoded bytes become the AES key.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) 4666557107556859871L ^ 0x3abd, 0x740d ^ 0x750d);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init((int) 1713463634937518574L ^ 0x19ec, secretKey, new IvParameterSpec(iv));
         byte[] plain = cipher.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable e) {
         // Checked crypto and encoding exceptions leave as they are, without wrapping. During
         // class loading, any such exception surfaces as ExceptionInInitializerError and leaves
         // the class unusable.
         throw rethrow(e);
      }
   }

   public static void initDecodedStrings() {
      // Entries are assigned by computed index in no sequential order, and any slot left
      // unassigned stays null.
      decodedStrings = new String[0x2674 ^ (int) -8537687242557086084L];
      decodedStrings[0x2820 ^ 0x2822] = decryptAes("", "", encryptedBytes);
      decodedStrings[0x3e35 ^ 0x3e34] = decryptAes("", "", encryptedBytes);
      decodedStrings[0x5ebc ^ (int) 3257424392673582783L] = decryptAes("", "", encryptedBytes);
      decodedStrings[0x441 ^ 0x445] = decryptAes("", "", encryptedBytes);
      decodedStrings[0x350b ^ (int) -8414535308816665332L] = decryptAes("", "", encryptedBytes);
      decodedStrings[0x64c2 ^ 0x64c2] = decryptAes("", "", encryptedBytes);
      decodedStrings[0x5de0 ^ 0x5de5] = decryptAes("", "", encryptedBytes);
      decodedStrings[0x6666 ^ (int) 1952664773267056224L] = decryptAes("", "", encryptedBytes);
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw rethrow(e).
      throw (T) thrown;
   }
}
