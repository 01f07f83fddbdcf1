/*
 * A text button whose background and caption are drawn by its own code. The background is a cached
 * texture, tinted while pressed. The class also holds static byte and string tables, filled once
 * by a static block. Each string comes from a password-based AES decryption of Base64 input, and
 * the texture key is built from entries of that string table.
 */
package com.a.c.f.e.a.a.a.s;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TintedButton extends ContrastTextButton {
    /**
     * An instance initializer, so it runs only after the static block has filled the strings it
     * reads.
     */
    private CacheKey texture = CacheKey.intern(strings[0x1afa ^ (int)9093278628510178041L],
        strings[(int)-2372804706159281510L ^ 0x3a9e], strings[0x551 ^ (int)-4617178422605511340L], 
            ((int)-4526878934230343942L ^ 0x5efa) != 0);
    /**
     * Kept by the constructor but not read by the drawing code shown here.
     */
    private SpriteActor owner;
    TintedButton(SpriteActor owner, String text, SpriteRenderer renderer) {
        super(text, renderer);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // A pressed button is tinted gray. Otherwise the current renderer color is used as is.
        if (this.isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        // The texture fills the button's bounds, anchored at its bottom-left corner.
        renderer.draw(this.texture, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
        // Resets the tint so that gray does not carry over into later draws.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors place the caption slightly off the exact center. For example, a button 205
        // wide and 90 high puts the text at x + 100 and y + 50. The text is 24-point white body
        // font.
        renderer.drawText(FontRegistry.bodyFont, caption, this.getX() + this.getWidth() / 2.05F, this.getY() + this.getHeight() / 1.8F, Anchor.CENTER, 24.0F, Color.WHITE);
    }
    /**
     * Passed as the IV to every decryption in initStrings, so it must be filled first.
     */
    public static byte[] cipherBytes;
    /**
     * Allocates a fresh array and sets each byte at a fixed index.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[0x288f ^ 0x289f];
        cipherBytes[(int)7828614912518678360L ^ 0x6758] = (byte) ((int)199166133255801886L ^ 0xfffff3a8);
        cipherBytes[0x358b ^ (int)-5061712970875128435L] = (byte) ((int)-3360543718477134757L ^ 0x424);
        cipherBytes[0x1c0e ^ (int)5861705519437192201L] = (byte) (0xffffdaf0 ^ (int)-8559318686429600387L);
        cipherBytes[0x2e09 ^ (int)1291871255774899724L] = (byte) (0xffffdd5b ^ 0x22f7);
        cipherBytes[(int)-5781111016473492087L ^ 0x588] = (byte) (0xffffb1fd ^ (int)-8729343419337388541L);
        cipherBytes[0x5015 ^ 0x5018] = (byte) (0xfffffe2d ^ 0x191);
        cipherBytes[(int)4072782994190921020L ^ 0x6d36] = (byte) (0x2b9b ^ (int)-8306161743361463399L);
        cipherBytes[0x6861 ^ 0x686d] = (byte) (0xffffae75 ^ 0x51c7);
        cipherBytes[0x53b4 ^ 0x53b0] = (byte) (0xffffc090 ^ 0x3f28);
        cipherBytes[0x23f3 ^ 0x23fd] = (byte) (0xffffab99 ^ 0x5416);
        cipherBytes[(int)-336255935951395755L ^ 0x245d] = (byte) (0xffffcc97 ^ 0x3307);
        cipherBytes[(int)8804161878482770257L ^ 0x595a] = (byte) (0xffffa3a8 ^ 0x5c23);
        cipherBytes[0x2625 ^ 0x2627] = (byte) ((int)3712410022303503012L ^ 0xffffed6c);
        cipherBytes[0x61a8 ^ 0x61a7] = (byte) ((int)-8691013967251756513L ^ 0xffffd58c);
        cipherBytes[(int)2699181053393781126L ^ 0x418f] = (byte) (0x4bd5 ^ 0x4ba7);
        cipherBytes[(int)-1923728315873473252L ^ 0x4d1f] = (byte) ((int)-2220455138064059877L ^ 0xffffcdd7);
    }
    public static String decryptAes(String encoded, String password, byte[] iv) {
        // Empty input returns at once, with no Base64 or cipher work.
        if (encoded.isEmpty()) return "";
        try {
            byte[] payload = Base64.getDecoder().decode(encoded);
            // placeholder salt; the first 16 bytes of the payload are copied over it
            byte[] salt = new byte[(int)5770687946889908983L ^ 0x52e7];
            // The ciphertext buffer is whatever follows the salt-and-header prefix of the decoded
            // payload.
            byte[] cipherText = new byte[payload.length - ((int)-6424962361156680158L ^ 0x4602)];
            System.arraycopy(payload, 0x490a ^ 0x490a, salt, 0x666f ^ (int)2474684457156634223L, 0x79e5 ^ (int)-4331639307321181707L);
            // the ciphertext starts at byte 32 of the payload
            System.arraycopy(payload, 0x3fc1 ^ 0x3fe1, cipherText, (int)-6349726310931091119L ^ 0x3151, payload.length - ((int)1851842889894598510L ^ 0x174e));
            // The key is derived from the password and the embedded salt, with a fixed iteration
            // count and key length.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x616b ^ 0x670b, (int)-490061725593227581L ^ 0x2fc3);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((int)8286254209167273523L ^ 0x2e31, key, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            // Any failure in decoding, key derivation or decryption is caught below and rethrown
            // unchanged.
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Wrapping in throw lets the compiler treat this branch as ending the method.
            throw rethrow(thrown);
        }
    }
    public static String[] strings;
    public static void initStrings() {
        // Each call replaces the whole table, so earlier entries are lost.
        strings = new String[(int)-3995195951881907453L ^ 0x1305];
        strings[0x3570 ^ 0x3575] = decryptAes("", "", cipherBytes);
        strings[(int)3151386318764792905L ^ 0x5c4d] = decryptAes("", "", cipherBytes);
        strings[(int)4204431442689679323L ^ 0x5fd8] = decryptAes("", "", cipherBytes);
        strings[0x3da6 ^ (int)-3636372715864048218L] = decryptAes("", "", cipherBytes);
        strings[0x4f71 ^ 0x4f73] = decryptAes("", "", cipherBytes);
        strings[0x3dba ^ (int)-2487307297320059461L] = decryptAes("", "", cipherBytes);
    }
    static {
        // Must run before initStrings, which reads cipherBytes.
        initCipherBytes();
        initStrings();
    }

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without a throws clause. The method
        // never returns normally.
        throw (T) thrown;
    }
}
