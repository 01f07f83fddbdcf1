/*
 * A button that draws one texture over its own bounds, tinted gray while pressed, where the
 * texture name comes from a string decrypted when the class loads. The static initializer first
 * fills encryptedData and then decrypts the string table, passing that byte array as the IV. draw
 * then reads one slot of the table on every frame.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton extends ThemedButton {
    private Actor owner;
    public static byte[] encryptedData;
    public static String[] decryptedStrings;

    static {
        // This call must run first, because initDecryptedStrings passes encryptedData to
        // decryptAes and would otherwise pass null.
        initEncryptedData();
        initDecryptedStrings();
    }

    StyledButton(Actor owner, SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        this.owner = owner;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The gray tint affects only the draw below; resetColor afterwards keeps it from carrying
        // into later draws on the same renderer.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        // The texture name is looked up by index in decryptedStrings on every frame and stretched
        // over this actor's position and size, anchored at its bottom-left corner.
        renderer.draw(TextureLoader.load(decryptedStrings[8187 ^ 8186]), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);

        renderer.resetColor();
    }

    public static void initEncryptedData() {
        // Each slot is set once; the (byte) casts keep only the low eight bits of each XOR result.
        encryptedData = new byte[17132 ^ 17148];
        encryptedData[6763 ^ 6760] = (byte) (26829 ^ 26841);
        encryptedData[22928 ^ 22939] = (byte) (21238 ^ 21224);
        encryptedData[8725 ^ 8730] = (byte) (30161 ^ 30088);
        encryptedData[27580 ^ 27573] = (byte) (31687 ^ 31653);
        encryptedData[30970 ^ 30974] = (byte) (52538 ^ 52618);
        encryptedData[22982 ^ 22980] = (byte) (41276 ^ 41392);
        encryptedData[21609 ^ 21609] = (byte) (17082 ^ 17132);
        encryptedData[31596 ^ 31597] = (byte) (30316 ^ 30329);
        encryptedData[4823 ^ 4818] = (byte) (19118 ^ 19086);
        encryptedData[5867 ^ 5861] = (byte) (29795 ^ 29758);
        encryptedData[22469 ^ 22473] = (byte) (21236 ^ 21072);
        encryptedData[7156 ^ 7155] = (byte) (47477 ^ 47524);
        encryptedData[23356 ^ 23348] = (byte) (40925 ^ 40752);
        encryptedData[14078 ^ 14067] = (byte) (1432 ^ 1471);
        encryptedData[12106 ^ 12108] = (byte) (29490 ^ 29554);
        encryptedData[15993 ^ 15987] = (byte) (13883 ^ 13926);
    }

    /**
     * Base64-decodes the input, takes a leading block as the PBKDF salt, treats the bytes after a
     * fixed header as ciphertext, derives an AES key from the password, and decrypts using the
     * salt argument as the IV. Empty input returns "" without touching any crypto.
     */
    public static String decryptAes(String input, String password, byte[] salt) {
        if (input.isEmpty()) return "";
        try {

            byte[] decodedData = Base64.getDecoder().decode(input);

            byte[] iv = new byte[3579 ^ 3563];

            // Input shorter than the header gives a negative size here, and the
            // NegativeArraySizeException is rethrown by the catch below.
            byte[] encryptedText = new byte[decodedData.length - (3009 ^ 3041)];

            // bytes 0-15 hold the PBKDF salt, the ciphertext starts at byte 32
            System.arraycopy(decodedData, 32460 ^ 32460, iv, 2822 ^ 2822, 28260 ^ 28276);
            System.arraycopy(decodedData, 8544 ^ 8512, encryptedText, 12134 ^ 12134, decodedData.length - (13845 ^ 13877));

            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), iv, 8321 ^ 9226, 32248 ^ 31992);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(22448 ^ 22450, key, new IvParameterSpec(salt));

            byte[] decryptedBytes = cipher.doFinal(encryptedText);

            return new String(decryptedBytes, "");
        } catch (Throwable ie) {
            // Any failure, checked or not, propagates unwrapped.
            throw sneakyThrow(ie);
        }
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[28660 ^ 28662];

        decryptedStrings[9695 ^ 9694] = decryptAes("", "", encryptedData);
        decryptedStrings[1997 ^ 1997] = decryptAes("", "", encryptedData);
    }
/**
 * The cast to T is erased at runtime, so the original throwable is thrown as is; the return type
 * only lets callers write throw.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
	        throw (T) t;
	    }}
