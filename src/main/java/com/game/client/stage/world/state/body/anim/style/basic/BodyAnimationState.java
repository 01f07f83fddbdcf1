/*
 * A shared actor state for units: entering starts the unit's body animation and resets and
 * reinitialises its overlay, exiting hides the overlay, and a completed animation whose name
 * matches one table entry returns the unit to IDLE. The animation names come from a static string
 * table that is filled when the class loads, by password-based AES decryption of Base64 input. The
 * static initializer must build the byte array before the table, because decrypt uses that array
 * as its IV, and the table must exist before any callback indexes it.
 */
package com.game.client.stage.world.state.body.anim.style.basic;

import com.game.core.state.StateId;
import com.a.a.a.a.PhysicsComponent;
import com.game.client.play.world.objects.actors.units.Unit;
import com.a.c.f.a.a.Fixture;
import com.game.logic.ai.fsm.state.ActorState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class BodyAnimationState extends ActorState {
   /**
    * One instance serves every unit, so it holds no per-unit state and each callback works only on
    * the actor it is passed.
    */
   public static final BodyAnimationState instance;
   public static String[] strings;
   public static byte[] cipherData;

   static {
      // This order is required: cipherData is filled first because initStrings passes it to
      // decrypt as the IV, and the instance is created last.
      initCipherData();
      initStrings();
      instance = new BodyAnimationState();
   }

   @Override
   public final void onAnimationComplete(PhysicsComponent actor, String text) {
      // The cast assumes the actor is a Unit; any other type fails with ClassCastException.
      Unit body = (Unit)actor;
      // Only a completion whose name equals this table entry switches the unit to IDLE; every
      // other name is ignored, and a null text throws NullPointerException.
      if (text.equals(strings[(int)-3739715762219122455L ^ 234])) {
         body.setState(StateId.IDLE);
      }
   }

   @Override
   public final void exit(PhysicsComponent actor) {
      Unit body = (Unit)actor;
      Fixture overlay = body.overlay;
      // A value XORed with itself is zero, so this passes false and hides the overlay.
      overlay.setVisible((0x2978 ^ 0x2978) != 0);
   }

   @Override
   public final void enter(PhysicsComponent actor) {
      Unit body = (Unit)actor;
      body.animation
         .play(strings[(int)-3727778493325362344L ^ 15196], (0x6530 ^ (int)1003733131225752880L) != 0, 1.0F);
      // reset runs before init, so init is applied to a freshly reset overlay.
      body.overlay.reset();
      body.overlay
         .init(strings[(int)-4030320044104730313L ^ 14642], ((int)-3139010864422573645L ^ 0x29b3) != 0, 1.0F);
   }

   public static void initCipherData() {
      // The array is filled one byte at a time and is later used as the IV for every decrypt call.
      cipherData = new byte[0x53FD ^ 0x53ED];
      cipherData[0x429B ^ 0x4293] = (byte)(0xffff8e1e ^ 0x71a6);
      cipherData[(int)-6454720368484545330L ^ 3271] = (byte)(0xffffd622 ^ (int)-1052736659373676077L);
      cipherData[(int)4511177891005864391L ^ 6605] = (byte)(16038 ^ 16039);
      cipherData[0x3ed1 ^ (int)-7066785398944416046L] = (byte)((int)3922811888789896168L ^ 0xFFFFC411);
      cipherData[3330 ^ 3335] = (byte)(0xffffdcc3 ^ 0x234e);
      cipherData[3327 ^ (int)-3113326105294009101L] = (byte)(16492 ^ (int)-3790602521857212385L);
      cipherData[21534 ^ 21521] = (byte)(0xfffff110 ^ 0xec4);
      cipherData[6571 ^ (int)-8997764465722123872L] = (byte)(1308 ^ (int)-6267072049026431665L);
      cipherData[(int)-609306905541589108L ^ 18316] = (byte)(-17610 ^ (int)2605713562781369529L);
      cipherData[1832 ^ 1829] = (byte)(9223 ^ 9257);
      cipherData[6789 ^ (int)-3622937263593219453L] = (byte)(0xffffbbd2 ^ 0x4408);
      cipherData[3801 ^ (int)-5995487870897353001L] = (byte)(-32304 ^ (int)-3082983900809495013L);
      cipherData[(int)-1791108178268643841L ^ 7677] = (byte)((int)2172386194799737759L ^ 0xFFFFC479);
      cipherData[(int)394704578219628433L ^ 22421] = (byte)(-15527 ^ (int)-5106357699923133213L);
      cipherData[(int)4219451316985939601L ^ 18064] = (byte)((int)7328808455886609514L ^ 7236);
      cipherData[(int)172805526663494840L ^ 31935] = (byte)(-17326 ^ 17330);
   }

   // Base64-decodes the input, derives an AES key from the password with PBE and decrypts the remaining bytes.
   public static String decrypt(String data, String password, byte[] iv) {
       // Empty input returns an empty string before any Base64 or cipher work.
       if (data.isEmpty()) return "";
      try {
         // The decoded bytes hold a fixed-length salt prefix followed by the ciphertext; input
         // shorter than the prefix makes the payload size negative and throws.
         byte[] decoded = Base64.getDecoder().decode(data);
         // salt bytes are taken from the decoded input
         byte[] salt = new byte[0x32ad ^ (int)3917630508963476157L];
         byte[] payload = new byte[decoded.length - (3764 ^ (int)-3822356980308111724L)];
         System.arraycopy(decoded, 3869 ^ (int)-5211317264594235619L, salt, 17265 ^ (int)7006900738655798129L, 0x3b1b ^ 0x3b0b);
         System.arraycopy(decoded, 13676 ^ 13644, payload, 0x540f ^ 0x540f, decoded.length - ((int)800706213212859197L ^ 0x2b1d));
         // The arguments are the password characters, the salt, an iteration count and a key
         // length in bits.
         PBEKeySpec keySpec = new PBEKeySpec(
            password.toCharArray(), salt, 0x47c5 ^ 0x4235, 0x466e ^ (int)2003556304613820270L
         );
         SecretKeySpec key = new SecretKeySpec(
            SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded(),
            "AES"
         );
         Cipher cipher = Cipher.getInstance("");
         cipher.init(0x653f ^ (int)-1565193121837324995L, key, new IvParameterSpec(iv));
         return new String(cipher.doFinal(payload), "");
      } catch (Throwable thrown) {
         // Any failure, checked or not, is rethrown unchanged; during class loading it surfaces as
         // ExceptionInInitializerError.
         throw sneakyThrow(thrown);
      }
   }

   public static void initStrings() {
      // Each slot of the table is filled by its own decrypt call.
      strings = new String[0x3E4F ^ 0x3E49];
      strings[(int)5426011100489480568L ^ 31100] = decrypt("", "", cipherData);
      strings[(int)-5548383454715936870L ^ 32671] = decrypt("", "", cipherData);
      strings[29355 ^ (int)-1261976187450658133L] = decrypt("", "", cipherData);
      strings[0x6953 ^ 0x6950] = decrypt("", "", cipherData);
      strings[3331 ^ (int)-7885708720238228222L] = decrypt("", "", cipherData);
      strings[(int)-2129394139102441923L ^ 3647] = decrypt("", "", cipherData);
   }

   /**
    * The cast to T is erased at runtime, so the original throwable is thrown as-is without a
    * checked-exception declaration; the RuntimeException return type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
