/*
 * Draws a text button whose background is a sprite looked up through a shared string table, tinted
 * gray while pressed, with a centred white caption. The table is filled once, when the class is
 * initialised: a static block first builds an IV array, then decrypts each table entry with it.
 * Instance fields read the table, so every button sees a filled table. Decryption takes a Base64
 * payload, splits it into salt and cipher text, derives an AES key from a password, and decodes
 * the result as a string.
 */
package com.a.c.f.e.a.a.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

final class TintedButton extends ContrastTextButton {

  /**
   * Built per instance from three string-table entries and a flag. This relies on the static
   * initialiser having already filled the table, which class initialisation guarantees before any
   * constructor runs.
   */
  private CacheKey skin =
      CacheKey.intern(
          strings[0x5868 ^ (int) 7890882330468833387L],
          strings[0xF52 ^ (int) -2706751238195638442L],
          strings[0xD49 ^ 0xD4C],
          ((int) -6239504852976637510L ^ 0x69ba) != 0);
  private TextInputDialog dialog;

  TintedButton(TextInputDialog dialog, String text, SpriteRenderer renderer) {
    super(text, renderer);
    this.dialog = dialog;
  }

  @Override
  protected final void drawBackground() {
    // The tint is set only for the pressed state, so unpressed buttons draw the skin in the
    // renderer's current color.
    if (this.isPressed()) this.renderer.setColor(Color.GRAY);
    renderer.draw(
        this.skin,
        this.getX(),
        this.getY(),
        this.getWidth(),
        this.getHeight(),
        Anchor.BOTTOM_LEFT);
    // Runs on every draw, pressed or not, so the gray tint does not stay on the shared renderer
    // for whatever it draws next.
    this.renderer.resetColor();
  }

  @Override
  protected final void drawContrastCaption() {
    // The divisors place the anchor slightly left of the true centre and above the vertical
    // middle. For example, a 205-by-90 button at (0, 0) centres its 24-point caption at (100, 50).
    renderer.drawText(
        FontRegistry.labelFont,
        this.caption,
        this.getX() + this.getWidth() / 2.05f,
        this.getY() + this.getHeight() / 1.8f,
        Anchor.CENTER,
        24f,
        Color.WHITE);
  }

