/*
 * A scene2d text button that draws an interned sprite region as its background and a white caption
 * on top. It darkens the sprite while pressed. The region's keys come from a static string table.
 * A static block builds that table: it first fills a byte array, then decrypts each string with
 * AES using that array as the IV, so the strings depend on the bytes being ready.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TintedButton extends ContrastTextButton {
    /**
     * Instance field initializers run after the static block, so decryptedStrings is already
     * filled when this lookup reads it.
     */
    private CacheKey backgroundRegion = CacheKey.intern(decryptedStrings[0x7fa1 ^ (int) -1828801476978245726L], decryptedStrings[0x7212 ^ 0x7216], decryptedStrings[0x7388 ^ (int) 7684134072402080653L], ((int) -5097060646210479537L ^ 0x5a4f) != 0);
    private Actor owner;
    /**
     * Read by decryptString as its IV, so it must be fully filled before any string is decrypted.
     */
    public static byte[] encryptedBytes;
    public static String[] decryptedStrings;

    static {
        // The order matters: initDecryptedStrings passes encryptedBytes as the IV, and calling it
        // first would hand a null array to the decryption.
        initEncryptedBytes();
        initDecryptedStrings();
    }

    TintedButton(Actor owner, String caption, SpriteRenderer spriteRenderer) {
        super(caption, spriteRenderer);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The tint is set before the single draw call, so only the background sprite is greyed.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(backgroundRegion, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // Resetting right after the draw keeps the grey tint from carrying over to the caption and
        // to later draws that share this renderer.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 puts the centre anchor slightly left of and above the middle;
        // for a 100 by 36 button it lands at x + 48.8, y + 20.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05F, getY() + getHeight() / 1.8F, Anchor.CENTER, 24.0F, Color.WHITE);
    }

    public static void initEncryptedBytes() {
        // The array is sized once, and every slot is then set one by one from computed indices.
        encryptedBytes = new byte[(int) -1321488066052878707L ^ 0xe9d];
        encryptedBytes[0xf06 ^ (int) -7183413152808169717L] = (byte) (0x23e3 ^ (int) 4659478005020632035L);
        encryptedBytes[(int) -2447957339530040654L ^ 0x6ab9] = (byte) (0x92b ^ 0x919);
        encryptedBytes[0x7495 ^ (int) -8920442598988942187L] = (byte) (0x4dd2 ^ (int) -6248817995636781657L);
        encryptedBytes[0xe03 ^ (int) 8749865305653644807L] = (byte) (0xffffd5dc ^ 0x2a5b);
        encryptedBytes[0x4722 ^ (int) -4084458480532961501L] = (byte) (0x1a4b ^ (int) -2688032989035619776L);
        encryptedBytes[0x7a3c ^ (int) -5459580740968613326L] = (byte) (0x7d33 ^ 0x7d47);
        encryptedBytes[(int) -2872119260186927611L ^ 0x1e0f] = (byte) (0x373b ^ 0x370b);
        encryptedBytes[0x2c66 ^ 0x2c69] = (byte) (0x445b ^ 0x441c);
        encryptedBytes[0xa64 ^ (int) -8892917880165758361L] = (byte) (0x78e4 ^ 0x78bf);
        encryptedBytes[(int) -4733134241720670463L ^ 0x6704] = (byte) ((int) -6729786480895431686L ^ 0x6bc1);
        encryptedBytes[0x733a ^ (int) 7048478418672841522L] = (byte) ((int) 57994552555887214L ^ 0x5a54);
        encryptedBytes[0x7039 ^ (int) 7685849782987812912L] = (byte) (0x3084 ^ (int) -6754144473086676782L);
        encryptedBytes[0x7f7b ^ (int) -6802329505022050435L] = (byte) ((int) -4177828110315547753L ^ 0xffffec17);
        encryptedBytes[0x2554 ^ (int) -2586419341327063722L] = (byte) (0xffffddc5 ^ (int) 6387813221918581260L);
        encryptedBytes[0x1607 ^ (int) -6643799994383985152L] = (byte) ((int) -2169673987376781318L ^ 0xffff9875);
        encryptedBytes[0x25fe ^ (int) 7632591131955439090L] = (byte) (0x3d50 ^ (int) 5581892759494606090L);
    }

    /**
     * Splits the Base64-decoded input into a leading salt and the trailing ciphertext. It derives
     * key bytes from the password and salt through a PBEKeySpec, wraps them as an AES key and
     * decrypts with the given IV. An empty input returns an empty string and skips all of this.
     */
    public static String decryptString(String encrypted, String password, byte[] iv) {
        if (encrypted.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(encrypted);
            // placeholder salt; it is overwritten from the decoded input below
            byte[] salt = new byte[0x6ab1 ^ 0x6aa1];
            // The ciphertext buffer is the decoded length minus the salt prefix that the first
            // arraycopy takes.
            byte[] cipherMessage = new byte[combined.length - ((int) 8653070808819704887L ^ 0x2417)];
            System.arraycopy(combined, 0x1f87 ^ (int) 6343080708034011015L, salt, 0x17b9 ^ (int) -5452173777808910407L, 0x7cce ^ (int) -3437148982801826594L);
            System.arraycopy(combined, 0x7730 ^ (int) -6927344123129071856L, cipherMessage, 0x24f6 ^ 0x24f6, combined.length - (0x6176 ^ (int) -7357686059343257258L));
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x14db ^ 0x13af, (int) 4415730734002633300L ^ 0x7b54);
            SecretKey key = SecretKeyFactory.getInstance("").generateSecret(spec);
            byte[] secret = key.getEncoded();
            SecretKeySpec keyspec = new SecretKeySpec(secret, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x43b ^ (int) -7371138236216769479L, keyspec, new IvParameterSpec(iv));
            byte[] plainText = cipher.doFinal(cipherMessage);
            return new String(plainText, "");
        } catch (Throwable e) {
            // Any failure is rethrown unchecked; raised during static initialization, it stops the
            // class from loading.
            throw sneakyRethrow(e);
        }
    }

    public static void initDecryptedStrings() {
        // Each slot is filled by its own call, at an index computed separately.
        decryptedStrings = new String[0x6eac ^ 0x6eaa];
        decryptedStrings[0x2f32 ^ 0x2f36] = decryptString("", "", encryptedBytes);
        decryptedStrings[(int) 6121528436432306417L ^ 0xf2] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x7cdf ^ 0x7cdd] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x4ae1 ^ (int) -1540362245156877599L] = decryptString("", "", encryptedBytes);
        decryptedStrings[(int) 5743182675678622430L ^ 0x72db] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x239b ^ (int) 2675930110497923994L] = decryptString("", "", encryptedBytes);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so t itself is thrown; the RuntimeException
        // return type only lets callers write throw before the call.
        throw (T) t;
    }
}
