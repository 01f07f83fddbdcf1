/*
 * Drives a timed visual effect on a TimedEntry's body. setIntensity stamps the time and, on its
 * first call since a reset, shows the effect and tints the body's sprite purple. lateUpdate ends
 * the effect through start() once Utils.chance(startTime, intensity) returns true, which hides it
 * and tints the sprite white again. The constructor calls setIntensity with the entry's rotation,
 * so each new instance begins active. Static setup builds an IV and then a string table through an
 * AES decrypt routine, and the constructor and setIntensity read from that table.
 */
package com.game.client.world.entity.behavior.effect;

import com.a.c.g.SkeletonCache;
import com.a.c.h.Utils;
import com.a.c.f.a.a.Fixture;
import com.a.c.f.a.b.TimedEntry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class IntensityBinding extends Fixture {
  private TimedEntry binding;
  private int intensity;
  private long startTime;
  public boolean started;

  public IntensityBinding(TimedEntry binding) {
    super(binding.getBody());
    this.binding = binding;
    init(decodedStrings[2], 0.25f, new SkeletonCache.Batch2(0.2f), new String[0]);
    setVisible(false);
    setIntensity(binding.getRotation());
  }

  public final void setIntensity(int intensity) {
    // Every call refreshes the time and intensity, so an effect that is already running has its
    // timer restarted. Only the first call after a reset goes on to init, show and tint.
    this.startTime = System.currentTimeMillis();
    this.intensity = intensity;
    if (this.started) return;
    this.started = true;
    init(decodedStrings[3], true, 1.0f);
    setVisible(true);
    binding.getBody().getComponent(com.a.c.f.a.b.j.a.Sprite.class, true).setColor(Color.PURPLE);
  }
  /**
   * Resets the effect; clearing started lets the next setIntensity call show and tint it again.
   */
  public final void start() {
    this.started = false;
    setVisible(false);
    binding.getBody().getComponent(com.a.c.f.a.b.j.a.Sprite.class, true).setColor(Color.WHITE);
  }
  @Override
  public final void lateUpdate(float density) {
    super.lateUpdate(density);
    // An inactive effect has nothing to end. An active one ends when the chance check on the
    // stored start time and intensity passes.
    if (!this.started) {
      return;
    }
    if (Utils.chance(startTime, intensity)) {

      start();
    }
  }

  // IV for the string cipher
  public static byte[] cipherBytes;

  public static void initCipherBytes() {
    cipherBytes = new byte[16];
    cipherBytes[14] = (byte) 0x37;
    cipherBytes[12] = (byte) 0xFA;
    cipherBytes[9] = (byte) 0xBA;
    cipherBytes[15] = (byte) 0xED;
    cipherBytes[13] = (byte) 0xBE;
    cipherBytes[10] = (byte) 0x85;
    cipherBytes[3] = (byte) 0x98;
    cipherBytes[2] = (byte) 0x52;
    cipherBytes[11] = (byte) 0xFE;
    cipherBytes[6] = (byte) 0xD2;
    cipherBytes[5] = (byte) 0x8E;
    cipherBytes[8] = (byte) 0x01;
    cipherBytes[4] = (byte) 0xF6;
    cipherBytes[7] = (byte) 0x76;
    cipherBytes[0] = (byte) 0xBB;
    cipherBytes[1] = (byte) 0xB2;
  }

  // payload layout: salt in bytes 0-15, ciphertext from byte 32 on
  public static String decryptString( String encryptedPayload, String secretString, byte[] cipherBytes ) {
      // An empty payload returns an empty string before Base64 or the cipher is touched.
      if (encryptedPayload.isEmpty()) return "";
    try {
      byte[] payload = Base64.getDecoder().decode(encryptedPayload);
      // overwritten below by the salt taken from the payload
      byte[] saltBytes = new byte[16];
      saltBytes[13] = (byte) 0x00;
      saltBytes[8] = (byte) 0x00;
      saltBytes[2] = (byte) 0x00;
      saltBytes[10] = (byte) 0x00;
      saltBytes[11] = (byte) 0x00;
      saltBytes[14] = (byte) 0x00;
      saltBytes[4] = (byte) 0x00;
      saltBytes[6] = (byte) 0x00;
      saltBytes[1] = (byte) 0x00;
      saltBytes[12] = (byte) 0x00;
      saltBytes[3] = (byte) 0x00;
      saltBytes[5] = (byte) 0x00;
      saltBytes[15] = (byte) 0x00;
      saltBytes[9] = (byte) 0x00;
      saltBytes[7] = (byte) 0x00;
      // Bytes 16-31 are skipped. A payload shorter than 32 bytes makes this length negative, and
      // the resulting exception is rethrown below.
      byte[] encryptedBytes = new byte[payload.length - 32];
      System.arraycopy(payload, 0, saltBytes, 0, 16);
      System.arraycopy(payload, 32, encryptedBytes, 0, payload.length - 32);
      PBEKeySpec spec = new PBEKeySpec(secretString.toCharArray(), saltBytes, 1585, 256);
      SecretKeyFactory factory = SecretKeyFactory.getInstance("");
      byte[] keyBytes = factory.generateSecret(spec).getEncoded();
      SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      // Mode 2 is Cipher.DECRYPT_MODE. The IV is the caller's array, which initDecodedStrings
      // passes as the table built by initCipherBytes.
      cipher.init( 2 , key, new IvParameterSpec(cipherBytes));
      byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

      return new String(decryptedBytes, "");
    } catch (Throwable c) {

        throw sneakyRethrow(c);
    }
  }

  public static String[] decodedStrings;

  public static void initDecodedStrings() {
    decodedStrings = new String[4];
    decodedStrings[0] = decryptString("", "", cipherBytes);
    decodedStrings[2] = decryptString("", "", cipherBytes);
    decodedStrings[1] = decryptString("", "", cipherBytes);
    decodedStrings[3] = decryptString("", "", cipherBytes);
  }

  /**
   * Casting to the type variable lets a checked exception escape without being declared. The
   * RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // The IV has to exist before the strings are decrypted with it, so this call must come first.
    initCipherBytes();
    initDecodedStrings();
  }
}
