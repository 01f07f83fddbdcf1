/*
 * Draws a sprite actor with a nine-patch behind it, where the nine-patch is looked up by a string
 * that the class recovers when it is loaded. The static block first fills cipherBytes, then
 * initDecodedStrings passes those bytes as the IV to decryptString for each entry of
 * decodedStrings. The instance field atlasRegion then indexes decodedStrings. This works because
 * static initialization completes before any instance field initializer runs.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

final class EncryptedSpriteDrawer extends SpriteActor {
    /**
     * The lookup runs once per instance during construction, and each drawer keeps its own stored
     * result for the same key and second argument.
     */
    private com.a.a.c.NinePatchCache atlasRegion = com.a.a.c.NinePatchCache.get(decodedStrings[(int)(-5366082232102399640L) ^ 0x5169], 0x734 ^ 0x706);
    static {
        // This call must come first, because decryptString builds its IvParameterSpec from
        // cipherBytes; in the reverse order that array would still be null when decryption starts.
        initCipherBytes();
        initDecodedStrings();
    }
    private ParentFirstVisibilityActor owner;
    EncryptedSpriteDrawer(ParentFirstVisibilityActor owner, SpriteRenderer sprite) {
        super(sprite);
        this.owner = owner;
    }
    @Override
    public final void draw(Batch batch, float delta) {
        // The nine-patch is drawn through renderer over the actor's current bounds before
        // super.draw, so the sprite lands on top of it.
        renderer.draw(atlasRegion, getX(), getY(), getWidth(), getHeight(), com.a.a.c.DrawMode.DEFAULT);
        super.draw(batch, delta);
    }
    // Fills the IV passed to decryptString.
    public static void initCipherBytes() {
         // Slots that get no assignment below keep Java's default value of zero.
         cipherBytes = new byte[0x5835 ^ (int)(-8392270275663603675L)];
         cipherBytes[0x47c7 ^ 0x47c9] = (byte)((int)(-7203547615894428075L) ^ 0x266f);
         cipherBytes[0x67e8 ^ (int)(9180009943955171298L)] = (byte)(0x3ff6 ^ (int)(-8615656433876189248L));
         cipherBytes[0x782e ^ 0x7829] = (byte)(0xffffd175 ^ (int)(8879240509567020697L));
         cipherBytes[0x61b7 ^ 0x61b5] = (byte)(0xffffc71b ^ 0x38b1);
         cipherBytes[0x1c0c ^ 0x1c08] = (byte)(0x7698 ^ (int)(315954256903435994L));
         cipherBytes[0x1cd9 ^ (int)(-2066327809990583076L)] = (byte)(0x6106 ^ 0x614e);
         cipherBytes[(int)(642214141804692060L) ^ 0x4250] = (byte)(0x54ea ^ (int)(-2926499868346133318L));
         cipherBytes[0x1b62 ^ 0x1b69] = (byte)((int)(-3076109895846581567L) ^ 0xffffd519);
         cipherBytes[(int)(446222680870363326L) ^ 0x20bd] = (byte)(0x62ac ^ (int)(2698578469482160848L));
         cipherBytes[0x3ecf ^ 0x3ece] = (byte)(0x1911 ^ (int)(615344126321236301L));
         cipherBytes[0x5a6d ^ (int)(248618073169353312L)] = (byte)(0x33dc ^ (int)(2603825585352356830L));
         cipherBytes[(int)(-3512077281440806628L) ^ 0x4915] = (byte)(0xffffbe0f ^ (int)(-4870584100114644527L));
         cipherBytes[0x7551 ^ (int)(6802037116533503326L)] = (byte)((int)(-4897396545856469346L) ^ 0xfffff970);
         cipherBytes[0x1e7a ^ (int)(794572282654629498L)] = (byte)(0xffffd66c ^ 0x29e5);
         cipherBytes[(int)(-3962470671908338662L) ^ 0x412] = (byte)(0xd84 ^ 0xdb8);
         cipherBytes[0x3060 ^ (int)(-3730252652185898906L)] = (byte)(0x646e ^ 0x6473);
    }
    // Decodes the Base64 payload (salt at the start, ciphertext from offset 0x20) and decrypts it
    // with a key derived from the password.
    public static String decryptString(String encoded, String password, byte[] iv) {
        // Empty input returns at once, skipping Base64 decoding and key derivation entirely.
        if (encoded.isEmpty()) return "";
         try {
          final byte[] data = Base64.getDecoder().decode(encoded);
          final byte[] salt = new byte[0x5dd8 ^ 0x5dc8];
          // placeholder salt values
          salt[0x9f5 ^ 0x9f5] = (byte) 0x00;
          salt[0x78a2 ^ (int)(-6755838056000882520L)] = (byte) 0x00;
          salt[0x773e ^ 0x773b] = (byte) 0x00;
          salt[0x3901 ^ (int)(6308492301312211202L)] = (byte) 0x00;
          salt[0x5e50 ^ 0x5e56] = (byte) 0x00;
          salt[0xc30 ^ (int)(-778781942765056968L)] = (byte) 0x00;
          salt[0x66cd ^ (int)(-919013720196094268L)] = (byte) 0x00;
          salt[0x2d2b ^ (int)(-2955999404542120662L)] = (byte) 0x00;
          salt[0x3fe9 ^ 0x3fe4] = (byte) 0x00;
          salt[0x7017 ^ (int)(-5405787121694773232L)] = (byte) 0x00;
          salt[0x19e0 ^ (int)(-7347320546616403476L)] = (byte) 0x00;
          salt[0x60e4 ^ (int)(6374689382409986283L)] = (byte) 0x00;
          salt[0x28b8 ^ (int)(-6544209598394390340L)] = (byte) 0x00;
          salt[0x71e4 ^ (int)(1549089704601743855L)] = (byte) 0x00;
          salt[0x5369 ^ (int)(1457194343818351463L)] = (byte) 0x00;
          // If data is shorter than the fixed header, this size is negative, and the resulting
          // exception goes to the catch block like any other failure.
          final byte[] ciphertext = new byte[data.length - (0x1a68 ^ 0x1a48)];
          System.arraycopy(data, 0x4c35 ^ 0x4c35, salt, 0x1521 ^ 0x1521, 0x54d8 ^ (int)(-4326764708418792248L));
          System.arraycopy(data, 0x2686 ^ 0x26a6, ciphertext, 0x2379 ^ (int)(8760228026651779961L), data.length - (0x702 ^ 0x722));
          // The password characters, salt, iteration count and key length feed the derivation, and
          // the derived bytes are then wrapped as an AES key.
          final javax.crypto.spec.PBEKeySpec keySpec = new javax.crypto.spec.PBEKeySpec(password.toCharArray(), salt, 0x4db8 ^ (int)(-3477612312079086852L), 0x5cd8 ^ (int)(2674363529766657496L));
          final byte[] keyBytes = javax.crypto.SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
          final javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");
          final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
          cipher.init(0x5643 ^ 0x5641, secretKey, new javax.crypto.spec.IvParameterSpec(iv));
          final byte[] plain = cipher.doFinal(ciphertext);
          return new String(plain, "");
    } catch (Throwable e) {
       // Checked crypto and encoding exceptions leave here unchanged; when raised during static
       // initialization, they make the class fail to load.
       throw rethrow(e);
    }
         }
     /**
      * This is the shared IV; it is written once by initCipherBytes and read by every
      * decryptString call made from initDecodedStrings.
      */
     public static byte[] cipherBytes;
      public static void initDecodedStrings() {
       // Each listed slot gets one decryptString call with the shared IV, and any slot without a
       // call stays null.
       decodedStrings = new String[0xa7d ^ (int)(5563682789649287807L)];
       decodedStrings[0x980 ^ 0x981] = decryptString(
       "",
       "",
       cipherBytes);
       decodedStrings[0x7773 ^ 0x7773] = decryptString(
       "",
       "",
       cipherBytes);
         }
    /**
     * The atlasRegion initializer reads this array, so it must be populated before the first
     * instance exists, which the static block ensures.
     */
    public static String[] decodedStrings;

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(e) and still meet
        // definite-return rules.
        throw (T) thrown;
    }
}
