/*
 * Implements a creature's attack as a shared actor state. Entering plays an attack animation and a
 * sound, both named by entries in a string table. Each update checks whether the animation is at
 * least half done while a combat target is set. If so, it spawns a particle effect at the
 * creature's front edge, attaches it to the target and clears the target. Finishing the animation
 * returns the creature to idle. The static block fills the key bytes, then the string table that
 * depends on them, and only then creates the instance whose methods read the table.
 */
package com.app.game.world.actors.states.creature.combat;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.a.a.a.a.PhysicsComponent;
import com.app.client.assets.AudioPlayer;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.logic.ai.fsm.state.ActorState;

public final class AttackState extends ActorState {
   /**
    * One instance serves every creature, so all per-creature data lives on the Unit passed in,
    * never on this object.
    */
   public static final AttackState instance;
   public static byte[] keyBytes;
   public static String[] encodedStrings;

   static {
      initKeyBytes();
      initStringTable();
      instance = new AttackState();
   }

   @Override
   public final void onAnimationComplete(PhysicsComponent entity, String message) {
      // The cast assumes every entity given to this state is a Unit; any other type throws
      // ClassCastException.
      Unit creature;
      (creature = (Unit) entity).setState(StateId.IDLE);
   }

   @Override
   public final void update(PhysicsComponent entity, float delta) {
      Unit creature;
      // Strike once the attack animation is halfway through and a target is still set.
      if ((creature = (Unit) entity).animation.getProgress(0x35d5 ^ (int) -2788220772026403371L) >= 0.5F
            && creature.combat.target != null) {
         Particle effect;
         (effect = Particle.spawn(creature.getPosition().x
               + creature.getWidth() / 2.0F * creature.getDirection().vector.x,
               creature.getPosition().y).attachTo((Unit) creature.combat.target)).animation
               .play(encodedStrings[0x34a4 ^ 0x34a7], (0x1833 ^ (int) 8850442844041648178L) != 0, 1.5F);
         // Clearing the target stops later updates from spawning the effect again unless a new
         // target is assigned.
         creature.combat.target = null;
      }
   }

   @Override
   public final void enter(PhysicsComponent entity) {
      Unit creature = (Unit) entity;
      creature.animation.play(encodedStrings[0x4171 ^ (int) -5117859931579465355L],
            ((int) -8781843823958425450L ^ 0x96) != 0, 1.0F);
      AudioPlayer.play(encodedStrings[0x4aaa ^ (int) 7187605487565687471L]);
   }

   public static void initKeyBytes() {
      // Placeholder IV bytes.
      keyBytes = new byte[0x743 ^ (int) 8590878196314933075L];
   }

   // Decodes a Base64 payload: the salt comes from its leading bytes, the rest is
   // decrypted with an AES key derived from the password.
   public static String decryptString(String payload, String password, byte[] iv) {
       // An empty payload returns at once, before Base64 decoding or key derivation.
       if (payload.isEmpty()) return "";
      try {
         byte[] decoded = Base64.getDecoder().decode(payload);
         // Filled from the payload below.
         byte[] salt = new byte[0x171e ^ 0x170e];
         // The ciphertext is whatever follows a fixed-length prefix; decoded data shorter than
         // that prefix gives a negative size and throws, which the catch passes on.
         byte[] cipherText = new byte[decoded.length - (0x53 ^ 0x73)];
         System.arraycopy(decoded, 0x25ba ^ 0x25ba, salt, (int) 8466608046364196674L ^ 0x7f42, 0x4f36 ^ 0x4f26);
         System.arraycopy(decoded, 0x7856 ^ 0x7876, cipherText, 0x3cf1 ^ (int) 6105208909327252721L,
               decoded.length - (0x6099 ^ (int) 7907101226490159289L));
         // The salt read from the payload feeds password-based key derivation, so the same
         // password with a different salt yields a different AES key.
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, (int) 104772437240983100L ^ 0x2bb8, 0x6bc3 ^ 0x6ac3);
         byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
         SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
         Cipher instance = Cipher.getInstance("");
         instance.init(0x4ccf ^ (int) -694113229529396019L, keySpec, new IvParameterSpec(iv));
         byte[] plain = instance.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable undeclared$) {
         // Any failure, checked or not, propagates unwrapped without this method declaring checked
         // exceptions.
         throw rethrow$(undeclared$);
      }
   }

   public static void initStringTable() {
      encodedStrings = new String[0x4729 ^ 0x472f];
      encodedStrings[(int) 6857992410027281250L ^ 0x4b66] = decryptString("", "", keyBytes);
      encodedStrings[0x2f6f ^ 0x2f6a] = decryptString("", "", keyBytes);
      encodedStrings[(int) -6971071451457622889L ^ 0x6c97] = decryptString("", "", keyBytes);
      encodedStrings[0x75c9 ^ 0x75c8] = decryptString("", "", keyBytes);
      encodedStrings[0x4ac3 ^ 0x4ac0] = decryptString("", "", keyBytes);
      encodedStrings[0x3aee ^ 0x3aec] = decryptString("", "", keyBytes);
   }

   /**
    * The unchecked cast to T lets a checked exception escape as if unchecked; the method always
    * throws, and its return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
