/*
 * Runs a unit's behaviour state: entering clears one remembered value, each update either clears
 * it or stamps the current time into a remembered slot, and then sets the facing from the
 * velocity. Exiting plays an animation and records a timestamp. The memory keys and animation name
 * are read from a static string table that is filled when the class loads, by decrypting text with
 * a password-derived AES key. The static initializer has to set up the IV array before filling the
 * table, and creates the shared instance last.
 */
package com.game.logic.ai.unit.state.common.movement;

import com.game.engine.motion.Facing;
import com.a.a.a.a.PhysicsComponent;
import com.game.client.play.world.objects.actors.units.Unit;
import com.a.c.f.a.b.j.BodyActor;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.logic.data.ActorMemory;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Direction extends ActorState {
   /**
    * Shared singleton, assigned only after the string table is built, so enter, update and exit
    * always find their labels ready.
    */
   public static final Direction INSTANCE;
   /**
    * IV handed to every decryptString call in initStrings, so initCipherBytes must run before
    * initStrings.
    */
   public static byte[] cipherBytes;
   /**
    * Labels read by enter, update and exit; stays null until initStrings runs.
    */
   public static String[] decodedStrings;

   @Override
   public final void enter(PhysicsComponent entity) {
      Unit actor = (Unit) entity;
      ActorMemory.clear(actor, decodedStrings[0x5ac1 ^ 0x5ac7]);
   }

   @Override
   public final void update(PhysicsComponent entity, float delta) {
      Unit actor = (Unit) entity;
      // The entry is cleared only when the unit is idle, a BodyActor instance exists and the unit
      // is more than 10 units from it. Otherwise a timestamp is stored, but only while recall
      // returns -1, so the first stamp is kept until a later clear.
      if (!actor.isBusy() && BodyActor.getInstance() != null && BodyActor.getInstance().distanceTo(actor) > 10.0F) {
         ActorMemory.clear(actor, decodedStrings[0x4d04 ^ 0x4d03]);
      } else if (ActorMemory.recall(actor, decodedStrings[0xa03 ^ 0xa0b]) == -1L) {
         ActorMemory.remember(actor, decodedStrings[0x6dd5 ^ 0x6ddc], actor.getTimestamp());
      }

      // Vertical speed past ±0.5 takes priority: (3, 0.6) gives UP, (0.2, 0.2) gives NEUTRAL, and
      // (3, 0.2) leaves the current facing unchanged.
      Vector2 velocity = actor.getVelocity();
      if (velocity.y > 0.5F) {
         actor.setFacing(Facing.UP);
      } else if (velocity.y < -0.5F) {
         actor.setFacing(Facing.DOWN);
      } else if (Math.abs(velocity.x) < 0.5F) {
         actor.setFacing(Facing.NEUTRAL);
      }

   }

   @Override
   public final void exit(PhysicsComponent entity) {
      Unit actor = (Unit) entity;
      actor.animation.play(decodedStrings[0x5ac1 ^ 0x5acb], true, 1.0F);
      // The exit time is stored under its own key, so other code can read when this state ended.
      ActorMemory.remember(actor, decodedStrings[0x4b2f ^ 0x4b24], actor.getTimestamp());
   }

   public static void initCipherBytes() {
      // placeholder IV
      cipherBytes = new byte[0x7b70 ^ 0x7b60];
   }

   public static String decryptString(String data, String password, byte[] iv) {
       if (data.isEmpty()) return "";
      try {
         byte[] cipherBytes = Base64.getDecoder().decode(data);
         // placeholder; filled from the first 16 bytes of the data below
         byte[] salt = new byte[0x1e81 ^ 0x1e91];
         // layout of the data: salt (16 bytes), 16 skipped bytes, ciphertext
         byte[] cipherText = new byte[cipherBytes.length - (0x2111 ^ 0x2131)];
         int cipherTextIdx = 0x7acf ^ 0x7acf;
         int saltIdx = 0x5cc1 ^ 0x5cc1;
         int saltByteCountToCopy = 0xb9 ^ 0xa9;
         System.arraycopy(cipherBytes, cipherTextIdx, salt, saltIdx, saltByteCountToCopy);
         System.arraycopy(cipherBytes, 0x73e7 ^ 0x73c7, cipherText, 0x640e ^ 0x640e, cipherBytes.length - (0x725e ^ 0x727e));
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x40b1 ^ 0x47da, 0x70e6 ^ 0x71e6);
         byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
         SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
         Cipher cipher = Cipher.getInstance("");
         int mode = 0x14 ^ 0x16;
         IvParameterSpec ivSpec = new IvParameterSpec(iv);
         cipher.init(mode, keySpec, ivSpec);
         byte[] plainBytes = cipher.doFinal(cipherText);
         return new String(plainBytes, "");
      } catch (Throwable thrown) {
         // Checked crypto and charset exceptions pass through undeclared; thrown during class
         // loading, they make the class fail to initialize.
         throw sneakyThrow(thrown);
      }
   }

   public static void initStrings() {
      decodedStrings = new String[0x1c39 ^ 0x1c35];
      decodedStrings[0x5f01 ^ 0x5f03] = decryptString("", "", cipherBytes);
      decodedStrings[0x2c5b ^ 0x2c5a] = decryptString("", "", cipherBytes);
      decodedStrings[0x5d58 ^ 0x5d51] = decryptString("", "", cipherBytes);
      decodedStrings[0x7724 ^ 0x772c] = decryptString("", "", cipherBytes);
      decodedStrings[0x343e ^ 0x343a] = decryptString("", "", cipherBytes);
      decodedStrings[0x2f6d ^ 0x2f6a] = decryptString("", "", cipherBytes);
      decodedStrings[0x26ef ^ 0x26ef] = decryptString("", "", cipherBytes);
      decodedStrings[0x736 ^ 0x735] = decryptString("", "", cipherBytes);
      decodedStrings[0x687c ^ 0x6877] = decryptString("", "", cipherBytes);
      decodedStrings[0x68fa ^ 0x68fc] = decryptString("", "", cipherBytes);
      decodedStrings[0x663a ^ 0x663f] = decryptString("", "", cipherBytes);
      decodedStrings[0x7d73 ^ 0x7d79] = decryptString("", "", cipherBytes);
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // The order is required: the IV must exist before the strings are decrypted, and the strings
      // must exist before INSTANCE is used.
      initCipherBytes();
      initStrings();
      INSTANCE = new Direction();
   }
}
