/*
 * An effect attached to a body that stays hidden until triggered; it then shows itself, plays a
 * sound, moves to half the body's height and starts an animation, and any animation event hides it
 * again. Its names come from a static string table that is decrypted when the class loads, using
 * AES with a password-derived key and an IV from the shared cipherData array. Class initialisation
 * must fill cipherData before initStrings reads it, and strings must be filled before any
 * constructor or trigger call reads it.
 */
package com.a.c.f.a.b.j.a;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.app.client.assets.AudioPlayer;
import com.a.c.f.a.a.Fixture;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.g.SkeletonCache;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TriggerEffect extends Fixture {
   /**
    * Kept so trigger can read the body's current height.
    */
   private BodyActor body;

   public TriggerEffect(BodyActor actor) {
      super(actor.getEntity());
      this.body = actor;
      setDrawOrder(1E08F);
      // Reads the decrypted table, so it depends on the static initialiser having finished.
      init(strings[0x7fb5 ^ 0x7fb6], 0.25F, new SkeletonCache.Batch2(), new String[0x61e5 ^ (int) 9046500344393130469L]);
      // Any value XORed with itself is zero, so the effect starts hidden.
      setVisible((0x252e ^ 0x252e) != 0);
      this.setListener(new AnimationState.AnimationStateAdapter() {
         @Override
         public final void event(AnimationState.TrackEntry entry, Event event) {
            // Hides the effect on every animation event, whatever the event is.
            TriggerEffect.this.setVisible((0x2607 ^ 0x2607) != 0);
         }
      });
   }

   public final void trigger() {
      // The two operands differ, so the XOR is nonzero and the effect becomes visible.
      this.setVisible((0x361d ^ 0x361c) != 0);
      AudioPlayer.play(
         strings[(int) -1739831053347965369L
               ^ 0x3643]
      );
      // The vertical target is half the body's height, so a body 40 units tall gives 20.
      this.steerTo(0.0F, this.body.getHeight() / 2.0F);
      init(strings[0x5e13 ^ (int) 4841885244606930454L], (0x6ede ^ (int) 518429323158384350L) != 0, 1.0F);
   }

   // decrypts the string table when the class is loaded
   static {
      // The order is required because initStrings passes cipherData as the IV for every entry.
      initCipherData();
      initStrings();
   }

   /**
    * Public and mutable, and reused as the IV for every string decryption.
    */
   public static byte[] cipherData;

   public static void initCipherData() {
      // Each byte is placed at a computed index; any slot left unassigned stays zero.
      cipherData = new byte[0x790f ^ (int) 504287503386179871L];
      cipherData[0x7769 ^ 0x7760] = (byte) ((int) 2780526724662708145L ^ 0x4790);
      cipherData[(int) 6649268351040250106L ^ 0x60f4] = (byte) ((int) 8895639351833146758L ^ 0xffffca19);
      cipherData[(int) 1863211608197576299L ^ 0x3664] = (byte) (0x5512 ^ 0x557c);
      cipherData[0x5b28 ^ (int) 5688063745461345061L] = (byte) (0x37ce ^ 0x37a5);
      cipherData[0x53a ^ (int) 4839786427233338684L] = (byte) (0xfffff648 ^ 0x9d9);
      cipherData[0x3413 ^ (int) 4583245436483023897L] = (byte) (0xffffb11e ^ 0x4e91);
      cipherData[(int) -5718022443725989898L ^ 0x57f2] = (byte) ((int) 4913144155116408023L ^ 0xcb9);
      cipherData[0x1d60 ^ 0x1d62] = (byte) (0x1faf ^ 0x1faf);
      cipherData[0x5e5b ^ 0x5e5e] = (byte) (0xffffc56f ^ (int) -3178304751414527265L);
      cipherData[0x4c0c ^ (int) 4792343475452398603L] = (byte) (0x5aa3 ^ 0x5aea);
      cipherData[(int) -9197693153241454740L ^ 0x276c] = (byte) (0x4222 ^ (int) 1328018469337186930L);
      cipherData[0x35d3 ^ 0x35db] = (byte) (0xffff9f9b ^ (int) 7712969396200693858L);
      cipherData[0x6c02 ^ (int) 7396314179159747585L] = (byte) (0x615c ^ (int) 6000626953885868358L);
      cipherData[0x2d39 ^ (int) 7843821854115507509L] = (byte) (0xffffa8a1 ^ (int) 7562843384214214418L);
      cipherData[0x2ebb ^ 0x2eba] = (byte) ((int) 1537999733971249706L ^ 0xffff95e7);
      cipherData[(int) 1490025683714324989L ^ 0x39f6] = (byte) (0x776a ^ 0x770d);
   }

   public static String decryptString(String data, String password, byte[] iv) {
       // Empty input returns at once, without decoding or deriving a key.
       if (data.isEmpty()) return "";
      try {
         // The decoded bytes hold the salt first and the ciphertext after it.
         byte[] decoded = Base64.getDecoder().decode(data);
         // salt placeholder; the salt is copied from the decoded input below
         byte[] salt = new byte[(int) -5486323445031475339L ^ 0x6765];
         // The ciphertext length is the decoded length minus the salt length; shorter input makes
         // this negative, and the resulting exception goes to the catch block.
         byte[] cipherText = new byte[decoded.length - ((int) -7570474561846637078L ^ 0xdca)];
         System.arraycopy(decoded, 0x2c0e ^ (int) -3014467262494004210L, salt, 0x7147 ^ 0x7147, 0x2334 ^ 0x2324);
         System.arraycopy(decoded, (int) -7126375682174607750L ^ 0x1e5a, cipherText, 0x4167 ^ (int) 3794932703590105447L, decoded.length - ((int) -121609250207161627L ^ 0x22c5));
         // The iteration count and key length both come from constant expressions.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x79ae ^ 0x7f2a, 0x3b4f ^ 0x3a4f);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(0x323b ^ (int) -4610398468836412871L, secretKey, new IvParameterSpec(iv));
         byte[] plain = cipher.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable t) {
         // Every failure, checked or not, is rethrown unchanged without being declared.
         throw sneakyThrow(t);
      }
   }

   public static String[] strings;

   public static void initStrings() {
      // Each entry is decrypted with the same IV array.
      strings = new String[(int) -500011073168969462L ^ 0x710c];
      strings[0x6f54 ^ (int) -2125172134710841520L] = decryptString("", "", cipherData);
      strings[0x4446 ^ 0x4444] = decryptString("", "", cipherData);
      strings[0x75ed ^ 0x75e8] = decryptString("", "", cipherData);
      strings[0x7c75 ^ (int) -8833444931147105164L] = decryptString("", "", cipherData);
      strings[(int) 4440137190604830875L ^ 0x7898] = decryptString("", "", cipherData);
      strings[(int) -1340801842493254215L ^ 0x15b9] = decryptString("", "", cipherData);
   }

   /**
    * The cast to T is erased at runtime, so checked exceptions pass through unwrapped; the
    * RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
