/*
 * A unit's actor state, shared through one singleton, that plays a sped-up animation and overlay
 * on entry and posts an event with the unit's position. When a specific animation finishes, it
 * switches both to looping playback at normal speed, and it hides the overlay on exit. All
 * animation and event names come from a static table filled at class load. Each entry is decrypted
 * from Base64 input with an AES key derived from a password and salt, plus a fixed IV.
 */
package com.a.c.f.a.c.a.e.a.a;

import com.a.a.a.a.PhysicsComponent;
import com.game.core.util.Events;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.logic.ai.fsm.state.ActorState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class BodyActorStateCache extends ActorState {

    /**
     * Assigned last in the static block, so the strings table is filled before any state method
     * can run.
     */
    public static final BodyActorStateCache INSTANCE;

    @Override
    public final void exit(PhysicsComponent f) {
        // Callers must pass a Unit, or the cast throws ClassCastException.
        Unit item = (Unit) f;
        item.overlay.setVisible(false);
    }

    @Override
    public final void enter(PhysicsComponent f) {
        Unit item = (Unit) f;
        item.animation.play(strings[9], false, 1.5f);
        // Resetting before init clears whatever the overlay held from an earlier state.
        item.overlay.reset();
        item.overlay.init(strings[10], false, 1.5f);
        Events.post(strings[11], item.getPosition());
    }

    @Override
    public final void onAnimationComplete(PhysicsComponent f, String flag) {
        Unit a = (Unit) f;
        // Completions with any other flag are ignored; a null flag throws NullPointerException.
        if (flag.equals(strings[6])) {
            a.animation.play(strings[7], true, 1.0f);
            a.overlay.init(strings[8], true, 1.0f);
        }
    }

    public static byte[] ivBytes;
    public static String[] strings;

    static {
        // initStrings reads ivBytes, so the IV must be built first.
        initIvBytes();
        initStrings();
        INSTANCE = new BodyActorStateCache();
    }

    public static void initIvBytes() {
        // Every index from 0 to 15 is assigned exactly once, just not in order.
        ivBytes = new byte[16];
        ivBytes[7] = (byte) 0x8d;
        ivBytes[13] = (byte) 0xcc;
        ivBytes[4] = (byte) 0xa9;
        ivBytes[5] = (byte) 0xf1;
        ivBytes[0] = (byte) 0x4c;
        ivBytes[11] = (byte) 0xf9;
        ivBytes[3] = (byte) 0x6d;
        ivBytes[10] = (byte) 0x54;
        ivBytes[9] = (byte) 0x6b;
        ivBytes[1] = (byte) 0x60;
        ivBytes[6] = (byte) 0xda;
        ivBytes[14] = (byte) 0xd6;
        ivBytes[15] = (byte) 0x40;
        ivBytes[2] = (byte) 0x86;
        ivBytes[8] = (byte) 0x37;
        ivBytes[12] = (byte) 0x8c;
    }

    // Input layout: 16-byte salt, 16 skipped bytes, then the ciphertext.
    public static String decryptString(String data, String password, byte[] iv) {
        // Empty input returns at once without any key derivation or cipher work.
        if (data.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(data);

            // placeholder salt bytes; the first 16 decoded bytes overwrite them below
            byte[] saltBytes = new byte[16];

            // Input under 32 decoded bytes gives a negative size and throws. For example, 48 bytes
            // leave 16 bytes of ciphertext.
            byte[] dataBytes = new byte[combined.length - 32];
            System.arraycopy(combined, 0, saltBytes, 0, 16);
            System.arraycopy(combined, 32, dataBytes, 0, combined.length - 32);

            // Derives a 256-bit, 32-byte key over 1660 iterations, so the cipher runs as AES-256.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1660, 256);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] secretKey = secretKeyFactory.generateSecret(keySpec).getEncoded();

            SecretKeySpec aesKeySpec = new SecretKeySpec(secretKey, "AES");

            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, aesKeySpec, ivParameterSpec);
            byte[] decrypted = cipher.doFinal(dataBytes);

            return new String(decrypted, "");
        } catch (Throwable t) {
            // Lets checked crypto and encoding exceptions escape without a throws clause.
            throw sneakyThrow(t);
        }
    }

    public static void initStrings() {
        // Each of the twelve slots is filled independently, so their order does not matter.
        strings = new String[12];
        strings[9] = decryptString("", "", ivBytes);
        strings[1] = decryptString("", "", ivBytes);
        strings[3] = decryptString("", "", ivBytes);
        strings[10] = decryptString("", "", ivBytes);
        strings[6] = decryptString("", "", ivBytes);
        strings[7] = decryptString("", "", ivBytes);
        strings[2] = decryptString("", "", ivBytes);
        strings[8] = decryptString("", "", ivBytes);
        strings[4] = decryptString("", "", ivBytes);
        strings[0] = decryptString("", "", ivBytes);
        strings[11] = decryptString("", "", ivBytes);
        strings[5] = decryptString("", "", ivBytes);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
