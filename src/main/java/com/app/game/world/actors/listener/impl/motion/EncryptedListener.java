/*
 * Actor state for units that sets a unit idle once it has nearly stopped, and plays an animation
 * on entry whose name is taken from a table of decrypted strings. The static block must run initIv
 * before initStrings, since decrypt reads iv, and both before INSTANCE is built, so enter always
 * finds strings filled.
 */
package com.app.game.world.actors.listener.impl.motion;

import com.a.a.a.a.PhysicsComponent;
import com.game.core.state.StateId;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.client.play.world.objects.actors.units.Unit;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedListener extends ActorState {

    public static final EncryptedListener INSTANCE;
    public static byte[] iv;
    public static String[] strings;

    static {
        initIv();
        initStrings();
        INSTANCE = new EncryptedListener();
    }

    @Override
    public final void update(final PhysicsComponent fixture_, final float delta_) {
        final Unit target_;
        final float x_;
        x_ = Math.abs((target_ = (Unit) fixture_).getVelocity().x);
        // Both velocity components must be under 0.5 in magnitude: (0.3, -0.4) sets IDLE, while
        // (0.3, 0.6) does not.
        if (x_ < 0.5F) {
            if (Math.abs(target_.getVelocity().y) < 0.5F) {
                target_.setState(StateId.IDLE);
            }
        }
    }

    @Override
    public final void enter(final PhysicsComponent fixture_) {
        // The two constants XOR to 1, so the second entry of strings is passed to play.
        final Unit actor_;
        (actor_ = (Unit) fixture_).animation.play(strings[0x5eca ^ 0x5ecb], true, 1.0F);
    }

    // Initialization vector used when decrypting the strings
    public static void initIv() {
        iv = new byte[16];
    }

    // Input layout after Base64 decoding: salt in bytes 0..15, ciphertext from byte 32 on
    public static String decrypt(String data, String password, byte[] ivBytes) {
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            byte[] salt = new byte[16];
            byte[] cipherText = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            // Bytes 16 to 31 are skipped, so a 48-byte input yields 16 bytes of ciphertext.
            System.arraycopy(decoded, 32, cipherText, 0, decoded.length - 32);
            // Derives a 256-bit key from the password and the embedded salt with 1734 iterations.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1734, 256);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBytes));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Checked exceptions from the crypto calls pass through undeclared and unwrapped.
            throw rethrow(thrown);
        }
    }

    public static void initStrings() {
        strings = new String[2];
        strings[0] = decrypt("", "", iv);
        strings[1] = decrypt("", "", iv);
    }

    // Rethrows any throwable unchanged, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
