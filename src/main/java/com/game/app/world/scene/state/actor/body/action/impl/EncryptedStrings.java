/*
 * Drives one action state shared by body actors. Entering it sets the actor's action mode to
 * default and deactivates its body animator. Each update of the float hook can fire a pending hit
 * once the current animation is far enough along: it shakes the camera, attaches a particle effect
 * to the struck body actor or prop, and drops the target. Resetting replays two animations. The
 * static block must fill the IV bytes before decrypting the strings, because decryption reads them
 * and the methods index the strings.
 */
package com.game.app.world.scene.state.actor.body.action.impl;

import com.game.engine.data.ActionMode;
import com.game.engine.data.EntityType;
import com.game.app.world.scene.actor.body.anim.Animator;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStrings extends com.game.app.world.scene.state.EntityState {
   /**
    * Single instance, created last in the static block so the strings it reads already exist.
    */
   public static final EncryptedStrings instance;
   /**
    * Holds ten entries, filled by initDecodedStrings; only indices 5 to 9 are read here, as
    * animation or effect names.
    */
   public static String[] decodedStrings;
   /**
    * Passed to decryptString as the AES initialization vector, so it must stay 16 bytes long.
    */
   public static byte[] encryptedData;

   @Override
   public final void applyName(com.game.engine.core.entity.Entity fixture, String name) {
      // The cast is unchecked, so any fixture that is not a BodyActor throws ClassCastException.
      com.a.c.f.a.b.j.BodyActor actor = (com.a.c.f.a.b.j.BodyActor)fixture;
      actor.setActionMode(ActionMode.DEFAULT);
   }

   @Override
   public final void applyDefault(com.game.engine.core.entity.Entity fixture) {
      com.a.c.f.a.b.j.BodyActor actor = (com.a.c.f.a.b.j.BodyActor)fixture;
      Animator body = actor.body;
      body.setActive(false);
   }

   @Override
   public final void applyDensity(com.game.engine.core.entity.Entity fixture, float density) {
      com.a.c.f.a.b.j.BodyActor actor = (com.a.c.f.a.b.j.BodyActor)fixture;
      // The hit fires once only: pending must be set, the named animation must be playing, and
      // track 0 must be at least 0.2 through. At 0.15 nothing happens; at 0.2 it fires and pending
      // is cleared, so later updates skip it.
      if (actor.shape.pending && actor.animation.getCurrentName().equals(decodedStrings[5])
         && actor.animation.getProgress(0) >= 0.2F) {
         actor.shape.pending = false;
         com.game.app.GameApp.instance.getScreen().camera.shake(0.5F, 0.05F);
         if (actor.shape.target != null) {
            if (actor.shape.target.getType() == EntityType.BODY_ACTOR) {
               com.a.c.f.a.b.j.BodyActor holder = (com.a.c.f.a.b.j.BodyActor)actor.shape.target;
               // The particle comes from a shared pool and starts at the attacker's position, but
               // it is stored in the target's own particle list.
               com.game.core.view.scene.entity.actor.effect.Particle particle = ((com.game.core.view.scene.entity.actor.effect.Particle)com.game.core.view.scene.entity.actor.effect.Particle.pool.obtain()).init(actor.getPosition());
               particle.setNames(new String[]{actor.effect.name});
               particle.play(decodedStrings[6], false, 1.0F);
               holder.particles.add(particle);
            } else if (actor.shape.target.getType() == EntityType.PROP) {
               com.game.app.world.scene.actor.prop.Prop holder = (com.game.app.world.scene.actor.prop.Prop)actor.shape.target;
               com.game.core.view.scene.entity.actor.effect.Particle particle = ((com.game.core.view.scene.entity.actor.effect.Particle)com.game.core.view.scene.entity.actor.effect.Particle.pool.obtain()).init(actor.getPosition());
               particle.setNames(new String[]{actor.effect.name});
               particle.play(decodedStrings[7], false, 1.0F);
               holder.particles.add(particle);
            }

            // Clearing the target means a later hit cannot add a second particle to the same
            // target.
            actor.shape.target = null;
         }
      }

   }

   @Override
   public final void resetState(com.game.engine.core.entity.Entity fixture) {
      com.a.c.f.a.b.j.BodyActor actor = (com.a.c.f.a.b.j.BodyActor)fixture;
      actor.animation.play(decodedStrings[8], false, 1.0F);
      // The body animator is cleared before the new play so no earlier track keeps running
      // alongside it.
      actor.body.clear();
      actor.body.play(decodedStrings[9], false, 1.0F);
   }

   static {
      // This order is required: IV bytes, then strings, then the instance.
      initEncryptedData();
      initDecodedStrings();
      instance = new EncryptedStrings();
   }

   public static void initEncryptedData() {
      encryptedData = new byte[16];
      encryptedData[0] = -71;
      encryptedData[1] = 123;
      encryptedData[2] = 116;
      encryptedData[3] = 119;
      encryptedData[4] = 47;
      encryptedData[5] = 101;
      encryptedData[6] = -100;
      encryptedData[7] = 126;
      encryptedData[8] = -74;
      encryptedData[9] = 117;
      encryptedData[10] = 31;
      encryptedData[11] = -57;
      encryptedData[12] = 28;
      encryptedData[13] = 103;
      encryptedData[14] = -23;
      encryptedData[15] = -36;
   }

   public static void initDecodedStrings() {
      decodedStrings = new String[10];
      decodedStrings[0] = decryptString("", "", encryptedData);
      decodedStrings[1] = decryptString("", "", encryptedData);
      decodedStrings[2] = decryptString("", "", encryptedData);
      decodedStrings[3] = decryptString("", "", encryptedData);
      decodedStrings[4] = decryptString("", "", encryptedData);
      decodedStrings[5] = decryptString("", "", encryptedData);
      decodedStrings[6] = decryptString("", "", encryptedData);
      decodedStrings[7] = decryptString("", "", encryptedData);
      decodedStrings[8] = decryptString("", "", encryptedData);
      decodedStrings[9] = decryptString("", "", encryptedData);
   }

   /**
    * Empty input returns "" at once, with no Base64 or cipher work. Other input holds a salt and
    * ciphertext; the key comes from PBKDF with 1973 iterations and 256 bits. Decoded input shorter
    * than 32 bytes fails on the negative array size.
    */
   public static String decryptString(String encryptedString, String passwordString, byte[] staticEncryptedData) {
       if (encryptedString.isEmpty()) return "";
      try {
         byte[] decodedData = Base64.getDecoder().decode(encryptedString);
         byte[] salt = new byte[16];
         // input layout: 16-byte salt, 16 skipped bytes, then the ciphertext
         byte[] encryptedData = new byte[decodedData.length - 32];
         System.arraycopy(decodedData, 0, salt, 0, 16);
         System.arraycopy(decodedData, 32, encryptedData, 0, decodedData.length - 32);
         PBEKeySpec keySpec = new PBEKeySpec(passwordString.toCharArray(), salt, 1973, 256);
         SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
         byte[] keyBytes = secretKeyFactory.generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, secretKeySpec, new IvParameterSpec(staticEncryptedData));
         byte[] decryptedBytes = cipher.doFinal(encryptedData);
         return new String(decryptedBytes, "");
      } catch (Throwable thrown) {
         // Any failure escapes unwrapped. During class initialization it surfaces as
         // ExceptionInInitializerError.
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets checked exceptions pass without a throws clause. Returning
    * RuntimeException lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
