/*
 * Fills a list-style tabbed panel with one entry view per item from the item registry, and every
 * tab is labelled with the same two strings from decryptedStrings. The static block builds
 * cipherData first and decryptedStrings second, because the second is decoded with cipherData as
 * the IV. Both must be ready before buildContent reads the labels. decryptString splits Base64
 * input into a leading salt and the cipher text, derives an AES key from a password, and decrypts
 * with the caller's IV. Any failure is rethrown unwrapped.
 */
package com.game.core.ui.screens.hud.windows.tabs.catalog;

import com.app.cache.ItemRegistry;
import com.game.core.ui.screens.PanelStyle;
import com.game.core.ui.screens.hud.windows.tabs.TabbedPanel;
import com.game.core.ui.screens.hud.windows.tabs.catalog.entries.ItemEntryView;
import com.a.a.c.SpriteRenderer;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ItemCatalogPanel extends TabbedPanel {
   public static byte[] cipherData;
   public static String[] decryptedStrings;

   static {
      initCipherData();
      initStrings();
   }

   public ItemCatalogPanel(SpriteRenderer sprites) {
      super(sprites, PanelStyle.LIST);
   }

   @Override
   protected final void buildContent() {
      // The superclass build runs first, so getTabCount already reflects anything it set up by the
      // time the guard is checked.
      super.buildContent();
      // Adds one tab per item when the panel has none yet.
      if (this.getTabCount() == 0) {
         // Because of the zero-tab guard, a later buildContent call adds nothing once tabs exist,
         // so registry changes are not picked up. The raw Iterator needs the cast below. An
         // element that is not an ItemRegistry throws ClassCastException partway through and
         // leaves the tabs added so far.
         Iterator iterator = ItemRegistry.getAll().iterator();

         while(iterator.hasNext()) {
            ItemRegistry item = (ItemRegistry)iterator.next();
            // Each tab gets the same two label strings. Only the ItemEntryView differs per item,
            // and each one is built with the panel's renderer.
            this.addTab(decryptedStrings[0x7c30 ^ 0x7c32], decryptedStrings[0x70f5 ^ (int) -5780591411329994506L], new ItemEntryView(renderer, item));
         }
      }

   }

   /**
    * Fills the array that every decryptString call in initStrings uses as its IV. Its length has
    * to be one the cipher accepts as an IV size.
    */
   public static void initCipherData() {
      cipherData = new byte[0x7fc ^ (int) -5038663573614622740L];
      cipherData[(int) -7674843027348644052L ^ 0x1f23] = (byte)((int) -3464287867532990067L ^ 0x29dd);
      cipherData[0x3938 ^ 0x393f] = (byte)((int) -7400128118708478527L ^ 0x5dca);
      cipherData[0x2e0c ^ 0x2e0c] = (byte)(0x5bb0 ^ 0x5bff);
      cipherData[0xd9e ^ 0xd9b] = (byte)(0x7071 ^ (int) 2099364393488773237L);
      cipherData[(int) 7993627736419619796L ^ 0x53d0] = (byte)((int) 4713371606838178796L ^ 0x73d2);
      cipherData[0x3d71 ^ 0x3d7c] = (byte)((int) 1463244436614950755L ^ 0xffffd0dd);
      cipherData[0x2c1a ^ (int) 5554496198200536092L] = (byte)(0xffffa850 ^ (int) -6472658612928882712L);
      cipherData[(int) 3194344865127215884L ^ 0x3305] = (byte)(0x13fd ^ (int) -4279793760658779264L);
      cipherData[0x2154 ^ (int) 5343863142214541662L] = (byte)(0x7f0a ^ 0x7f63);
      cipherData[0x4a26 ^ 0x4a2e] = (byte)(0x2611 ^ (int) -7978870005452233181L);
      cipherData[0x2365 ^ 0x236b] = (byte)((int) -4317114767308197596L ^ 0xffff8ef4);
      cipherData[0x5a80 ^ 0x5a8b] = (byte)(0xf79 ^ 0xf30);
      cipherData[(int) -8185421635621212636L ^ 0x2e25] = (byte)((int) -5854763082760313502L ^ 0x2570);
      cipherData[(int) -5419440483426369265L ^ 0x10d] = (byte)((int) -1735677149957841520L ^ 0x1dd5);
      cipherData[0x2fe2 ^ (int) -7721604994884947999L] = (byte)((int) 7265434791799972944L ^ 0x6454);
      cipherData[0x64c6 ^ 0x64ca] = (byte)(0x1d74 ^ 0x1d66);
   }

   /**
    * Same scheme as its counterpart in the other class: Base64 input carrying a salt prefix and
    * then cipher text. An empty input short-circuits before any decoding.
    */
   public static String decryptString(String encoded, String password, byte[] iv) {
       if (encoded.isEmpty()) return "";
      try {
         byte[] encodedData = Base64.getDecoder().decode(encoded);
         // Starts zeroed and is overwritten from the front of the decoded data by the first copy
         // below.
         byte[] salt = new byte[0x781d ^ 0x780d];
         salt[(int) 7704738207342007164L ^ 0x137c] = (byte) 0;
         salt[0x5a ^ 0x5f] = (byte) 0;
         salt[0x6920 ^ (int) 3662612363292469551L] = (byte) 0;
         salt[0x1c8a ^ (int) -7751933214955922301L] = (byte) 0;
         salt[0x2517 ^ (int) -7258861610641382118L] = (byte) 0;
         salt[(int) -4538838966450766655L ^ 0x3cc9] = (byte) 0;
         salt[0x5d28 ^ 0x5d26] = (byte) 0;
         salt[(int) -3183159636417033059L ^ 0x4c97] = (byte) 0;
         salt[(int) 8461296589158238063L ^ 0x476d] = (byte) 0;
         salt[0x6654 ^ (int) -7392126105009756590L] = (byte) 0;
         salt[0x1096 ^ (int) 5067290222132203677L] = (byte) 0;
         salt[(int) 6456175765397465608L ^ 0x6a09] = (byte) 0;
         salt[0x5228 ^ 0x5224] = (byte) 0;
         salt[0x2aec ^ 0x2ae8] = (byte) 0;
         salt[0x6698 ^ 0x669f] = (byte) 0;
         // If the input is shorter than the prefix, this size goes negative, and the resulting
         // exception reaches rethrow unchanged.
         byte[] cipherText = new byte[encodedData.length - (0xe84 ^ 0xea4)];
         System.arraycopy(encodedData, (int) -5002485689690864229L ^ 0x459b, salt, 0x5ddb ^ 0x5ddb, 0x707e ^ 0x706e);
         System.arraycopy(encodedData, 0x746 ^ 0x766, cipherText, (int) 426593224333749735L ^ 0x6de7, encodedData.length - (0x5fc5 ^ 0x5fe5));
         // Iteration count and key length are fixed here, so both must stay equal to the values
         // the stored strings were encoded with.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x5a4d ^ 0x5d00, 0x3a5 ^ (int) -5289413307772435803L);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         // Uses the derived AES key together with the caller's iv bytes, passing the mode constant
         // through directly.
         cipher.init(0x1321 ^ (int) -4127488675539840221L, secretKey, new IvParameterSpec(iv));
         byte[] plainText = cipher.doFinal(cipherText);
         return new String(plainText, "");
      } catch (Throwable thrown) {
         // A failure here happens inside the static block, so it surfaces as
         // ExceptionInInitializerError, and buildContent can never run.
         throw rethrow(thrown);
      }
   }

   /**
    * Sizes the table and fills the slots that buildContent reads as tab labels. cipherData must
    * already be built.
    */
   public static void initStrings() {
      decryptedStrings = new String[0x729c ^ (int) -9184398949560061288L];
      decryptedStrings[(int) -6332751887212728310L ^ 0x3008] = decryptString("", "", cipherData);
      decryptedStrings[0x7b7a ^ 0x7b79] = decryptString("", "", cipherData);
      decryptedStrings[0x6561 ^ 0x6560] = decryptString("", "", cipherData);
      decryptedStrings[0x5ec9 ^ 0x5ec9] = decryptString("", "", cipherData);
   }

   /**
    * Lets checked exceptions escape without being declared, because the call site infers T as
    * RuntimeException.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
