/*
 * Draws a frame behind a sprite actor, picking one of two cached regions by whether the owning
 * menu's focus widget holds the stage's keyboard focus. The region keys come from a static string
 * table, which class initialization fills by building the IV array first and then decrypting each
 * entry with it.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class FocusFrame extends SpriteActor {

    /**
     * Key for the focused region, interned per instance from three table entries and a flag, so
     * the string table must already be filled before any instance is constructed.
     */
    private CacheKey
            focusedRegion = CacheKey.intern(
            strings[0x7a8c ^ (int) -2691599297949959542L],
            strings[(int) -874092223455543877L ^ 0x3dbc],
            strings[0x260e ^ (int) 3939200491853981190L],
            (((int) 7072346234836495809L ^ 0x2dc1) != 0));

    /**
     * Used whenever the focus check fails, including when the stage reports no keyboard focus.
     */
    private CacheKey
            unfocusedRegion = CacheKey.intern(
            strings[(int) 6377026918360831874L ^ 0x578b],
            strings[0x1430 ^ 0x143a],
            strings[0x80d ^ (int) -5193009760336607226L],
            ((0x448e ^ (int) 5216186722420802702L) != 0));

    private Menu outer;

    FocusFrame(Menu outer, SpriteRenderer un) {
        super(un);
        this.outer = outer;
    }

    /**
     * Both branches draw at the actor's own position and size with the default anchor; only the
     * region differs.
     */
    @Override
    public final void draw(Batch batch, float alpha) {
       // Highlighted background while the owner holds the keyboard focus
       if (outer.focusOwner.equals(getStage().getKeyboardFocus())) {
           renderer.draw(
                   focusedRegion,
                   getX(),
                   getY(),
                   getWidth(),
                   getHeight(),
                   Anchor.DEFAULT);
       } else {
           renderer.draw(
                   unfocusedRegion,
                   getX(),
                   getY(),
                   getWidth(),
                   getHeight(),
                   Anchor.DEFAULT);
       }
       // Called after the frame, so the superclass's drawing lands over the background in the
       // batch.
       super.draw(batch, alpha);
    }
    /**
     * IV passed to every decrypt call in initStrings.
     */
    public static byte[] iv;

    static {
        // Order matters: initStrings hands iv to each decrypt call, so iv must be built first.
        initIv();
        initStrings();
    }

    /**
     * Allocates the IV and assigns its bytes slot by slot; any slot not assigned stays zero.
     */
    public static void initIv() {
        iv = new byte[0x6f67 ^ (int) 4068665224360652663L];
        iv[0x168e ^ 0x168a] = (byte) ((int) -7744317035349255755L ^ 0xffffa601);
        iv[0x606 ^ 0x604] = (byte) (0xfffff8ff ^ 0x768);
        iv[0x7809 ^ (int) 3805176445404215298L] = (byte) (0xffff9d79 ^ 0x62cf);
        iv[0x60eb ^ 0x60e8] = (byte) (0xffff8fe5 ^ (int) -5857097921471680454L);
        iv[(int) 6662890471179710163L ^ 0x6ed6] = (byte) ((int) 375757059410376692L ^ 0xffffc86c);
        iv[0x3591 ^ (int) 1462886150443120025L] = (byte) (0x25c0 ^ 0x25c7);
        iv[0x5a5d ^ (int) -7722749513475007917L] = (byte) (0x3117
                ^ (int) 4432378254875177238L);
        iv[0x3f6e ^ 0x3f61] = (byte) ((int) -6320720850592973798L ^ 0x3c3f);
        iv[0x784d ^ 0x784b] = (byte) ((int) 1018998879514812915L ^ 0xffff9e5a);
        iv[0x2ecb ^ 0x2ecb] = (byte) (0xffff8095 ^ (int) 3075733480617836415L);
        iv[0x2bba ^ 0x2bb0] = (byte) ((int) -4034787355553410073L ^ 0xffffac57);
        iv[0x3ff7 ^ 0x3ffa] = (byte) (0x48d7 ^ (int) 8368006527939790990L);
        iv[0x6d61 ^ 0x6d60] = (byte) (0xffffcb97 ^ 0x3454);
        iv[0x7932 ^ (int) -42533323125262021L] = (byte) ((int) 4691765769560677512L ^ 0xffffa306);
        iv[(int) -4617978875660449769L ^ 0x4810] = (byte) ((int) 2499226432861913447L ^ 0xffffbec6);
        iv[0xd5f ^ 0xd53] = (byte) (0x1509 ^ 0x1545);
    }

    public static String decrypt(String data, String password, byte[] iv) {
        // Empty input returns at once, skipping decoding and key derivation.
        if (data.isEmpty()) return "";
        try {
            byte[] encrypted = Base64.getDecoder().decode(data);
            // placeholder salt bytes
            byte[] salt = new byte[0x52b2 ^ 0x52a2];
            // The decoded bytes are split at fixed offsets: one slice goes into salt and the rest,
            // shorter by a fixed count, into cipherText.
            byte[] cipherText = new byte[encrypted.length - (0xbca ^ (int) 4095432212168575978L)];
            System.arraycopy(encrypted, 0x2263 ^ (int) 7285406600179753571L, salt, 0x4796 ^ (int) 3421042700823054230L,
                    (int) 8015281939323835071L ^ 0x52af);
            System.arraycopy(encrypted, (int) 2523753238742707243L ^ 0x2c0b, cipherText, (int) -4338328864913616083L ^ 0x132d,
                    encrypted.length - (0x7987 ^ 0x79a7));
            // Password and salt feed a password-based derivation with a fixed iteration count and
            // key length; the derived bytes are wrapped as an AES key.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x47cb ^ 0x43d6,
                    0x12d8 ^ (int) -971064398791568424L);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((int) -5618441724297735115L ^ 0x1437, secretKey, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow unchanged, so decrypt needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }
    public static String[] strings;

    public static void initStrings() {
        // Each slot gets its own decrypt call with the shared iv; an exception from any call
        // aborts class initialization.
        strings = new String[(int) -1895255148012210628L ^ 0x7630];
        strings[0x516f ^ (int) 5782737576423084388L] = decrypt(
                "",
                "",
                iv);
        strings[0x2229 ^ (int) -5153463788829138387L] = decrypt(
                "",
                "",
                iv);
        strings[0x128 ^ (int) -5233885247560482519L] = decrypt(
                "",
                "",
                iv);
        strings[(int) 5046681130800001795L ^ 0x3303] = decrypt(
                "",
                "",
                iv);
        strings[0x235a ^ (int) -2587386116990557360L] = decrypt(
                "",
                "",
                iv);
        strings[0x6bce ^ 0x6bc8] = decrypt(
                "",
                "",
                iv);
        strings[0x3991 ^ 0x3998] = decrypt(
                "",
                "",
                iv);
        strings[0x365e ^ (int) -2675467512455350695L] = decrypt(
                "",
                "",
                iv);
        strings[(int) -7999555414058312494L ^ 0x5cd0] = decrypt(
                "",
                "",
                iv);
        strings[(int) -8334760173943896736L ^ 0x4565] = decrypt(
                "",
                "",
                iv);
        strings[(int) -3462584294524839213L ^ 0x1ad0] = decrypt(
                "",
                "",
                iv);
        strings[0x7c08 ^ 0x7c00] = decrypt(
                "",
                "",
                iv);
    }

    /**
     * The unchecked cast lets checked exceptions escape undeclared; the RuntimeException return
     * type only allows callers to write throw rethrow(...), since the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
