/*
 * Draws a text button whose background is a sprite found by a cache key, tinted gray while pressed
 * or hovered. The parts of that key come from a static string table that class initialization
 * fills by decrypting encoded entries with a password-derived AES key. The static block must run
 * initCipherBytes before initStrings, because each decryption uses that byte array as its IV.
 * Static initialization finishes before any instance exists, so the field visual always reads a
 * filled table.
 */
package com.game.engine.gui.widgets.common;

import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabeledButton extends ContrastTextButton {

  /**
   * Built once per instance from three entries of the decrypted table and one flag.
   */
  private CacheKey visual =
      CacheKey.intern(
          decodedStrings[0x5483 ^ (int) -6424209878591449984L],
          decodedStrings[(int) 4961510018059893687L ^ 0x7bb3],
          decodedStrings[(int) -3237134842613197544L ^ 0x151d],
          ((int) -8689451170386657861L ^ 0x3dbb) != 0);
  private Actor outer;

  LabeledButton(
      Actor outer,
      String text, float fontScale, SpriteRenderer uiTheme) {
    // The font size passed up is fixed at 24, whatever fontScale is given.
    super(text, 24.0f, uiTheme);
    this.outer = outer;
  }

  /**
   * The tint applies only while pressed or hovered; resetColor afterwards keeps the gray from
   * leaking into later sprite draws, and flush submits the background at once so it lands beneath
   * what is drawn next.
   */
  @Override
  protected final void drawBackground() {
    if (isPressed() || isOver()) {
      renderer.setColor(Color.GRAY);
    }
    setFontColor(Color.WHITE);

    renderer.draw(visual, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
    renderer.resetColor();
    renderer.flush();
  }
  /**
   * Shared by every decrypt call as the initialization vector, so it must be filled before
   * initStrings runs.
   */
  public static byte[] cipherBytes;
  public static String[] decodedStrings;
  static { initCipherBytes(); initStrings(); }
  /**
   * Allocates the array and then fills each slot with a value computed at runtime.
   */
  public static void initCipherBytes() {
    cipherBytes = new byte[0x7386 ^ (int) -4034590461367651434L];
    cipherBytes[0x3afa ^ (int) -4898299682989524240L] = (byte) (0x274f ^ (int) 4947063689401345839L);
    cipherBytes[(int) -5329944712281306948L ^ 0x48b8] = (byte) (0xfffff4c2 ^ 0xb17);
    cipherBytes[(int) 6598100936764189392L ^ 0x6ad2] = (byte) ((int) 5717192789188419174L ^ 0x1e72);
    cipherBytes[0x361c ^ 0x3614] = (byte) ((int) -8810944181598918048L ^ 0xffff95aa);
    cipherBytes[0x216f ^ 0x216e] = (byte) (0xffffe2c0 ^ (int) 3624766077847739771L);
    cipherBytes[(int) 5649675920475188963L ^ 0x6ee0] = (byte) (0xffffd150 ^ 0x2ed1);
    cipherBytes[0x5442 ^ (int) -6754565744953895860L] = (byte) (0xffffe6ca ^ 0x1951);
    cipherBytes[0x1137 ^ (int) 4477223481586487601L] = (byte) ((int) 2845361390594562264L ^ 0x18dc);
    cipherBytes[0x3acb ^ 0x3ace] = (byte) (0x485a ^ (int) 6387761991548684392L);
    cipherBytes[0x248e ^ (int) 6634843136440935559L] = (byte) ((int) 1668598479577953340L ^ 0x340e);
    cipherBytes[0x1a85 ^ 0x1a82] = (byte) (0xffffe5db ^ 0x1a66);
    cipherBytes[0x3d5d ^ (int) -2487485821930685104L] = (byte) ((int) -5651996963751559946L ^ 0x7cb9);
    cipherBytes[(int) -9140009607857433516L ^ 0x145b] = (byte) (0xffffb73a ^ 0x48cc);
    cipherBytes[0x7a9 ^ 0x7a2] = (byte) (0xffffa2b6 ^ 0x5d03);
    cipherBytes[0x1a45 ^ 0x1a49] = (byte) (0xffffdaec ^ 0x2548);
    cipherBytes[0x2a49 ^ 0x2a49] = (byte) (0x4f55 ^ 0x4f2c);
  }
  /**
   * Base64-decodes the input, treats its leading bytes as a salt and the rest as ciphertext,
   * derives an AES key from keystr with that salt, and decrypts using cipherBytes as the IV.
   */
  public static String decrypt(String s, String keystr, byte[] cipherBytes) {
      if (s.isEmpty()) return "";
    try {
      Base64.Decoder decoder = Base64.getDecoder();
      byte[] content = decoder.decode(s);

      int pswdIterations = 0x6a1c ^ (int) -924191599624163512L;
      int keySize = 0x4e7c ^ (int) 345168306623238012L;
      // The salt is zeroed first and then overwritten by the copy from the input.
      byte[] randomSalt = new byte[0x2408 ^ (int) 5789526532443612184L];
      randomSalt[0x25e3 ^ (int) -6240041672349047319L] = (byte) 0x00;
      randomSalt[(int) -3564976370696042640L ^ 0x4770] = (byte) 0x00;
      randomSalt[0x183c ^ (int) -1423800796998264779L] = (byte) 0x00;
      randomSalt[(int) 3310521754799049047L ^ 0x958] = (byte) 0x00;
      randomSalt[(int) 6304017198792849974L ^ 0x3a3d] = (byte) 0x00;
      randomSalt[0x76e3 ^ 0x76e0] = (byte) 0x00;
      randomSalt[0x1889 ^ 0x188c] = (byte) 0x00;
      randomSalt[0x3118 ^ (int) 5678871334331887898L] = (byte) 0x00;
      randomSalt[0x2919 ^ 0x291d] = (byte) 0x00;
      randomSalt[0x2c2a ^ (int) -2710421047231894494L] = (byte) 0x00;
      randomSalt[0x10ca ^ 0x10c7] = (byte) 0x00;
      randomSalt[0x16b1 ^ 0x16b7] = (byte) 0x00;
      randomSalt[0x5d1 ^ (int) -4396390814096292400L] = (byte) 0x00;
      randomSalt[0x6319 ^ (int) 6718221542716629781L] = (byte) 0x00;
      randomSalt[(int) -2220699006307137650L ^ 0x789] = (byte) 0x00;
      // Sized as the input length minus the salt prefix, so input shorter than the prefix fails
      // here with a negative array size.
      byte[] secretKeyEnc = new byte[content.length - (0x5492 ^ (int) 8098960172971480242L)];
      // The salt is taken from the start of the decoded input.
      System.arraycopy(content, 0x5663 ^ (int) 5854073744804304483L, randomSalt, 0x3bee ^ (int) 1724093880858590190L, 0x6df1 ^ 0x6de1);
      System.arraycopy(content, (int) -8971149966433044874L ^ 0x3656, secretKeyEnc, 0x403f ^ 0x403f, content.length - (0x6eb9 ^ 0x6e99));

      PBEKeySpec pbeKeySpec;
      SecretKeyFactory factory;
      Cipher cipher;
      SecretKeySpec secret;

      // The same password and salt always give the same key, so equal inputs decrypt alike.
      pbeKeySpec = new PBEKeySpec(keystr.toCharArray(), randomSalt, pswdIterations, keySize);
      factory = SecretKeyFactory.getInstance("");
      byte[] o = factory.generateSecret(pbeKeySpec).getEncoded();
      secret = new SecretKeySpec(o, "AES");
      cipher = Cipher.getInstance("");
      int cipherMode = 0x2add ^ 0x2adf;
      cipher.init(cipherMode, secret, new IvParameterSpec(cipherBytes));
      byte[] clear = cipher.doFinal(secretKeyEnc);
      String secLevel = new String(clear, "");
      return secLevel;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  /**
   * Called once from the static block, after cipherBytes is ready.
   */
  public static void initStrings() {
    decodedStrings = new String[(int) -1953473605803162124L ^ 0x45f2];
    decodedStrings[0x27f1 ^ 0x27f3] = decrypt("", "", cipherBytes);
    decodedStrings[(int) -2516519538858629870L ^ 0x6512] = decrypt("", "", cipherBytes);
    decodedStrings[0xe63 ^ 0xe66] = decrypt("", "", cipherBytes);
    decodedStrings[0x2c74 ^ 0x2c75] = decrypt("", "", cipherBytes);
    decodedStrings[0x3aa2 ^ (int) -4909721091951281503L] = decrypt("", "", cipherBytes);
    decodedStrings[0x33a8 ^ 0x33ac] = decrypt("", "", cipherBytes);
  }
  /**
   * Because T is erased, the cast never checks anything, so a checked exception passes through
   * without a throws clause; the RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
