/*
 * A scene2d text button that paints a cached sprite as its background, tinted gray while it is
 * pressed, and draws its caption in white body font near the middle. The sprite key is built from
 * entries of a static string table. Class loading first fills a byte array and then builds every
 * table entry with a password-based AES routine that uses that array as its initialization vector.
 * This order is required: the array must exist before any string is built, and the table must be
 * filled before the instance field initializer reads it.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton2 extends ContrastTextButton {

    /**
     * Built in an instance initializer from three table entries and a boolean flag. The static
     * block always runs before any instance exists, so the table is already filled here.
     */
    private CacheKey sprite = CacheKey.intern(decryptedStrings[(int) 9134594908227659866L ^ 0x6859], decryptedStrings[0x757e ^ (int) 4440254374492534138L], decryptedStrings[0x418b ^ (int) 4106385392385671566L], ((int) -5998040301241888251L ^ 0x1205) != 0);

    /**
     * Kept from the constructor, though neither drawing method here reads it.
     */
    private Actor painter;

    StyledButton2(Actor painter, String text, SpriteRenderer image) {
        super(text, image);
        this.painter = painter;
    }

    @Override
    protected final void drawBackground() {
        // The tint is applied only while the button is pressed. The resetColor call after the draw
        // stops the gray from carrying over into later draws, including the caption.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        renderer.draw(sprite, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 places the anchor slightly left of and above the true center. A
        // 205 by 180 button gives a point 100 in from the left and 100 up from the bottom.
        renderer.drawText(FontRegistry.bodyFont, caption, this.getX() + this.getWidth() / 2.05F, this.getY() + this.getHeight() / 1.8F, Anchor.CENTER, 24.0F, Color.WHITE);
    }

    public static byte[] cipherData;
    public static String[] decryptedStrings;

    static {
        // Must run before initDecryptedStrings, because every decryptString call passes cipherData
        // as its IV.
        initCipherData();
        initDecryptedStrings();
    }

    /**
     * Each index and value comes from an XOR of two constants. The finished array is the IV that
     * decryptString hands to the cipher.
     */
    public static void initCipherData() {
        cipherData = new byte[(int) 4888150559304976297L ^ 0x7b9];
        cipherData[(int) 6633703587128031918L ^ 0x3aa9] = (byte) (0x3b73 ^ 0x3b66);
        cipherData[(int) 7259368528451483587L ^ 0x37c9] = (byte) (0xffff8f22 ^ 0x70b6);
        cipherData[0x673f ^ (int) 6164234481667434300L] = (byte) (0x1638 ^ (int) 5949241763293042225L);
        cipherData[(int) -9180300592981973297L ^ 0x66c3] = (byte) (0x2065 ^ 0x2079);
        cipherData[0x5dac ^ (int) -2363762610295251542L] = (byte) (0xffffbd7d ^ (int) -3892367184910859618L);
        cipherData[(int) -542860694865808574L ^ 0x734d] = (byte) ((int) -1508831945344150988L ^ 0x1212);
        cipherData[0x4f3a ^ (int) -3900755320464453836L] = (byte) (0x6ad6 ^ (int) -8795621172805866861L);
        cipherData[0xdd7 ^ 0xdd3] = (byte) (0x59a7 ^ (int) 8486266682908629387L);
        cipherData[0x594b ^ 0x594a] = (byte) (0x4570 ^ 0x455c);
        cipherData[0xcce ^ (int) -1966997719083905850L] = (byte) (0xffffa9d2 ^ (int) -1540333911257622959L);
        cipherData[0x12fa ^ 0x12f3] = (byte) ((int) 3074127068359820498L ^ 0x4b2);
        cipherData[0x3322 ^ 0x332f] = (byte) (0xfffff0e5 ^ 0xf03);
        cipherData[(int) 3299006934593585101L ^ 0x3fc6] = (byte) ((int) -3924970934489813212L ^ 0x6f16);
        cipherData[0x5fbf ^ (int) 8421273914935631807L] = (byte) (0xffffee8e ^ 0x111f);
        cipherData[(int) -5411513936597982807L ^ 0x61ac] = (byte) ((int) -4265698983663339527L ^ 0xffff8876);
        cipherData[0x272f ^ (int) -5737219508725078227L] = (byte) (0xffffb39f ^ 0x4c67);
    }

    public static String decryptString(String base64IV, String password, byte[] cipherData) {
        // Empty input returns an empty string at once, without any key derivation or cipher work.
        if (base64IV.isEmpty()) return "";
        try {
            // Base64 Code
            byte[] inputData = Base64.getDecoder().decode(base64IV);

            // Salt
            byte[] salt = "SALT_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);

            // Copy Encrypted Data
            byte[] ciphertext = new byte[inputData.length - (0x5a4b ^ (int) 7052815145935854187L)];
            // The first copy overwrites the salt bytes with a slice of the decoded input. The
            // second copy takes the remaining bytes as the ciphertext.
            System.arraycopy(inputData, 0x29e6 ^ (int) -2612118540135683610L, salt, 0x4015 ^ (int) -7004586842204913643L, (int) -8659591359448976153L ^ 0x74f7);
            System.arraycopy(inputData, 0x46ab ^ (int) -117289741468023157L, ciphertext, (int) -6147392592049860934L ^ 0xeba, inputData.length - (0x119f ^ 0x11bf));

            // Key Factory
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) -6650289934781380631L ^ 0x3f8, 0x15d ^ (int) -3194194038760669091L);
            // Derives the key from the password and salt. Its encoded bytes are then wrapped as an
            // AES key.
            SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(keySpec);
            byte[] key = secretKey.getEncoded();

            // SecretKey
            SecretKey aesKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");

            // Decrypt
            cipher.init(0x1ef7 ^ 0x1ef5, aesKey, new IvParameterSpec(cipherData));

            // A bad key, IV or padding throws here, and the catch below rethrows that error.
            byte[] plaintext = cipher.doFinal(ciphertext);

            String plaintextString = new String(plaintext, "");

            return plaintextString;
        } catch (Throwable error) {
            // Rethrows the original exception unwrapped. During class initialization it reaches
            // callers as an ExceptionInInitializerError.
            throw sneakyThrow(error);
        }
    }

    /**
     * Each entry is decrypted on its own. The array must be long enough for every index the sprite
     * field reads.
     */
    public static void initDecryptedStrings() {
        decryptedStrings = new String[(int) -4077962802059252458L ^ 0x6d10];
        decryptedStrings[0x6cff ^ (int) 8638421628855807228L] = decryptString("", "", cipherData);
        decryptedStrings[0x1341 ^ (int) -7503315219096005819L] = decryptString("", "", cipherData);
        decryptedStrings[(int) 884610834586672025L ^ 0x1b9c] = decryptString("", "", cipherData);
        decryptedStrings[0x35bf ^ (int) 3652253404685678013L] = decryptString("", "", cipherData);
        decryptedStrings[0x7285 ^ 0x7285] = decryptString("", "", cipherData);
        decryptedStrings[0xfe ^ 0xff] = decryptString("", "", cipherData);
    }

    /**
     * T is inferred as an unchecked type, so callers need no throws clause, but the original
     * object is thrown unchanged. The return type lets callers write "throw sneakyThrow(e)" so the
     * compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
		throw (T) exception;
	}

}
