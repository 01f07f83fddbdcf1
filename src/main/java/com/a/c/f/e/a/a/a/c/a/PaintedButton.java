/*
 * Text button that paints a background image from the renderer, darkened while pressed, and a
 * white caption in the body font placed near its center. The image key is built from entries of a
 * static string table. The static initializer first fills an IV byte array, then fills that table
 * by passing Base64 payloads to decrypt, which splits each payload into a salt and a ciphertext,
 * derives an AES key from a password and decrypts with the IV. Because fontSource is an instance
 * field, it is only read after both static steps have completed.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class PaintedButton extends ContrastTextButton {
    /**
     * Resolved as each button is constructed, which is after the static block has filled
     * stringTable; the result is the key handed to renderer.draw as the background.
     */
    private CacheKey fontSource = CacheKey.intern(stringTable[(int) 2119818170213628926L ^ 0x7bfd], stringTable[(int) 194152016635772703L ^ 0x3f1b], stringTable[0x200 ^ 0x205], (0x6b0 ^ 0x6b0) != 0);
    private com.badlogic.gdx.scenes.scene2d.Actor detailPanel;
    public static byte[] ivBytes;
    public static String[] stringTable;

    PaintedButton(com.badlogic.gdx.scenes.scene2d.Actor un, String text, SpriteRenderer sprite) {
        super(text, sprite);
        this.detailPanel = un;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint applies only while the button is held; resetColor below clears it so later
        // draws with this renderer are not tinted.
        if (isPressed()) renderer.setColor(Color.GRAY);
        renderer.draw(fontSource, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors shift the caption off the exact center: for a 205 by 90 button, the anchor
        // lands 100 units right of getX() and 50 above getY(), against 102.5 and 45 at the true
        // middle.
        renderer.drawText(
            FontRegistry.bodyFont,
            caption, getX() + getWidth() / 2.05f, getY() + getHeight() / 1.8f,
            Anchor.CENTER, 24.0f, Color.WHITE
        );
    }

    static {
        // initIv must run first because initStrings passes ivBytes to every decrypt call; swapping
        // them would hand decrypt a null array.
        initIv();
        initStrings();
    }
    /**
     * Fills the shared IV array one byte at a time; it has to finish before initStrings reads
     * ivBytes.
     */
    public static void initIv() {
        ivBytes = new byte[0x53e1 ^ (int) -6033047750742879247L];
        ivBytes[0x3e14 ^ (int) -7594309568755122662L] = (byte) (0x34c4 ^ (int) -4100049465220516728L);
        ivBytes[0x2c50 ^ 0x2c51] = (byte) (0xffffdf27 ^ 0x20af);
        ivBytes[0x2e67 ^ 0x2e6f] = (byte) ((int) -616073020926043603L ^ 0xffffa5ec);
        ivBytes[(int) -1836212318493446273L ^ 0x6f76] = (byte) (0x3ad5 ^ (int) 5402052467242318552L);
        ivBytes[(int) -8605815654483727027L ^ 0x6d4a] = (byte) (0x4e3f ^ (int) -4972377393420284332L);
        ivBytes[0x205 ^ (int) 2794483890905940490L] = (byte) (0x33fa ^ (int) 765442689171731416L);
        ivBytes[(int) -8248968279515718729L ^ 0x1bb7] = (byte) ((int) -3602499666010170606L ^ 0xffffe4c7);
        ivBytes[(int) -3909292590167461499L ^ 0x7186] = (byte) ((int) -4554415335364607229L ^ 0xffffbcca);
        ivBytes[(int) -5605148882120976004L ^ 0x5976] = (byte) (0xffffd9f0 ^ (int) 7576711309626975867L);
        ivBytes[0x63df ^ 0x63d9] = (byte) ((int) 6640992631960636602L ^ 0xfffff37a);
        ivBytes[(int) 1693173191523987233L ^ 0x6f25] = (byte) ((int) -4581203497361314198L ^ 0xffff91c2);
        ivBytes[(int) 5091913428553975617L ^ 0x4743] = (byte) (0xffffe1bc ^ (int) -2455999343669272973L);
        ivBytes[(int) -4795378673005885038L ^ 0x997] = (byte) (0x157e ^ 0x1565);
        ivBytes[0x321a ^ 0x3211] = (byte) ((int) -2892107780284458522L ^ 0x5998);
        ivBytes[0x7f2c ^ 0x7f20] = (byte) (0xffff87d0 ^ (int) 2072555714433284105L);
        ivBytes[(int) 167853270457402947L ^ 0x464e] = (byte) (0x6498 ^ 0x649e);
    }
    // Base64 payload: salt header followed by the AES ciphertext; the key is derived from the password.
    public static String decrypt(String data, String password, byte[] iv) {
        // Empty input returns at once, before any Base64 decoding, key derivation or cipher work.
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            byte[] salt = new byte[0x5c0a ^ 0x5c1a];
            salt[0x70ff ^ 0x70f7] = (byte) 0x00;
            salt[(int) -4913466939088555579L ^ 0x31c7] = (byte) 0x00;
            salt[0x6858 ^ 0x6855] = (byte) 0x00;
            salt[(int) -3398881232216361898L ^ 0x7458] = (byte) 0x00;
            salt[0x25d2 ^ (int) 800916189868991955L] = (byte) 0x00;
            salt[0x6187 ^ 0x6184] = (byte) 0x00;
            salt[0x4c98 ^ 0x4c9f] = (byte) 0x00;
            salt[0x46d7 ^ (int) 8981680122436273884L] = (byte) 0x00;
            salt[0x3dee ^ (int) 247699448384208363L] = (byte) 0x00;
            salt[(int) -1920118924142161198L ^ 0x52d8] = (byte) 0x00;
            salt[0x6100 ^ (int) 2666866217674891532L] = (byte) 0x00;
            salt[0x6062 ^ 0x6064] = (byte) 0x00;
            salt[(int) 3667451206592124025L ^ 0x547d] = (byte) 0x00;
            salt[0x23e2 ^ 0x23ed] = (byte) 0x00;
            salt[(int) -7806972198651938313L ^ 0x39fe] = (byte) 0x00;
            // The decoded bytes are split into a fixed-length leading block, copied into salt, and
            // the rest, copied into cipherText; input shorter than that block gives a negative
            // array size here, and the exception is rethrown below.
            byte[] cipherText = new byte[decoded.length - (0x6a32 ^ 0x6a12)];
            System.arraycopy(decoded, (int) -200498685514072544L ^ 0x3e20, salt, 0x6ffc ^ 0x6ffc, 0x28d3 ^ 0x28c3);
            System.arraycopy(decoded, (int) 8518559468265423659L ^ 0x430b, cipherText, 0x3bd3 ^ (int) 1714615656835464147L, decoded.length - (0x2184 ^ 0x21a4));
            // The key is derived from the password and the salt with a fixed iteration count and
            // key length, then wrapped as an AES key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x5d0f ^ (int) -2168645643357103320L, 0x27ee ^ 0x26ee);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Cipher.init takes the mode, the derived key and the caller's IV; doFinal then
            // processes the whole ciphertext in one call, so a wrong key or bad padding surfaces
            // as an exception there.
            cipher.init(0x70b5 ^ (int) -8174054669664882505L, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable undeclared$) {
            // Any failure, checked or not, leaves through rethrow$ unchanged, so callers see the
            // original exception type even though decrypt declares none; raised during static
            // initialization, it reaches callers as an ExceptionInInitializerError.
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Builds the lookup table that fontSource indexes into; every entry goes through decrypt with
     * the same IV.
     */
    public static void initStrings() {
        stringTable = new String[(int) -8760303562241587648L ^ 0x4646];
        stringTable[0x2445 ^ (int) -2231206356033985471L] = decrypt("", "", ivBytes);
        stringTable[(int) 7696008600413540654L ^ 0x112e] = decrypt("", "", ivBytes);
        stringTable[0x3f22 ^ 0x3f21] = decrypt("", "", ivBytes);
        stringTable[0x3acf ^ (int) 8329186006473390794L] = decrypt("", "", ivBytes);
        stringTable[0x4b80 ^ 0x4b81] = decrypt("", "", ivBytes);
        stringTable[0x1354 ^ (int) 5527695958755775318L] = decrypt("", "", ivBytes);
    }
    /**
     * The cast to the type parameter is erased at runtime, so the original throwable is thrown as
     * is without a compile-time declaration; the RuntimeException return type only lets callers
     * write throw rethrow$(...) so the compiler sees the path end, and the method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