  public static byte[] ivBytes;
  /**
   * The cast to a generic type lets checked exceptions leave without being declared. The declared
   * return type only lets callers write throw rethrow(ex), because the method never returns
   * normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  // Decrypts a Base64 payload that carries its salt ahead of the cipher text.
  public static String decrypt(String payload, String password, byte[] iv) {
      // An empty payload returns an empty string before any decoding or key work.
      if (payload.isEmpty()) return "";
    try {
      byte[] data = java.util.Base64.getDecoder().decode(payload);
      // The salt starts with fixed bytes, and the copy below overwrites a stretch of them with the
      // salt carried in the payload.
      byte[] salt = new byte[0xd2 ^ 0xc2];
      salt[0x2c52 ^ (int) -4434037340612055974L] = (byte) (0x1a55 ^ 0x1a1b);
      salt[0x7cfd ^ (int) -3303862249092776719L] = (byte) (0x21f ^ 0x20a);
      salt[0x6138 ^ (int) -6032702014465482439L] = (byte) (0x3c5e ^ (int) 6784645058785197108L);
      salt[(int) 2289475352705108244L ^ 0x91f] = (byte) (0xffffeb03 ^ (int) -1466958767282187100L);
      salt[0x6ad2 ^ 0x6adb] = (byte) (0xffff8c82 ^ (int) -7921456647870844085L);
      salt[(int) -8868158450266249064L ^ 0x689e] = (byte) ((int) -6843967190027188361L ^ 0xffffb8a2);
      salt[0x371 ^ (int) 3329682961116169074L] = (byte) (0xffff8c96 ^ (int) 1021763051747046182L);
      salt[(int) -42449420939160263L ^ 0x153b] = (byte) ((int) -1277769989083881354L ^ 0xffffdf91);
      salt[0x5859 ^ 0x5856] = (byte) (0x714b ^ (int) -431084317016297097L);
      salt[(int) -4261131483512546292L ^ 0x5c01] = (byte) (0xea5 ^ 0xe87);
      salt[(int) 1808828732295618582L ^ 0x2018] = (byte) (0x7497 ^ (int) 3052509140749415634L);
      salt[(int) 3245271520716541510L ^ 0x4e4c] = (byte) (0xffff9920 ^ 0x66e6);
      salt[(int) 2724834978952135321L ^ 0x429e] = (byte) (0x70f5 ^ 0x7088);
      salt[0x670 ^ (int) -3985193939417168267L] = (byte) (0xffffd57a ^ (int) 510404039326837391L);
      salt[(int) -6793669296175153653L ^ 0x7e0f] = (byte) (0xffffde95 ^ (int) 1569811336961990957L);
      // The cipher text is everything after the fixed-size header at the front of the decoded
      // data.
      byte[] cipherText = new byte[data.length - (0x7fcd ^ 0x7fed)];
      System.arraycopy(data, 0x1b2e ^ (int) -303310654868022482L, salt, 0x3cb4 ^ (int) 8345745433271745716L,
          0x41a0 ^ (int) 8884511602670322096L);
      System.arraycopy(
          data, 0x95 ^ 0xb5, cipherText, 0x557e ^ 0x557e, data.length - (0x7c10 ^ (int) -585909426951521232L));
      // The password-based key spec takes the password, the assembled salt, an iteration count and
      // a key length in bits. The derived bytes then become the AES key.
      javax.crypto.spec.PBEKeySpec spec =
          new javax.crypto.spec.PBEKeySpec(password.toCharArray(), salt, 0x6dde ^ 0x6a45, 0x907 ^ (int) 6206864334182680583L);
      byte[] keyBytes =
          javax.crypto.SecretKeyFactory.getInstance("")
              .generateSecret(spec)
              .getEncoded();
      javax.crypto.spec.SecretKeySpec keySpec =
          new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");
      javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
      // The mode constant and the caller's IV fix how the cipher is set up. Decrypting a payload
      // needs the same IV that was used to produce it.
      cipher.init(
          (int) 4500159487415441555L ^ 0x5891,
          keySpec,
          new javax.crypto.spec.IvParameterSpec(iv));
      byte[] plain = cipher.doFinal(cipherText);
      return new String(plain, "");
    } catch (Throwable ex) {
      // Any failure, such as bad Base64, a bad padding or key error, or an unknown algorithm or
      // charset, propagates unchanged as an undeclared exception.
      throw rethrow(ex);
    }
  }

  static {
    // The order matters: the IV must exist before the strings are decrypted with it.
    initIv();
    initStrings();
  }

  public static String[] strings;

  public static void initIv() {
    // Each slot of the IV is assigned a fixed byte computed from constants.
    ivBytes = new byte[0xc ^ 0x1c];
    ivBytes[0x20b6 ^ 0x20b7] = (byte) (0xffffc510 ^ 0x3abc);
    ivBytes[0x1bee ^ (int) 5080773241165847526L] = (byte) (0xffff8f18 ^ 0x70ca);
    ivBytes[0x662f ^ (int) 6358016194812864047L] = (byte) (0xffffa6eb ^ 0x597d);
    ivBytes[0x2532 ^ (int) -1293424895769696961L] = (byte) (0xbc9 ^
        (int) -7976076051916780565L);
    ivBytes[0x67e1 ^ 0x67e3] = (byte) ((int) -6426695556554275800L ^ 0xffffbbf9);
    ivBytes[0x8e3 ^ (int) -1007122556206970649L] = (byte) (0x700b ^ (int) 102571567149510773L);
    ivBytes[0x651c ^ 0x6519] = (byte) (0x3d95 ^ 0x3dec);
    ivBytes[(int) -6344612886077211578L ^ 0x7c49] = (byte) (0x6aa4 ^
        (int) -8646605809297364316L);
    ivBytes[0x3e4b ^ (int) 126962291286490688L] = (byte) (0xffffd97c ^
        (int) 2529444203553892048L);
    ivBytes[0x2c17 ^ (int) -1486473956213904355L] = (byte) (0x69a4 ^ 0x69a2);
    ivBytes[0x7309 ^ 0x730a] = (byte) (0x302d ^ 0x3033);
    ivBytes[(int) -5503866878902114957L ^ 0x657f] = (byte) ((int) -1541309328395321177L ^ 0x40ec);
    ivBytes[(int) -1015436981531816131L ^ 0x4f3a] = (byte) (0xffffef06 ^ 0x108d);
    ivBytes[(int) -5693809969321708352L ^ 0x74ce] = (byte) ((int) -1929791491140458572L ^
        0xffff9831);
    ivBytes[0x2680 ^ (int) -3910425306187422074L] = (byte) (0x2e03 ^ 0x2e18);
    ivBytes[(int) 1512165651714694478L ^ 0x5d47] = (byte) ((int) 2652266704712775186L ^
        0xffffc98b);
  }

  public static void initStrings() {
    // The table's size and each entry's slot come from constant expressions. Every entry is
    // decrypted with the shared IV built just before.
    strings = new String[0x9ed ^ (int) 6577526299659602411L];
    strings[(int) -1903635806027754989L ^ 0x5212] =
        decrypt("", "", ivBytes);
    strings[(int) -5650982178943655018L ^ 0x2392] =
        decrypt("", "", ivBytes);
    strings[0x5828 ^ (int) -6159374034682226648L] =
        decrypt("", "", ivBytes);
    strings[0x725d ^ 0x725f] =
        decrypt("", "", ivBytes);
    strings[0x5338 ^ (int) -7235989251932794051L] =
        decrypt("", "", ivBytes);
    strings[0xf1d ^ (int) -6045986773513793762L] =
        decrypt("", "", ivBytes);
  }
}
