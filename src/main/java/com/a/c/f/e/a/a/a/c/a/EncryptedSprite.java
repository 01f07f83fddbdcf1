/*
 * Draws a cached nine-patch texture across this actor's bounds through a shared renderer, then
 * hands off to the superclass draw. Class loading runs a static block that fills a shared IV and
 * then decrypts a string table with it. The texture field reads its name from that table, which
 * works because static initialization finishes before any instance exists. Each string is
 * Base64-decoded, split into salt and payload, and decrypted with an AES key derived from a
 * password through PBEKeySpec.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.DrawOptions;
import com.a.a.c.NinePatchCache;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class EncryptedSprite extends SpriteActor {

  /**
   * Read from the decrypted table, so a failed decryption fails class initialization before any
   * instance reaches this line.
   */
  private NinePatchCache texture = NinePatchCache.get(decryptedStrings[(int) 6833079241773430659L ^ 0x3782], 0x4c0c ^ 0x4c06);
  private ParentFirstVisibilityActor owner;
  /**
   * Shared IV for every decrypt call; null until initIvBytes runs.
   */
  public static byte[] ivBytes;
  public static String[] decryptedStrings;

  static {
    // Order matters: initDecryptedStrings passes ivBytes to each decrypt call, so swapping these
    // lines would hand it a null IV.
    initIvBytes();
    initDecryptedStrings();
  }

  EncryptedSprite(ParentFirstVisibilityActor owner, SpriteRenderer renderer) {
    super(renderer);
    this.owner = owner;
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    // Drawn before super.draw, so anything the superclass draws lands over this texture; position
    // and size follow the actor's current bounds.
    renderer.draw(texture, this.getX(), this.getY(), this.getWidth(), this.getHeight(), DrawOptions.DEFAULT_FLAGS);
    super.draw(batch, parentAlpha);
  }

  /**
   * Fills the IV used to decrypt the strings.
   */
  public static void initIvBytes() {
    // Length, indices and values all come from XOR expressions; any slot not assigned below stays
    // zero.
    ivBytes = new byte[(int) -7619173396424656369L ^ 0x7a1f];
    ivBytes[(int) 8904960762305336050L ^ 0x52fb] = (byte) (0x5e ^ 0x15);
    ivBytes[0x1a2e ^ 0x1a2d] = (byte) (0x30f ^ (int) 5209760420553818929L);
    ivBytes[0x6320 ^ 0x632a] = (byte) (0xffff99eb ^ (int) 9002307076537476623L);
    ivBytes[0x7afd ^ 0x7af0] = (byte) (0xffffcb56 ^ 0x34a8);
    ivBytes[0x6f4c ^ (int) -2435154961143664830L] = (byte) (0x4199 ^ 0x41c8);
    ivBytes[0x1b67 ^ 0x1b61] = (byte) ((int) 5934036771611366552L ^ 0xffffab56);
    ivBytes[0x41af ^ (int) 7449324890320028075L] = (byte) (0xe99 ^ (int) 1037617141836156608L);
    ivBytes[0x760f ^ 0x760f] = (byte) (0xfffffa0a ^ (int) 6657718553166218673L);
    ivBytes[0x23f9 ^ 0x23f1] = (byte) (0x1c4 ^ 0x1bf);
    ivBytes[0x33e8 ^ 0x33e4] = (byte) (0x6812 ^ (int) -4598722200810264476L);
    ivBytes[(int) -3663321754450755973L ^ 0x7e79] = (byte) (0xffffe131 ^ (int) 8970016129426661085L);
    ivBytes[0x6ca1 ^ 0x6ca0] = (byte) (0x7803 ^ (int) -3659075157076445133L);
    ivBytes[0x2264 ^ (int) -5617316966852189589L] = (byte) ((int) 3801612829434319654L ^ 0x1320);
    ivBytes[0x2a4f ^ 0x2a4a] = (byte) (0x794c ^ 0x795d);
    ivBytes[0x6c91 ^ (int) 9027786682258189462L] = (byte) (0xffffcbca ^ (int) 2903510613512696881L);
    ivBytes[0x3b3e ^ (int) 8816303222747577141L] = (byte) ((int) 4679858157416109781L ^ 0x56f5);
  }

  /**
   * Decrypts a Base64-encoded string that carries its salt, using an AES key derived from the password.
   */
  public static String decrypt(String enc, String keyStr, byte[] iv) {
      // Empty input returns early without touching Base64 or the cipher.
      if (enc.isEmpty()) return "";
    try {
      byte[] encrypted = Base64.getDecoder().decode(enc);

      // Starts with hard-coded bytes; the first arraycopy below overwrites the span it targets
      // with bytes carried in the input.
      byte[] salt = new byte[0x222 ^ 0x232];
      salt[(int) -8657828885259346361L ^ 0x1e40] = (byte) (0x54dc ^ 0x54d2);
      salt[0x542d ^ (int) 7031401435430409263L] = (byte) ((int) 1732410165904286244L ^ 0x2233);
      salt[0x5b2f ^ 0x5b27] = (byte) (0xfffffd0b ^ 0x286);
      salt[(int) 3427809009481025996L ^ 0x9cf] = (byte) ((int) -2156490894499369677L ^ 0x2d11);
      salt[(int) 1584404197019770270L ^ 0x5d95] = (byte) (0x51dc ^ (int) 2826114340766110182L);
      salt[0x5b74 ^ (int) 2641242945298127739L] = (byte) ((int) 2743563475904134831L ^ 0x7ec9);
      salt[(int) 639069491304618526L ^ 0x5a18] = (byte) (0x5620 ^ (int) -30990340819233251L);
      salt[0xf65 ^ (int) -4080454239573242015L] = (byte) ((int) -8068122239066701215L ^ 0xfffffd90);
      salt[0x7fba ^ 0x7fb6] = (byte) ((int) -4103752796476535914L ^ 0xfffff42a);
      salt[(int) -5233244472799651081L ^ 0x1af7] = (byte) ((int) -1382198652847493278L ^ 0xffff90d1);
      salt[0x5fe4 ^ 0x5fed] = (byte) (0x268e ^ (int) 1138446000235488972L);
      salt[0x538a ^ 0x538f] = (byte) (0x31ac ^ (int) 8175282510620537304L);
      salt[0x3808 ^ (int) -6508145432319739895L] = (byte) (0x1098 ^ (int) -1638527180155645758L);
      salt[0x69 ^ (int) -4565876846436024221L] = (byte) ((int) 5549696525002614243L ^ 0xffffda2b);
      salt[0x481e ^ (int) 7836632409574492179L] = (byte) (0xffff93b8 ^ (int) 5345096042641648711L);

      // Payload size is the decoded length minus a fixed header, so input shorter than that header
      // throws NegativeArraySizeException.
      byte[] main = new byte[encrypted.length - (0xc21 ^ (int) -7497028748479296511L)];
      System.arraycopy(encrypted, (int) 5038807291810316193L ^ 0x7fa1, salt, (int) 2900807550075169919L ^ 0x6c7f, (int) 6502059502316039178L ^ 0x2c1a);
      System.arraycopy(encrypted, (int) -6079600673630960032L ^ 0x4640, main, 0x7f4d ^ 0x7f4d, encrypted.length - ((int) 5749779384668007431L ^ 0x2c27));

      // Password, salt, iteration count and key length in bits; the same password and salt always
      // derive the same key.
      PBEKeySpec spec = new PBEKeySpec(keyStr.toCharArray(), salt, 0x7b91 ^ 0x7d23, 0x23d8 ^ 0x22d8);
      byte[] raw = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
      SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(0x5a1 ^ 0x5a3, skeySpec, new IvParameterSpec(iv));
      // A wrong key or corrupt payload throws here, and the exception is passed on unchanged.
      byte[] original = cipher.doFinal(main);

      return new String(original, "");
    } catch (Throwable throwable) {
      // Rethrows the original throwable unwrapped, so callers see the real cause.
      throw rethrow(throwable);
    }
  }

  /**
   * Decrypts the strings used by this sprite.
   */
  public static void initDecryptedStrings() {
    // Slots not assigned below stay null.
    decryptedStrings = new String[(int) 6321257042900166484L ^ 0x2756];
    decryptedStrings[(int) 4261186764036668159L ^ 0x7aff] = decrypt("", "", ivBytes);
    decryptedStrings[0x634c ^ (int) 2639472422339765069L] = decrypt("", "", ivBytes);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to a type parameter is erased, so a checked throwable escapes undeclared; the
    // RuntimeException return type lets callers write throw rethrow(t) so the path visibly ends.
    throw (T) thrown;
  }
}
