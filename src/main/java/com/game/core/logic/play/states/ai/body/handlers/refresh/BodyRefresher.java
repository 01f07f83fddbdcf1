/*
 * A singleton actor state for a unit. On entry it plays an animation on the unit and spawns an
 * effect at the unit's position. On each update, once track 0 of the animation passes 70% and the
 * unit has a combat target, it spawns a particle at the unit, attaches it to the target and clears
 * the target. When the animation completes the unit returns to idle, and on exit its overlay is
 * hidden. The animation and effect names come from a string table that the static block fills by
 * AES decryption with a password-derived key.
 */
package com.game.core.logic.play.states.ai.body.handlers.refresh;

import com.app.game.effects.Effects;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.logic.ai.fsm.state.ActorState;
import com.a.a.a.a.PhysicsComponent;
import com.game.core.state.StateId;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class BodyRefresher extends ActorState {
   /**
    * Created last in the static block, after the string table that its methods read is filled.
    */
   public static final BodyRefresher instance;
   // IV handed to decrypt for every string below
   public static byte[] encryptedData;
   /**
    * Holds six entries; this class's methods read only indices 3, 4 and 5.
    */
   public static String[] strings;

   @Override
   public final void onAnimationComplete(PhysicsComponent body1, String color) {
      // Assumes every body given to this state is a Unit; any other type throws
      // ClassCastException.
      Unit body = (Unit)body1;
      body.setState(StateId.IDLE);
   }

   @Override
   public final void exit(PhysicsComponent body1) {
      Unit body = (Unit)body1;
      body.overlay.setVisible(false);
   }

   @Override
   public final void update(PhysicsComponent body1, float density) {
      Unit body = (Unit)body1;
      // A progress of 0.69 does nothing and 0.7 triggers; clearing the target below stops a second
      // spawn on later frames.
      if (body.combat.target != null && body.animation.getProgress(0) >= 0.7F) {
         Particle particle = Particle.spawn(body.getPosition().x, body.getPosition().y).attachTo((Unit)body.combat.target);
         // Played with the flag true, unlike the body's own animation in enter, which passes
         // false.
         particle.animation.play(strings[3], true, 1.0F);
         body.combat.target = null;
      }

   }

   @Override
   public final void enter(PhysicsComponent body1) {
      Unit body = (Unit)body1;
      body.animation.play(strings[4], false, 1.0F);
      Effects.spawn(strings[5], body.getPosition());
   }

   public static void initEncryptedData() {
      // Sixteen bytes matches the AES block size that IvParameterSpec needs here.
      encryptedData = new byte[16];
      encryptedData[6] = -91;
      encryptedData[13] = 96;
      encryptedData[4] = 2;
      encryptedData[3] = -24;
      encryptedData[1] = 39;
      encryptedData[0] = -95;
      encryptedData[7] = 90;
      encryptedData[11] = 23;
      encryptedData[14] = -32;
      encryptedData[5] = 31;
      encryptedData[15] = 83;
      encryptedData[2] = -107;
      encryptedData[12] = 102;
      encryptedData[10] = -2;
      encryptedData[8] = -32;
      encryptedData[9] = 101;
   }

   public static String decrypt(String strToDecrypt, String secret, byte[] encrypted) {
       // Empty input returns before any Base64 decoding or key derivation.
       if (strToDecrypt.isEmpty()) return "";
      try {
         // input layout: salt (16 bytes), 16 unused bytes, ciphertext
         byte[] ivAndSaltBytes = Base64.getDecoder().decode(strToDecrypt);
         // placeholder values; the salt is copied from the input below
         byte[] salt = new byte[16];
         salt[0] = 0;
         salt[1] = 0;
         salt[2] = 0;
         salt[3] = 0;
         salt[4] = 0;
         salt[5] = 0;
         salt[6] = 0;
         salt[7] = 0;
         salt[8] = 0;
         salt[9] = 0;
         salt[10] = 0;
         salt[11] = 0;
         salt[12] = 0;
         salt[13] = 0;
         salt[14] = 0;
         salt[15] = 0;
         // Decoded input shorter than 32 bytes gives a negative size, and the catch rethrows the
         // resulting exception.
         byte[] strToDecryptBytes = new byte[ivAndSaltBytes.length - 32];
         System.arraycopy(ivAndSaltBytes, 0, salt, 0, 16);
         System.arraycopy(ivAndSaltBytes, 32, strToDecryptBytes, 0, ivAndSaltBytes.length - 32);
         // The key is derived from the secret's characters and the copied salt with 1054
         // iterations and a 256-bit length.
         PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt, 1054, 256);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         byte[] keyBytes = factory.generateSecret(spec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, secretKey, new IvParameterSpec(encrypted));
         return new String(cipher.doFinal(strToDecryptBytes), "");
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public static void initStrings() {
      strings = new String[6];
      // Each call is independent, so the order in which indices are filled does not matter, but
      // encryptedData must already be set.
      strings[5] = decrypt("", "", encryptedData);
      strings[0] = decrypt("", "", encryptedData);
      strings[4] = decrypt("", "", encryptedData);
      strings[3] = decrypt("", "", encryptedData);
      strings[2] = decrypt("", "", encryptedData);
      strings[1] = decrypt("", "", encryptedData);
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // IV first, then strings, then the instance, because each step reads what the one before it
      // sets.
      initEncryptedData();
      initStrings();
      instance = new BodyRefresher();
   }
}
