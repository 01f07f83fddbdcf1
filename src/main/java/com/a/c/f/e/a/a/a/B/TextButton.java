/*
 * A button widget that draws a background sprite and a centred text label, with a grey tint while
 * it is pressed. Its strings come from a static table. The static initialiser fills a byte array
 * first, then fills the string table by passing each entry and that array to decrypt. Because the
 * class initialiser runs before any instance exists, the font field initialiser can already index
 * the table.
 */
package com.a.c.f.e.a.a.a.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Alignment;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TextButton extends ThemedButton {

    /**
     * The boolean argument is false, since any value XORed with itself is zero. The three strings
     * are read from the table filled during class initialisation.
     */
    private CacheKey font = CacheKey.intern(decodedStrings[0x2afc ^ 0x2af8],

                decodedStrings[0x114e ^ 0x114b],

                decodedStrings[0x1f1f ^ 0x1f19],

                (0x7188 ^ 0x7188) != 0);

    /**
     * Set only by the constructor; nothing else in this class reads it.
     */
    private Actor listener;

    TextButton(Actor listener, SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        this.listener = listener;

    }

    @Override
    public void draw(Batch batch, float alpha) {
        // The tint is set before the sprite and the label are drawn, so both come out grey while
        // the button is pressed.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        // The sprite is stretched over the widget's full bounds and anchored at its bottom-left
        // corner.
        renderer.draw(font, getX(), getY(), getWidth(), getHeight(), Alignment.BOTTOM_LEFT);
       // The label is centred horizontally at x plus half the width. Vertically it sits at height
       // divided by 1.8, which is just above the middle: for a height of 90 it lands at y plus 50
       // rather than y plus 45.
       renderer.drawText(FontRegistry.bodyFont, decodedStrings[0x6298 ^ 0x629f], getX() + getWidth() / 2,

                getY() + getHeight() / 1.8f,

                Alignment.CENTER, 24, Color.WHITE);
        // Restoring the colour keeps the pressed tint from carrying over into later draws made
        // through this renderer.
        renderer.resetColor();
    }

    // IV used by decrypt
    public static byte[] encodedBytes;

    /**
     * Each call allocates a new array and replaces the previous one.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[0x394e ^ 0x395e];
        encodedBytes[0x494e ^ 0x494b] = (byte)(0xfffff781 ^ 0x3d);
        encodedBytes[0x6a97 ^ 0x6a93] = (byte)(0x4316 ^ 0x433c);
        encodedBytes[0x258b ^ 0x2585] = (byte)(0x482 ^ 0x80);
        encodedBytes[0x4b54 ^ 0x4b5d] = (byte)(0x0f ^ 0x6c78);
        encodedBytes[0x3839 ^ 0x3831] = (byte)(0xffffd6ef ^ 0x2964);
        encodedBytes[0x7aa3 ^ 0x7aa8] = (byte)(0x19 ^ 0xfffff5ec);
        encodedBytes[0x62c4 ^ 0x62c9] = (byte)(0x73 ^ 0xffffe1ab);
        encodedBytes[0x1fb1 ^ 0x1fb6] = (byte)(0x26 ^ 0xffffc689);
        encodedBytes[0x4a6c ^ 0x4a6f] = (byte)(0xffff95a3 ^ 0x33);
        encodedBytes[0x6d33 ^ 0x6d3f] = (byte)(0xffffaf17 ^ 0xcf);
        encodedBytes[0x72a6 ^ 0x72ac] = (byte)(0x37c8 ^ 0xdb);
        encodedBytes[0x2471 ^ 0x247e] = (byte)(0xffffe9c7 ^ 0x16);
        encodedBytes[0x54a6 ^ 0x54a7] = (byte)(0x1d07 ^ 0x1d4c);
        encodedBytes[0x7274 ^ 0x7274] = (byte)(0xffffe600 ^ 0xa9);
        encodedBytes[0x4bca ^ 0x4bc8] = (byte)(0xffffda33 ^ 0x25e3);
        encodedBytes[0x7a0d ^ 0x7a0b] = (byte)(0xf9 ^ 0x51eb);
    }

    static {
        // This call must come first, because initDecodedStrings passes encodedBytes as the IV and
        // would otherwise pass null.
        initEncodedBytes();
        initDecodedStrings();
    }

    public static String[] decodedStrings;

    // AES-decrypts one entry of the string table; the input holds salt (16 bytes), 16 further bytes, then the ciphertext
    public static String decrypt(String encryptedData, String secret, byte[] iv) {
        // Empty input returns before any Base64 or cryptographic work is done.
        if (encryptedData.isEmpty()) return "";

        try {
            byte[] combined = Base64.getDecoder().decode(encryptedData);

            byte[] salt = new byte[0x28e0 ^ 0x28f0];

            // overwritten below by the salt stored at the start of the input
            salt[0x598 ^ 0x597] = (byte) 0x00;
            salt[0x610f ^ 0x6106] = (byte) 0x00;
            salt[0x666b ^ 0x666a] = (byte) 0x00;
            salt[0x7387 ^ 0x7389] = (byte) 0x00;
            salt[0x436c ^ 0x436f] = (byte) 0x00;
            salt[0x3e7b ^ 0x3e73] = (byte) 0x00;
            salt[0x584d ^ 0x584f] = (byte) 0x00;
            salt[0xc0a ^ 0xc07] = (byte) 0x00;
            salt[0x136e ^ 0x136e] = (byte) 0x00;
            salt[0x7055 ^ 0x7050] = (byte) 0x00;
            salt[0x347c ^ 0x347a] = (byte) 0x00;
            salt[0x784a ^ 0x7840] = (byte) 0x00;
            salt[0x5f50 ^ 0x5f5c] = (byte) 0x00;
            salt[0xf33 ^ 0xf34] = (byte) 0x00;
            salt[0xef ^ 0xe4] = (byte) 0x00;

            // Input shorter than the header makes this length negative. The resulting exception is
            // rethrown unchanged by the catch below.
            byte[] encrypted = new byte[combined.length - (0x328c ^ 0x32ac)];

            // The copy fills the whole salt array from offset zero.
            System.arraycopy(combined, 0x6669 ^ 0x6669, salt, 0x4d2b ^ 0x4d2b, 0x45b6 ^ 0x45a6);

            // The ciphertext is copied from just after the header through to the end of the input.
            System.arraycopy(combined,
                    0x4cf5 ^ 0x4cd5,
                    encrypted,
                    0x68aa ^ 0x68aa,
                    combined.length - (0x5ab ^ 0x58b));

            // The key is derived from the secret and the salt read from the input, using the
            // iteration count and key length given here.
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt, (int) 8250556232004274550L ^ 0xeba,
                    (int) 6875012729766166312L ^ 0x3e28);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("");

            // Only the raw derived bytes are kept, wrapped as an AES key.
            SecretKeySpec key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(0x2d9b ^ 0x2d99, key, new IvParameterSpec(iv));

            byte[] decrypted = cipher.doFinal(encrypted);

            // The decrypted bytes become text using the charset named here.
            return new String(decrypted, "");

        } catch (Throwable error) {
            // Every failure, checked or unchecked, reaches the caller as the original throwable.
            // Writing "throw" here lets the method compile without a return value.
            throw rethrow(error);
        }
    }

    public static void initDecodedStrings() {
        // Each call builds a new table, replacing any earlier one.
        decodedStrings = new String[0x5620 ^ 0x5628];

        decodedStrings[0x2c71 ^ 0x2c71] = decrypt("", "", encodedBytes);

        decodedStrings[0x4ca ^ 0x4cd] = decrypt("", "", encodedBytes);

        decodedStrings[0x7330 ^ 0x7331] = decrypt("", "", encodedBytes);

        decodedStrings[0x61a9 ^ 0x61aa] = decrypt("", "", encodedBytes);

        decodedStrings[0x3e3c ^ 0x3e39] = decrypt("", "", encodedBytes);

        decodedStrings[0x4ed4 ^ 0x4ed2] = decrypt("", "", encodedBytes);

        decodedStrings[0xda6 ^ 0xda2] = decrypt("", "", encodedBytes);

        decodedStrings[0x671f ^ 0x671d] = decrypt("", "", encodedBytes);
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T does nothing at run time, so the original throwable is
        // thrown as is.
        throw (T) thrown;
    }

}
