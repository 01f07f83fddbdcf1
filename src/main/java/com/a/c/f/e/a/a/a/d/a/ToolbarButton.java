/*
 * Toolbar button that draws a sprite background, greyed while pressed, and a centered white
 * caption in the body font. The sprite's cache key is built from entries of a static string table
 * filled when the class loads. The static initializer first fills the IV bytes, then decrypts each
 * table entry. Each entry is decrypted with AES using a key derived from a PBEKeySpec, where the
 * salt is the first 16 bytes of the Base64-decoded payload and the rest is the ciphertext.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ToolbarButton extends ContrastTextButton {

    private com.badlogic.gdx.scenes.scene2d.Actor host;

    ToolbarButton(com.badlogic.gdx.scenes.scene2d.Actor host, String text, SpriteRenderer generatesIcon) {
        super(text, generatesIcon);
        this.host = host;
    }

    @Override
    protected final void drawBackground() {
        // The grey tint affects only the draw below; resetColor afterwards keeps it from leaking
        // into later draws.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        // The background sprite is looked up by a key interned from three entries of the decoded
        // string table plus a boolean flag.
        renderer.draw(CacheKey.
                intern(decodedStrings[3], decodedStrings[(int) 4075241691169188602L ^ 0x6afe],
                        decodedStrings[0x1614 ^ (int) -6024581081712290287L],
                        ((int) 4992626416169272750L ^ 0x45ae) != 0),
                getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);

        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 puts the caption slightly left of and above the center. For
        // example, width 100 and height 90 give x + 48.8 and y + 50.
        renderer.drawText(FontRegistry.bodyFont, caption,
                getX() + getWidth() / 2.05f,
                getY() + getHeight() / 1.8f,
                Anchor.CENTER, 24f, Color.WHITE);
    }

    /**
     * IV shared by every decrypt call; initIvBytes fills it before any string is decrypted.
     */
    public static byte[] ivBytes;
    public static void initIvBytes() {
        ivBytes = new byte[0x5b3f ^ (int) -7265181186865997009L];
        ivBytes[9] = (byte) ((int) -2968277749673732700L ^ 0x5581);
        ivBytes[0x7a45 ^ (int) 7893262184732457538L] = (byte) (0xffffe2f1 ^ (int) -704448179269001960L);
        ivBytes[(int) 1935666297731827616L ^ 0x47a0] = (byte) (0xffffc852 ^ (int) 9203213311498270704L);
        ivBytes[(int) -7714940910743580524L ^ 0x109c] = (byte) ((int) 3471804412488337292L ^ 0xffffb82d);
        ivBytes[(int) 6209974869757551946L ^ 0x6541] = (byte) (0xfffffcd5 ^ 0x339);
        ivBytes[2] = (byte) (0xffff8739 ^ 0x78d3);
        ivBytes[(int) -4292738770614072628L ^ 0x4ac6] = (byte) (0x1316 ^ (int) -6119800768657616059L);
        ivBytes[(int) -2295473158569832727L ^ 0x4ee4] = (byte) ((int) 8064838092323823522L ^ 0xffffe070);
        ivBytes[0x630f ^ (int) -4995133087932194039L] = (byte) (0x7c18 ^ 0x7c62);
        ivBytes[(int) 833662420693037328L ^ 0x3115] = (byte) (0x77dc ^ (int) -6881938471905101892L);
        ivBytes[1] = (byte) (0xffffb18d ^ (int) -1686329990066450887L);
        ivBytes[14] = (byte) (0x49b7 ^ (int) -8403544049419531820L);
        ivBytes[0xf18 ^ (int) -7268808759193891049L] = (byte) (0xffffb638 ^ (int) -2843006266752611930L);
        ivBytes[(int) 8303515115794214293L ^ 0x2d91] = (byte) ((int) -7715269626065557900L ^ 0xffff998c);
        ivBytes[(int) 7959623659998419723L ^ 0x1b07] = (byte) ((int) 7810872918014966182L ^ 0xffffc611);
        ivBytes[(int) -7300330241438762522L ^ 0x39e5] = (byte) (0x716c ^ 0x7152);
    }

    public static String decrypt(String encryptedStr, String password, byte[] iv) {
        // Empty input returns early, so no Base64 or cipher work runs for it.
        if (encryptedStr.isEmpty()) return "";
        try {
            byte[] ciphertext = Base64.getDecoder().decode(encryptedStr);
            byte[] salt = new byte[0x6c86 ^ (int) 4497391003036052630L];
            // The ciphertext is everything in the decoded payload after the salt.
            byte[] encrypted = new byte[ciphertext.length - (0x4440 ^ (int) -3897420621956496288L)];
            // the first 16 bytes of the payload are the key derivation salt
            System.arraycopy(ciphertext, 0, salt, 0, 16);
            System.arraycopy(ciphertext, (int) 2154570747765353431L ^ 0x6bf7, encrypted,
                    0x6d53 ^ (int) -5051560771993965229L,
                    ciphertext.length - ((int) -8774687403420937945L ^ 0x1107));
            // The key spec requests a 256-bit key, whose encoded bytes then back the AES key spec.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt,
                    0x6a7f ^ (int) -1923126243062944414L, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = factory.generateSecret(keySpec);
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            // The cipher is initialized with the derived AES key and the caller's IV, then
            // decrypts the whole remainder in one doFinal call.
            cipher.init((int) 4596100926434993740L ^ 0x664e, secretKeySpec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "");
        } catch (Throwable error) {
            // Any failure, checked or not, is rethrown unchanged. Callers therefore see the
            // original exception with no throws clause, and during class loading it surfaces as an
            // initializer error.
            throw sneakyThrow(error);
        }
    }

    /**
     * String table read by drawBackground; it is filled once at class load.
     */
    public static String[] decodedStrings;
    public static void initDecodedStrings() {
        // Every slot is decrypted with the same shared ivBytes.
        decodedStrings = new String[(int) -6731317104160520729L ^ 0x45e1];
        decodedStrings[(int) 7619532679028953864L ^ 0x5309] = decrypt("", "", ivBytes);
        decodedStrings[0x2142 ^ (int) 4762295802645193026L] = decrypt("", "", ivBytes);
        decodedStrings[5] = decrypt("", "", ivBytes);
        decodedStrings[4] = decrypt("", "", ivBytes);
        decodedStrings[2] = decrypt("", "", ivBytes);
        decodedStrings[(int) -4698114207965494848L ^ 0x41c3] = decrypt("", "", ivBytes);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable pass as unchecked. The RuntimeException
        // return type is never produced, but it lets callers write throw sneakyThrow(e) to satisfy
        // flow analysis.
        throw (T) thrown;
    }

    static {
        // Order matters: decrypt reads ivBytes, so the IV must be filled before the string table
        // is built.
        initIvBytes();
        initDecodedStrings();
    }
}
