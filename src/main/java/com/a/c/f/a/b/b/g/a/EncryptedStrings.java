/*
 * Defines an element built on a ParentElement: it takes that parent's instances, keeps the parent
 * for later refreshes, sets its scale and configuration, and attaches a ConfigWatcher that
 * refreshes the parent on matching config changes. It keeps its own static cipherData and
 * decodedStrings, filled at class load by initCipherData and then initStrings, and its own copy of
 * decrypt, which derives an AES key from a password and a salt taken from the payload header.
 */
package com.a.c.f.a.b.b.g.a;

import com.app.core.features.elements.base.BaseElement;
import com.app.core.features.elements.impl.extra.parent.ParentElement;
import com.a.c.g.SkeletonCache;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStrings extends BaseElement {
   /**
    * Package-private, so ConfigWatcher in this package reads it directly when it refreshes.
    */
   ParentElement source;
   /**
    * IV passed to every decrypt call in initStrings.
    */
   public static byte[] cipherData;
   public static String[] decodedStrings;

   static {
      // initStrings reads cipherData, so it must run second.
      initCipherData();
      initStrings();
   }

   /**
    * source must be non-null, because source.instances() is called before anything else.
    */
   public EncryptedStrings (ParentElement source) {
      super(source.instances());
      // Assigned before the watcher is created below, so the watcher never sees a null source.
      this.source = source;
      this.setScale(6.5E06F);
      // Configuration takes a decoded string, a float factor, a Batch2 built with zero, and a new
      // String array whose elements start as null.
      this.configure(
         decodedStrings[(int) -1428368756710543687L ^ 0x6eb8],
         0.35F,
         new SkeletonCache.Batch2(0.0F),
         new String[0x46c3 ^ (int) 4715791159484499651L]
      );
      // Registering last means the watcher is attached only after scale and configuration are set.
      this.setWatcher(new ConfigWatcher(this));
   }

   /**
    * Builds the IV byte by byte; the array length must cover every index written, or an
    * ArrayIndexOutOfBoundsException aborts class initialization.
    */
   public static void initCipherData() {
      cipherData = new byte[0x17e9 ^ (int) 3667272939679520761L];
      cipherData[0x43c9 ^ (int) 8161082189098795983L] = (byte) (0x4eed ^ (int) 1613448552581713560L);
      cipherData[(int) -967010465060196314L ^ 0x7027] = (byte) (0x1bba ^ 0x1bc7);
      cipherData[0x44a0 ^ (int) 8313267560594293928L] = (byte) ((int) 6186273904483386734L ^ 0x4528);
      cipherData[0x4d8c ^ (int) -5836466723942806133L] = (byte) (0xfffff470 ^ 0xb9a);
      cipherData[(int) -1140354301449731780L ^ 0x131] = (byte) (0x7f2c ^ (int) 7286307448095276814L);
      cipherData[0x495 ^ 0x49e] = (byte) ((int) 3278339788188422359L ^ 0x10b7);
      cipherData[0x2b74 ^ (int) -4923825687241938060L] = (byte) (0x5153 ^ (int) 2340310542670909743L);
      cipherData[(int) 344370134195898605L ^ 0x8e3] = (byte) (0x48d9 ^ 0x48e5);
      cipherData[(int) -8288712528188388034L ^ 0x4d34] = (byte) ((int) -2545406724387353887L ^ 0x4aae);
      cipherData[0x473 ^ 0x47c] = (byte) (0xffffe0f6 ^ (int) 444879481388146457L);
      cipherData[0x5c9a ^ 0x5c98] = (byte) (0x2c07 ^ 0x2c73);
      cipherData[(int) -7167425008199781026L ^ 0x3552] = (byte) (0xffffa512 ^ (int) 2587043318470826708L);
      cipherData[0x28e4 ^ 0x28ed] = (byte) ((int) -3333980569817024880L ^ 0x76dd);
      cipherData[(int) -8204937554697361269L ^ 0x6888] = (byte) (0x3870 ^ (int) 1789960081970837531L);
      cipherData[0x6a6 ^ (int) -6494316608289241437L] = (byte) ((int) -7583064227682707426L ^ 0xffffe7fc);
      cipherData[0x322f ^ (int) 2859512994302276139L] = (byte) ((int) -45656576098287232L ^ 0x41c3);
   }

   /**
    * Same layout and steps as ConfigWatcher.decrypt, but with its own constants for header size,
    * iteration count, key length and cipher mode; a payload decrypts in both classes only when
    * those constants agree.
    */
   public static String decrypt(String encryptedData, String secretKey, byte[] IV) {
       if (encryptedData.isEmpty()) return "";
      try {
         Base64.Decoder decoder = Base64.getDecoder();
         // Malformed Base64 throws IllegalArgumentException, which is rethrown unchanged.
         byte[] encrypted = decoder.decode(encryptedData);
         byte[] key = new byte[(int) 4494247658206018514L ^ 0x3bc2];
         // placeholder salt bytes, overwritten from the decoded input below
         key[(int) 4632549818500149397L ^ 0x7090] = 0;
         key[(int) 4806667075420450280L ^ 0x6de9] = 0;
         key[0x7beb ^ (int) -4316080753931682847L] = 0;
         key[(int) 9166955017196828316L ^ 0x769e] = 0;
         key[0x5ee ^ 0x5e2] = 0;
         key[0x3863 ^ 0x386c] = 0;
         key[(int) 2801490339775397012L ^ 0x3c9a] = 0;
         key[(int) -2908962937055999032L ^ 0xbc1] = 0;
         key[0x5fd2 ^ (int) -5618800641829740587L] = 0;
         key[0x2d08 ^ (int) 885450251584941315L] = 0;
         key[0x59d3 ^ 0x59d5] = 0;
         key[(int) -2798518419975019422L ^ 0x6462] = 0;
         key[(int) 2793491010431242336L ^ 0x5064] = 0;
         key[0x7c0a ^ 0x7c09] = 0;
         key[(int) -5306134096492086945L ^ 0x3952] = 0;
         // A payload shorter than the header gives a negative length and a
         // NegativeArraySizeException here.
         byte[] arrencryptedData = new byte[encrypted.length - ((int) 8778347239543160363L ^ 0x3e0b)];
         // Header bytes fill the salt from index zero, replacing the placeholder zeros.
         System.arraycopy(encrypted, 0xbfc ^ (int) -6263508003559830532L, key, 0x2237 ^ 0x2237, 0x39e3 ^ 0x39f3);
         System.arraycopy(encrypted, 0x295 ^ (int) -8820262147507354955L, arrencryptedData, 0x6071 ^ 0x6071,
               encrypted.length - (0x1939 ^ (int) -1994784117379557095L));
         // Iteration count and key length in bits must match those used when the payload was
         // encrypted.
         PBEKeySpec keySpec = new PBEKeySpec(secretKey.toCharArray(), key, 0x5675 ^ (int) 710389927220630515L,
               0x2398 ^ (int) -724786752086072680L);
         SecretKeyFactory keyFactory;
         keyFactory = SecretKeyFactory.getInstance("");
         byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
         SecretKeySpec key2 = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher;
         cipher = Cipher.getInstance("");
         // The mode is an int constant; the IV is the caller's array, here cipherData.
         cipher.init(0x22be ^ (int) 1411220326687187644L, key2, new IvParameterSpec(IV));
         byte[] decrypted = cipher.doFinal(arrencryptedData);
         return new String(decrypted, "");
      } catch (Throwable throwable) {
         // Any Throwable, checked or not, leaves the method as it was thrown.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Allocates this class's own table, separate from ConfigWatcher.decodedStrings, and fills its
    * slots in order with cipherData as the IV.
    */
   public static void initStrings() {
      decodedStrings = new String[(int) 1700585914234847281L ^ 0x4033];
      decodedStrings[0xb1b ^ 0xb1a] = decrypt("", "", cipherData);
      decodedStrings[(int) 5391539542647910850L ^ 0x31c2] = decrypt("", "", cipherData);
   }

   /**
    * Rethrows without wrapping; the declared RuntimeException return exists only so callers can
    * write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
