/*
 * Draws a main-menu text button: a cached background sprite stretched to the button's bounds,
 * tinted gray while pressed, under a white caption set a little off center. When the class loads,
 * it fills a shared IV array and then a string table through decrypt, which derives an AES key
 * from a password and salt. Three table entries form the background's cache key, so both arrays
 * must be filled before any instance is made.
 */
package com.a.c.f.e.b;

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

public final class ShadedButton extends ContrastTextButton {
    /**
     * Java runs the static block before any instance field initializer, so stringsArray is already
     * filled when this key is interned.
     */
    private CacheKey background = CacheKey.intern(stringsArray[(int) -8759644366366045134L ^ 0xC31],
            stringsArray[(int) -445876970362750177L ^ 0x3B1B],
            stringsArray[0x6979 ^ (int) -1066178532620605060L], (0x7180 ^ 0x7180) != 0);
    private MainMenuScreen panel;
    public static String[] stringsArray;
    /**
     * The same IV goes to every decrypt call made by initStringsArray.
     */
    public static byte[] ivBytes;

    static {
        // Must come first, because initStringsArray passes ivBytes to decrypt.
        initIvBytes();
        initStringsArray();
    }

    public ShadedButton(MainMenuScreen panel, String text, SpriteRenderer renderer) {
        super(text, renderer);
        this.panel = panel;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint applies only while the button is pressed.
        if (this.isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        // The bottom-left anchor makes getX and getY the sprite's lower-left corner, so the sprite
        // covers the button's full width and height.
        renderer.draw(background, this.getX(), this.getY(),
                this.getWidth(),
                this.getHeight(), Anchor.BOTTOM_LEFT);
        // Resets the tint so it does not carry into later draws, including the caption.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 rather than 2 moves the caption's center: at width 205 the x
        // offset is 100 instead of 102.5, and at height 90 the y offset is 50 instead of 45.
        renderer.drawText(FontRegistry.bodyFont, caption,
                this.getX() + this.getWidth() / 2.05f, this.getY() + this.getHeight() / 1.8f, Anchor.CENTER,
                24.0F,
                Color.WHITE);
    }

    /**
     * Builds a fixed-length array one entry at a time, with each index and byte value computed by
     * XOR when the class loads.
     */
    public static void initIvBytes() {
        ivBytes = new byte[(int) -7000093928456167147L ^ 0x6105];
        ivBytes[(int) 3970601229683272284L ^ 0x2A55] = (byte) (0xFFFFB97B ^ 0x46FF);
        ivBytes[(int) -7881668423028031982L ^ 0x3E19] = (byte) ((int) 7225492197242570279L ^ 0xFFFFF99B);
        ivBytes[0x7932 ^ 0x7933] = (byte) (0xFFFFB8DA ^ (int) 3149878845373433654L);
        ivBytes[(int) 1239007114668572420L ^ 0x7F0C] = (byte) (0xFFFFB9F5 ^ 0x462C);
        ivBytes[0x1D1A ^ 0x1D19] = (byte) (0xFFFF87A9 ^ 0x7800);
        ivBytes[(int) 5442529055083618738L ^ 0x61BF] = (byte) ((int) -2893354373067298205L ^ 0x2A72);
        ivBytes[(int) 6510298469360492482L ^ 0x5FC2] = (byte) (0xFFFF9960 ^ (int) 8670643633151567498L);
        ivBytes[(int) 8704568871153063720L ^ 0x572A] = (byte) (0xFFFFB7C6 ^ (int) 3406610588506278015L);
        ivBytes[(int) -7084015751174025616L ^ 0xE7F] = (byte) (0x1580 ^ 0x15E1);
        ivBytes[(int) -4474400799014779785L ^ 0x473] = (byte) ((int) -5784189885254463981L ^ 0xFFFFF1F5);
        ivBytes[(int) 4972376577376547362L ^ 0x7225] = (byte) (0x4436 ^ (int) 74292828162769989L);
        ivBytes[0x1FEB ^ 0x1FE7] = (byte) ((int) 6022395123747260036L ^ 0xFFFFF95F);
        ivBytes[0x3082 ^ 0x3087] = (byte) ((int) -2551061087487262135L ^ 0x22A);
        ivBytes[(int) -5524079574817694673L ^ 0x1C29] = (byte) (0x34C2 ^ (int) 2843705663522092199L);
        ivBytes[(int) 5834455558261843231L ^ 0x2515] = (byte) ((int) 7585198388342179069L ^ 0xFFFFBB70);
        ivBytes[(int) 7546726437831589195L ^ 0x3D45] = (byte) ((int) -8227741872534032922L ^ 0x6DCE);
    }

    // Decodes Base64 input: the salt is taken from its first 16 bytes, the ciphertext starts at byte 32.
    public static String decrypt(String encryptedData, String k, byte[] iv) {
        // Empty input returns at once, before any Base64 or cipher work.
        if (encryptedData.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(encryptedData);
            // Salt placeholder; filled from the decoded input below.
            byte[] salt = new byte[(int) 387222654995677302L ^ 0x4066];
            // Input shorter than the header gives a negative array size, and the resulting
            // exception passes through rethrow.
            byte[] ciphertext = new byte[combined.length - ((int) -1229528753206438979L ^ 0x539D)];
            System.arraycopy(combined, (int) 3345528478450600705L ^ 0x4B01, salt,
                    (int) 8216250416950684342L ^ 0x2AB6, 0x273 ^ 0x263);
            System.arraycopy(combined, 0x25BC ^ 0x259C, ciphertext,
                    (int) -792776638432538577L ^ 0x102F, combined.length - ((int) 6808854165935118095L ^ 0x572F));
            // The password characters, salt, iteration count and key length in bits feed the
            // key-derivation factory.
            PBEKeySpec spec = new PBEKeySpec(k.toCharArray(), salt, (int) 7087666834152910151L ^ 0x69BC,
                    0x1A0B ^ 0x1B0B);
            SecretKeyFactory factory = SecretKeyFactory
                    .getInstance("");
            byte[] key = factory.generateSecret(spec).getEncoded();
            // The derived bytes are used directly as the raw AES key.
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The integer selects the cipher mode, and the IV comes from the caller.
            cipher.init(0x21EE ^ 0x21EC, secretKey, new IvParameterSpec(iv));
            byte[] plaintext = cipher.doFinal(ciphertext);
            return new String(plaintext, "");
        } catch (Throwable e) {
            // Any failure is rethrown unchanged, so checked exceptions escape without being
            // declared.
            throw rethrow(e);
        }
    }

    /**
     * Every slot is filled through decrypt with the shared ivBytes.
     */
    public static void initStringsArray() {
        stringsArray = new String[(int) -3744358819434568823L ^ 0x638F];
        stringsArray[(int) 3834306279405276897L ^ 0x4EE5] = decrypt("", "", ivBytes);
        stringsArray[0x6ECC ^ 0x6ECF] = decrypt("", "", ivBytes);
        stringsArray[(int) -7740167933732568214L ^ 0x436A] = decrypt("", "", ivBytes);
        stringsArray[0x196B ^ 0x196E] = decrypt("", "", ivBytes);
        stringsArray[0x3A3A ^ 0x3A38] = decrypt("", "", ivBytes);
        stringsArray[0x23AC ^ (int) 3702102367081079725L] = decrypt("", "", ivBytes);
    }

    /**
     * The erased generic cast lets any Throwable be thrown unchecked. The method never returns,
     * and its return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
