/*
 * Handles fixture events for body actors and holds a string table that is decrypted when the class
 * loads. The static initializer fills the key bytes first, then builds the table from them, then
 * creates the shared instance, so the table is ready before any handler runs. Each handler casts
 * its fixture to BodyActor and reads animation and log names from fixed table slots. applyScaled
 * hands a new particle to the attached body and then detaches that body.
 */
package com.a.c.f.a.c.a.e.a.f;

import com.app.engine.scene.node.Fixture;
import com.a.a.b.Constants;
import com.a.a.b.Listeners;
import com.app.ui.fonts.Logger;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.a.c.f.a.b.g.Positioned;
import com.a.c.f.a.b.j.BodyActor;
import com.app.game.world.actors.listener.Handler;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedFixtureDecryptor extends Handler {
  public static final EncryptedFixtureDecryptor INSTANCE;

  public static String[] encryptedStrings;
  public static byte[] cipherData;

  @Override
  public final void apply(Fixture fixture, String unused) {
    // The cast throws ClassCastException for any fixture that is not a BodyActor, and the same
    // holds in every handler below.
    BodyActor actor = (BodyActor)fixture;
    actor.setListener(Listeners.LISTENER);
  }

  @Override
  public final void decryptAndApply(Fixture fixture) {
    BodyActor actor = (BodyActor)fixture;
    actor.wrapper.setEnabled(false);
  }

  @Override
  public final void applyScaled(Fixture fixture, float power) {
    BodyActor actor = (BodyActor)fixture;
    if(actor.shape.body != null) {
      // Only a first filter value of 0.7 or more triggers the effect; below that the body stays
      // attached and nothing changes.
      if(actor.refresher.getFilter(0) >= 0.7f) {
        // Type A bodies take the particle through their effects and type B bodies through their
        // particle holder; any other type gets no particle but is still detached below.
        if(actor.shape.body.getType() == Constants.TYPE_A) {
          BodyActor bodyActor2 = (BodyActor)actor.shape.body;
          Particle particle = ((Particle)Particle.instances.obtain())
              .setPosition(actor.getFilter());
          particle.setSkins(new String[] {actor.definition.name});
          particle.animation.play(encryptedStrings[5], false, 1.0f);
          bodyActor2.effects.setWrapper(particle);
        } else if(actor.shape.body.getType() == Constants.TYPE_B) {
          Positioned positioned = (Positioned)actor.shape.body;
          Particle particle = ((Particle)Particle.instances.obtain())
              .setPosition(actor.getFilter());
          particle.setSkins(new String[] {actor.definition.name});
          particle.animation.play(encryptedStrings[6], false, 1.0f);
          positioned.particles.setParticle(particle);
        }
        // Clearing the body stops a later call from spawning a second particle for the same
        // attachment.
        actor.shape.body = null;
      }
    }
  }

  @Override
  public final void applyDefault(Fixture fixture) {
    BodyActor actor = (BodyActor)fixture;
    actor.refresher.refresh(encryptedStrings[7], false, 1.4f);
    actor.wrapper.setScale();
    actor.wrapper.setSpeed(encryptedStrings[8], false, 1.4f);
    Logger.log(encryptedStrings[9], actor.getDebugInfo());
  }

  static {
    // This must run before initStringTable, which passes cipherData as the IV to every decrypt
    // call; INSTANCE is created last, after the table exists.
    initKeyData();
    initStringTable();
    INSTANCE = new EncryptedFixtureDecryptor();
  }

  public static void initKeyData() {
    cipherData = new byte[] {
        (byte) 0xaa, (byte) 0x2a, (byte) 0xd7, (byte) 0xe1,
        (byte) 0xe6, (byte) 0x5c, (byte) 0x0d, (byte) 0x90,
        (byte) 0xe3, (byte) 0x9b, (byte) 0x7e, (byte) 0xa9,
        (byte) 0x7f, (byte) 0xc5, (byte) 0x95, (byte) 0x17
    };
  }

  public static void initStringTable() {
    encryptedStrings = new String[] {
        decrypt("", "", cipherData),
        decrypt("", "", cipherData),
        decrypt("", "", cipherData),
        decrypt("", "", cipherData),
        decrypt("", "", cipherData),
        decrypt("", "", cipherData),
        decrypt("", "", cipherData),
        decrypt("", "", cipherData),
        decrypt("", "", cipherData),
        decrypt("", "", cipherData)
    };
  }

  public static String decrypt(String encodedIn, String passphrase, byte[] ivIn) {
      // Empty input returns at once, before any Base64 decoding or key derivation.
      if (encodedIn.isEmpty()) return "";
    try {
      byte[] encrypted = Base64.getDecoder().decode(encodedIn);
      // Filled from the first 16 bytes of the input below.
      final byte[] salt = new byte[16];
      // The IV comes from the caller rather than from the input, and its 16 bytes match the AES
      // block size.
      final byte[] iv = ivIn;
      // Input layout: 16-byte salt, 16 unused bytes, then the ciphertext.
      byte[] encryptedText = new byte[encrypted.length-32];

      System.arraycopy(encrypted, 0, salt, 0, 16);
      System.arraycopy(encrypted, 32, encryptedText, 0, encrypted.length - 32);

      // The key is derived from the passphrase and salt over 1322 iterations into 256 bits, which
      // is a valid AES key size.
      final int pbeIterationCount = 1322;
      final int pbeKeyLength = 256;
      final String pbeAlgorithmPrimary = "";
      final String pbeAlgorithmSecondary = "AES";
      final String pbeAlgorithmTertiary = "";

      PBEKeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), salt, pbeIterationCount, pbeKeyLength);
      SecretKeyFactory secKeyFactory = SecretKeyFactory.getInstance(pbeAlgorithmPrimary);
      byte[] keyBytes = secKeyFactory.generateSecret(keySpec).getEncoded();
      SecretKeySpec key = new SecretKeySpec(keyBytes, pbeAlgorithmSecondary);
      Cipher aesDecryptionCipher = Cipher.getInstance(pbeAlgorithmTertiary);
      AlgorithmParameterSpec algoParams = new IvParameterSpec(iv);
      aesDecryptionCipher.init(Cipher.DECRYPT_MODE, key, algoParams);
      byte[] decryptedText = aesDecryptionCipher.doFinal(encryptedText);

      return new String(decryptedText, "");
    } catch(Throwable t) {
      // Any failure, such as bad Base64 or bad padding, escapes unchanged; when raised from the
      // static initializer it surfaces as an ExceptionInInitializerError.
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without wrapping it or declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the original throwable itself is thrown, and the declared
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
