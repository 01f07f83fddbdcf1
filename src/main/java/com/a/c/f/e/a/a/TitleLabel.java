/*
 * An actor that draws a nine-patch sprite stretched over its bounds and then lets SpriteActor draw
 * over it. The sprite name comes from a static string table that the static initializer fills when
 * the class loads, through initCipherData, then initStrings, then decryptString. decryptString
 * splits a Base64 payload into a salt block and a ciphertext, derives key bytes from the password,
 * and decrypts with AES, using the byte table as the IV.
 */
package com.a.c.f.e.a.a;

import com.a.a.c.Alignment;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.game.client.screen.menu.MenuScreen;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TitleLabel extends SpriteActor {
    //Fields:
    private NinePatchCache sprite = NinePatchCache.get(decodedStrings[0xdde ^ (int) 7580849695300259295L], 0x48a2 ^ 0x48b6);
    private MenuScreen menu;

    //Constructor:
    public TitleLabel(MenuScreen screen, SpriteRenderer Owner) {
        super(Owner);
        this.menu = screen;
    }

    //Overridden methods:
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The background is drawn before super.draw so that whatever the base actor renders
        // appears on top of it.
        renderer.draw(sprite, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Alignment.FILL);
        super.draw(batch, parentAlpha);
    }

    //Static sneaky throws:
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // The unchecked cast lets checked exceptions leave a method with no throws clause. The
        // declared return value is never produced; it only allows throw sneakyThrow(e) at the call
        // site.
        throw (T) e;
    }

    //Encrypted data:
    public static void initCipherData() {
        // This table becomes the IV in decryptString, so it must be built before initStrings; the
        // static block guarantees that.
        cipherData = new byte[0x74ec ^ (int) 6644941184374437116L];
        cipherData[0x51ae ^ 0x51a6] = (byte) 0x00;
        cipherData[0x1412 ^ 0x141e] = (byte) 0x00;
        cipherData[(int) -7067128090090005586L ^ 0x1ba8] = (byte) 0x00;
        cipherData[(int) 5308885538441271800L ^ 0x19fb] = (byte) 0x00;
        cipherData[0x1148 ^ 0x1149] = (byte) 0x00;
        cipherData[0x3380 ^ 0x3384] = (byte) 0x00;
        cipherData[(int) 3313297643702080675L ^ 0x54ac] = (byte) 0x00;
        cipherData[0x60bb ^ (int) 401967131693965497L] = (byte) 0x00;
        cipherData[0x7fda ^ 0x7fd4] = (byte) 0x00;
        cipherData[0x1dbe ^ 0x1db9] = (byte) 0x00;
        cipherData[(int) -2849378310297742944L ^ 0x11ad] = (byte) 0x00;
        cipherData[0x4720 ^ (int) -5402344683932203223L] = (byte) 0x00;
        cipherData[0x7da6 ^ 0x7dac] = (byte) 0x00;
        cipherData[0x1c3a ^ 0x1c3a] = (byte) 0x00;
        cipherData[0x2e52 ^ (int) -7285103989668958633L] = (byte) 0x00;
        cipherData[(int) -2639859222799430608L ^ 0x4c3b] = (byte) 0x00;
    }
    // Derives an AES key from the password and decrypts the Base64 payload
    public static String decryptString(String data, String password, byte[] salt) {
        if (data.isEmpty()) return "";
        try {
            // The decoded payload holds the salt block first and the ciphertext after it.
            byte[] combined = Base64.getDecoder().decode(data);
            byte[] saltBytes = new byte[(int) -8012859088142589685L ^ 0x211b];
            saltBytes[(int) -4790236695209439203L ^ 0x1012] = (byte) 0x00;
            saltBytes[0x7237 ^ (int) 4548794820902023742L] = (byte) 0x00;
            saltBytes[0x617f ^ 0x617f] = (byte) 0x00;
            saltBytes[(int) -4313738390437618799L ^ 0x1b90] = (byte) 0x00;
            saltBytes[(int) -2413625806212284539L ^ 0x3f87] = (byte) 0x00;
            saltBytes[0x2a66 ^ (int) 9157493156999080555L] = (byte) 0x00;
            saltBytes[(int) 2823135583377819880L ^ 0x8e4] = (byte) 0x00;
            saltBytes[0x1944 ^ 0x1947] = (byte) 0x00;
            saltBytes[0x2247 ^ 0x2240] = (byte) 0x00;
            saltBytes[(int) -2364556303071698617L ^ 0x214f] = (byte) 0x00;
            saltBytes[0x5ca6 ^ (int) -398059029282136925L] = (byte) 0x00;
            saltBytes[0x63a4 ^ 0x63aa] = (byte) 0x00;
            saltBytes[(int) -2302989587561048456L ^ 0x167e] = (byte) 0x00;
            saltBytes[0x43ad ^ (int) -3183084826676673625L] = (byte) 0x00;
            saltBytes[(int) -6315269738230433779L ^ 0x3809] = (byte) 0x00;
            // A payload shorter than the salt block yields a negative size and a
            // NegativeArraySizeException, which the catch rethrows.
            byte[] ciphertext = new byte[combined.length - ((int) 812507177024492565L ^ 0x1435)];
            System.arraycopy(combined, (int) -3471678423917656949L ^ 0x48b, saltBytes, 0x732f ^ (int) 8519037450880840495L,
                    0x7e60 ^ (int) -7749579899295203728L);
            System.arraycopy(combined, 0x3bac ^ 0x3b8c, ciphertext, 0x27b ^ 0x27b, combined.length - (0x656f ^ 0x654f));
            // The password and the salt taken from the payload feed key derivation; the last two
            // arguments are the iteration count and the key length in bits.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), saltBytes, (int) 8282853853494261397L ^ 0x30f3,
                    (int) -596919657219197590L ^ 0x746a);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The salt parameter is used as the IV here, separate from the derivation salt taken
            // from the payload.
            cipher.init(0x788e ^ (int) -1339931523205269364L, key, new IvParameterSpec(salt));
            byte[] original = cipher.doFinal(ciphertext);
            return new String(original, "");
        } catch (Throwable e) {
            // Any failure propagates unchanged; during static initialization it surfaces as
            // ExceptionInInitializerError and the class becomes unusable.
            throw sneakyThrow(e);
        }
    }
    public static void initStrings() {
        // Each slot is filled by index, and the sprite field at the top reads one of them.
        decodedStrings = new String[0x26c7 ^ (int) 2287096031017445061L];
        decodedStrings[0x2211 ^ 0x2211] = decryptString("", "", cipherData);
        decodedStrings[(int) 4428118059634423992L ^ 0x78b9] = decryptString("", "", cipherData);
    }
    public static byte[] cipherData;
    public static String[] decodedStrings;

    static {
        // initStrings depends on cipherData, so this call order must be kept.
        initCipherData();
        initStrings();
    }
}
