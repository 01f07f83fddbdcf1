/*
 * Runs a unit through a deactivation phase. Entering plays an animation, and when that animation
 * finishes, seen either through the completion callback or through progress polled in update, the
 * unit is switched to the inactive state; leaving the phase sets the active flag on the unit's
 * physics body. Animation names come from decryptedStrings, which the static block fills by
 * calling decryptString with encryptedData as the IV. Every hook casts its actor to Unit and the
 * class has no instance fields, so one shared INSTANCE serves all units.
 */
package com.game.app.level.entity.behavior.types.effect.body.state;

import com.a.a.a.a.PhysicsComponent;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.logic.ai.fsm.state.ActorState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class DeactivateBehavior extends ActorState {
    /**
     * Created only after both tables are built, so enter can index decryptedStrings safely.
     */
    public static final DeactivateBehavior INSTANCE;
    public static byte[] encryptedData;
    public static String[] decryptedStrings;
    
    static {
        // Order matters: initStrings passes encryptedData as the IV, and any exception here
        // surfaces as ExceptionInInitializerError.
        initEncryptedData();
        initStrings();
        INSTANCE = new DeactivateBehavior();
    }
    
    @Override
    public final void onAnimationComplete(final PhysicsComponent aActor, final String physicsBodyPath) {
        // A non-Unit actor throws ClassCastException here, as in every hook.
        final Unit bodyActor = (Unit)aActor;
        bodyActor.setState(StateId.INACTIVE);
    }
    
    @Override
    public final void exit(final PhysicsComponent aActor) {
        final Unit bodyActor = (Unit)aActor;
        final PhysicsComponent box2dBody = bodyActor;
        box2dBody.setActive(((int) -6200476583942140721L ^ 0x4ccf) != 0);
    }
    
    @Override
    public final void update(final PhysicsComponent aActor, final float anActive) {
        final Unit bodyActor = (Unit)aActor;
        final Unit box2dActor = bodyActor;
        // Same transition as onAnimationComplete, reached by polling: progress of 1.0 or more ends
        // the phase, whichever path sees it first.
        if (bodyActor.animation.getProgress((int) -430906479600467481L ^ 0x1e7) >= 1.0f) {
            box2dActor.setState(StateId.INACTIVE);
        }
    }
    
    @Override
    public final void enter(final PhysicsComponent aActor) {
        final Unit bodyActor = (Unit)aActor;
        bodyActor.animation.play(decryptedStrings[0x73ca ^ 0x73cb], false, 1.0f);
    }
    
    public static void initEncryptedData() {
        (encryptedData = new byte[0x3591 ^ (int) 7438529270978196865L])[0x7a1d ^ 0x7a1f] = (byte)(0x593e ^ 0x5925);
        encryptedData[0x1a68 ^ (int) 5848936749169908324L] = (byte)(0x5b7f ^ 0x5b58);
        encryptedData[(int) -2859172227301999547L ^ 0x7c48] = (byte)(0x52e0 ^ (int) 8650864505594598143L);
        encryptedData[0x389e ^ 0x3890] = (byte)((int) 9182490871684142272L ^ 0x14ed);
        encryptedData[(int) 19893442406527508L ^ 0x3217] = (byte)(0x7f46 ^ 0x7f0f);
        encryptedData[0x2020 ^ (int) -5360787782966960095L] = (byte)(0xffffda1b ^ 0x25a7);
        encryptedData[(int) 1400670920640589614L ^ 0x6f2b] = (byte)((int) -3664415115685379732L ^ 0x4128);
        encryptedData[0x7128 ^ (int) -6437846936627154648L] = (byte)(0xffffeda6 ^ (int) 6692653812856918581L);
        encryptedData[(int) -3968562902629065644L ^ 0x5c5b] = (byte)((int) -3560484509214296650L ^ 0xffffca24);
        encryptedData[0x3682 ^ (int) -647204550205229431L] = (byte)((int) -2747826256715170559L ^ 0x3d6b);
        encryptedData[(int) 4622606874720629239L ^ 0x71f0] = (byte)(0x14ce ^ 0x14c9);
        encryptedData[0x2ed7 ^ 0x2edf] = (byte)((int) -7955169778912459259L ^ 0xfffff9cf);
        encryptedData[(int) -2264955375822287147L ^ 0x4edc] = (byte)(0xffffc13c ^ (int) -5858725387659362620L);
        encryptedData[0x6f8a ^ 0x6f8e] = (byte)(0x557 ^ (int) -6523349693857004283L);
        encryptedData[0x35cc ^ 0x35c6] = (byte)(0x181 ^ (int) -6464305056157007478L);
        encryptedData[(int) 4035690230693519015L ^ 0x5ea1] = (byte)((int) -8944681289873617734L ^ 0xfffff334);
    }
    
    // Decodes the Base64 input, derives an AES key from the password via PBE and decrypts the payload with the given IV.
    public static String decryptString(final String encodedData, final String salt, final byte[] encryptedDataBlock) {
        if (encodedData.isEmpty()) return "";
        try {
            final byte[] decodedData = Base64.getDecoder().decode(encodedData);
            // salt placeholder: the fixed salt bytes go here
            final byte[] saltBytes = new byte[0x5e30 ^ 0x5e20];
            final byte[] dataBlockBytes = new byte[decodedData.length - ((int) 7534985856965153727L ^ 0x139f)];
            // Salt is taken from the front of the decoded input; input shorter than the fixed
            // header gives a negative length above, caught and rethrown.
            System.arraycopy(decodedData, 0x44e0 ^ (int) -6731341795927505696L, saltBytes, (int) 1969123332758443543L ^ 0x1617, 0x2d0a ^ (int) -392892991078912742L);
            System.arraycopy(decodedData, 0x5328 ^ 0x5308, dataBlockBytes, (int) -9106354321435380359L ^ 0x3579, decodedData.length - (0xd1c ^ (int) 690831337644363068L));
            // Password characters, salt, iteration count and key length in bits drive the
            // derivation, and the result is wrapped as an AES key.
            final PBEKeySpec keySpec = new PBEKeySpec(salt.toCharArray(), saltBytes, (int) -8078417675107158392L ^ 0x30d5, (int) 193802668290884301L ^ 0x43cd);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            final byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            final SecretKeySpec keySpec2 = new SecretKeySpec(keyBytes, "AES");
            final Cipher aesCipher = Cipher.getInstance("");
            aesCipher.init((int) -7063986368757617136L ^ 0x2e12, keySpec2, new IvParameterSpec(encryptedDataBlock));
            final byte[] decryptedBytes = aesCipher.doFinal(dataBlockBytes);
            return new String(decryptedBytes, "");
        }
        catch (Throwable t) {
            // Any failure, checked or not, leaves with its original type through rethrow.
            throw rethrow(t);
        }
    }
    
    public static void initStrings() {
        decryptedStrings = new String[0x5cc7 ^ 0x5cc5];
        // Both entries share encryptedData as IV; the array size bounds the indices enter may use.
        decryptedStrings[0x2501 ^ 0x2500] = decryptString("", "", encryptedData);
        decryptedStrings[0x3424 ^ 0x3424] = decryptString("", "", encryptedData);
    }
    
    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
