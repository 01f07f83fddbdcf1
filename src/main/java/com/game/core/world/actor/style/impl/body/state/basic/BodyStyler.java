/*
 * Defines a shared actor state for units. Entering it plays a one-shot body animation, resets and
 * restarts the unit's overlay, and spawns an effect at the unit's position; any finished animation
 * sends the unit to IDLE, and leaving the state starts another overlay. Its animation, overlay and
 * effect names come from a static string table built once at class load. The static block must
 * fill the IV bytes before decrypting into that table.
 */
package com.game.core.world.actor.style.impl.body.state.basic;

import com.app.game.effects.Effects;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.logic.ai.fsm.state.ActorState;
import com.a.a.a.a.PhysicsComponent;
import com.game.core.state.StateId;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class BodyStyler extends ActorState {
   /**
    * One instance serves every unit, since the state keeps no per-unit fields and each callback
    * receives the unit as its argument.
    */
   public static final BodyStyler INSTANCE;
   public static byte[] cipherData;
   public static String[] strings;

   static {
      // The string table is built from these bytes, so they are filled first.
      initCipherData();
      initStrings();
      INSTANCE = new BodyStyler();
   }

   @Override
   public final void onAnimationComplete(PhysicsComponent entity, String tag) {
      // Only Unit entities may use this state; any other PhysicsComponent throws
      // ClassCastException here.
      Unit actor = (Unit)entity;
      // The tag is ignored, so the first animation to complete ends the state.
      actor.setState(StateId.IDLE);
   }

   @Override
   public final void exit(PhysicsComponent entity) {
      Unit actor = (Unit)entity;
      actor.overlay.init(strings[4], true, 1.5F);
   }

   @Override
   public final void enter(PhysicsComponent entity) {
      Unit actor = (Unit)entity;
      actor.animation.play(strings[5], false, 1.25F);
      // Enter resets the overlay before init, while exit calls init without a reset.
      actor.overlay.reset();
      actor.overlay.init(strings[6], false, 1.25F);
      Effects.spawn(strings[7], actor.getPosition());
   }

   public static void initCipherData() {
      // Sixteen bytes, the AES block length, passed as the IV for every string.
      BodyStyler.cipherData = new byte[16];
      BodyStyler.cipherData[0] = 60;
      BodyStyler.cipherData[1] = -21;
      BodyStyler.cipherData[2] = -34;
      BodyStyler.cipherData[3] = 105;
      BodyStyler.cipherData[4] = 1;
      BodyStyler.cipherData[5] = 21;
      BodyStyler.cipherData[6] = 22;
      BodyStyler.cipherData[7] = 21;
      BodyStyler.cipherData[8] = -31;
      BodyStyler.cipherData[9] = -123;
      BodyStyler.cipherData[10] = 57;
      BodyStyler.cipherData[11] = -64;
      BodyStyler.cipherData[12] = 80;
      BodyStyler.cipherData[13] = -27;
      BodyStyler.cipherData[14] = -9;
      BodyStyler.cipherData[15] = -33;
   }

   public static void initStrings() {
      BodyStyler.strings = new String[8];
      BodyStyler.strings[0] = decrypt("", "", BodyStyler.cipherData);
      BodyStyler.strings[2] = decrypt("", "", BodyStyler.cipherData);
      BodyStyler.strings[1] = decrypt("", "", BodyStyler.cipherData);
      BodyStyler.strings[3] = decrypt("", "", BodyStyler.cipherData);
      BodyStyler.strings[4] = decrypt("", "", BodyStyler.cipherData);
      BodyStyler.strings[5] = decrypt("", "", BodyStyler.cipherData);
      BodyStyler.strings[6] = decrypt("", "", BodyStyler.cipherData);
      BodyStyler.strings[7] = decrypt("", "", BodyStyler.cipherData);
   }

   public static String decrypt(String data, String password, byte[] iv) {
       // Otherwise the payload is split, a 256-bit key is derived from the password and salt, and
       // the ciphertext is decrypted with the given IV.
       if (data.isEmpty()) return "";
      try {
         byte[] payload = Base64.getDecoder().decode(data);
         byte[] salt = new byte[16];
         salt[0] = 0;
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
         // A 48-byte payload yields 16 ciphertext bytes; under 32 bytes, the negative length
         // throws NegativeArraySizeException.
         byte[] cipherText = new byte[payload.length - 32];
         // the payload starts with the 16-byte salt; the ciphertext begins at offset 32
         System.arraycopy(payload, 0, salt, 0, 16);
         System.arraycopy(payload, 32, cipherText, 0, payload.length - 32);
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1945, 256);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
         SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         // 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, key, new IvParameterSpec(iv));
         byte[] plain = cipher.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable thrown) {
         // A failure inside the static initializer stops the class from loading.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast is unchecked, so checked exceptions pass through unwrapped; the return type lets
    * callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
