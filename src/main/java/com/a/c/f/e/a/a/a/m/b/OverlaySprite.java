/*
 * Draws a cached region stretched over the actor's bounds beneath whatever the base sprite actor
 * draws, and keeps a static table of strings decrypted when the class loads. The static
 * initializer fills the key bytes first and then decrypts each table entry with them, so the table
 * is complete before any instance exists; the region field's initializer reads its cache name from
 * that table. Decryption Base64-decodes a payload, splits it into salt material and cipher text,
 * derives an AES key from an identifier by password-based derivation, and decrypts using the key
 * bytes as the IV.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.NinePatchCache;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.DrawMode;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class OverlaySprite extends SpriteActor {
   /**
    * Instance field initializers run only after class initialization, so decodedStrings is already
    * filled when this index is read.
    */
   private NinePatchCache region = NinePatchCache.get(decodedStrings[0x38f1 ^ (int) 7309176057297385712L], 0x2468 ^ (int) 4282176818968011866L);
   private ParentFirstVisibilityActor parent;
   public static byte[] keyBytes;
   public static String[] decodedStrings;

   static {
      // Order matters: initStrings hands keyBytes to every decryption, so running it before
      // initKeyBytes would pass a null array.
      initKeyBytes();
      initStrings();
   }

   OverlaySprite(ParentFirstVisibilityActor overlay, SpriteRenderer renderer) {
      super(renderer);
      this.parent = overlay;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The region is drawn first so that anything the superclass draws lands on top of it; it
      // spans the actor's current position and size.
      renderer.draw(this.region, this.getX(), this.getY(), this.getWidth(), this.getHeight(), DrawMode.DEFAULT);
      super.draw(batch, parentAlpha);
   }

   public static void initKeyBytes() {
      // Fills the fixed array that decryptString later uses as its IV; each statement sets one
      // byte at one index.
      keyBytes = new byte[0xe72 ^ (int)-8605861361525715358L];
      keyBytes[0x73cc ^ (int) -6669023972241148978L] = (byte) (0xffffc85e ^ (int) -4704834916955703410L);
      keyBytes[0x3c19 ^ 0x3c15] = (byte) (0x22cd ^ 0x22ff);
      keyBytes[(int) -5800205285725283634L ^ 0x5ac5] = (byte) (0x393a ^ 0x3944);
      keyBytes[0x2153 ^ 0x215a] = (byte) (0xffffa9fc ^ (int) -840594244505676274L);
      keyBytes[0x145 ^ 0x14d] = (byte) ((int) 2607181221825882428L ^ 0x2934);
      keyBytes[0x57e0 ^ 0x57e3] = (byte) (0xffffcc53 ^ (int) -4620120638412016740L);
      keyBytes[(int) -260307410780929592L ^ 0x41c9] = (byte) (0xfffff3b0 ^ 0xc73);
      keyBytes[0xa8 ^ (int) 4902763618593931426L] = (byte) (0xffffa831 ^ 0x57a6);
      keyBytes[(int) 886471470253869548L ^ 0x9e2] = (byte) ((int) 3410741131569284710L ^ 0x466f);
      keyBytes[0x7375 ^ (int) -6535681412547185800L] = (byte) ((int) -5842041776176605089L ^ 0x5855);
      keyBytes[(int) -7588180070603143725L ^ 0x45d3] = (byte) ((int) -5460205564220910061L ^ 0xffffa981);
      keyBytes[0x7aca ^ (int) 3161736266530192079L] = (byte) ((int) 191003324571460082L ^ 0xffffde60);
      keyBytes[0x4139 ^ 0x4136] = (byte) (0x6920 ^ 0x691d);
      keyBytes[0x4edc ^ 0x4eda] = (byte) ((int) -136375747202752357L ^ 0x60eb);
      keyBytes[(int) -4347287088656268620L ^ 0x42b3] = (byte) (0xfffffb41 ^ (int) -6889582611748879174L);
      keyBytes[0x34c5 ^ (int) -888525194765781823L] = (byte) ((int) 4974332277849880046L ^ 0xffff8a7c);
   }

   // The payload header fills part of the salt; the remainder of the payload is the cipher text.
   public static String decryptString(String encryptedString, String id, byte[] keyBytes) {
       // Empty input short-circuits here without touching the decoder or the cipher.
       if (encryptedString.isEmpty()) return "";
      try {
         byte[] encryptedData = Base64.getDecoder().decode(encryptedString);
         // Fixed salt bytes are set here, and the header copy below then writes over part of them,
         // so the effective salt depends on each payload.
         byte[] salt = new byte[0x7e97 ^ (int) -3037930170615824761L];
         salt[(int) 2672585623759517599L ^ 0x7796] = (byte) ((int) 5353046662761679929L ^ 0xc5b);
         salt[0x38c4 ^ 0x38c0] = (byte) (0x4377 ^ (int) -255610584869878950L);
         salt[0x5717 ^ 0x5712] = (byte) (0xffffa42b ^ 0x5bdd);
         salt[(int) 8644564888082980165L ^ 0x1d4a] = (byte) (0xffffd936 ^ 0x268f);
         salt[0x35f ^ (int) 3779038481326539601L] = (byte) ((int) 2280490229582289030L ^ 0x58e8);
         salt[0x496a ^ (int) 825282677505542506L] = (byte) (0x3a10 ^ (int) 2151515252196391477L);
         salt[0x29ca ^ 0x29c7] = (byte) ((int) -2247512319632312786L ^ 0x760d);
         salt[(int) 5636294434468413863L ^ 0x41a6] = (byte) (0xfffffdad ^ (int) 553057217809482264L);
         salt[(int) -6850009251234957006L ^ 0x3934] = (byte) ((int) -6177118176669582545L ^ 0xffffc480);
         salt[0x1755 ^ 0x175e] = (byte) ((int) -924625266767023257L ^ 0xffffccb6);
         salt[(int) 5297040095948336489L ^ 0x6d63] = (byte) (0x3c9c ^ (int) 4578990837584641273L);
         salt[0x1747 ^ (int) -8711552157263849649L] = (byte) (0x47e5 ^ 0x47f3);
         salt[(int) -8493198102994328863L ^ 0x62e6] = (byte) (0x504d ^ (int) -7197183530923700109L);
         salt[0x11d2 ^ 0x11d1] = (byte) ((int) -8742130554884835763L ^ 0xffffc9b2);
         salt[(int) -3779635541910216471L ^ 0x20eb] = (byte) (0x7fac ^ (int) 5194219278961770370L);
         // The cipher text is the payload minus its header; a payload shorter than the header
         // makes this size negative, and that exception leaves through the catch below.
         byte[] cipherText = new byte[encryptedData.length - (0x3615 ^ 0x3635)];
         System.arraycopy(encryptedData, 0x7fe4 ^ 0x7fe4, salt, 0x61f6 ^ (int) -822716232682675722L, 0xf69 ^ (int) 1850343675725352825L);
         System.arraycopy(encryptedData, 0x6043 ^ 0x6063, cipherText, 0x42f ^ (int) 6425493038725858351L, encryptedData.length - ((int) -3212605653025546692L ^ 0x1e1c));
         // The id characters act as the password, combined with the assembled salt, a fixed
         // iteration count and a fixed key length; the derived bytes become the AES key.
         PBEKeySpec spec = new PBEKeySpec(id.toCharArray(), salt, 0x7417 ^ (int) 6497207529301373207L, 0x72e6 ^ 0x73e6);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         SecretKey keyTmp = factory.generateSecret(spec);
         byte[] keyBytes2 = keyTmp.getEncoded();
         SecretKeySpec key = new SecretKeySpec(keyBytes2, "AES");
         Cipher cipher = Cipher.getInstance("");
         // The IV comes from the keyBytes argument, not from the derivation, so every string
         // decrypted with the same array shares one IV.
         cipher.init(13886 ^ 13884, key, new IvParameterSpec(keyBytes));
         byte[] decryptedData = cipher.doFinal(cipherText);
         return new String(decryptedData, "");
      } catch (Throwable thrown) {
         // Any failure, from bad Base64 to a padding error, propagates unchanged; during class
         // loading it surfaces as ExceptionInInitializerError, and the class cannot be used.
         throw rethrow(thrown);
      }
   }

   public static void initStrings() {
      // Each slot is filled by one decryptString call with the shared keyBytes; a slot that is
      // never assigned stays null.
      decodedStrings =
         new String[(int) 4327057612303518232L ^ 0x4a1a];
      decodedStrings[(int) -5186792692096433919L ^ 0x100] =
         decryptString(
            "",
            "",
            keyBytes
         );
      decodedStrings[0x4a63 ^ (int) 2880601550013614691L] =
         decryptString(
            "",
            "",
            keyBytes
         );
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates as is; the
      // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
      // accepts the method as ending there.
      throw (T) thrown;
   }
}
