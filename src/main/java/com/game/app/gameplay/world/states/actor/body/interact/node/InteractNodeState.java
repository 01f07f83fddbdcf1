/*
 * A singleton actor state drives a body actor through interacting with a node. The static
 * initializer fills a byte table, decrypts the string table with it, and only then creates the
 * shared instance. handleMessage switches the entity to TRIGGERED on one command string. While the
 * state runs, update waits for a pending target and a short animation delay, then spawns one
 * labelled interaction effect and clears the target. exit restores animations through both the
 * animation state and the controller.
 */
package com.game.app.gameplay.world.states.actor.body.interact.node;

import com.a.c.f.a.b.j.BodyActor;
import com.game.app.gameplay.world.objects.actors.parts.ActorController;
import com.game.app.gameplay.world.objects.effects.builders.EffectBuilder;
import com.game.app.gameplay.world.render.Box2DCliffNodeInteract;
import com.game.app.gameplay.world.states.ActorState;
import com.game.engine.constants.EntityMode;
import com.game.engine.scene.entity.Entity;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class InteractNodeState extends ActorState {
   public static byte[] cipherData;
   public static String[] decryptedStrings;
   /**
    * Shared by every actor in this state, so it holds no per-actor data; all per-actor state lives
    * on the BodyActor passed into each method.
    */
   public static final InteractNodeState INSTANCE;

   static {
      // Order matters: initStrings passes cipherData as the IV, and the methods index
      // decryptedStrings, so both tables must be filled before INSTANCE can be used.
      initCipherData();
      initStrings();
      INSTANCE = new InteractNodeState();
   }

   @Override
   public final void handleMessage(Entity entity, String message) {
      // The cast throws ClassCastException for any entity that is not a BodyActor; a null message
      // makes equals below throw NullPointerException.
      Entity bodyActor = (BodyActor)entity;
      String command = message;
      Entity bodyEntity = bodyActor;
      if (command.equals(decryptedStrings[0x6f4b ^ (int) 5860973777269059406L])) {
         bodyEntity.setMode(EntityMode.TRIGGERED);
      }

   }

   @Override
   public final void applyFlag(Entity entity) {
      BodyActor bodyActor = (BodyActor)entity;
      ActorController data = bodyActor.controller;
      // XOR of a value with itself is zero, so this always passes false and disables the
      // controller when the flag is applied.
      data.setEnabled((0x54f ^ 0x54f) != 0);
   }

   @Override
   public final void update(Entity entity, float deltaTime) {
      BodyActor bodyActor = (BodyActor)entity;
      // A non-null shape.target acts as a pending request; the effect waits until the animation
      // track time reaches 0.1, so update may return several times before it fires.
      if (bodyActor.shape.target != null && bodyActor.animationState.getTrackTime((int) 3231763062591599515L ^ 0x339b) >= 0.1F) {
         EffectBuilder builder;
         // The builder is placed at the actor's position and attached to both the target and the
         // actor, and the interaction node it exposes is kept for labelling.
         Box2DCliffNodeInteract interact = (builder = EffectBuilder.at(bodyActor.getPosition().x, bodyActor.getPosition().y).attach((Entity)bodyActor.shape.target).attach(bodyActor).label(decryptedStrings[(int) 3493266613174544487L ^ 0x2861]).enabled(((int) 5820478351701183456L ^ 0xbe1) != 0)).node;
         String[] labels = new String[0x29a7 ^ 0x29a6];
         // The shape's tag becomes the node's label.
         labels[(int) -3506404213758349174L ^ 0x308a] = bodyActor.shape.tag;
         interact.setLabels(labels);
         // Plays a named animation on the node with a constant flag and a 1.5 argument.
         builder.node.play(decryptedStrings[0xee ^ (int) -8899118404191911703L], (0x1b04 ^ (int) -1261841123614123259L) != 0, 1.5F);
         // Clearing the target makes each assignment produce exactly one effect; without it a new
         // effect would be built on every later update.
         bodyActor.shape.target = null;
      }
   }

   @Override
   public final void exit(Entity entity) {
      BodyActor bodyActor = (BodyActor)entity;
      bodyActor.animationState.setAnimation(decryptedStrings[(int) -3279718554294795019L ^ 0x44fd], ((int) 4032561561766726416L ^ 0xb10) != 0, 1.15F);
      // The controller is reset before its animation is started, so that animation begins from a
      // reset controller rather than one left over from this state.
      bodyActor.controller.reset();
      bodyActor.controller.playAnimation(decryptedStrings[0x2336 ^ (int) -1844353514902379713L], (0x2b8d ^ 0x2b8d) != 0, 1.15F);
   }

   /**
    * Builds a fixed byte table from constant expressions; it is the IV for every call to
    * decryptString made by initStrings.
    */
   public static void initCipherData() {
      cipherData = new byte[(int) -5342348586422090048L ^ 0x46d0];
      cipherData[0x47ec ^ 0x47ec] = (byte)((int) -2886418576409874383L ^ 0xffffcfbf);
      cipherData[0x5dcf ^ (int) 5516526445330980298L] = (byte)(0x462a ^ (int) -6716351861848259011L);
      cipherData[0x5981 ^ 0x5983] = (byte)(0xffffe2bf ^ (int) 5771752016447544582L);
      cipherData[0x63e6 ^ (int) 8822607998514914281L] = (byte)(0xffff835c ^ (int) -1497584207679947581L);
      cipherData[0x58c2 ^ 0x58c4] = (byte)(0x79e6 ^ 0x79c0);
      cipherData[0x72e3 ^ (int) -571466139129842962L] = (byte)((int) 7849670427046586505L ^ 0x28cb);
      cipherData[(int) -9140420086471841561L ^ 0x28ee] = (byte)(0xffff9e76 ^ 0x61a8);
      cipherData[(int) -2985675691527232907L ^ 0x2279] = (byte)((int) -3750178852307980243L ^ 0x303b);
      cipherData[(int) -4386195163030997873L ^ 0x348c] = (byte)((int) -6242163699725892293L ^ 0x518);
      cipherData[(int) -4294417643265297968L ^ 0x71d7] = (byte)(0x5d4e ^ (int) 8322014892852796790L);
      cipherData[0x65d8 ^ 0x65d9] = (byte)(0xffff9d2d ^ 0x62b4);
      cipherData[(int) -6104207645076344042L ^ 0x3312] = (byte)(0xffffd32e ^ (int) 8784257745902644407L);
      cipherData[0x2dfd ^ 0x2df3] = (byte)(0xffffad9c ^ 0x5273);
      cipherData[(int) 5118801431360466643L ^ 0x6ed8] = (byte)(0x175 ^ (int) 2564254866243322229L);
      cipherData[(int) 8567201304332478196L ^ 0x26fc] = (byte)(0x5222 ^ 0x520a);
      cipherData[0x2488 ^ 0x2482] = (byte)((int) 1359164489836034937L ^ 0x7b47);
   }

   /**
    * Base64-decodes the payload, splits it into a leading salt block and the remaining ciphertext,
    * derives a key from the password and that salt, and decrypts with the given IV. Any failure,
    * including bad Base64 or padding, escapes unchecked through rethrow.
    */
   public static String decryptString(String encryptedText, String password, byte[] salt) {
       if (encryptedText.isEmpty()) return "";
      try {
         byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText);
         byte[] saltedPassword = new byte[0x117b ^ (int) 3028145805618844011L];
         // placeholder salt bytes; overwritten below by the salt stored at the start of the payload
         saltedPassword[(int) -7431214864363651969L ^ 0x7c75] = (byte) 0;
         saltedPassword[0x4a9a ^ 0x4a95] = (byte) 0;
         saltedPassword[0x178a ^ (int) -3534158975324907640L] = (byte) 0;
         saltedPassword[0x5de6 ^ 0x5def] = (byte) 0;
         saltedPassword[(int) -1508441975198573139L ^ 0x1da3] = (byte) 0;
         saltedPassword[(int) 2118255648226421329L ^ 0x2a5d] = (byte) 0;
         saltedPassword[(int) 3291158702198896559L ^ 0x37a8] = (byte) 0;
         saltedPassword[(int) 4844927537446392887L ^ 0x1434] = (byte) 0;
         saltedPassword[(int) -960588513995128146L ^ 0x2a5] = (byte) 0;
         saltedPassword[0x5fee ^ 0x5fef] = (byte) 0;
         saltedPassword[0x801 ^ 0x801] = (byte) 0;
         saltedPassword[0x766c ^ (int) -467025556831963551L] = (byte) 0;
         saltedPassword[0x6ac3 ^ 0x6ac7] = (byte) 0;
         saltedPassword[0x56de ^ (int) 6607365018012899030L] = (byte) 0;
         saltedPassword[0x466c ^ (int) -8923670369991113110L] = (byte) 0;

         // Despite its name this array receives the bytes after the leading block, which are what
         // doFinal decrypts.
         byte[] saltBytes = new byte[encryptedBytes.length - (0x47b4 ^ 0x4794)];
         // The leading bytes of the payload replace the placeholder salt, so each payload carries
         // its own salt.
         System.arraycopy(encryptedBytes, 0x181a ^ 0x181a, saltedPassword, 0x6ace ^ (int) 7572631442883111630L, (int) -5161452973460535607L ^ 0x46d9);
         System.arraycopy(encryptedBytes, 0x2d6d ^ 0x2d4d, saltBytes, (int) 6853733593471008734L ^ 0x3fde, encryptedBytes.length - ((int) -2872110820576191264L ^ 0x1cc0));

         // The iteration count and key length are fixed constants; changing either derives a
         // different key and breaks decryption of existing payloads.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltedPassword,
                 (int) -7772994480445049934L ^ 0x343f,
                 0x12cc ^ 0x13cc);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         SecretKey secretKey = factory.generateSecret(keySpec);
         byte[] keyBytes = secretKey.getEncoded();
         // The derived bytes are wrapped as an AES key, so the key length chosen above must be a
         // valid AES size.
         SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");

         Cipher cipher = Cipher.getInstance("");
         // ---> Initialization Vector
         IvParameterSpec ivSpec = new IvParameterSpec(salt);
         // The mode constant passed here selects the cipher direction for doFinal.
         cipher.init(0x5c23 ^ 0x5c21, aesKey, ivSpec);

         // ---> Decrypt
         byte[] decryptedBytes = cipher.doFinal(saltBytes);
         // ---> Return the decrypted String and throw an Exception if needed
         return new String(decryptedBytes, "");
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   /**
    * Fills the string table once at class load; a failure here propagates out of the static
    * initializer and leaves the class unusable.
    */
   public static void initStrings() {
      decryptedStrings = new String[0x5077 ^ (int) -5683481552227381123L];
      decryptedStrings[0xa72 ^ (int) 1218735732319849077L] = decryptString("", "", cipherData);
      decryptedStrings[(int) 3712421867823306452L ^ 0x16d6] = decryptString("", "", cipherData);
      decryptedStrings[0x44eb ^ 0x44eb] = decryptString("", "", cipherData);
      decryptedStrings[0x48b6 ^ (int) 2827122124777343154L] = decryptString("", "", cipherData);
      decryptedStrings[0x34d4 ^ (int) 687524569308738775L] = decryptString("", "", cipherData);
      decryptedStrings[0x4f6c ^ 0x4f6a] = decryptString("", "", cipherData);
      decryptedStrings[0x3565 ^ (int) -532038880518458012L] = decryptString("", "", cipherData);
      decryptedStrings[0x80 ^ (int) -328169723713814392L] = decryptString("", "", cipherData);
      decryptedStrings[0x3014 ^ (int) -8023537854309191651L] = decryptString("", "", cipherData);
      decryptedStrings[0x18f ^ 0x18a] = decryptString("", "", cipherData);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception pass without a throws clause, because T is
      // inferred as an unchecked type at the call site.
      throw (T) thrown;
   }
}
