/*
 * Draws a button as a texture stretched over its bounds, tinted gray while pressed, with a white
 * caption placed near its middle. The texture path comes from a static string table. The static
 * initializer first fills a byte array, then fills the table by passing entries through decrypt
 * with that array as the IV. decrypt Base64-decodes its input, splits it into a salt and a
 * ciphertext, derives an AES key from the passphrase and salt, and deciphers the ciphertext. This
 * order matters: the table must be filled before any instance is built, because the texture field
 * reads it.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure
        extends ContrastTextButton {
    private Actor holder;
    /**
     * This runs once per instance at construction, after the static initializer has filled
     * decryptedStrings, so each button loads its own texture region.
     */
    private TextureRegion textures = TextureLoader.load(decryptedStrings[0x163a
            ^ 0x163b]);

    /**
     * The key and skin go only to the superclass; holder is just stored.
     */
    QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(Actor holder, String key, SpriteRenderer skin) {
        super(key, skin);
        this.holder = holder;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint is set only while pressed, and resetColor below clears it in both cases so
        // it does not carry into later draws.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        renderer.draw(this.textures, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors move the anchor slightly off centre. For example, with width 200 the x
        // offset is 97.56 rather than 100, and with height 90 the y offset is 50 rather than 45.
        // The text is drawn at size 22.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05F, getY() + getHeight() / 1.8F, Anchor.CENTER, 22.0F, Color.WHITE);
    }

    public static byte[] encryptedBytes;
    /**
     * The bytes are written one index at a time, and the finished array is later passed whole as
     * the IV for every decrypt call.
     */
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[(int) -7748742943313199349L ^ 0x7f1b];
        encryptedBytes[0x3b7e ^ 0x3b79] = (byte) (0x3421 ^ (int) -5455331948866030525L);
        encryptedBytes[(int) -3809752294971406299L ^ 0x82b] = (byte) (0xffffc690 ^ 0x3942);
        encryptedBytes[0x68b4 ^ 0x68b6] = (byte) ((int) -368549301128786806L ^ 0xc9e);
        encryptedBytes[0x6345 ^ (int) 1724530468579205953L] = (byte) ((int) 3461344612344428441L ^ 0xffff8821);
        encryptedBytes[0x7805 ^ (int) -3647202935462397949L] = (byte) (0xffffa02b ^ 0x5fd2);
        encryptedBytes[0xb11 ^ 0xb1b] = (byte) (0x77d5 ^ (int) 3705740968884991945L);
        encryptedBytes[0xabe ^ 0xab7] = (byte) (0xffffbec0 ^ (int) -8561123388737699563L);
        encryptedBytes[(int) -3888216369602218060L ^ 0x37bf] = (byte) (0x5a0f ^ 0x5a66);
        encryptedBytes[0x2037 ^ 0x203f] = (byte) (0x6a21 ^ (int) -6373169221685187975L);
        encryptedBytes[0x860 ^ 0x86d] = (byte) (0xffff8954 ^ (int) 8121632128506033898L);
        encryptedBytes[0x36bc ^ (int) -3486525546039331143L] = (byte) ((int) 379175810428333076L ^ 0xffff93b9);
        encryptedBytes[0x3464 ^ 0x3464] = (byte) (0xffffd842 ^ 0x27d5);
        encryptedBytes[0x47ff ^ (int) 6098568589239928830L] = (byte) ((int) -1901283916296195363L ^ 0xffff8d0d);
        encryptedBytes[0x1137 ^ (int) -4058144349781749448L] = (byte) ((int) -4454978540290426972L ^ 0xffffc814);
        encryptedBytes[0x5315 ^ 0x5316] = (byte) ((int) -5562603077820741051L ^ 0xfffff5ca);
        encryptedBytes[(int) -3086065776067577538L ^ 0x7932] = (byte) (0x474f ^ 0x4726);
    }

    public static String decrypt(String encryptedBase64, String passphrase, byte[] iv) {
        // Empty input returns an empty string at once, skipping decoding and key derivation.
        if (encryptedBase64.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(encryptedBase64);
            // placeholder salt; its bytes are filled from the decoded input below
            byte[] salt = new byte[(int) 5057830668331917269L ^ 0x1fc5];

            // The ciphertext buffer is sized as the decoded length minus a fixed prefix, so input
            // shorter than that prefix gives a negative size and fails here.
            final byte[] ciphertext = new byte[combined.length - (0x4e2f ^ 0x4e0f)];
            System.arraycopy(combined, 0x64ca ^ 0x64ca, salt, 0x6124 ^ 0x6124, 0x6d4f ^ (int) 8431507031000640863L);
            System.arraycopy(combined, (int) -7607343604792556836L ^ 0x2fc, ciphertext, (int) -3696686155622766555L ^ 0x2825, combined.length - (0x7207 ^ 0x7227));

            // The passphrase, the salt read from the input, an iteration count and a key length
            // make up the key-derivation spec.
            PBEKeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), salt, 0x552b ^ (int) -5692964492124597531L, 0x6575 ^ 0x6475);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("");
            byte[] keyBytes = skf.generateSecret(keySpec).getEncoded();
            // The derived bytes are used directly as the AES key, so their length must be a valid
            // AES key size.
            SecretKeySpec keySpecAES = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x44b7 ^ 0x44b5, keySpecAES, new IvParameterSpec(iv));

            byte[] plainbytes = cipher.doFinal(ciphertext);
            return new String(plainbytes, "");
        } catch (Throwable t) {
            // Checked and unchecked failures leave unwrapped. During class initialization they
            // abort loading the class.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String[] decryptedStrings;
    public static void initDecryptedStrings() {
        // Both entries are deciphered with the same byte array as IV, so initEncryptedBytes must
        // already have run.
        decryptedStrings = new String[0x3c19 ^ (int) -2980568670469604325L];
        decryptedStrings[(int) 3063733582510958755L ^ 0x28a3] = decrypt("", "", encryptedBytes);
        decryptedStrings[(int) 6540457278741433474L ^ 0x4c83] = decrypt("", "", encryptedBytes);
    }

    static {
        initEncryptedBytes();
        initDecryptedStrings();
    }
}
