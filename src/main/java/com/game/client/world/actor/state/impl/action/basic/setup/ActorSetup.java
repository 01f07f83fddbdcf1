/*
 * An actor state that plays a unit's hit reaction: entering it swaps the overlay, replaces the
 * skins with the unit's combat hit skin, plays a one-shot animation and a sound, and when an
 * animation completes it puts the unit back in IDLE with a looping animation. The animation,
 * overlay and sound names come from lookupStrings, which is filled once during class
 * initialisation by AES-decrypting each entry with cipherData as the IV. The static block's order
 * matters, because cipherData must exist before the strings are decrypted, and both must exist
 * before INSTANCE is built.
 */
package com.game.client.world.actor.state.impl.action.basic.setup;

import com.app.client.assets.AudioPlayer;
import com.game.core.world.entity.model.unit.parts.Animator;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.core.state.StateId;
import com.a.a.a.a.PhysicsComponent;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One shared instance serves every unit, so per-unit data lives on the Unit passed in.
 */
public final class ActorSetup extends ActorState {
   public static final ActorSetup INSTANCE;
   /**
    * Used as the 16-byte IV for every entry in lookupStrings.
    */
   public static byte[] cipherData;
   /**
    * Of the eight entries, only indices 4 to 7 are read in this class.
    */
   public static String[] lookupStrings;

   static {
      // Must run before initLookupStrings, which passes cipherData as the IV.
      initCipherData();
      initLookupStrings();
      INSTANCE = new ActorSetup();
   }

   /**
    * The tag is ignored, so any completed animation ends this state; an engine that is not a Unit
    * throws ClassCastException.
    */
   @Override
   public final void onAnimationComplete(PhysicsComponent engine, String tag) {
      Unit renderer = (Unit)engine;
      renderer.setState(StateId.IDLE);
      renderer.animation
         .play(lookupStrings[4], true, 1.25F);
   }

   @Override
   public final void enter(PhysicsComponent engine) {
      Unit renderer = (Unit)engine;
      renderer.overlay
         .init(lookupStrings[5], false, 1.25F);
      // Tracks are cleared before the skins are replaced and the one-shot animation is started.
      renderer.animation.clearTracks();
      Animator chunkTextureHandle = renderer.animation;
      // A one-element array replaces the whole skin set with the unit's hit skin.
      String[] entries = new String[1];
      entries[0] = renderer.combat.hitSkin;
      chunkTextureHandle.setSkins(entries);
      renderer.animation
         .play(lookupStrings[6], false, 1.25F);
      String soundName = lookupStrings[7];
      AudioPlayer.play(soundName);
   }

   public static void initCipherData() {
      cipherData = new byte[16];
      cipherData[0] = (byte) 103;
      cipherData[1] = (byte) -10;
      cipherData[2] = (byte) -120;
      cipherData[3] = (byte) -4;
      cipherData[4] = (byte) -79;
      cipherData[5] = (byte) -78;
      cipherData[6] = (byte) 29;
      cipherData[7] = (byte) 13;
      cipherData[8] = (byte) -99;
      cipherData[9] = (byte) 39;
      cipherData[10] = (byte) 95;
      cipherData[11] = (byte) 88;
      cipherData[12] = (byte) 51;
      cipherData[13] = (byte) 5;
      cipherData[14] = (byte) -44;
      cipherData[15] = (byte) -35;
   }

   // Input layout: 16-byte salt, 16 unused bytes, then the ciphertext.
   public static String decryptAes(String base64Text, String password, byte[] iv) {
       if (base64Text.isEmpty()) return "";
      try {
         byte[] decoded = Base64.getDecoder().decode(base64Text);
         // filled from the first 16 bytes of the decoded input
         byte[] salt = new byte[16];
         // The decoded input must be at least 32 bytes, otherwise the array size is negative; for
         // example, 48 decoded bytes leave 16 bytes of ciphertext.
         byte[] ciphertext = new byte[decoded.length - 32];
         System.arraycopy(decoded, 0, salt, 0, 16);
         System.arraycopy(decoded, 32, ciphertext, 0, decoded.length - 32);
         // The key is derived from the password and salt with 1713 iterations and a 256-bit
         // length.
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1713, 256);
         SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
         byte[] hashKeyBytes = keyFactory.generateSecret(spec).getEncoded();
         SecretKeySpec aesKeySpec = new SecretKeySpec(hashKeyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, aesKeySpec, new IvParameterSpec(iv));
         byte[] plaintextBytes = cipher.doFinal(ciphertext);
         return new String(plaintextBytes, "");
      } catch (Throwable thrown) {
         // Any failure, including checked exceptions, propagates unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public static void initLookupStrings() {
      lookupStrings = new String[8];
      lookupStrings[0] = decryptAes("", "", cipherData);
      lookupStrings[1] = decryptAes("", "", cipherData);
      lookupStrings[2] = decryptAes("", "", cipherData);
      lookupStrings[3] = decryptAes("", "", cipherData);
      lookupStrings[4] = decryptAes("", "", cipherData);
      lookupStrings[5] = decryptAes("", "", cipherData);
      lookupStrings[6] = decryptAes("", "", cipherData);
      lookupStrings[7] = decryptAes("", "", cipherData);
   }

   /**
    * T is erased, so the cast never fails and the original throwable is rethrown; the return type
    * lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
