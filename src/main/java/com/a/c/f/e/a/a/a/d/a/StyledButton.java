/*
 * A themed button that draws a sprite over its whole bounds and a centered text label, tinted gray
 * while pressed. Its text comes from a static string table built once when the class is
 * initialized: fillEncryptedBytes fills a byte array, and initDecryptedStrings then decrypts each
 * table slot using that array as the IV. The static initializer runs these two steps in that order
 * before any instance exists, so both titleLabel and draw can read the table.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton
  extends ThemedButton
{
  /**
   * Interned from three table entries and a flag; the table is filled by the static initializer,
   * which finishes before this instance initializer runs.
   */
  private CacheKey titleLabel = CacheKey.intern(decryptedStrings[0x772 ^ 0x776], decryptedStrings[0x48e5 ^ (int) 8802417967141767392L], decryptedStrings[0x5987 ^ (int) -6050639107858605695L], (0x56e2 ^ (int) 3027184342829913826L) != 0);
  private ContentLayer.InfoPanel infoPanel;
  
  StyledButton(ContentLayer.InfoPanel paramInfoPanel, SpriteRenderer paramSpriteRenderer)
  {
    super(paramSpriteRenderer);
    this.infoPanel = paramInfoPanel;
  }
  
  @Override
  public final void draw(Batch paramBatch, float paramParentAlpha)
  {
    // The gray tint covers both the sprite and the text below, and resetColor at the end clears it
    // so later draws through the same renderer are not tinted.
    if (isPressed()) {
      this.renderer.setColor(Color.GRAY);
    }
    // BOTTOM_LEFT makes getX and getY the sprite's lower-left corner, so the sprite fills the
    // button bounds exactly.
    this.renderer.draw(this.titleLabel, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
    // Text is centered horizontally at x + width/2 and vertically at y + height/1.8, a little
    // above the middle: for a height of 90 its center sits 50 above y instead of 45.
    this.renderer.drawText(FontRegistry.bodyFont, decryptedStrings[(int) -2786041265102245006L ^ 0x3375], getX() + getWidth() / 2.0F, getY() + getHeight() / 1.8F, Anchor.CENTER, 24.0F, Color.WHITE);
    this.renderer.resetColor();
  }
  
  /**
   * Passed as the IV to every decryptString call, so it must be filled before initDecryptedStrings
   * runs.
   */
  public static byte[] encryptedBytes;
  
  public static void fillEncryptedBytes() {
    encryptedBytes = new byte[0x29e6 ^ (int) -8609353943031469578L];
    encryptedBytes[0x1f2d ^ (int) 5996684173908123429L] = ((byte)(0xffffe882 ^ 0x177e));
    encryptedBytes[0x1b30 ^ 0x1b32] = ((byte)(0x4936 ^ (int) 1855914110869326173L));
    encryptedBytes[0x4329 ^ 0x4322] = ((byte)(0x1429 ^ 0x142d));
    encryptedBytes[0x29de ^ (int) 6115285267675883986L] = ((byte)(0x357d ^ (int) 2349057724605543699L));
    encryptedBytes[0x9cd ^ (int) 2769266806471264717L] = ((byte)(0x6ef4 ^ 0x6e89));
    encryptedBytes[0x11e0 ^ 0x11e4] = ((byte)(0xffffcb85 ^ (int) 8371865478745830420L));
    encryptedBytes[0x1912 ^ (int) 9200068356055505181L] = ((byte)(0x53d0 ^ (int) -9135787350062771292L));
    encryptedBytes[0x2b34 ^ 0x2b39] = ((byte)(0x2e0b ^ (int) -3372917953048596968L));
    encryptedBytes[0x309f ^ (int) 8736767532301562009L] = ((byte)(0x47ca ^ 0x47ff));
    encryptedBytes[0x797f ^ (int) 3425328635802843512L] = ((byte)(0xffffd3be ^ (int) -908994210034602993L));
    encryptedBytes[0x2e89 ^ (int) 6386837096111287939L] = ((byte)(0x718d ^ (int) 1445642659908579802L));
    encryptedBytes[0x2565 ^ 0x2566] = ((byte)(0xffffdd80 ^ 0x2272));
    encryptedBytes[0x14ff ^ (int) -3131301990831745802L] = ((byte)(0xffffd692 ^ (int) -3159840201677723313L));
    encryptedBytes[0x23f0 ^ (int) -508037508051753986L] = ((byte)(0x7975 ^ 0x795f));
    encryptedBytes[0x304b ^ (int) 1305992902085718090L] = ((byte)(0x335b ^ (int) 2352488449992307561L));
    encryptedBytes[0x71e5 ^ (int) 8776252545338208736L] = ((byte)(0x5910 ^ (int) 5062034045450344731L));
  }
  
  /* Decodes the Base64 input, derives an AES key from the password and the salt read from the input, and decrypts the rest. */
  public static String decryptString(String paramText, String paramWord, byte[] paramIv)
  {
      // Empty input returns before any Base64 decoding or key derivation.
      if (paramText.isEmpty()) return "";
    try
    {
      byte[] decoded = Base64.getDecoder().decode(paramText);
      // Entries set here can be overwritten by the copy below, which writes a prefix of the
      // decoded input into this array, so the key is derived from the salt carried in the message.
      byte[] salt = new byte[0x63da ^ 0x63ca];
      salt[0xd98 ^ (int) 1256548439710240145L] = ((byte)(0x3d50 ^ 0x3d72));
      salt[0x5d09 ^ (int) -7468674972118917873L] = ((byte)(0x5ead ^ (int) -6543764596832837969L));
      salt[0x3f0e ^ (int) 7764544892499410690L] = ((byte)(0xffff9450 ^ (int) -364337737802683502L));
      salt[0x6a65 ^ 0x6a60] = ((byte)(0xffffb1e1 ^ (int) 8217106279378734623L));
      salt[0x5b6a ^ 0x5b68] = ((byte)(0x11b0 ^ (int) 5696089626293309830L));
      salt[0x1ad2 ^ (int) 2829777423883573978L] = ((byte)(0x351 ^ (int) -7214836052668710090L));
      salt[0x6fe0 ^ 0x6fef] = ((byte)(0x39a ^ (int) -6478828827370847336L));
      salt[0x3b12 ^ (int) -6677937000042972394L] = ((byte)(0xffffb141 ^ (int) -1230220182811554106L));
      salt[0x7ddc ^ 0x7dd7] = ((byte)(0xffffd69b ^ 0x294e));
      salt[0x26fa ^ (int) -1421633023924754694L] = ((byte)(0x104e ^ 0x1058));
      salt[0x3b4d ^ (int) 3780762038817536844L] = ((byte)(0x285c ^ (int) 3732373266518517813L));
      salt[0x26a2 ^ (int) -1672179447215675736L] = ((byte)(0x1d4b ^ (int) -7452606296873755316L));
      salt[0x5d09 ^ 0x5d0e] = ((byte)(0x682f ^ (int) 9095643897064876127L));
      salt[0x3b13 ^ 0x3b1e] = ((byte)(0xffffcf74 ^ 0x30b5));
      salt[0x32c0 ^ (int) 4107002647905579726L] = ((byte)(0x3606 ^ 0x367b));
      // The ciphertext is whatever follows the prefix; input shorter than the prefix gives a
      // negative array size and throws.
      byte[] cipherText = new byte[decoded.length - (0x2d5d ^ 0x2d7d)];
      System.arraycopy(decoded, (int) 4586216458635210504L ^ 0x6f08, salt, 0x9c ^ 0x9c, 0x45f0 ^ 0x45e0);
      System.arraycopy(decoded, (int) -5928625061278752946L ^ 0x5f6e, cipherText, 0x683d ^ 0x683d, decoded.length - ((int) 1148662082460208404L ^ 0x4d34));
      // Key derivation takes the password characters, the salt, an iteration count and a key
      // length in bits.
      PBEKeySpec keySpec = new PBEKeySpec(paramWord.toCharArray(), salt, 0x6e66 ^ (int) 1043780024768949029L, (int) 8413388595498351206L ^ 0x7b66);
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
      byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
      SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      // The IV comes from the caller; in this class every call passes encryptedBytes.
      cipher.init(0x75cc ^ 0x75ce, secretKey, new IvParameterSpec(paramIv));
      byte[] plainBytes = cipher.doFinal(cipherText);
      return new String(plainBytes, "");
    }
    catch (Throwable thrown) {
      // Any failure, including checked crypto exceptions, reaches the caller unchanged;
      // sneakyThrow never returns normally, and the throw only satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Each slot is decrypted with the same IV, and the finished table is read later by titleLabel
   * and draw.
   */
  public static void initDecryptedStrings()
  {
    decryptedStrings = new String[0x7dcc ^ 0x7dc4];
    decryptedStrings[(int) -1874665049025393927L ^ 0x4aff] = decryptString("", "", encryptedBytes);
    decryptedStrings[0x14c3 ^ 0x14c7] = decryptString("", "", encryptedBytes);
    decryptedStrings[0x181c ^ 0x181b] = decryptString("", "", encryptedBytes);
    decryptedStrings[(int) -823415646632005460L ^ 0x30ae] = decryptString("", "", encryptedBytes);
    decryptedStrings[0x71eb ^ 0x71eb] = decryptString("", "", encryptedBytes);
    decryptedStrings[0x7b6d ^ 0x7b6c] = decryptString("", "", encryptedBytes);
    decryptedStrings[(int) -3039077699977969818L ^ 0x7f63] = decryptString("", "", encryptedBytes);
    decryptedStrings[0x3c6e ^ 0x3c6d] = decryptString("", "", encryptedBytes);
  }
  
  static
  {
    // Must run first, because initDecryptedStrings passes encryptedBytes as the IV.
    fillEncryptedBytes();
    initDecryptedStrings();
  }
  
  /**
   * Declared after the static block but has no initializer, so the array assigned there is not
   * reset.
   */
  public static String[] decryptedStrings;
  
  /* Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so a checked exception escapes without a throws clause.
    throw (T) thrown;
  }
}
