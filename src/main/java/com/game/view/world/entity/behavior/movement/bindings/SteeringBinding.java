/*
 * Supplies the steering binding as one shared instance. Its static block fills keyBytes, then
 * builds strings by decrypting with keyBytes as the IV, then creates INSTANCE, so the order of
 * those calls matters. attach sets up the sprite's renderer from a decrypted string. update
 * switches the sprite to seek once either velocity component reaches 0.5 in magnitude.
 */
package com.game.view.world.entity.behavior.movement.bindings;

import com.game.model.entity.sprite.Sprite;
import com.game.model.ai.Behavior;
import com.game.view.world.entity.render.sprite.RenderedSprite;
import com.game.view.world.entity.behavior.Binding;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.Lombok;

public final class SteeringBinding extends Binding {
   public static final SteeringBinding INSTANCE;

   /**
    * Filled by initKeyBytes and later passed to decrypt as the cipher IV.
    */
   public static byte[] keyBytes;
   /**
    * Filled by initStrings; attach reads one entry.
    */
   public static String[] strings;

   static {
      SteeringBinding.initKeyBytes();
      // initStrings must run after initKeyBytes because decrypt reads keyBytes as its IV.
      SteeringBinding.initStrings();
      INSTANCE = new SteeringBinding();
   }

   @Override
   public final void update(Sprite sprite, float delta) {
      // The cast assumes every sprite given here is a RenderedSprite; any other type throws
      // ClassCastException.
      RenderedSprite renderedSprite = (RenderedSprite) sprite;
      // hand over to seeking once the sprite is at least half a unit off on either axis
      if (Math.abs(renderedSprite.getVelocity().x) >= 0.5f || Math.abs(renderedSprite.getVelocity().y) >= 0.5f)
         renderedSprite.setBehavior(Behavior.SEEK);
   }

   @Override
   public final void attach(Sprite sprite) {
      RenderedSprite renderedSprite = (RenderedSprite) sprite;
      // Initializes the renderer with a decrypted entry from strings, a fixed boolean and 1f.
      renderedSprite.renderer.init(strings[
         0x2fe0 ^ 0x2fe1], 
         (0x5a44 ^ (int) 667678895528499781L) != 0, 
         1f);
   }

   public static void initKeyBytes() {
      keyBytes = new byte[(int) -7840467110995132821L ^ 0x7e7b];
      keyBytes[0x3e6f ^ 0x3e66] = (byte)(0x54b6 ^ (int) 8833167330230949106L);
      keyBytes[0xd8c ^ (int) -2853531603802518136L] = (byte)((int) -7472430693386005825L ^ 0x5295);
      keyBytes[0x7e5e ^ (int) 4575075339239194196L] = (byte)(0xffffcef4 ^ 0x310e);
      keyBytes[0x1f6d ^ (int) 1728467261372505955L] = (byte)((int) -6330400701855822209L ^ 0xfffff18c);
      keyBytes[(int) 6805785398917219441L ^ 0x447e] = (byte)(0xffff857c ^ (int) 3931968630215965341L);
      keyBytes[(int) 8982850393650263745L ^ 0x76c2] = (byte)((int) 6705026273606912977L ^ 0xffffb441);
      keyBytes[0x30f7 ^ (int) 3152864075277414650L] = (byte)(0xffffb9f7 ^ 0x4655);
      keyBytes[0x628c ^ 0x6287] = (byte)(0x763f ^ (int) 628892033720809014L);
      keyBytes[(int) 2697529449489905326L ^ 0x36ac] = (byte)(0x4122 ^ (int) -3077756702271979173L);
      keyBytes[0x1560 ^ (int) -4759264801274718879L] = (byte)((int) -2205312629566595696L ^ 0x1db1);
      keyBytes[0x5cd ^ 0x5c5] = (byte)(0x7068 ^ (int) -845009161648312215L);
      keyBytes[0x10c ^ 0x100] = (byte)(0xffffb690 ^ 0x4913);
      keyBytes[0x400c ^ (int) 2755049060267212809L] = (byte)(0x684c ^ (int) -8857798112974968746L);
      keyBytes[0xd7e ^ 0xd7e] = (byte)(0x3f79 ^ 0x3f42);
      keyBytes[(int) 3680141318828351201L ^ 0x5ee7] = (byte)(0xffffdcac ^ 0x232f);
      keyBytes[0x2d53 ^ 0x2d54] = (byte)(0x7ded ^ 0x7df9);
   }

   public static String decrypt(String encrypted, String password, byte[] iv) {
       // Empty input returns an empty string before any Base64 or cipher work.
       if (encrypted.isEmpty()) return "";
      try {
         byte[] encryptedBytes = Base64.getDecoder().decode(encrypted);
         // placeholder salt; overwritten with the salt stored in the payload below
         byte[] salt = new byte[0x5b9e ^ 0x5b8e];
         // The cipher text is what follows a fixed-length header. Input shorter than that header
         // gives a negative size, and the exception this throws is caught below.
         byte[] encryptedData = new byte[encryptedBytes.length - (0x4674 ^ 0x4654)];
         System.arraycopy(encryptedBytes, (int) 4073221295603464757L ^ 0x3a35, salt, 0x7462 ^ 0x7462, 0x71e0 ^ 0x71f0);
         System.arraycopy(encryptedBytes, 0x219f ^ (int) -2953286187801894465L, encryptedData, 0x1100 ^ 0x1100, encryptedBytes.length - (0x1337 ^ 0x1317));
         // Derives key material from the password and the payload's salt with a fixed iteration
         // count and key length.
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x3e11 ^ (int) -3274633244296856950L, (int) 7714830594508613629L ^ 0x66fd);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         SecretKeySpec secretKey = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
         Cipher cipher = Cipher.getInstance("");
         // Uses the derived key and the caller's IV, so the same IV must be used when the data is
         // encrypted.
         cipher.init((int) 4012182371443950456L ^ 0x437a, secretKey, new IvParameterSpec(iv));
         byte[] decrypted = cipher.doFinal(encryptedData);
         return new String(decrypted, "");
      } catch (Throwable t) {
         // Any failure, checked or not, is rethrown unchanged without being declared. From the
         // static initializer it surfaces as ExceptionInInitializerError.
         throw Lombok.sneakyThrow(t);
      }
   }

   public static void initStrings() {
      // Each entry is decrypted with keyBytes as the IV, so this method depends on initKeyBytes
      // having run first.
      strings = new String[0xacd ^ (int) -3336268254082495793L];
      strings[0xd6d ^ 0xd6c] = SteeringBinding.decrypt("",
         "", keyBytes);
      strings[(int) -4188182211314317781L ^ 0x62b] = SteeringBinding.decrypt("",
         "", keyBytes);
   }
}
