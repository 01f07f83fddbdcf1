/*
 * A menu panel that builds a backdrop view, plays effects when opened and closed, and reads its
 * labels and effect names from a static string table. The class's static initializer first fills a
 * byte array, then fills the table by passing that array as the IV to decrypt. Decrypt derives an
 * AES key from a password and a salt carried in the input, and rethrows any failure unchecked
 * through sneakyThrow.
 */
package com.game.client.ui.screens.menu.dialogs.panels.impl;

import com.game.effects.EffectPlayer;
import com.game.client.ui.screens.ViewTypes;
import com.game.engine.core.GameContext;
import com.badlogic.gdx.math.Vector2;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class BackdropPanel extends com.game.client.ui.screens.menu.dialogs.panels.BasePanel   {
   /**
    * Holds the same view object that the constructor passes to initialize, so other code can reach
    * it after construction.
    */
   public com.game.client.ui.screens.menu.dialogs.panels.impl.parts.backdrop backdropView;

   public BackdropPanel(GameContext context) {
      super(context, ViewTypes.STANDARD);
      // The assignment inside the argument list both stores the new view in backdropView and
      // passes it on, so the field is set before initialize runs. The table is already filled
      // because class initialization finishes before any constructor runs.
      this.initialize(decryptedStrings[0x1f0d ^ (int) -8249036608150429943L],
            decryptedStrings[0x6d60 ^ (int) -6171671183180665499L],
            this.backdropView = new com.game.client.ui.screens.menu.dialogs.panels.impl.parts.backdrop(this.root));
   }

   @Override
   protected final void onOpened() {
      // The effect is played with a null position.
      EffectPlayer.play(decryptedStrings[(int) -8033760125581774615L ^ 0x30ef], (Vector2)null);
   }

   @Override
   protected final void onClosed() {
      EffectPlayer.play(decryptedStrings[0x1320 ^ 0x1327], (Vector2)null);
   }

   /**
    * Must run before initStrings4, because decrypt uses this array as its IV and would otherwise
    * get null.
    */
   public static void initEncryptedBytes3() {
      encryptedBytes4 = new byte[0x3124 ^ (int) 3991541974095114548L];
      encryptedBytes4[(int) 1537021284586639131L ^ 0x4f1b] = (byte) (0xffff9927 ^ 0x66a0);
      encryptedBytes4[0x5e2e ^ (int) 3961725967528910377L] = (byte) (0x667f ^ 0x6612);
      encryptedBytes4[0x391e ^ (int) 6808952426196908312L] = (byte) (0xffffba26 ^ (int) -1936939983168322150L);
      encryptedBytes4[0x22a7 ^ 0x22ad] = (byte) (0xffffa8fd ^ 0x5762);
      encryptedBytes4[0x6b38 ^ (int) -916464897624085703L] = (byte) (0xffffb728 ^ (int) -3626952357935298360L);
      encryptedBytes4[0x5401 ^ (int) -7394540323306712060L] = (byte) ((int) -2488973005896542607L ^ 0xffffe98f);
      encryptedBytes4[0x17d2 ^ (int) 3140056152088254416L] = (byte) (0xab6 ^ 0xac5);
      encryptedBytes4[0x1af7 ^ 0x1afc] = (byte) (0xffffc2d2 ^ 0x3d04);
      encryptedBytes4[(int) 6237979924838222822L ^ 0xbe2] = (byte) ((int) 170934187937780247L ^ 0x520f);
      encryptedBytes4[0x54fd ^ (int) 9050004105698759934L] = (byte) ((int) 3113487334071344766L ^ 0xffffe1ac);
      encryptedBytes4[0x3d0 ^ 0x3df] = (byte) ((int) -1988238295162675393L ^ 0xffffe0e0);
      encryptedBytes4[0x78ef ^ 0x78e2] = (byte) (0x4cf6 ^ (int) -4438354418399687538L);
      encryptedBytes4[0xc01 ^ 0xc09] = (byte) (0x1e96 ^ (int) -5181116265749537122L);
      encryptedBytes4[0x444b ^ (int) -1855346792934128569L] = (byte) (0x657a ^ (int) 7834370563832309085L);
      encryptedBytes4[0x11aa ^ 0x11a3] = (byte) (0x4c1f ^ 0x4c0a);
      encryptedBytes4[0x13ab ^ 0x13a5] = (byte) (0x7806 ^ 0x7879);
   }

   public static String decrypt(String input, String password, byte[] iv) {
       // Empty input returns at once, before any Base64 or cipher work.
       if (input.isEmpty()) return "";
      try {
         byte[] decoded = Base64.getDecoder().decode(input);
         byte[] salt = "SALT_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
         // If the decoded input is shorter than the subtracted constant, this throws
         // NegativeArraySizeException, and the catch block rethrows it.
         byte[] cipherText = new byte[decoded.length - (0x7751 ^ (int) -447589421068290191L)];
         // Split the decoded input into salt bytes and ciphertext
         System.arraycopy(decoded, (int) -5597363661191479497L ^ 0x7f37, salt, 0x3f91 ^ (int) -5290620747633377391L, (int) 1960309733449555074L ^ 0x5c92);
         // The bytes after the salt, up to the end of the input, become the ciphertext that
         // doFinal receives.
         System.arraycopy(decoded, 0x91d ^ 0x93d, cipherText, 0x5fb9 ^ (int) 2561148144599457721L, decoded.length - (0x7c0d ^ 0x7c2d));
         // The password, the salt taken from the input, an iteration count and a key length in
         // bits define the key derivation.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) -1587780183048299807L ^ 0x5fd6, 0x5b43 ^ 0x5a43);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(0x7913 ^ (int) 8875891886775105809L, secretKey, new IvParameterSpec(iv));
         byte[] plain = cipher.doFinal(cipherText);
         // Any checked exception from the factory, the cipher or the charset lookup reaches the
         // catch block below.
         return new String(plain, "");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Every entry is decrypted with encryptedBytes4 as its IV, so that array must already hold its
    * bytes.
    */
   public static void initStrings4() {
      decryptedStrings = new String[(int) 8833640773065905149L ^ 0x13f5];
      decryptedStrings[0x53a8 ^ 0x53af] = decrypt("", "", encryptedBytes4);
      decryptedStrings[0x13ef ^ 0x13ed] = decrypt("", "", encryptedBytes4);
      decryptedStrings[0x488f ^ (int) -2506364196061427575L] = decrypt("", "", encryptedBytes4);
      decryptedStrings[0x5c9e ^ (int) 5463435259368463517L] = decrypt("", "", encryptedBytes4);
      decryptedStrings[0x619e ^ (int) -4674393241028632166L] = decrypt("", "", encryptedBytes4);
      decryptedStrings[0x160b ^ (int) 3120783607333918222L] = decrypt("", "", encryptedBytes4);
      decryptedStrings[0x6160 ^ 0x6161] = decrypt("", "", encryptedBytes4);
      decryptedStrings[0x7613 ^ (int) -8571875341147015661L] = decrypt("", "", encryptedBytes4);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic erasure lets a checked throwable escape without a throws clause. The
      // RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
      // sees the path end.
      throw (T) thrown;
   }

   static {
     // This order matters, because the string table depends on the IV array being filled first.
     initEncryptedBytes3();
     initStrings4();
   }

   // IV used when decrypting the string table
   public static byte[] encryptedBytes4;
   /**
    * Neither field has an initializer, so the values set in the static block above stay in place
    * even though the declarations come later.
    */
   public static String[] decryptedStrings;
}
