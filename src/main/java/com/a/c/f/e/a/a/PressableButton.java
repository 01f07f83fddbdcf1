/*
 * A scene2d text button that paints a textured background, tinted gray while pressed, with a white
 * caption near its center. The texture path comes from a static string table that the static
 * initializer fills when the class loads. initCipherData builds a byte table first. initStrings
 * then passes that table to decryptString for each entry. decryptString splits a Base64 payload
 * into a leading salt block and a ciphertext, derives key bytes from the password, and decrypts
 * with AES. decodedStrings must be filled before any draw call reads it.
 */
package com.a.c.f.e.a.a;

import com.app.ui.fonts.FontRegistry;
import com.a.a.c.Alignment;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PressableButton extends com.game.engine.gui.widgets.common.ContrastTextButton {
    //Fields:
    private Actor owner;

    //Constructor:
    public PressableButton(Actor Owner, String Caption, SpriteRenderer Booba) {
        super(Caption, Booba);
        owner = Owner;
    }

    //Overridden methods:
    @Override
    protected final void drawBackground() {
        // The gray tint is applied only while the button is held, so the same texture doubles as
        // its pressed state.
        if (this.isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        // FILL stretches the region over the actor's current bounds. The path is read from
        // decodedStrings, which the static block has already filled.
        renderer.drawRegion(TextureLoader.load(decodedStrings[0x1f48 ^ 0x1f49]), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Alignment.FILL);
        // The renderer is shared, so the tint is cleared here; otherwise every later draw in the
        // frame would stay gray.
        renderer.resetColor();
    }
    @Override
    protected final void drawContrastCaption() {
        // The divisors place the anchor just off the exact middle. For a 200 by 60 button,
        // 200/2.05 ≈ 97.6 and 60/1.8 ≈ 33.3, so the anchor sits about 2.4 px left of and 3.3 px
        // above the midpoint, with a 22-point caption.
        renderer.drawText(FontRegistry.bodyFont, caption, this.getX() + (this.getWidth() / 2.05f), this.getY() + (this.getHeight() / 1.8f), Alignment.CENTER, 22f, Color.WHITE);
    }

    //Static sneaky throws:
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // The unchecked cast lets checked exceptions leave a method with no throws clause. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(e) so the compiler treats the branch as finished.
        throw (T) e;
    }

    //Encrypted data:
    public static void initCipherData() {
        // This table is later passed to decryptString as the IV, so it must exist before
        // initStrings runs; the static block keeps that order.
        cipherData = new byte[(int) -3318949515720888872L ^ 0x6dc8];
        cipherData[0x5bf8 ^ 0x5bfa] = (byte) 0x00;
        cipherData[0x1185 ^ (int) 3955006564208742794L] = (byte) 0x00;
        cipherData[0x3d0b ^ (int) -7057683237962760945L] = (byte) 0x00;
        cipherData[0x28bb ^ 0x28ba] = (byte) 0x00;
        cipherData[0x1403 ^ 0x1405] = (byte) 0x00;
        cipherData[0x28f0 ^ (int) -2034779166372517639L] = (byte) 0x00;
        cipherData[(int) -5087137699798698883L ^ 0x3478] = (byte) 0x00;
        cipherData[0x2b10 ^ (int) 3904027802076195613L] = (byte) 0x00;
        cipherData[(int) -3507727570491646943L ^ 0x5c29] = (byte) 0x00;
        cipherData[0x2ddc ^ (int) 9069756265156062683L] = (byte) 0x00;
        cipherData[0x6c68 ^ (int) 3150570932108553318L] = (byte) 0x00;
        cipherData[0x246c ^ (int) 2763031561929499744L] = (byte) 0x00;
        cipherData[(int) -8028194754204255045L ^ 0x3cb8] = (byte) 0x00;
        cipherData[0x6d79 ^ (int) 8247536827045539187L] = (byte) 0x00;
        cipherData[(int) -8693174713758750472L ^ 0x68f3] = (byte) 0x00;
        cipherData[0x52e7 ^ 0x52e7] = (byte) 0x00;
    }
    // Derives an AES key from the password and decrypts the Base64 payload
    public static String decryptString(String data, String password, byte[] salt) {
        if (data.isEmpty()) return "";
        try {
            // The payload holds a fixed-size salt block followed by the ciphertext.
            byte[] combined = Base64.getDecoder().decode(data);
            byte[] saltBytes = new byte[0x6312 ^ 0x6302];
            saltBytes[(int) -8100234128990904572L ^ 0x5f0c] = (byte) 0x00;
            saltBytes[(int) 6606657959021803714L ^ 0x78cf] = (byte) 0x00;
            saltBytes[0x304e ^ (int) 9056534959954604101L] = (byte) 0x00;
            saltBytes[(int) 7925120761780508411L ^ 0x16fb] = (byte) 0x00;
            saltBytes[0x18cd ^ (int) 17314263005665480L] = (byte) 0x00;
            saltBytes[(int) -5159586406443497328L ^ 0x4893] = (byte) 0x00;
            saltBytes[(int) -6369338733627425124L ^ 0x3e96] = (byte) 0x00;
            saltBytes[(int) -6232573402826136983L ^ 0x2268] = (byte) 0x00;
            saltBytes[0x28db ^ (int) -478410699089893161L] = (byte) 0x00;
            saltBytes[0x3c06 ^ (int) 9171741195607489544L] = (byte) 0x00;
            saltBytes[0x4e0f ^ 0x4e09] = (byte) 0x00;
            saltBytes[0x219a ^ 0x2198] = (byte) 0x00;
            saltBytes[0x3f7c ^ 0x3f73] = (byte) 0x00;
            saltBytes[(int) -7436548414881397548L ^ 0x4d0] = (byte) 0x00;
            saltBytes[0x789a ^ (int) -6758182554093717347L] = (byte) 0x00;
            // If the decoded payload is shorter than the salt block, this size is negative and
            // throws NegativeArraySizeException, which the catch rethrows unchanged.
            byte[] ciphertext = new byte[combined.length - (0x5a21 ^ 0x5a01)];
            System.arraycopy(combined, 0x586c ^ 0x586c, saltBytes, 0x571d ^ 0x571d, (int) 7765500793305708146L ^ 0x3662);
            System.arraycopy(combined, 0x3f9a ^ (int) 3843040490538680250L, ciphertext, 0xbe5 ^ 0xbe5,
                    combined.length - ((int) -5298799615200454214L ^ 0x199a));
            // The last two arguments are the iteration count and the derived key length in bits.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), saltBytes, 0xd6f ^ (int) 6749808952709483356L,
                    (int) 1121025883465861154L ^ 0x4922);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The salt parameter serves as the cipher IV, while the key-derivation salt comes from
            // the head of the payload.
            cipher.init(0x5d38 ^ 0x5d3a, key, new IvParameterSpec(salt));
            byte[] original = cipher.doFinal(ciphertext);
            return new String(original, "");
        } catch (Throwable e) {
            // Any failure, including checked crypto exceptions, propagates as is. During class
            // loading it surfaces as ExceptionInInitializerError.
            throw sneakyThrow(e);
        }
    }
    public static void initStrings() {
        decodedStrings = new String[(int) 451762918099281288L ^ 0x658a];
        decodedStrings[0x7bb2 ^ 0x7bb3] = decryptString("", "", cipherData);
        decodedStrings[0x1d79 ^ 0x1d79] = decryptString("", "", cipherData);
    }
    public static byte[] cipherData;
    public static String[] decodedStrings;

    static {
        // Order matters: initStrings reads cipherData, so initCipherData must run first.
        initCipherData();
        initStrings();
    }
}
