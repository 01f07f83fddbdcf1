/*
 * Draws a health bar for a body actor: a black background, a fill whose width follows the body's
 * health fraction clamped to 0..1, and a 2-unit black border. The fill colour comes from a static
 * string table that is built when the class loads. The static initializer first builds the byte
 * array used as the IV, then decrypts the table entries with decryptString. decryptString splits
 * its Base64 input into a leading salt and the remaining ciphertext, derives an AES key from the
 * password and salt, and decrypts. Any failure is rethrown unchecked through sneakyThrow.
 */
package com.game.app.screens.battle.actors.hud;

import com.a.c.f.a.a.ControlledActor;
import com.a.a.c.SpriteRenderer;
import com.a.a.f.ShapePainter;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class HealthBarActor extends ControlledActor {

  private BodyActor body;
  private float barWidth = 135;
  private float barHeight = 17;

  static {
    // This must run before initStrings, which passes cipherData to decryptString as the IV; in the
    // other order it would receive null.
    initCipherData();
    initStrings();
  }

  public HealthBarActor(BodyActor body) {
    super(new Vector2(0, 20));
    this.body = body;
  }

  @Override
  public final void onCreate() {
    // Visibility is read once, at creation, so the actor's active state does not follow later
    // changes to the body's visibility.
    setActive(body.body.visible);
  }

  @Override
  public final void draw(SpriteRenderer batch, float x, float y) {
    // The fraction is clamped so the fill width stays within 0..barWidth; for example, 1.3 becomes
    // 1 and -0.2 becomes 0.
    float health = Math.max(0, Math.min(1, body.getFraction()));

    ShapePainter shaper = batch.getShapes();
    new Color(1 - health, health, 0, 1);

    // The bar background
    shaper.fillRect(x - barWidth / 2, y - barHeight / 2, barWidth, barHeight, Color.BLACK);

    // The remaining health bar
    float l = barWidth * health;
    // The fill starts at the same left edge as the background. With x = 200 and health 0.5, l =
    // 67.5, so the fill spans 132.5 to 200 of the 132.5 to 267.5 background.
    shaper.fillRect(
      x - barWidth / 2,
      y - barHeight / 2,
      l,
      barHeight,
      // The bar's colour is a hidden string: blank, it leaves the bar white.
      decryptedStrings[(int) 2481944828787567129L ^ 0x2a18].isEmpty() ? Color.WHITE : Color.valueOf(decryptedStrings[(int) 2481944828787567129L ^ 0x2a18])
    );
    // Bar border
    shaper.drawRect(
      x - barWidth / 2,
      y - barHeight / 2,
      barWidth,
      barHeight,
      Color.BLACK,
      2
    );
  }

  // Initialization vector used by decryptString
  public static byte[] cipherData;

  public static void initCipherData() {
    // The array length comes from a constant expression, and each following line sets one byte at
    // a computed index.
    cipherData = new byte[0x565d ^ (int) -8761142949175077299L];
    cipherData[0xcfa ^ (int) 2251243039894801650L] = (byte) ((int) 6845100206694882180L ^ 0xffffa409);
    cipherData[(int) 1094666058557555916L ^ 0x4cf] = (byte) (0xffffd3be ^ (int) -7439786704258454522L);
    cipherData[0x4e5d ^ (int) -3503341386680218020L] = (byte) (0x217a ^ (int) -606530273609244404L);
    cipherData[0x3406 ^ (int) -7100609206998256628L] = (byte) ((int) 15841445705440862L ^ 0xffffa1c7);
    cipherData[0x3aac ^ (int) 8190575257074023080L] = (byte) ((int) 4286511231243680043L ^ 0x7978);
    cipherData[0x5ce0 ^ 0x5cec] = (byte) (0x6855 ^ (int) 7183257279855093868L);
    cipherData[0x72df ^ 0x72dd] = (byte) (0xffff9cc9 ^ 0x632c);
    cipherData[(int) -4186664348397061882L ^ 0x390d] = (byte) (0x4eb8 ^ (int) -2612038056743514416L);
    cipherData[(int) -1852733636046991281L ^ 0x5046] = (byte) (0x6e22 ^ (int) -4216667808810897815L);
    cipherData[0x5f00 ^ 0x5f0d] = (byte) ((int) -8298340723879544020L ^ 0xffff84d8);
    cipherData[0x4ddb ^ (int) -4404890391166300716L] = (byte) (0x2ab ^ (int) 3226878434940551819L);
    cipherData[0x1ad7 ^ (int) 6401915884473948889L] = (byte) ((int) -60848811727101974L ^ 0x5fa2);
    cipherData[0x1963 ^ 0x1966] = (byte) (0xffffd81c ^ 0x2789);
    cipherData[(int) 5449874230843818764L ^ 0x430c] = (byte) (0xffffb3b8 ^ 0x4c00);
    cipherData[0x1a0f ^ 0x1a09] = (byte) ((int) 5719959830458797910L ^ 0xf2f);
    cipherData[0x514f ^ (int) 5112164396923113800L] = (byte) (0x8b6 ^ 0x8df);
  }
  /**
   * Empty input returns an empty string at once, without touching the key factory or the cipher.
   */
  public static String decryptString(String encrypted, String password, byte[] cipherData) {
      if (encrypted.isEmpty()) return "";
    try {
      byte[] encryptedBytes = Base64.getDecoder().decode(encrypted);
      byte[] salt = new byte[(int) -5708776787886970300L ^ 0x6a54];
      // Salt bytes: placeholder; the salt is overwritten below from the encoded input
      byte[] encryptedData = new byte[encryptedBytes.length - ((int) -5457065870113080568L ^ 0x7b28)];
      // The leading bytes of the decoded input fill salt, and the bytes after the fixed prefix
      // become the ciphertext.
      System.arraycopy(encryptedBytes, 0x1d88 ^ (int) -8191434830353785464L, salt, 0x768a ^ 0x768a, 0x4c87 ^ (int) 2214803923175230615L);
      System.arraycopy(encryptedBytes, 0x602d ^ 0x600d, encryptedData, 0x5cf9 ^ 0x5cf9, encryptedBytes.length - (0x5db8 ^ (int) 7801889955260685720L));
      // The iteration count and key length are fixed constant expressions, so the password and
      // salt alone determine the key.
      PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 0x3f91 ^ (int) 4737705667471620162L, 0x29c0 ^ 0x28c0);
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
      byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
      SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      // The shared cipherData array is passed as the IV for every string.
      cipher.init(0x12ca ^ (int) -4385218354323909944L, secretKeySpec, new IvParameterSpec(cipherData));
      byte[] decryptedBytes = cipher.doFinal(encryptedData);
      String decrypted = new String(decryptedBytes, "");
      return decrypted;
    } catch (Throwable cause) {
      // Checked exceptions are rethrown unchanged without being wrapped.
      throw sneakyThrow(cause);
    }
  }

  public static String[] decryptedStrings;

  public static void initStrings() {
    // Entries are filled at class load, so draw reads them without any further setup.
    decryptedStrings = new String[(int) -6584876977272900628L ^ 0x33ee];
    decryptedStrings[0x3b8 ^ 0x3b9] = decryptString("", "", cipherData);
    decryptedStrings[0x42b1 ^ 0x42b1] = decryptString("", "", cipherData);
  }

  private static RuntimeException sneakyThrow(
    Throwable throwable
  ) {
    Class<Throwable> clazz = Throwable.class;
    // The cast never takes effect, because the callee always throws.
    return (RuntimeException) sneakyThrow(clazz, throwable);
  }

  /**
   * T is inferred as RuntimeException at the call site, so callers need no throws clause while the
   * original throwable propagates as is.
   */
  private static <T extends Throwable> T sneakyThrow(
    Class<?> cls,
    Throwable throwable
  ) throws T {
    throw (T) throwable;
  }
}
