/*
 * A text button that draws a cached sprite as its background, tinted gray while pressed, and a
 * white caption near its center. A static initializer fills the IV table first and then decodes
 * six strings with it. The constructor later reads three of those strings to look up the
 * background sprite, so the class must be fully initialized before any button is built.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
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

final class StyledButton extends ContrastTextButton {
    private CacheKey painter;
    private Actor host;

    StyledButton(Actor host, String text, SpriteRenderer renderer) {
        super(text, renderer);
        // The sprite key is built from decoded entries 3, 4 and 5, which the static initializer
        // has already filled by the time any instance exists.
        this.painter = CacheKey.intern(strings[3], strings[4], strings[5], false);
        this.host = host;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint covers only this one draw; the unconditional resetColor after it keeps the
        // tint from leaking into later draws by the same renderer.
        if (this.isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(this.painter, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 moves the anchor slightly off the exact middle. For example, a
        // width of 205 gives an x offset of 100 instead of 102.5, and a height of 180 gives a y
        // offset of 100 instead of 90.
        renderer.drawText(FontRegistry.bodyFont, caption, this.getX() + this.getWidth() / 2.05F, this.getY() + this.getHeight() / 1.8F, Anchor.CENTER, 24.0F, Color.WHITE);
    }

    static {
        // Order matters: decrypt reads ivBytes, so the IV table must exist before the strings are
        // decoded.
        initEncryptedData();
        initDecryptedStrings();
    }

    /**
     * The static block above runs before these declarations. They carry no initializers, so the
     * values it assigned survive; adding "= null" here would erase them.
     */
    public static byte[] ivBytes;
    public static String[] strings;

    public static void initEncryptedData() {
        ivBytes = new byte[0x7cd4 ^ (int) -6358637642220798780L];
        ivBytes[(int) -2860753960677916528L ^ 0x4097] = (byte) (0x5ba8 ^ 0x5b86);
        ivBytes[(int) -4165730664911464162L ^ 0x1910] = (byte) ((int) -6556939576517061367L ^ 0x1562);
        ivBytes[0x544 ^ (int) 5235649250758493506L] = (byte) (0xffff9224 ^ 0x6dbb);
        ivBytes[0x7c4 ^ (int) 8201000963767535560L] = (byte) (0xffffb106 ^ (int) -8888273916712169777L);
        ivBytes[0x7f6d ^ (int) -7790764860387590296L] = (byte) ((int) 7045853338956490354L ^ 0x665f);
        ivBytes[0x70c9 ^ (int) -8853434065424977718L] = (byte) (0xffffc622 ^ (int) -5457222743793583659L);
        ivBytes[0x46be ^ (int) 7974939307217536698L] = (byte) ((int) -9037740479420038906L ^ 0xfffffef2);
        ivBytes[0x632a ^ (int) 4181288720084788011L] = (byte) (0xffffb0cb ^ 0x4f1b);
        ivBytes[(int) 5115387933087508702L ^ 0x28dc] = (byte) ((int) 5553081466038020798L ^ 0xffff9546);
        ivBytes[(int) 2454829832664534710L ^ 0x4ebc] = (byte) ((int) 7716400563969070980L ^ 0xffffe805);
        ivBytes[(int) 5054167688293654458L ^ 0x1fba] = (byte) (0xffffb7d8 ^ 0x482f);
        ivBytes[0x363b ^ (int) -1163392523205331408L] = (byte) (0x5ce3 ^ 0x5cff);
        ivBytes[0x2e02 ^ 0x2e0a] = (byte) (0xffffa49b ^ (int) -7078470256905135358L);
        ivBytes[0x1171 ^ (int) -6454850488813743746L] = (byte) ((int) 222645336483589571L ^ 0xffff922c);
        ivBytes[0x2e46 ^ (int) 3125901683637366351L] = (byte) (0xffffe0cf ^ (int) 2957505095522066273L);
        ivBytes[0x29ad ^ 0x29a0] = (byte) ((int) 2767087359676670228L ^ 0xffff9e82);
    }

    public static String decrypt(String data, String key, byte[] iv) {
        // Empty input returns at once, without decoding or touching key or iv.
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            // salt bytes are taken from the first 16 bytes of the decoded input
            byte[] saltBytes = new byte[16];
            // Decoded input shorter than 32 bytes makes this length negative. The resulting
            // exception reaches the catch block and is rethrown.
            byte[] cipherText = new byte[decoded.length - 32];
            // layout: 16 bytes salt, 16 unused bytes, then the encrypted payload
            System.arraycopy(decoded, 0, saltBytes, 0, 16);
            System.arraycopy(decoded, 32, cipherText, 0, decoded.length - 32);
            // PBKDF-style derivation produces a 256-bit key from the password and salt.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), saltBytes, (int) -2349926845597598348L ^ 0x3808, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable e) {
            // Any failure, checked or not, propagates unchanged.
            throw sneakyThrow(e);
        }
    }

    public static void initDecryptedStrings() {
        strings = new String[6];
        strings[1] = decrypt("", "", ivBytes);
        strings[3] = decrypt("", "", ivBytes);
        strings[5] = decrypt("", "", ivBytes);
        strings[4] = decrypt("", "", ivBytes);
        strings[2] = decrypt("", "", ivBytes);
        strings[0] = decrypt("", "", ivBytes);
    }

    /**
     * The cast to the inferred type lets checked exceptions escape without a throws clause. The
     * return type lets callers write "throw sneakyThrow(e)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
