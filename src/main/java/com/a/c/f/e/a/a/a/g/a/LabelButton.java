/*
 * Draws a button whose background is a stretched skin sprite, tinted gray while pressed, with a
 * white caption placed near its centre. It also keeps a reference to another actor passed in at
 * construction. A static block first fills a byte array, then builds a string table by decrypting
 * each entry with password-based AES, passing that byte array as the cipher's initialization
 * vector. The skin key is built from entries of that table. Java runs the static block before any
 * instance field is set, so the table is ready when the key is interned.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Alignment;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabelButton extends ContrastTextButton {

    /**
     * Interns the sprite key from three table entries; the last argument is false, since a value
     * XORed with itself is zero.
     */
    private CacheKey skin = CacheKey.intern(strings[0x2ec3 ^ (int) -4944003555267694912L], strings[0x6ba8 ^ (int) -911816153871914068L], strings[0x37f6 ^ (int) -3696084873086224397L], (0x14e0 ^ 0x14e0) != 0);
    private Actor outer;

    LabelButton(Actor outer, String text, SpriteRenderer rowPool) {
        super(text, rowPool);

        this.outer = outer;
    }

    @Override
    protected final void drawBackground() {
        // Only the pressed state changes the tint, so an idle button draws the sprite in the
        // renderer's current color.
        if (this.isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        // FILL stretches the sprite over the whole button bounds.
        renderer.draw(skin, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Alignment.FILL);
        // Restores the renderer color so the gray tint does not carry into later draws or the
        // caption.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors place the caption slightly left of and above centre: a 205-wide, 180-tall
        // button gets offsets of 100 and 100 rather than 102.5 and 90.
        renderer.drawText(FontRegistry.bodyFont,
                caption,
                this.getX() + this.getWidth() / 2.05f,
                this.getY() + this.getHeight() / 1.8f,
                Alignment.CENTER,
                24f,
                Color.WHITE);
    }

    public static byte[] cipherData;
    public static String[] strings;

    static {
        // Order matters: initStrings passes cipherData to every decryption, so it must be filled
        // first.
        initCipherData();
        initStrings();
    }

    public static void initCipherData() {
        cipherData = new byte[0x6f8a ^ 0x6f9a];

        cipherData[0x2cab ^ (int) 5861125849176091813L] = (byte) ((int) 5323648131311615338L ^ 0xffffc281);
        cipherData[0x79c7 ^ (int) -7823990469691409969L] = (byte) (0xffff9597 ^ (int) -5865320717964252589L);
        cipherData[0x4946 ^ 0x4944] = (byte) (0x38cd ^ 0x38ee);
        cipherData[(int) -1439361300302895518L ^ 0x666f] = (byte) ((int) -7800247289183701387L ^ 0x7656);
        cipherData[0x366 ^ (int) 6850935276248761197L] = (byte) ((int) 8724869888776085242L ^ 0x1ee2);
        cipherData[(int) 6090246170980938298L ^ 0x7230] = (byte) (0xffffe09d ^ (int) -6584450469840543944L);
        cipherData[(int) -296083199866427873L ^ 0x261c] = (byte) (0x4d21 ^ 0x4d53);
        cipherData[0x779d ^ 0x7798] = (byte) (0x27f0 ^ 0x2797);
        cipherData[0x1cb2 ^ (int) -734398038490997571L] = (byte) (0x810 ^ (int) 8659091863342417944L);
        cipherData[0x36c5 ^ (int) -7825810054061214007L] = (byte) (0x3238 ^ (int) 4088186980297355863L);
        cipherData[0x617b ^ (int) 6850534761958498682L] = (byte) (0x52f3 ^ (int) 8631512942031950579L);
        cipherData[0x7e7a ^ 0x7e7a] = (byte) ((int) -6864946821072926512L ^ 0x48ec);
        cipherData[0x74f9 ^ (int) 6284931948972373246L] = (byte) (0x23dd ^ 0x23ef);
        cipherData[0x5f5f ^ 0x5f5b] = (byte) (0x59ef ^ (int) 4840332755663346060L);
        cipherData[(int) -6267452282481130602L ^ 0x4390] = (byte) (0x20ac ^ (int) -3866410687496445761L);
        cipherData[0x296c ^ (int) 6582439488843164005L] = (byte) ((int) 8554165292610104196L ^ 0x2bba);
    }

    /**
     * Base64-decodes A, splits the bytes into a salt prefix and the ciphertext, derives an AES key
     * from password B and that salt, then decrypts with C as the initialization vector.
     */
    public static String decryptString(String A, String B, byte[] C) {
        // Empty input returns early, before any decoding or cipher setup.
        if (A.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(A);
            byte[] iv = new byte[0x1a1b ^ (int) 1024037498923260427L];

            iv[0xaf9 ^ 0xafc] = 0;
            iv[0x99 ^ (int) 2388814759395852440L] = 0;
            iv[0x706c ^ (int) 458978742329438304L] = 0;
            iv[0x1bcc ^ 0x1bc2] = 0;
            iv[(int) -145914860977256570L ^ 0x781] = 0;
            iv[0x5186 ^ 0x5182] = 0;
            iv[0x3753 ^ 0x3758] = 0;
            iv[(int) 2588927808386371537L ^ 0xfdc] = 0;
            iv[0x7ac1 ^ 0x7ac8] = 0;
            iv[0x3b90 ^ 0x3b96] = 0;
            iv[0x6b3c ^ (int) -1710663887491142849L] = 0;
            iv[0x7c79 ^ (int) -1440229785639814029L] = 0;
            iv[(int) -6504507663739492125L ^ 0x68ec] = 0;
            iv[0x4a3c ^ 0x4a34] = 0;
            iv[0x7780 ^ (int) -7275435159292184702L] = 0;

            // The ciphertext buffer holds what follows the salt prefix; input shorter than the
            // prefix gives a negative size, and that exception is rethrown below.
            byte[] IV = new byte[data.length - (0x5250 ^ 0x5270)];
            // Copies the leading bytes into the salt array and the remainder into the ciphertext
            // buffer.
            System.arraycopy(data, 0x3a5d ^ 0x3a5d, iv, 0x5c4 ^ 0x5c4, 0x24bd ^ (int) -3285969698805504851L);
            System.arraycopy(data, (int) 8942828406622399728L ^ 0x2cd0, IV, (int) 7137395245406228417L ^ 0xfc1, data.length - ((int) 319534322598027894L ^ 0x2256));

            // Password characters, salt, iteration count and key length in bits feed the key
            // derivation.
            PBEKeySpec spec = new PBEKeySpec(B.toCharArray(), iv, 0x2f5e ^ (int) -1981768395082683961L, 0x5a35 ^ (int) 2903635270643505973L);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] AES_KEY = factory.generateSecret(spec).getEncoded();
            SecretKeySpec AES = new SecretKeySpec(AES_KEY, "AES");
            Cipher cipher = Cipher.getInstance("");

            cipher.init((int) 3094244931397516960L ^ 0x7ea2, AES, new IvParameterSpec(C));

            byte[] decodedText = cipher.doFinal(IV);
            // Decodes the plaintext bytes with the named charset.
            return new String(decodedText, "");
        } catch (Throwable e) {
            // Any failure, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Fills each slot of the table by decrypting with the shared byte array.
     */
    public static void initStrings() {
        strings = new String[0x7515 ^ 0x7513];

        strings[0x74f4 ^ 0x74f5] = decryptString(
                "",
                "",
                cipherData
        );
        strings[(int) -9051910207889706787L ^ 0x70de] = decryptString(
                "",
                "",
                cipherData
        );
        strings[(int) 7213183044310561509L ^ 0x72e0] = decryptString(
                "",
                "",
                cipherData
        );
        strings[0x2c8f ^ 0x2c8f] = decryptString(
                "",
                "",
                cipherData
        );
        strings[0x49a3 ^ 0x49a7] = decryptString(
                "",
                "",
                cipherData
        );
        strings[(int) 1635459830476967296L ^ 0xd82] = decryptString(
                "",
                "",
                cipherData
        );
    }

    /**
     * The unchecked cast to an erased type parameter lets a checked exception leave without a
     * throws clause; the return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
