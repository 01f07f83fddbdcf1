/*
 * A text button that draws a sprite region as its background, tinted gray while pressed, with a
 * white caption near its centre. The region's three name parts come from a static string table.
 * The static initializer fills that table by AES-decrypting entries, using a key derived by PBKDF
 * from a password and salt and a fixed 16-byte array as IV. Static initialization completes before
 * any instance exists, so the table is filled before the region field is read.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class RegionTextButton extends ContrastTextButton {

  /**
   * Reads slots 3 to 5, which initStrings has already filled.
   */
  private CacheKey region = CacheKey.intern(strings[3], strings[4], strings[5], false);

  private ButtonGroup owner;

  RegionTextButton(ButtonGroup owner, String text, SpriteRenderer sprites) {
    super(text, sprites);
    this.owner = owner;
  }

  @Override
  protected final void drawBackground() {
    if (isPressed()) {
      renderer.setColor(Color.GRAY);
    }
    renderer.draw(region, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
    // Clears the pressed tint so later draws by the shared renderer are not grayed.
    renderer.resetColor();
  }

  @Override
  protected final void drawContrastCaption() {
    // Dividing by 2.05 and 1.8 shifts the anchor off centre: width 205 gives x offset 100 instead
    // of 102.5, and height 90 gives y offset 50 instead of 45.
    renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05f, getY() + getHeight() / 1.8f, Anchor.CENTER, 24.0f,
        Color.WHITE);
  }

  public static byte[] cipherBytes;

  /**
   * Each of the 16 slots is set exactly once, so the assignment order has no effect.
   */
  public static void fillCipherBytes() {
    cipherBytes = new byte[16];
    cipherBytes[1] = (byte) 0x9e;
    cipherBytes[0] = (byte) 0xcf;
    cipherBytes[7] = 0x08;
    cipherBytes[4] = 0x68;
    cipherBytes[3] = 0x45;
    cipherBytes[12] = (byte) 0xda;
    cipherBytes[8] = (byte) 0xee;
    cipherBytes[9] = (byte) 0xf2;
    cipherBytes[15] = 0x60;
    cipherBytes[10] = (byte) 0xc4;
    cipherBytes[6] = 0x2d;
    cipherBytes[13] = (byte) 0xfd;
    cipherBytes[11] = 0x44;
    cipherBytes[2] = (byte) 0xc7;
    cipherBytes[5] = 0x0c;
    cipherBytes[14] = 0x01;
  }

  public static String[] strings;

  static {
    // Must run first, because initStrings passes cipherBytes as the IV.
    fillCipherBytes();
    initStrings();
  }

  public static String decryptString(String encoded, String password, byte[] iv) {
      if (encoded.isEmpty()) return "";
    try {

      byte[] raw = Base64.getDecoder().decode(encoded);

      // payload layout: 16-byte salt, 16 unused bytes, then the ciphertext
      byte[] salt = new byte[16];

      // A payload shorter than 32 bytes gives a negative size here; that exception is rethrown
      // below. A 48-byte payload leaves 16 bytes of ciphertext.
      byte[] cipherText = new byte[raw.length - 32];
      System.arraycopy(raw, 0, salt, 0, 16);

      System.arraycopy(raw, 32, cipherText, 0, raw.length - 32);


      // 1743 iterations, producing a 256-bit key.
      PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1743, 256);
      byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec)
          .getEncoded();
      SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));

      byte[] plain = cipher.doFinal(cipherText);
      return new String(plain, "");
    } catch (Throwable t) {
      // Rethrows the original exception, even a checked one, without wrapping it. The throw also
      // lets the method compile without a return after the catch.
      throw RegionTextButton.<RuntimeException>sneakyThrow(t);
    }
  }

  public static void initStrings() {
    strings = new String[6];
    strings[2] = decryptString("", "", cipherBytes);
    strings[4] = decryptString("", "", cipherBytes);
    strings[0] = decryptString("", "", cipherBytes);
    strings[1] = decryptString("", "", cipherBytes);
    strings[3] = decryptString("", "", cipherBytes);
    strings[5] = decryptString("", "", cipherBytes);
  }

  /**
   * T is inferred as RuntimeException at the call site, so checked exceptions escape without a
   * throws clause.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
