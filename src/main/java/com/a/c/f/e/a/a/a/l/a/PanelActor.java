/*
 * Draws a sprite-backed actor as one line of text from a static label table, with a second label
 * passed as the last argument. The table is filled when the class loads: a 16-byte array is built
 * first, and then each of four labels comes from decryptString. That method derives an AES key
 * from a password and salt and decrypts Base64 input, using the array as the IV. The static
 * initializers run in text order, so the byte array exists before the labels need it.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class PanelActor extends SpriteActor {
    private ParentFirstVisibilityActor owner;

    PanelActor(ParentFirstVisibilityActor o, SpriteRenderer r) {
        super(r);
        owner = o;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // 8759 ^ 8757 selects label 2 and 19125 ^ 19126 selects label 3, and the text is anchored
        // at the actor's bottom-left corner.
        renderer.drawText(FontRegistry.bodyFont,
			labels[8759 ^ 8757], getX(), getY(),
			Anchor.BOTTOM_LEFT, 22.0F,
			labels[19125 ^ 19126]);
    }

public static byte[] cipherData;
static {
    initCipherData();
}

// IV used by decryptString
public static void initCipherData() {
    // 28402 ^ 28386 is 16, so the array holds 16 bytes.
    cipherData = new byte[28402 ^ 28386];
    cipherData[6187 ^ 6190] = (byte)(-11432 ^ 11482);
    cipherData[16670 ^ 16659] = (byte)(-31146 ^ 154);
    cipherData[22222 ^ 22222] = (byte)(-3096 ^ 3076);
    cipherData[1751 ^ 1745] = (byte)(223 ^ -5012);
    cipherData[28284 ^ 28279] = (byte)(28822 ^ 28844);
    cipherData[31462 ^ 31458] = (byte)(24602 ^ 24629);
    cipherData[29080 ^ 29072] = (byte)(-15092 ^ 179);
    cipherData[20516 ^ 20525] = (byte)(2377 ^ 2358);
    cipherData[6432 ^ 6446] = (byte)(14239 ^ 14254);
    cipherData[23292 ^ 23283] = (byte)(13 ^ -9059);
    cipherData[6357 ^ 6367] = (byte)(3171 ^ 101);
    cipherData[6408 ^ 6415] = (byte)(76 ^ 25913);
    cipherData[2048 ^ 2049] = (byte)(-3259 ^ 178);
    cipherData[1676 ^ 1678] = (byte)(31624 ^ 31726);
    cipherData[27317 ^ 27321] = (byte)(50 ^ 14922);
    cipherData[19278 ^ 19277] = (byte)(80 ^ 2677);
}

public static String[] labels;
static {
    initLabels();
}

public static void initLabels() {
    // There are four slots, filled at indices 0, 2, 1 and 3 in that order.
    labels = new String[27523 ^ 27527];
    labels[52031 ^ 52031] = decryptString("", "", cipherData);
    labels[3653 ^ 3655] = decryptString("", "", cipherData);
    labels[293 ^ 292] = decryptString("", "", cipherData);
    labels[13528 ^ 13531] = decryptString("", "", cipherData);
}

// The decoded data holds the salt in its first 16 bytes and the ciphertext from byte 32 on;
// the AES key is derived from the password.
public static String decryptString(String ciphertext, String password, byte[] rawIv) {
    // An empty ciphertext returns at once, before any Base64 or key work.
    if (ciphertext.isEmpty()) return "";
    try {
        byte[] combinedData = Base64.getDecoder().decode(ciphertext);
        byte[] salt = new byte[16265 ^ 16281];
        salt[15107 ^ 15110] = (byte) 0x00;
        salt[1672 ^ 1673] = (byte) 0x00;
        salt[23495 ^ 23499] = (byte) 0x00;
        salt[30453 ^ 30450] = (byte) 0x00;
        salt[11735 ^ 11729] = (byte) 0x00;
        salt[25831 ^ 25831] = (byte) 0x00;
        salt[1048 ^ 1050] = (byte) 0x00;
        salt[24573 ^ 24574] = (byte) 0x00;
        salt[4038 ^ 4047] = (byte) 0x00;
        salt[13702 ^ 13710] = (byte) 0x00;
        salt[12322 ^ 12335] = (byte) 0x00;
        salt[3030 ^ 3037] = (byte) 0x00;
        salt[32748 ^ 32738] = (byte) 0x00;
        salt[11726 ^ 11722] = (byte) 0x00;
        salt[19942 ^ 19948] = (byte) 0x00;
        // Both offsets work out to 32 and the salt length to 16, so decoded input shorter than 32
        // bytes gives a negative array size and throws.
        byte[] ciphertextBytes = new byte[combinedData.length - (2307 ^ 2339)];
        System.arraycopy(combinedData, 11054 ^ 11054, salt, 14127 ^ 14127, 695 ^ 679);
        System.arraycopy(combinedData, 5715 ^ 5747, ciphertextBytes, 16508 ^ 16508, combinedData.length - (14380 ^ 14348));
        // 23068 ^ 24063 is 2019 iterations, and 12829 ^ 13085 is a 256-bit key length.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 23068 ^ 24063, 12829 ^ 13085);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("");
        byte[] derivedKey = factory.generateSecret(spec).getEncoded();
        SecretKeySpec keySpec = new SecretKeySpec(derivedKey, "AES");
        Cipher cipher = Cipher.getInstance("");
        IvParameterSpec ivSpec = new IvParameterSpec(rawIv);
        // 28463 ^ 28461 is 2, the value of Cipher.DECRYPT_MODE.
        cipher.init(28463 ^ 28461, keySpec, ivSpec);
        byte[] decrypted = cipher.doFinal(ciphertextBytes);
        return new String(decrypted, "");
    } catch (Throwable t) {
        // Any failure, checked or not, reaches the caller unwrapped.
        throw sneakyThrow(t);
    }
}

/**
 * The unchecked cast to T lets a checked exception be thrown without being declared, and the
 * return type lets callers write throw sneakyThrow(t).
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
