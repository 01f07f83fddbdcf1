/*
 * Draws a themed button as a nine-patch background with a texture icon centred on top, and greys
 * both out while the button is pressed. The resource names it draws come from a static string
 * table that is built once when the class loads. Each table entry is produced by decrypt, which
 * uses the static key bytes as its initialisation vector, so initKeyBytes must run before
 * initStrings. The nine-patch field reads the table only when an instance is built, which is after
 * both have run.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class PressedButton extends ThemedButton {

   /**
    * Instance initialisers run after the static block, so strings is already filled when this
    * index 1 entry is read.
    */
   private NinePatchCache rowPool = NinePatchCache.get(PressedButton.strings[0x7db5 ^ 0x7db4], 0x37d9 ^ (int) 5737881526394173398L);
   private Actor owner;

   /**
    * The owner is stored as given; drawing uses only the inherited renderer.
    */
   PressedButton(Actor owner, SpriteRenderer theme) {
      super(theme);
      this.owner = owner;
   }

   @Override
   protected final void drawBackground() {
      // The tint is set before both draws, so it covers the background and the icon alike.
      if(this.isPressed()) {
         this.renderer.setColor(Color.GRAY);
      }

      this.renderer.draw(this.rowPool, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.CORNER);
      // The icon is drawn centred and inset by 5 pixels on each side
      this.renderer.draw(TextureLoader.load(PressedButton.strings[0]), this.getX() + this.getWidth() / 2.0F, this.getY() + this.getHeight() / 2.0F, this.getWidth() - 10.0F, this.getHeight() - 10.0F, Anchor.CENTER);
      // Clears the pressed tint so that later draws through the shared renderer are not greyed.
      this.renderer.resetColor();
   }

   /**
    * Serves as the initialisation vector for every decrypt call; reassigning it changes the result
    * of later calls.
    */
   static byte[] keyBytes;
   static String[] strings;

   // Decrypts a Base64 payload that carries its own PBKDF salt ahead of the cipher text
   public static String decrypt(String payload, String password, byte[] iv) {
       // An empty payload returns at once, before any Base64 or cipher work.
       if (payload.isEmpty()) return "";
      try {
         byte[] data = Base64.getDecoder().decode(payload);
         // A fixed salt is built byte by byte, then a prefix of the decoded payload is copied over
         // part of it.
         byte[] salt = new byte[0x708a ^ (int) 6599325126997602458L];
         salt[(int) 7921131510256662449L ^ 0x77b8] = (byte) (0xffffc629 ^ (int) -6800600754915624556L);
         salt[(int) 702354975417719229L ^ 0x59b0] = (byte) (0xffffe7fc ^ 0x1832);
         salt[0x5b16 ^ (int) -6156847374141465835L] = (byte) (0x6872 ^ (int) 1799154765137995792L);
         salt[0x4414 ^ 0x4418] = (byte) (0x63c7 ^ 0x6391);
         salt[(int) -6480694973481070120L ^ 0x51d0] = (byte) ((int) 8369410226331340966L ^ 0xffffaf27);
         salt[(int) -227327774254156384L ^ 0x35a5] = (byte) (0x7e31 ^ (int) 4006719533820706349L);
         salt[(int) 1031557200679551936L ^ 0x43c6] = (byte) (0x3ad2 ^ (int) 6749197611359550146L);
         salt[0x65e4 ^ 0x65e5] = (byte) (0xffffd795 ^ 0x2874);
         salt[0x491d ^ (int) -4106526787003987681L] = (byte) ((int) -3410531069013772017L ^ 0x393c);
         salt[0x40ec ^ 0x40eb] = (byte) ((int) 4388518590014324277L ^ 0x7e5c);
         salt[0x1671 ^ 0x167a] = (byte) ((int) -5441070329571022477L ^ 0xffff9686);
         salt[0x7353 ^ (int) -4097435943261146281L] = (byte) (0xffff8780 ^ (int) -8255878272009603053L);
         salt[0x36b9 ^ 0x36b9] = (byte) (0xffffb094 ^ (int) 7317400339848646472L);
         salt[0x3d26 ^ (int) -6608216383610143448L] = (byte) (0xffffdd3d ^ (int) 7044848423983391473L);
         salt[(int) 8623488912330869835L ^ 0x4c44] = (byte) (0xffff93a5 ^ (int) 6796669811867806794L);
         // The cipher text is everything after the prefix; a payload shorter than the prefix gives
         // a negative size, which throws and is passed on by the catch.
         byte[] cipherText = new byte[data.length - (0x3692 ^ (int) -2647828006336186702L)];
         System.arraycopy(data, 0x36a3 ^ 0x36a3, salt, 0x1039 ^ (int) 5022194847935631417L,
                 (int) -1708810664937513293L ^ 0x1ea3);
         System.arraycopy(data, 0x240c ^ (int) -8514778745993681876L, cipherText, 0x6007 ^ (int) -9104303616285450233L,
                 data.length - (0x3dae ^ 0x3d8e));
         // The password, the combined salt, an iteration count and a key length in bits feed the
         // key derivation, whose output bytes become the AES key.
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x348b ^ (int) -5373667024088059767L,
                 0x3c8f ^ (int) -4384806965176418929L);
         byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
         SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(0x6053 ^ 0x6051, keySpec, new IvParameterSpec(iv));
         // A wrong key, IV or padding fails here and leaves through the catch below.
         byte[] plain = cipher.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable thrown) {
         // Any failure, checked exceptions included, reaches the caller unchanged, because rethrow
         // throws the original object.
         throw rethrow(thrown);
      }
   }

   public static void initKeyBytes() {
      // A new array is allocated on each call, so earlier references keep the old bytes.
      keyBytes = new byte[0x1a7e ^ (int) 1255756958841969262L];
      keyBytes[0x550b ^ (int) -8128945435608853238L] = (byte) ((int) -8763886922176114137L
              ^ 0xffffad93);
      keyBytes[(int) -3245527346148521985L ^ 0x47f1] = (byte) (0x2f07 ^ 0x2f2d);
      keyBytes[0x22dc ^ (int) 1042447975021814490L] = (byte) (0xffffff6b
              ^ (int) 6270270073085100173L);
      keyBytes[0x541a ^ (int) 8244257490666017821L] = (byte) (0xffffaa37
              ^ (int) 7951960806982178299L);
      keyBytes[0x506a ^ 0x5066] = (byte) (0x3f2b ^ 0x3f43);
      keyBytes[0x609f ^ (int) 7016870672009814160L] = (byte) (0xffff99b3
              ^ (int) 2564302587624973925L);
      keyBytes[0xf32 ^ 0xf37] = (byte) ((int) -2902442919002630270L ^ 0x17e6);
      keyBytes[(int) -2810507116807187314L ^ 0x148a] = (byte) ((int) -7937947771804311269L
              ^ 0x2162);
      keyBytes[(int) 173574729536378312L ^ 0x15cb] = (byte) (0xffffce75
              ^ (int) -5641102542982073893L);
      keyBytes[0x6945 ^ 0x6948] = (byte) (0x5aef ^ 0x5ab5);
      keyBytes[0xbdc ^ (int) 7478640039275006932L] = (byte) ((int) 8655092183637978431L
              ^ 0x6d48);
      keyBytes[(int) -8572054217944972573L ^ 0x42e8] = (byte) (0x7494
              ^ (int) -5315617607619939134L);
      keyBytes[0x50fb ^ 0x50f1] = (byte) (0xffff89e1 ^ 0x7677);
      keyBytes[0x3ccf ^ (int) -5205681039141225265L] = (byte) (0x13ba
              ^ (int) -3744307047898803213L);
      keyBytes[0x1c1a ^ 0x1c18] = (byte) (0x756f ^ (int) 7510818222019474703L);
      keyBytes[0x57e4 ^ (int) 3033269289286129645L] = (byte) (0xffffafa7 ^ 0x500b);
   }

   static {
      // The key bytes must exist before initStrings calls decrypt. If decrypt throws here, class
      // initialisation fails.
      initKeyBytes();
      initStrings();
   }

   public static void initStrings() {
      // The table is sized before it is filled; each entry is then set by its own decrypt call
      // using the current keyBytes.
      strings = new String[0x86c ^ (int) -8249261067436291986L];
      strings[(int) 2307056015352298366L ^ 0x7b7f] = decrypt("", "", keyBytes);
      strings[0x4a64 ^ 0x4a64] = decrypt("", "", keyBytes);
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates. The declared
      // return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
