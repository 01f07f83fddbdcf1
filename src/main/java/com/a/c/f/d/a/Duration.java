/*
 * Fades a full-screen texture in and then out over four seconds, then calls
 * MainGame.instance.clearFlag once. The texture path comes from decodedStrings, which the static
 * initializer fills by running initCipherBytes before decodeStrings, because decrypt uses
 * cipherBytes as its IV.
 */
package com.a.c.f.d.a;

import com.game.core.WorldConstants;
import com.a.a.c.DrawMode;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.game.client.MainGame;
import com.a.c.f.d.Scaler;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Duration extends com.game.core.world.actors.Component {
    public Duration(Scaler scale) {
        super(scale);
    }

    /**
     * Runs per instance, after class initialization has already filled decodedStrings.
     */
    private TextureRegion texture = TextureLoader.load(decodedStrings[1]);
    private float length = 4.0f, time = 0, alpha = 0;
    /**
     * Keeps clearFlag to a single call after the fade ends.
     */
    private boolean flagged = false;

    /**
     * Example with length 4: time 1 gives t 0.5 and alpha 0.5 rising; time 3 gives t 0.5 and alpha
     * 0.5 falling.
     */
    @Override
    protected final void setDensity(float delta) {
        time += delta;

        float half = length * 0.5f;
        if (time <= half) {
            float t = time / half;
            alpha = Interpolation.fade.apply(t);
        } else if (time <= length) {
            float t = (time - half) / half;
            alpha = 1f - Interpolation.fade.apply(t);
        } else {
            alpha = 0;
            if (!flagged) {
                flagged = true;
                MainGame.instance.clearFlag();
            }
        }
    }

    @Override
    protected final void draw(SpriteRenderer batch) {
        batch.setColor(1f, 1f, 1f, alpha);
        batch.draw(texture, 0, 0, WorldConstants.scaledWidth, WorldConstants.scaledHeight, DrawMode.NORMAL);
        // Ends the batch right after this one draw, so the tint applies only to this texture.
        batch.endBatch();
    }

    @Override
    protected final void dispose() {

    }

    static {
        // Order matters: decodeStrings reads cipherBytes as the IV.
        initCipherBytes();
        decodeStrings();
    }

    /**
     * Declared without an initializer, so the value set by the static block is not overwritten.
     */
    public static byte[] cipherBytes;

    public static String[] decodedStrings;

    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[0] = (byte) 197;
        cipherBytes[1] = (byte) 150;
        cipherBytes[2] = (byte) 22;
        cipherBytes[3] = (byte) 23;
        cipherBytes[4] = (byte) 87;
        cipherBytes[5] = (byte) 155;
        cipherBytes[6] = (byte) 71;
        cipherBytes[7] = (byte) 204;
        cipherBytes[8] = (byte) 214;
        cipherBytes[9] = (byte) 250;
        cipherBytes[10] = (byte) 77;
        cipherBytes[11] = (byte) 138;
        cipherBytes[12] = (byte) 102;
        cipherBytes[13] = (byte) 35;
        cipherBytes[14] = (byte) 66;
        cipherBytes[15] = (byte) 96;
    }

    /**
     * Expects Base64 data laid out as a 16-byte salt, 16 unused bytes, then the ciphertext.
     */
    public static String decrypt(String encryptedText, String password, byte[] iv) {
        // Empty input returns at once, without any decoding or key derivation.
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] encryptedData = Base64.getDecoder().decode(encryptedText);

            // filled below from the first 16 bytes of the decoded data
            byte[] salt = new byte[16];

            // Decoded data shorter than 32 bytes makes this size negative; the resulting exception
            // is rethrown by the catch.
            byte[] encryptedBytes = new byte[encryptedData.length - 32];
            System.arraycopy(encryptedData, 0, salt, 0, 16);
            // the ciphertext starts at offset 32
            System.arraycopy(encryptedData, 32, encryptedBytes, 0, encryptedData.length - 32);

            // The 256-bit output matches an AES-256 key length.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1592, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, "");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void decodeStrings() {
        decodedStrings = new String[2];
        decodedStrings[0] = decrypt("", "", cipherBytes);
        decodedStrings[1] = decrypt("", "", cipherBytes);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site, checked exceptions pass
        // through without a throws clause.
        throw (T) thrown;
    }
}
