/*
 * Opens a web address when a main menu widget is clicked, taking the address from a static table
 * built once when the class loads. The static initializer first fills a byte array, then derives
 * each table entry by AES decryption: a Base64 input is split into a salt prefix and ciphertext, a
 * key is derived from a password and that salt, and the byte array serves as the IV. Clicks only
 * read the finished table.
 */
package com.a.c.f.e.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class OpenUrlListener extends ClickListener {
   private MainMenuScreen outer;
   /**
    * Shared by every instance; initUrls reads it as the IV, so it must be filled first.
    */
   public static byte[] cipherData;
   /**
    * Filled once at class load; clicked reads one fixed slot.
    */
   public static String[] urls;

   OpenUrlListener(MainMenuScreen outerClass) {
      super();
      this.outer = outerClass;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Class loading runs the static block before any instance exists, so urls is already set
      // here.
      Gdx.net.openURI(urls[0x534 ^ 0x535]);
   }

   public static void initCipherData() {
      cipherData = new byte[0x5fd7 ^ 0x5fc7];
      cipherData[0x4f77 ^ (int) -7897398921138253968L] = (byte)(0xffff911e ^ (int) -4636597357025136970L);
      cipherData[(int) -3962015096137312484L ^ 0x171a] = (byte)((int) 5925340141441783707L ^ 0xffffe80b);
      cipherData[(int) 5568267525503860851L ^ 0x4078] = (byte)((int) 1219437572925689113L ^ 0xfffff297);
      cipherData[0x2232 ^ 0x223c] = (byte)(0xffffe2ed ^ (int) 3605202055137860904L);
      cipherData[(int) -8639088568557346371L ^ 0x61b1] = (byte)(0xffff9f76 ^ (int) -4371531564861857602L);
      cipherData[0x6a8f ^ 0x6a80] = (byte)((int) 5337213072551452118L ^ 0xffffe24b);
      cipherData[0x6400 ^ (int) -2095260938784447483L] = (byte)(0xffff83c9 ^ 0x7c0a);
      cipherData[(int) 3037265571671443215L ^ 0x707] = (byte)(0xfffff6a1 ^ (int) -1860732656153523843L);
      cipherData[0x1f93 ^ (int) 3528298711492861840L] = (byte)(0x3db6 ^ (int) 4225427265762114969L);
      cipherData[(int) 2557812458249023638L ^ 0x7094] = (byte)(0x165a ^ (int) -475256170165037456L);
      cipherData[(int) 997255186671999273L ^ 0x1920] = (byte)(0xffffb2d6 ^ 0x4d74);
      cipherData[0x565c ^ (int) -2457812897904961956L] = (byte)((int) 5447089747711230102L ^ 0xc1);
      cipherData[0x28b2 ^ 0x28bf] = (byte)(0xfffff7b4 ^ (int) -3279883738737014672L);
      cipherData[0x46c1 ^ (int) -1719529473084209472L] = (byte)((int) 3374980447883764879L ^ 0xffffdb5f);
      cipherData[0x3b9 ^ 0x3bd] = (byte)(0xffff913a ^ (int) 2577698715175251653L);
      cipherData[(int) 1487647057811348372L ^ 0x1b9e] = (byte)((int) 9055241423179245481L ^ 0xffff9829);
   }

   /**
    * Splits the decoded input into a salt prefix and the ciphertext, derives the AES key from the
    * password and that salt, and decrypts with seedBytes as the IV.
    */
   public static String decrypt(String encryptedBase64, String password, byte[] seedBytes) {
       // Empty input returns an empty string without decoding or any cipher work.
       if (encryptedBase64.isEmpty()) return "";
      try {
         byte[] cipherWithSalt = Base64.getDecoder().decode(encryptedBase64);

         // Extrahiere Salt und Ciphertext
         // Salt-Platzhalter; wird unten aus den Eingabedaten überschrieben
         byte[] salt = new byte[0x39f7 ^ 0x39e7];
         // The ciphertext is everything after the salt prefix; input shorter than the prefix gives
         // a negative size, and that error is rethrown unchanged below.
         byte[] ciphertext = new byte[cipherWithSalt.length - (0x43b ^ 0x41b)];
         System.arraycopy(cipherWithSalt, 0xc4 ^ (int) 4397481864638496964L, salt, 0x3f6f ^ (int) 6169613472939130735L, 0xda4 ^ (int) -4597194858900222540L);
         System.arraycopy(cipherWithSalt, 0x2a82 ^ (int) -8728998168391308638L, ciphertext, (int) 3190567149332616287L ^ 0x545f, cipherWithSalt.length - (0x3b34 ^ (int) 5777268373658286868L));
         // Schlüsselableitung
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x3822 ^ (int) 5772846485783723661L, 0x3eea ^ 0x3fea);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         byte[] keyBytes = factory.generateSecret(spec).getEncoded();
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init((int) -2001448931665351497L ^ 0x6cb5, keySpec, new IvParameterSpec(seedBytes));
         byte[] plaintext = cipher.doFinal(ciphertext);

         return new String(plaintext, "");

      } catch (Throwable throwable) {
         // Rethrows checked errors from decoding, key derivation or cipher setup as they are, not
         // wrapped.
         throw sneakyThrow(throwable);
      }
   }

   public static void initUrls() {
      urls = new String[(int) -3763167378871932366L ^ 0x2a30];
      urls[0x4732 ^ 0x4732] = decrypt("", "", cipherData);
      urls[0x72dd ^ (int) 8596300901763805916L] = decrypt("", "", cipherData);
   }

   /**
    * T is inferred as RuntimeException at the call site, so a checked exception escapes without a
    * throws clause; the return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Order matters: initUrls passes cipherData as the IV.
      initCipherData();
      initUrls();
   }
}
