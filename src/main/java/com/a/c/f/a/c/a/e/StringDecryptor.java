/*
 * A singleton actor state that, on entry, plays an animation on the unit and spawns an effect at
 * its position, both named by entries of a string table decrypted once at class load, and returns
 * the unit to idle when an animation completes. The static block fills the IV, then the strings,
 * then creates the instance, so state use always sees a filled table.
 */
package com.a.c.f.a.c.a.e;

import com.game.core.state.StateId;
import com.a.a.a.a.PhysicsComponent;
import com.app.game.effects.Effects;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.logic.ai.fsm.state.ActorState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

public final class StringDecryptor extends ActorState {
    public static final StringDecryptor INSTANCE;
    
    public static String[] decryptedStrings;
    public static byte[] ivBytes;
    
    static {
        // Must run before initStrings, which passes ivBytes to every decryptString call; reversed,
        // each call would get null.
        initIvBytes();
        initStrings();
        INSTANCE = new StringDecryptor();
    }
    
    @Override
    public final void onAnimationComplete(PhysicsComponent body, String sensorName) {
        // Assumes every body in this state is a Unit; any other body throws ClassCastException.
        Unit b = (Unit) body;
        b.setState(StateId.IDLE);
    }

    @Override
    public final void enter(PhysicsComponent body) {
        Unit b = (Unit) body;
        // Index 2 names the animation and index 3 names the effect.
        b.animation.play(decryptedStrings[2], false, 1f);
        Effects.spawn(decryptedStrings[3], body.getPosition());
    }
    
    public static void initIvBytes() {
        ivBytes = new byte[16];
        ivBytes[0] = (byte) 0x77;
        ivBytes[1] = (byte) 0x18;
        ivBytes[2] = (byte) 0xd1;
        ivBytes[3] = (byte) 0x53;
        ivBytes[4] = (byte) 0x81;
        ivBytes[5] = (byte) 0xc3;
        ivBytes[6] = (byte) 0x8b;
        ivBytes[7] = (byte) 0x33;
        ivBytes[8] = (byte) 0x8a;
        ivBytes[9] = (byte) 0xc3;
        ivBytes[10] = (byte) 0x1f;
        ivBytes[11] = (byte) 0x82;
        ivBytes[12] = (byte) 0xdb;
        ivBytes[13] = (byte) 0xd2;
        ivBytes[14] = (byte) 0xbd;
        ivBytes[15] = (byte) 0xda;
    }
    
    // Input layout: 16-byte salt, 16 skipped bytes, then the ciphertext.
    @SneakyThrows
    public static String decryptString(String encryptedBase64, String password, byte[] iv) {
        if (encryptedBase64.isEmpty()) return "";
        byte[] cipherBytesWithSalt = Base64.getDecoder().decode(encryptedBase64);
        
        // Placeholder salt; overwritten by the first 16 bytes of the input.
        byte[] salt = new byte[16];
        
        // Example: a 48-byte decoded input gives bytes 0–15 as salt, skips 16–31, and uses 32–47
        // as ciphertext; under 32 bytes the length goes negative and throws
        // NegativeArraySizeException.
        byte[] cipherBytes = new byte[cipherBytesWithSalt.length - 32];
        System.arraycopy(cipherBytesWithSalt, 0, salt, 0, 16);
        System.arraycopy(cipherBytesWithSalt, 32, cipherBytes, 0, cipherBytesWithSalt.length - 32);
        
        // Requests a 256-bit key derived from the password and salt with 1664 iterations.
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1664, 256);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("");
        byte[] secretKeyBytes = factory.generateSecret(keySpec).getEncoded();
        
        SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, "AES");
        
        Cipher cipher = Cipher.getInstance("");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        
        // Checked failures, such as bad padding, are rethrown undeclared through @SneakyThrows;
        // during static init they surface as ExceptionInInitializerError.
        byte[] decryptedBytes = cipher.doFinal(cipherBytes);
        
        return new String(decryptedBytes, "");
    }
    
    public static void initStrings() {
        // Slots are filled from 3 down to 0, and enter reads only 2 and 3.
        decryptedStrings = new String[4];
        decryptedStrings[3] = decryptString("", "", ivBytes);
        decryptedStrings[2] = decryptString("", "", ivBytes);
        decryptedStrings[1] = decryptString("", "", ivBytes);
        decryptedStrings[0] = decryptString("", "", ivBytes);
    }
}
