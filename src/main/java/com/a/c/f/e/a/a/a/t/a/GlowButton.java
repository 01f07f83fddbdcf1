/*
 * A text button that paints a texture filling its bounds, greys it while pressed, and draws its
 * caption in white near the centre. The texture's cache key is built from strings decrypted once,
 * when the class is initialised. The static initialiser first fills a byte table and then passes
 * that table as the IV to every decrypt call. The decrypt path Base64-decodes its input, derives
 * an AES key with PBKDF-style settings, and rethrows any failure unchecked.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Alignment;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.CacheKey;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class GlowButton extends ContrastTextButton {
  /**
   * Runs per instance, after the static block has finished, so the three indexed entries of
   * decryptedStrings are already filled when the key is interned.
   */
  private CacheKey texture = CacheKey.intern(decryptedStrings[(int) -8689792319638975745L
      ^ 0x4afc],
      decryptedStrings[0x4cf2
      ^ (int) 6427605664419302646L],
      decryptedStrings[(int) 8691958232991673158L
      ^ 0x2b43], (0x6dbb ^ (int) -5321792752684339781L) != 0);

  private Actor owner;

  /**
   * Filled by initEncryptedData and passed unchanged as the IV to every decrypt call in
   * initDecryptedStrings.
   */
  public static byte[] encryptedData;

  /**
   * Sized and filled by initDecryptedStrings; the texture field reads entries from it by index.
   */
  public static String[] decryptedStrings;

  static {
    // Must run before initDecryptedStrings, because that method hands encryptedData to decrypt as
    // the IV; reversing the calls would pass null.
    initEncryptedData();
    initDecryptedStrings();
  }

  GlowButton(Actor target, String text, SpriteRenderer shader) {
    super(text, shader);
    owner = target;
  }

  @Override
  protected final void drawBackground() {
    // The grey tint applies only while the button is held, so the same texture serves both states.
    if (isPressed()) {
      renderer.setColor(Color.GRAY);
    }
    renderer.draw(texture,
        getX(), getY(), getWidth(), getHeight(),
        Alignment.FILL);
    // Restores the renderer colour so the grey tint does not carry over into the caption or into
    // later widgets.
    renderer.resetColor();
  }

  @Override
  protected final void drawContrastCaption() {
    // The divisors put the anchor slightly off the exact middle: for a width of 205 and a height
    // of 180, the text is centred at x + 100, y + 100.
    renderer.drawText(FontRegistry.bodyFont,
        caption, getX() + getWidth() / 2.05F,
        getY() + getHeight() / 1.8F,
        Alignment.CENTER,
        24.0F, Color.WHITE);
  }

  public static void initEncryptedData() {
    encryptedData = new byte[(int) 1839547596822029402L ^ 0x244a];
    encryptedData[0x3391 ^ (int) -4524495442129439846L] = (byte) ((int) -4800182821559709843L
        ^ 0xffffb0c2);
    encryptedData[0x2e76 ^ 0x2e7b] = (byte) (0x57aa ^ (int) -5368917790986053726L);
    encryptedData[0x701 ^ (int) -8521380398490450162L] = (byte) (0x3aea
        ^ (int) 6622940089846610640L);
    encryptedData[(int) -6870663194910629142L ^ 0x62ed] = (byte) ((int) 5510765403833382896L
        ^ 0xffffc874);
    encryptedData[0x5b2d ^ (int) 3345687151722388263L] = (byte) ((int) 7223051882724347804L
        ^ 0x4fb5);
    encryptedData[(int) -6734444433057504760L ^ 0x220e] = (byte) (0xffffe3f3
        ^ (int) 5859429418698546214L);
    encryptedData[0x2d9f ^ 0x2d9a] = (byte) (0x74b1 ^ 0x7492);
    encryptedData[0x62ad ^ (int) 2856397240342176420L] = (byte) ((int) 2032308692593934519L
        ^ 0x8e);
    encryptedData[0x7fd6 ^ 0x7fd6] = (byte) ((int) 3841904858235939549L ^ 0xffffd577);
    encryptedData[(int) 7081072478805569019L ^ 0x2dfa] = (byte) (0xffffa5bf
        ^ (int) -1903624677767489003L);
    encryptedData[0x1db3 ^ 0x1dbb] = (byte) ((int) 8239487023245706055L ^ 0x432b);
    encryptedData[(int) -5412733690130195068L ^ 0x1d87] = (byte) (0xffffbe89 ^ 0x4142);
    encryptedData[0x567d ^ 0x5679] = (byte) (0x295 ^ (int) 4423241223054033617L);
    encryptedData[0x352b ^ (int) -3190237154110327513L] = (byte) ((int) 515502079607857504L
        ^ 0xffff9ee6);
    encryptedData[(int) -3051819880102736744L ^ 0x4c9a] = (byte) (0x520e
        ^ (int) -3435363796825124260L);
    encryptedData[0x7b01 ^ (int) 8658603972237490959L] = (byte) (0x916
        ^ (int) -5451093271411422950L);
  }

  // Decodes the Base64 text, derives an AES key from the password and the salt embedded
  // in the decoded bytes, and decrypts the remaining bytes with the given IV.
  public static String decrypt(String text, String key, byte[] iv) {
      // Returns at once for empty input, without touching key or iv.
      if (text.isEmpty()) return "";
    try {
      byte[] decoded = Base64.getDecoder().decode(text);
      // The preset bytes form only the tail of the salt; the copy below overwrites its leading
      // bytes with the prefix of the decoded input.
      byte[] salt = new byte[0xa15 ^ (int) 8390183939465021957L];
      salt[0x39fe ^ 0x39f1] = (byte) ((int) 1050981740031511151L ^ 0xa55);
      salt[(int) 5236937624983204770L ^ 0x73a9] = (byte) ((int) -5388503447446205657L ^ 0xffffb4d8);
      salt[0x4248 ^ (int) -4529636376248827315L] = (byte) (0xffff9d01 ^ (int) -426478905189178673L);
      salt[(int) 1835572518690250147L ^ 0x5dab] = (byte) (0x55fd ^ 0x55c3);
      salt[(int) -5836577315055727818L ^ 0xb30] = (byte) ((int) 4506094157260935368L ^ 0xffffaf7d);
      salt[0x79a ^ (int) -1433995782343620711L] = (byte) (0x3b4d ^ 0x3b51);
      salt[(int) -2985627789756965313L ^ 0x5e3f] = (byte) (0xffffc136 ^ 0x3ec7);
      salt[0x3b89 ^ 0x3b8d] = (byte) ((int) -4962822753339029692L ^ 0x4716);
      salt[(int) 5464946460791433211L ^ 0x67f1] = (byte) (0xffffabbb ^ 0x5424);
      salt[0x526a ^ (int) 6728899552968987245L] = (byte) ((int) -60720654197964048L ^ 0x42b5);
      salt[0x2b2 ^ (int) 7462945494336012990L] = (byte) (0xffffb242 ^ (int) -3088067372561445485L);
      salt[(int) 9162966001896133236L ^ 0x127d] = (byte) (0xffffdb7b ^ 0x2490);
      salt[0x1697 ^ 0x169a] = (byte) (0xffff81be ^ (int) 2153132419052502567L);
      salt[0x7f46 ^ 0x7f48] = (byte) (0xffffb0ae ^ (int) 2995616311729475423L);
      salt[0x60df ^ (int) 253128944176357598L] = (byte) (0xffffada7 ^ (int) -8217227118283566493L);
      // Everything after a fixed-length prefix is cipher text. If the decoded input is shorter
      // than that prefix, the negative array size throws, and the catch rethrows it.
      byte[] cipherText = new byte[decoded.length - (0x51a5 ^ (int) 1515011170627506565L)];
      // Takes the salt prefix from the start of the decoded input, so each encrypted string
      // carries its own salt.
      System.arraycopy(decoded, 0x3f00 ^ (int) 2435171780235640576L, salt, 0x6983 ^ 0x6983,
          (int) 7620184229862718593L ^ 0x3c91);
      System.arraycopy(decoded, 0x74c0 ^ 0x74e0, cipherText, 0x5929 ^ 0x5929, decoded.length - (0x4bc2 ^ 0x4be2));
      // Password, salt, iteration count and key length together fix the derived key; changing any
      // of them makes previously encrypted input undecryptable.
      PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), salt, (int) -7923033828581438494L ^ 0xf3b,
          0x279f ^ 0x269f);
      byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
      SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(0x7baa ^ (int) -955973039059600472L, secretKey, new IvParameterSpec(iv));
      byte[] plain = cipher.doFinal(cipherText);
      return new String(plain, "");
    } catch (Throwable thrown) {
      // sneakyThrow is declared to return RuntimeException, which lets this line be written as a
      // throw so the compiler sees the method end. The original throwable, checked or not,
      // propagates to the caller.
      throw sneakyThrow(thrown);
    }
  }

  public static void initDecryptedStrings() {
    decryptedStrings = new String[0x5693 ^ (int) 456848408485844629L];
    decryptedStrings[(int) -5254422234981712481L ^ 0x3d9e] = decrypt("",
        "", encryptedData);
    decryptedStrings[0x4ed2 ^ 0x4ed7] = decrypt("",
        "", encryptedData);
    decryptedStrings[0xefb ^ 0xefb] = decrypt("",
        "", encryptedData);
    decryptedStrings[(int) -5990237320622623754L ^ 0x33f5] = decrypt("",
        "", encryptedData);
    decryptedStrings[0x7075 ^ (int) -660254477621628809L] = decrypt("",
        "", encryptedData);
    decryptedStrings[0x2dd8 ^ (int) 4385331140165119452L] = decrypt("",
        "", encryptedData);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is to an erased type variable, so it never fails at runtime, and checked exceptions
    // escape without a throws clause.
    throw (T) thrown;
  }
}
