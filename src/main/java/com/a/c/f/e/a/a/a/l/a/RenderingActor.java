/*
 * Draws the sprite named by a lookup key over the actor's bounds, then lets the base class draw on
 * top. The key is built from strings decrypted in the static initializer when the class loads.
 * That block fills the shared initialization vector before it decrypts any string. The instance
 * field initializer can read the decrypted strings because static initialization finishes before
 * any constructor runs.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.CacheKey;
import com.a.a.c.DrawMode;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Actor that draws its sprite over its own bounds, then draws as its base class does.
 */
 final class RenderingActor extends SpriteActor {

    /**
     * Reads entries 3, 4 and 5, which initStrings has already set because the static block runs at
     * class load.
     */
    private CacheKey target = CacheKey.intern(
            decryptedStrings[3],
            decryptedStrings[4],
            decryptedStrings[5],
            false);

    private ParentFirstVisibilityActor outer;

    RenderingActor(final ParentFirstVisibilityActor outer, SpriteRenderer renderer) {
        super(renderer);
        this.outer = outer;
    }

    @Override
    public final void draw (final Batch batch, float parentAlpha) {
        // Passes the actor's current position and size, so the target tracks whatever bounds
        // layout assigns.
        renderer.draw(
                target,
                this.getX(), this.getY(),
                this.getWidth(), this.getHeight(),
                DrawMode.DEFAULT
        );
        // Runs after the target draw, so anything the base class draws lands over the sprite.
        super.draw(batch, parentAlpha);
    }

    /**********
     Strings decrypted once when the class loads.
     **********/
    public static byte[] encryptedData;
    public static String[] decryptedStrings;

    static {
        // The order matters, because initStrings passes encryptedData as the IV and it would still
        // be null if this ran second.
        initEncryptedData();
        initStrings();
    }

    //////////
    // Initialization vector shared by all entries.
    //////////

    public static void initEncryptedData() {
        // The indices are assigned out of order, but each of positions 0 to 15 is set exactly
        // once, which gives the 16-byte IV that AES expects.
        encryptedData = new byte[16];
        encryptedData[10] = (byte) 0x1C;
        encryptedData[0] = (byte) 0xEE;
        encryptedData[2] = (byte) 0x7C;
        encryptedData[11] = (byte) 0x48;
        encryptedData[12] = (byte) 0x18;
        encryptedData[7] = (byte) 0xF4;
        encryptedData[14] = (byte) 0x18;
        encryptedData[1] = (byte) 0xCF;
        encryptedData[6] = (byte) 0x36;
        encryptedData[13] = (byte) 0x78;
        encryptedData[4] = (byte) 0x96;
        encryptedData[5] = (byte) 0x5C;
        encryptedData[3] = (byte) 0x17;
        encryptedData[8] = (byte) 0x6F;
        encryptedData[15] = (byte) 0x42;
        encryptedData[9] = (byte) 0x40;
    }

    //////////
    // Decryption code.
    //////////

    public static String decrypt(String encodedData, String password, byte[] fixedSalt) {
        // Returns before Base64 decoding and key derivation.
        if (encodedData.isEmpty()) return "";
        try {
            byte[] combinedData = Base64.getDecoder().decode(encodedData);
            byte[] salt = new byte[16];
            // A 48-byte decoded payload leaves 16 bytes of ciphertext. Fewer than 32 bytes gives a
            // negative length, which throws and is rethrown through sneakyThrow.
            byte[] encryptedData = new byte[combinedData.length - 32]; // 16-byte salt and 16 skipped bytes precede the ciphertext
            System.arraycopy(combinedData, 0, salt, 0, 16);
            System.arraycopy(combinedData, 32, encryptedData, 0, combinedData.length - 32);
            // Derives a 256-bit key from the password and the payload's own salt over 1699
            // iterations.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1699, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] key = factory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The fixedSalt parameter serves as the IV here, while the key salt comes from each
            // payload.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(fixedSalt);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] decryptedDataBytes = cipher.doFinal(encryptedData);
            return new String(decryptedDataBytes, "");
        } catch (Throwable t) {
            // A failure here surfaces as an initializer error when it happens during class
            // loading.
            throw sneakyThrow(t);
        }
    }

    //////////
    // String-initialization code.
    //////////

    public static void initStrings() {
        // Six slots are filled in a shuffled order, and every call shares the same IV.
        decryptedStrings = new String[6];
        decryptedStrings[2] = decrypt("", "", encryptedData);
        decryptedStrings[1] = decrypt("", "", encryptedData);
        decryptedStrings[0] = decrypt("", "", encryptedData);
        decryptedStrings[5] = decrypt("", "", encryptedData);
        decryptedStrings[3] = decrypt("", "", encryptedData);
        decryptedStrings[4] = decrypt("", "", encryptedData);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates as is; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
