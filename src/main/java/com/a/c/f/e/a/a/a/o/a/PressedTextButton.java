/*
 * Themed button that draws its own look: a background sprite stretched over its bounds, tinted
 * gray while pressed, with a centred white text label. The background key and the label come from
 * a static string table. That table is filled once, when the class loads, by decrypting Base64
 * inputs with a password-derived AES key and an IV built from constants. The IV has to exist
 * before the strings are built, and both have to exist before any instance is made, because the
 * background field reads the table.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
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

final class PressedTextButton
        extends ThemedButton {
    /**
     * Shared IV that initStrings passes to every decrypt call; it is public and mutable.
     */
    public static byte[] iv;
    public static String[] strings;

    static {
        // Order matters here, because initStrings reads iv.
        initIv();
        initStrings();
    }

    private Actor chapterPanel;
    /**
     * Resolved during field initialisation, so it depends on the static initializer having already
     * filled strings.
     */
    private CacheKey background =
            CacheKey.intern(strings[((int) (long) 4L)],
                    strings[((int) (long) 5L)],
                    strings[((int) (long) 6L)],
                    false);

    PressedTextButton(Actor panel, SpriteRenderer sprite) {
        super(sprite);
        chapterPanel = panel;
    }

    @Override
    public final void draw(Batch batch, float delta) {
        // The gray tint also applies to the label drawn below, so text and background dim together
        // while the button is pressed.
        if (isPressed())
            renderer.setColor(Color.GRAY);
        renderer.draw(background,
                getX(), getY(), getWidth(), getHeight(),
                Anchor.BOTTOM_LEFT);
        // The label is centred at half the width and at height/1.8, just above the middle; for a
        // height of 90, that is y+50 instead of y+45.
        renderer.drawText(FontRegistry.bodyFont,
                strings[((int) (long) 7L)],
                getX() + getWidth() / ((float) (long) 2L), getY() + getHeight() / 1.8f,
                Anchor.CENTER,
                24.0f, Color.WHITE);
        // Resetting before super.draw keeps the gray tint out of anything drawn afterwards.
        renderer.resetColor();
        super.draw(batch, delta);
    }

    @Override
    protected final void drawBackground() { }

    /**
     * Allocates iv and fills each slot with a byte computed only from constant expressions, with
     * no input read.
     */
    public static void initIv() {
        iv = new byte[0x1c60 ^ (int) -6313345210629743504L];
        iv[(int) -4603917930122414585L ^ 0x7609] = (byte) (0xffffd532 ^ 0x2aa9);
        iv[(int) 7692015977340362463L ^ 0x5eda] = (byte) ((int) -2098975338171185374L
                ^ 0xffffb8ac);
        iv[0x6495 ^ 0x649e] = (byte) ((int) -8491521429366341870L ^ 0x7f7c);
        iv[(int) -5909349634601383711L ^ 0x8e7] = (byte) (0x2c3c
                ^ (int) 1502011833630862364L);
        iv[0x2552 ^ (int) 6002372819436971349L] = (byte) ((int) -6437368666248960738L
                ^ 0x2560);
        iv[(int) -1239730232542352816L ^ 0x2a5c] = (byte) ((int) -8789879505905770915L
                ^ 0xffffe1c1);
        iv[0x477b ^ (int) -3293017009993791629L] = (byte) (0x148c
                ^ (int) -4791436077711747841L);
        iv[0x2c42 ^ 0x2c4f] = (byte) ((int) -8214107580457278852L ^ 0x222d);
        iv[0x3591 ^ 0x3591] = (byte) (0x5d4f ^ 0x5d7c);
        iv[0x3be7 ^ (int) -6170813473916699674L] = (byte) (0x63d1 ^ 0x6384);
        iv[0x625 ^ (int) -5232319315369261526L] = (byte) ((int) -4938022748883503791L
                ^ 0x3515);
        iv[0x280b ^ (int) 374156376638760975L] = (byte) (0x6e4
                ^ (int) 7292210000175302302L);
        iv[0x5e6b ^ (int) 3173831255212973672L] = (byte) ((int) 290807197615546476L
                ^ 0x6066);
        iv[(int) -2098131570371064922L ^ 0xba4] = (byte) (0xffffce94 ^ 0x3154);
        iv[(int) 7814964677523288198L ^ 0x308f] = (byte) (0xffffd9a5
                ^ (int) 5787359850291799627L);
        iv[(int) -547345705874729062L ^ 0x5790] = (byte) (0xffffe722 ^ 0x189d);
    }

    /**
     * Splits the decoded bytes into a leading salt and the cipher text. Derives key bytes from the
     * password and salt, wraps them as an AES key and decrypts with the given IV. Any failure,
     * including bad Base64, a wrong key or input shorter than the salt, escapes unchecked through
     * rethrow.
     */
    public static String decrypt(String encoded, String password, byte[] ivBytes) {
        if (encoded.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(encoded);
            // the first 16 bytes of the decoded input hold the salt
            byte[] salt = new byte[0xbaf ^ 0xbbf];
            // The cipher text is everything after the salt, so its length is the total length
            // minus the salt size.
            byte[] cipherText = new byte[data.length - (0x5b0d ^ (int) 8589565989316746029L)];
            System.arraycopy(data, 0x6682 ^ 0x6682, salt, 0x7a2c ^ (int) 7599121774667659820L, 0x45fc ^ 0x45ec);
            System.arraycopy(data, (int) -4988326690049484854L ^ 0x17ea, cipherText, 0x7b37 ^ (int) 16716983378672439L,
                    data.length - (0x9c3 ^ 0x9e3));
            // The iteration count and the key length in bits both come from these constant
            // expressions.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0xe4b ^ (int) -844344876236534803L, 0x23ac ^ 0x22ac);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((int) -6989281451367725505L ^ 0x63d, secretKey, new IvParameterSpec(ivBytes));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the table once; every entry is decrypted with iv, so initIv must have run first.
     */
    public static void initStrings() {
        strings = new String[(int) 218133868476121371L ^ 0x4113];
        strings[0x1a04 ^ (int) -4279148278613796349L] = decrypt("",
                "", iv);
        strings[0x2c71 ^ (int) 4488331332165839987L] = decrypt("",
                "", iv);
        strings[(int) 8059931869577236074L ^ 0x4e6e] = decrypt("",
                "", iv);
        strings[0x1772 ^ (int) 635629003457173363L] = decrypt("",
                "", iv);
        strings[(int) -1549424007676138218L ^ 0x6d10] = decrypt("",
                "", iv);
        strings[0x1d52 ^ 0x1d51] = decrypt("",
                "", iv);
        strings[0x4035 ^ (int) -3582663088970645456L] = decrypt("",
                "", iv);
        strings[0x5b5 ^ 0x5b5] = decrypt("",
                "", iv);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
