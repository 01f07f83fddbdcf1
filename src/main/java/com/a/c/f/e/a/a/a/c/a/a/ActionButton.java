/*
 * A text button that draws a skin texture, darkened while pressed, behind a white caption. A
 * class-level static block first builds a byte array and then fills a string table through
 * password-based AES decryption, using that array as the IV. Each instance then uses entries of
 * that table to look up its skin key, so the table must be filled before any button is created.
 */
package com.a.c.f.e.a.a.a.c.a.a;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ActionButton extends com.game.engine.gui.widgets.common.ContrastTextButton {

    /**
     * Runs per instance, after the static initializer, so the table entries it reads are already
     * filled; the final argument is the result of comparing a constant with zero.
     */
    private com.a.a.c.CacheKey skin = com.a.a.c.CacheKey.intern(decryptedStrings[(int) 5169175406263144314L ^ 0xf79],
            decryptedStrings[(int) -1830167912233554271L ^ 0x2ea5],
            decryptedStrings[(int) -4231165943364976060L ^ 0x241], ((int) 410131959012949929L ^ 0x7fa9) != 0);

    private com.badlogic.gdx.scenes.scene2d.Actor owner;

    ActionButton(final com.badlogic.gdx.scenes.scene2d.Actor owner, final String caption, final com.a.a.c.SpriteRenderer pool) {
        super(caption, pool);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint is set only for this one draw, so the pressed state shows as a darker copy
        // of the same texture.
        if (isPressed()) {
            renderer.setColor(com.badlogic.gdx.graphics.Color.GRAY);
        }
        // Stretches the skin over the full widget bounds, anchored at the bottom-left corner so it
        // lines up with getX and getY.
        renderer.draw(skin, getX(), getY(), getWidth(), getHeight(), com.a.a.c.Anchor.BOTTOM_LEFT);
        // Clears the tint so the color does not carry over into the caption or later draws.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 moves the anchor off the exact center: a 205 by 90 button gives
        // offsets of 100 and 50, not 102.5 and 45.
        renderer.drawText(com.app.ui.fonts.FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05f,
                getY() + getHeight() / 1.8f,
                com.a.a.c.Anchor.CENTER,
                20.0f, com.badlogic.gdx.graphics.Color.WHITE);
    }

    public static byte[] cipherBytes = null;
    public static String[] decryptedStrings;

    static {
        // This order is required, because the decrypt calls that fill the table pass cipherBytes
        // as the IV, and it would still be null otherwise.
        initCipherBytes();
        initDecryptedStrings();
    }

    public static void initCipherBytes() {
        cipherBytes = new byte[(int) 5416536003202519213L ^ 0x10bd];
        cipherBytes[0x48f8 ^ 0x48f7] = (byte) (0xffffce02 ^ 0x31d6);
        cipherBytes[0x7c46 ^ (int) -4466111821371114420L] = (byte) ((int) -2519334383115014665L
                ^ 0xffff9264);
        cipherBytes[0x3592 ^ 0x3591] = (byte) (0x57c1 ^ (int) -4794048152267106339L);
        cipherBytes[0x146b ^ 0x1460] = (byte) ((int) 7322547913987473141L ^ 0xffffc11b);
        cipherBytes[0x49b1 ^ (int) -6278763997978146371L] = (byte) (0x5d87 ^ 0x5dc9);
        cipherBytes[0x34b4 ^ (int) -2774429206837185351L] = (byte) (0x658
                ^ (int) 7063507509970467L);
        cipherBytes[(int) 6100077127783184931L ^ 0x7a23] = (byte) ((int) -4514249144809807044L
                ^ 0xffffdc8b);
        cipherBytes[(int) -1879248200037026835L ^ 0x33e3] = (byte) (0xffffe5bc
                ^ (int) 7654615457961351773L);
        cipherBytes[(int) -8004806655822761005L ^ 0x73d2] = (byte) ((int) 8773061208543597199L
                ^ 0x12aa);
        cipherBytes[0x638d ^ (int) 5422762559025472395L] = (byte) ((int) 3546456553320118082L
                ^ 0x7737);
        cipherBytes[0x8c7 ^ (int) 1062794600902559939L] = (byte) ((int) 2854049104412040945L
                ^ 0x5edc);
        cipherBytes[0x4e66 ^ (int) -799864610076209554L] = (byte) (0x504a
                ^ (int) 3164307143759253562L);
        cipherBytes[0x7337 ^ 0x7335] = (byte) ((int) 8916183035108399176L ^ 0xffffe787);
        cipherBytes[0x4740 ^ 0x4745] = (byte) (0xebc ^ 0xefc);
        cipherBytes[(int) 299833758582859854L ^ 0x6847] = (byte) (0xffff830f ^ 0x7cad);
        cipherBytes[0x3958 ^ 0x395f] = (byte) ((int) -7370888178925824775L ^ 0x14a5);
    }

    // Decrypts a Base64 payload with an AES key derived from the password.
    public static String decrypt(String data, String password, byte[] iv) {
        if (data.isEmpty()) return "";
        try {
            byte[] payload = Base64.getDecoder().decode(data);
            byte[] salt = new byte[(int) -126642625460551048L ^ 0x4268];
            // The cipher-text array is the payload minus a fixed-length salt prefix. A payload
            // shorter than that prefix gives a negative size, which the catch block rethrows.
            byte[] cipherText = new byte[payload.length - ((int) 8755313402949164555L ^ 0x5e2b)];
            System.arraycopy(payload, 0x76c3 ^ (int) -1976702154739517757L, salt, 0x52c7 ^ (int) -4998159437853076793L,
                    0x55ca ^ 0x55da);
            System.arraycopy(payload, 0x2934 ^ (int) -4148354129174976236L, cipherText, 0x7dbb ^ 0x7dbb,
                    payload.length - (0x1357 ^ (int) -1341358182492007561L));
            // Derives the key from the password and the salt taken from the payload, using a fixed
            // iteration count and key length, so the same inputs always yield the same key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, (int) -7793611401502635355L ^ 0x4f9b,
                    (int) -8424897587433159693L ^ 0x42f3);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x4fc6 ^ 0x4fc4, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[0x2f54 ^ (int) -1545090402854359214L];
        decryptedStrings[0x53e3 ^ 0x53e6] = decrypt("",
                "", cipherBytes);
        decryptedStrings[0x2882 ^ (int) 776876484819167360L] = decrypt("",
                "", cipherBytes);
        decryptedStrings[0x5adf ^ 0x5ade] = decrypt("",
                "", cipherBytes);
        decryptedStrings[0x5bcd ^ 0x5bcd] = decrypt("",
                "", cipherBytes);
        decryptedStrings[(int) 2581726595634979348L ^ 0x6217] = decrypt("",
                "", cipherBytes);
        decryptedStrings[0x45d4 ^ 0x45d0] = decrypt("",
                "", cipherBytes);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked, so checked exceptions pass through. The
        // RuntimeException return type lets callers write throw rethrow(...), which the compiler
        // accepts as ending the method.
        throw (T) thrown;
    }
}
