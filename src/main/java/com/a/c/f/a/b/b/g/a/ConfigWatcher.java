/*
 * Reacts to configuration changes on behalf of an EncryptedStrings element: when a change arrives
 * whose config instances equal an entry of decodedStrings, it refreshes the ParentElement held by
 * that element. At class load, initCipherBytes fills cipherBytes and then initStrings builds
 * decodedStrings through decrypt, which uses cipherBytes as its IV, so the two must run in that
 * order. decrypt splits a Base64 payload into a salt header and ciphertext, derives an AES key
 * from a password and that salt, and decrypts.
 */
package com.a.c.f.a.b.b.g.a;

import com.app.api.events.ConfigEvents;
import com.app.core.features.elements.impl.extra.parent.ParentElement;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ConfigWatcher extends ConfigEvents.Watcher {
   /**
    * Owning element; onChange reads its source field, so the element must set source before it
    * builds this watcher.
    */
   private EncryptedStrings outer;
   /**
    * Shared IV for every decrypt call in initStrings; it is public and static, so any write to it
    * changes what later decryptions produce.
    */
   public static byte[] cipherBytes;
   /**
    * Filled once during class initialization; onChange indexes into it on every change event.
    */
   public static String[] decodedStrings;

   static {
      // Must precede initStrings, which passes cipherBytes to decrypt as the IV.
      initCipherBytes();
      initStrings();
   }

   ConfigWatcher (EncryptedStrings outer) {
      this.outer = outer;
   }

   /**
    * Refreshes the parent only when the changed config's instances match the decoded string; other
    * changes are ignored.
    */
   @Override
   public final void onChange(ConfigEvents.Change holder) {
      if (holder.getConfig().instances().equals(decodedStrings[0xe02 ^ (int) 6449214044317421059L])) {
         ParentElement.refresh(this.outer.source);
      }

   }

   /**
    * Allocates the IV array and sets each byte on its own; every index and value is a constant XOR
    * expression.
    */
   public static void initCipherBytes() {
      cipherBytes = new byte[0x1874 ^ (int) 8791120575360669796L];
      cipherBytes[(int) -8110280787640685195L ^ 0x6d7a] = (byte) (0x6e4f ^ 0x6e26);
      cipherBytes[0x5c27 ^ (int) -5050564421185676245L] = (byte) ((int) -6944549933915548580L ^ 0xffffabae);
      cipherBytes[(int) -9219249834618254059L ^ 0xd13] = (byte) (0xffff99e7 ^ 0x6637);
      cipherBytes[(int) 6543898535388012629L ^ 0x6052] = (byte) (0x298 ^ (int) -5278335023747956020L);
      cipherBytes[0x16eb ^ (int) 6388264081815508705L] = (byte) (0xffff9523 ^ 0x6ae5);
      cipherBytes[0x1a12 ^ (int) -3849765077884331492L] = (byte) (0x12c4 ^ (int) 9047820170663301885L);
      cipherBytes[0x7a9a ^ 0x7a97] = (byte) (0xffffcad3 ^ 0x3571);
      cipherBytes[0x2273 ^ 0x2270] = (byte) (0xffffe70e ^ (int) -8912047131926193983L);
      cipherBytes[0x866 ^ 0x863] = (byte) (0x532e ^ 0x5376);
      cipherBytes[(int) 3388479693303842052L ^ 0x504] = (byte) ((int) -2011818438711833389L ^ 0xcdd);
      cipherBytes[0x1f16 ^ (int) -6809356475245256930L] = (byte) (0x4f1 ^ (int) -5493924759756340027L);
      cipherBytes[(int) -7453451232904997244L ^ 0x1680] = (byte) (0xffffe2bc ^ 0x1d63);
      cipherBytes[(int) 5763294757690291563L ^ 0x3560] = (byte) ((int) 2504004751482427959L ^ 0xffffe5b7);
      cipherBytes[(int) -1828461208194223514L ^ 0x726f] = (byte) (0x3787 ^ (int) -5586597823152900114L);
      cipherBytes[0x6101 ^ 0x6103] = (byte) ((int) 5462008484117634526L ^ 0xffffa244);
      cipherBytes[0x3eab ^ (int) 5636466946124824234L] = (byte) ((int) 4683181555865116989L ^ 0xffff9ef7);
   }

   /**
    * Expects a Base64 payload laid out as salt bytes followed by ciphertext, decrypted under a key
    * derived from secretKey; any failure is rethrown unchanged through sneakyThrow.
    */
   public static String decrypt(String encryptedData, String secretKey, byte[] IV) {
       // Empty input returns at once, before any decoding, key derivation or provider lookup.
       if (encryptedData.isEmpty()) return "";
      try {
         Base64.Decoder decoder = Base64.getDecoder();
         byte[] encrypted = decoder.decode(encryptedData);
         // Salt buffer; the zero writes below are replaced when the header is copied in.
         byte[] key = new byte[0x20fa ^ 0x20ea];
         // placeholder salt bytes, overwritten from the decoded input below
         key[(int) -8772131073246087845L ^ 0x3553] = 0;
         key[0x57d2 ^ 0x57de] = 0;
         key[0x1d45 ^ (int) -847751420957418174L] = 0;
         key[(int) 6250923684958071706L ^ 0x6b91] = 0;
         key[0x134b ^ 0x1349] = 0;
         key[(int) 9019730779604806435L ^ 0x6b2e] = 0;
         key[(int) 5838292956922000802L ^ 0x35a7] = 0;
         key[0x25c1 ^ 0x25c2] = 0;
         key[0x657 ^ (int) -4035450893640923561L] = 0;
         key[0x620f ^ 0x6205] = 0;
         key[0x15b6 ^ (int) -7919604391684860488L] = 0;
         key[(int) -3094012955918852380L ^ 0x1ee0] = 0;
         key[0x3ef8 ^ 0x3ef1] = 0;
         key[0x154f ^ 0x1549] = 0;
         key[0x504f ^ (int) -2277935256617070528L] = 0;
         // If the decoded payload is shorter than the header, this length is negative and the
         // allocation throws NegativeArraySizeException, which surfaces through sneakyThrow.
         byte[] arrencryptedData = new byte[encrypted.length - (0x44d2 ^ 0x44f2)];
         System.arraycopy(encrypted, 0x228c ^ (int) -8671049249862966644L, key, 0x1090 ^ 0x1090,
               0x3f4e ^ (int) 2355278271769231198L);
         System.arraycopy(encrypted, 0x26ee ^ (int) 5614530980481083086L, arrencryptedData,
               (int) 2059241126837124730L ^ 0x7e7a, encrypted.length - (0x6a3a ^ 0x6a1a));
         // Arguments are the password characters, the salt, an iteration count and a key length in
         // bits; encryption must have used the same values.
         PBEKeySpec keySpec = new PBEKeySpec(secretKey.toCharArray(), key, 0x1103 ^ 0x1662,
               0x43fc ^ (int) 4115714606813430524L);
         SecretKeyFactory keyFactory;
         keyFactory = SecretKeyFactory.getInstance("");
         byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
         SecretKeySpec key2 = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher;
         cipher = Cipher.getInstance("");
         // The mode is given as a plain int constant, and the IV comes from the caller rather than
         // from the payload.
         cipher.init(0x65da ^ 0x65d8, key2, new IvParameterSpec(IV));
         byte[] decrypted = cipher.doFinal(arrencryptedData);
         return new String(decrypted, "");
      } catch (Throwable throwable) {
         // Checked exceptions from decoding, key derivation or decryption leave unwrapped, even
         // though no throws clause declares them.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Allocates the lookup table and fills its slots with decrypt results, using cipherBytes as the
    * IV.
    */
   public static void initStrings() {
      decodedStrings = new String[0x6874 ^ (int) 7632686188171651190L];
      decodedStrings[0x20cc ^ (int) 6740923421288308941L] = decrypt("", "", cipherBytes);
      decodedStrings[(int) -8117815465947946578L ^ 0x21ae] = decrypt("", "", cipherBytes);
   }

   /**
    * The unchecked cast to T erases to Throwable, so checked exceptions pass the compiler; the
    * RuntimeException return type only lets callers write throw sneakyThrow(...), and it never
    * returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
