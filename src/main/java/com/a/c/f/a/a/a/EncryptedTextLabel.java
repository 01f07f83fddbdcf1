/*
 * A name label for a BodyActor: onCreate measures the actor's name once, and draw puts the avatar
 * left of the centred name, then the name with one of two entries from a static string table. The
 * static initializer builds that table by running initCipherBytes, then initDecryptedStrings. The
 * 16-byte array is the IV for every decrypt call, so it must exist before any entry is decrypted.
 */
package com.a.c.f.a.a.a;

import com.app.game.client.fonts.FontLoader;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.a.a.ControlledActor;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedTextLabel extends ControlledActor {
    
    private BodyActor actor;
    private GlyphLayout layout;
    private float fontSize;

    public EncryptedTextLabel(BodyActor actor) {
        super(new Vector2(0, 30));
        this.actor = actor;
        layout = new GlyphLayout();
    }

    public static String[] decryptedStrings; 
    public static byte[] cipherBytes; 

    static { initCipherBytes(); initDecryptedStrings(); }

    @Override
    public final void onCreate() {
        // A label whose actor has id -1 starts inactive.
        setActive(actor.info.id != -1);
        fontSize = 28;
        // The layout is measured only here, so draw's avatar offset follows the name and size as
        // they were at creation.
        layout.setText(FontLoader.applyStyle(FontRegistry.bodyFont, fontSize), actor.info.name);
    }

    @Override
    public final void draw(SpriteRenderer renderer, float x, float y) {
        // Icon to the left of the centred name
        renderer.draw(TextureLoader.load(actor.info.avatar), x - layout.width / 2 - 25, y + 5, Palette.DEFAULT);

        // The local player's own label gets a different text
        String words; 
        // Chooses between entries 2 and 3 by comparing this label's actor id with the singleton
        // BodyActor's id.
        if (actor.info.id == BodyActor.getInstance().info.id) {
            words = decryptedStrings[2];
        } else
            words = decryptedStrings[3];

        renderer.drawText(FontRegistry.bodyFont, actor.info.name, x, y + 10, Palette.DEFAULT, fontSize, words);
    }

    @Override
    public final void clear() {
        // The parent is cleared first, then the actor reference is dropped; onCreate and draw
        // dereference actor, so they must not run after this.
        super.clear();
        actor = null;
    }
    
    public static void initCipherBytes() {
        // Each index from 0 to 15 is set exactly once, so the order of the assignments does not
        // matter.
        cipherBytes = new byte[16];
        cipherBytes[1] = (byte) -81;
        cipherBytes[10] = (byte) -14;
        cipherBytes[9] = (byte) -96;
        cipherBytes[0] = (byte) 86;
        cipherBytes[13] = (byte) 8;
        cipherBytes[4] = (byte) 68;
        cipherBytes[14] = (byte) 56;
        cipherBytes[6] = (byte) 92;
        cipherBytes[7] = (byte) -15;
        cipherBytes[3] = (byte) 62;
        cipherBytes[11] = (byte) -121;
        cipherBytes[8] = (byte) 112;
        cipherBytes[2] = (byte) -33;
        cipherBytes[12] = (byte) -8;
        cipherBytes[15] = (byte) -7;
        cipherBytes[5] = (byte) 83;
    }
    
    
    public static String decrypt(final String cipherText, final String secretKey, final byte[] iv) {
        // Empty input returns at once, before any Base64 decoding or key derivation.
        if (cipherText.isEmpty()) return "";
    try {
        final byte[] encryptedData = Base64.getDecoder().decode(cipherText);
        // Overwritten below by the salt stored at the start of the data
        final byte[] salt = new byte[16];
        salt[1] = (byte) 0;
        salt[4] = (byte) 0;
        salt[7] = (byte) 0;
        salt[11] = (byte) 0;
        salt[8] = (byte) 0;
        salt[2] = (byte) 0;
        salt[0] = (byte) 0;
        salt[5] = (byte) 0;
        salt[3] = (byte) 0;
        salt[12] = (byte) 0;
        salt[9] = (byte) 0;
        salt[15] = (byte) 0;
        salt[10] = (byte) 0;
        salt[6] = (byte) 0;
        salt[13] = (byte) 0;
        // The decoded data holds the salt in bytes 0–15, skips bytes 16–31, and has ciphertext
        // from byte 32 on. For 48 decoded bytes, 16 are ciphertext. Fewer than 32 makes this
        // length negative, which throws.
        final byte[] ciphertext = new byte[encryptedData.length - 32];
        System.arraycopy(encryptedData, 0, salt, 0, 16);
        System.arraycopy(encryptedData, 32, ciphertext, 0, encryptedData.length - 32);
        // The key is derived from the password and salt with 1090 iterations. The key length is
        // 0x8 * 32 = 256 bits.
        final PBEKeySpec spec = new PBEKeySpec(secretKey.toCharArray(), salt, 1090, 0x8 * 32);
        final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
        final byte[] keyBytes = factory.generateSecret(spec).getEncoded();
        final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        final Cipher cipher = Cipher.getInstance("");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
        final byte[] decryptedData = cipher.doFinal(ciphertext);
        return new String(decryptedData, ""); 
    } catch (Throwable the) {
        // The throwable is rethrown unchanged, checked or not. The throw keyword satisfies the
        // compiler, since sneakyThrow never returns.
        throw sneakyThrow(the);
    }
    }
    
    public static void initDecryptedStrings() {
        // Only entries 2 and 3 are read by draw in this class.
        decryptedStrings = new String[4];
        decryptedStrings[0] = decrypt("", "", cipherBytes);
        decryptedStrings[1] = decrypt("", "", cipherBytes);
        decryptedStrings[3] = decrypt("", "", cipherBytes);
        decryptedStrings[2] = decrypt("", "", cipherBytes);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is.
        throw (T) thrown;
    }
    
}
