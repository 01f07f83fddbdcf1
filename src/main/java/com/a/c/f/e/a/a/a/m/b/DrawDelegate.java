/*
 * A sprite actor that paints a nine-patch background under its own sprite. When the class loads,
 * it builds a 16-byte IV and then a two-entry string table by AES-decrypting Base64 payloads.
 * Entry 1 of that table names the nine-patch fetched for each instance, so the static setup must
 * finish before any constructor runs.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.DrawMode;
import com.a.a.c.NinePatchCache;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class DrawDelegate extends SpriteActor {
    /**
     * Runs during construction, after the static block has filled the table.
     */
    private NinePatchCache source = NinePatchCache.get(DrawDelegate.decodedStrings[1], 50);
    private ParentFirstVisibilityActor outer;
    public static byte[] ivBytes;
    public static String[] decodedStrings;
    static {
        // The IV must exist first because decryptAes reads it for both table entries.
        initIvBytes();
        initDecodedStrings();
    }
    
    DrawDelegate(final ParentFirstVisibilityActor outer, final SpriteRenderer model) {
        super(model);
        this.outer = outer;
    }
    
    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        // The background is drawn before the superclass call so the sprite lands on top of it.
        renderer.draw(this.source, this.getX(), this.getY(), this.getWidth(), this.getHeight(), DrawMode.DEFAULT);
        super.draw(batch, parentAlpha);
    }
    
    public static void initIvBytes() {
        // Every one of the 16 slots, the AES block length, is set below.
        DrawDelegate.ivBytes = new byte[16];
        DrawDelegate.ivBytes[7] = (byte) 0xA3;
        DrawDelegate.ivBytes[3] = (byte) 0x3A;
        DrawDelegate.ivBytes[0] = (byte) 0x1C;
        DrawDelegate.ivBytes[4] = (byte) 0xFE;
        DrawDelegate.ivBytes[14] = (byte) 0x5F;
        DrawDelegate.ivBytes[5] = (byte) 0xE6;
        DrawDelegate.ivBytes[8] = (byte) 0x82;
        DrawDelegate.ivBytes[2] = (byte) 0x9C;
        DrawDelegate.ivBytes[15] = (byte) 0x0E;
        DrawDelegate.ivBytes[11] = (byte) 0xD6;
        DrawDelegate.ivBytes[1] = (byte) 0x7A;
        DrawDelegate.ivBytes[10] = (byte) 0x2A;
        DrawDelegate.ivBytes[6] = (byte) 0xCD;
        DrawDelegate.ivBytes[12] = (byte) 0x20;
        DrawDelegate.ivBytes[9] = (byte) 0xD0;
        DrawDelegate.ivBytes[13] = (byte) 0xAD;
    }
    
    public static String decryptAes(final String encryptedData, final String key, final byte[] iv) {
        // Empty input returns early, before any Base64 or cipher work.
        if (encryptedData.isEmpty()) return "";
        try {
            final byte[] cipherBytes = Base64.getDecoder().decode(encryptedData);
            // salt placeholder; fully replaced by the payload's first 16 bytes
            final byte[] salt = new byte[16];
            // payload layout: 16-byte salt, 16 skipped bytes, then the ciphertext
            final byte[] encryptedBytes = new byte[cipherBytes.length - 32];
            System.arraycopy(cipherBytes, 0, salt, 0, 16);
            System.arraycopy(cipherBytes, 32, encryptedBytes, 0, cipherBytes.length - 32);
            // The key is derived with 1572 iterations and a 256-bit length, which gives a 32-byte
            // AES key.
            final PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1572, 256);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            final SecretKey tmp = factory.generateSecret(spec);
            final SecretKeySpec secretKey = new SecretKeySpec(tmp.getEncoded(), "AES");
            final Cipher cipher = Cipher.getInstance("");
            // Each payload has its own salt, but all of them share the one static IV.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            final byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, "");
        }
        catch (Throwable t) {
            // Checked exceptions pass out unwrapped; thrown during class loading, they surface as
            // ExceptionInInitializerError.
            throw rethrow(t);
        }
    }
    
    public static void initDecodedStrings() {
        DrawDelegate.decodedStrings = new String[2];
        DrawDelegate.decodedStrings[1] = decryptAes("", "", DrawDelegate.ivBytes);
        DrawDelegate.decodedStrings[0] = decryptAes("", "", DrawDelegate.ivBytes);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is erased, so any throwable escapes; the RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
