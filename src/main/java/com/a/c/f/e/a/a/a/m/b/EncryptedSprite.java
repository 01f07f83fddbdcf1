/*
 * Draws a sprite over a nine-patch region whose lookup key is decrypted when the class loads. The
 * static block fills a shared IV and then decrypts a small string table with it. Each decryption
 * takes the salt from the head of a Base64 payload, derives an AES key from a password and
 * decrypts the remainder. The instance field initializer then reads that table, so it relies on
 * class initialization finishing first.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.a.a.c.DrawMode;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class EncryptedSprite extends SpriteActor {
    /**
     * Instance initializers run only after the static block, so decodedStrings is already filled
     * when this lookup runs.
     */
    private NinePatchCache region = NinePatchCache.get(EncryptedSprite.decodedStrings[(int) 2087159561017369579L ^ 0x23ea], (int) -7267958420093784733L ^ 0x2d51);
    private ParentFirstVisibilityActor owner;

    static {
        // initIv must come before initStrings, because every decrypt call there reads iv.
        EncryptedSprite.initIv();
        EncryptedSprite.initStrings();
    }

    EncryptedSprite(final ParentFirstVisibilityActor o, final SpriteRenderer image) {
        super(image);
        this.owner = o;
    }

    @Override
    public final void draw(final Batch batch, final float n) {
        // The region is drawn before the superclass draws, so the sprite's own image lands on top
        // of it.
        renderer.draw(this.region, this.getX(), this.getY(), this.getWidth(), this.getHeight(), DrawMode.DEFAULT);
        super.draw(batch, n);
    }

    /**
     * Written once by initIv and passed as the IV to every decrypt call in initStrings.
     */
    public static byte[] iv;

    // Fills the fixed IV used when decrypting the embedded strings.
    public static void initIv() {
        EncryptedSprite.iv = new byte[0x5550 ^ 0x5540];
        EncryptedSprite.iv[(int) 4796508726146125487L ^ 0x4ea8] = (byte) ((int) 6237788085828986344L ^ 0xffffda67);
        EncryptedSprite.iv[0x34ea ^ 0x34ef] = (byte) (0xffffee57 ^ 0x11e2);
        EncryptedSprite.iv[(int) 6874938521321217029L ^ 0x1c0d] = (byte) ((int) -3712560874439830558L ^ 0x13a3);
        EncryptedSprite.iv[0x6484 ^ 0x6484] = (byte) (0x31cc ^ 0x31e9);
        EncryptedSprite.iv[0x5213 ^ (int) -2972324914536623592L] = (byte) (0x292 ^ (int) -975460031531056399L);
        EncryptedSprite.iv[0x593b ^ (int) -1497954957846881992L] = (byte) (0x3dc7 ^ 0x3d98);
        EncryptedSprite.iv[0x449a ^ (int) -3218619144110848874L] = (byte) (0x340b ^ 0x3403);
        EncryptedSprite.iv[0x471a ^ 0x4714] = (byte) (0x7bfa ^ (int) 5518907308911917972L);
        EncryptedSprite.iv[0x68e ^ 0x68f] = (byte) (0xffff94a7 ^ 0x6b29);
        EncryptedSprite.iv[0x584e ^ 0x5848] = (byte) (0xffffd290 ^ (int) -1515476792327000714L);
        EncryptedSprite.iv[(int) 399082751917053364L ^ 0x55be] = (byte) (0xffffa1b6 ^ (int) -8776270347977597362L);
        EncryptedSprite.iv[0x2408 ^ 0x2401] = (byte) ((int) -4712045604404970238L ^ 0x3d78);
        EncryptedSprite.iv[0x2430 ^ (int) 1050592856512668724L] = (byte) ((int) 8647064537574425370L ^ 0xffffbc80);
        EncryptedSprite.iv[0x6cbd ^ 0x6cbf] = (byte) ((int) 590022828800106395L ^ 0xffffa006);
        EncryptedSprite.iv[(int) -8264536406387305815L ^ 0x52a6] = (byte) (0x53bd ^ 0x53f0);
        EncryptedSprite.iv[(int) 1868517438996364959L ^ 0x3e92] = (byte) (0x39cf ^ 0x398f);
    }

    // Decodes the Base64 payload, takes the salt from its head, derives the key from the password and decrypts the rest.
    public static String decrypt(final String s, final String s2, final byte[] array) {
        // Empty input returns at once, without decoding or touching any cryptographic class.
        if (s.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below rethrows
            // unchanged.
            final byte[] decode = Base64.getDecoder().decode(s);
            // These slots are filled from the head of the decoded payload by the first arraycopy
            // below, which replaces the values written here.
            final byte[] array2 = new byte[0x2f55 ^ (int) 8848575993556774725L];
            array2[0x7baf ^ 0x7ba3] = (byte) 0x00;
            array2[(int) 6513879720466064749L ^ 0x256c] = (byte) 0x00;
            array2[0xc5f ^ (int) 3369204013223382104L] = (byte) 0x00;
            array2[0x517f ^ 0x5177] = (byte) 0x00;
            array2[0x6ad2 ^ 0x6ad1] = (byte) 0x00;
            array2[0x21f2 ^ (int) -3430441154418564612L] = (byte) 0x00;
            array2[0x2798 ^ (int) 410956227661539223L] = (byte) 0x00;
            array2[(int) -3004349814193250050L ^ 0x20f8] = (byte) 0x00;
            array2[0xff3 ^ (int) -3346679297757671430L] = (byte) 0x00;
            array2[0x19e ^ (int) -1357885727748128357L] = (byte) 0x00;
            array2[0x5028 ^ 0x5022] = (byte) 0x00;
            array2[0x29d8 ^ 0x29da] = (byte) 0x00;
            array2[0x7cc2 ^ 0x7cc6] = (byte) 0x00;
            array2[(int) 6209385016128995017L ^ 0x7ec9] = (byte) 0x00;
            array2[(int) 9075162791463111716L ^ 0x4c2f] = (byte) 0x00;
            // A payload shorter than the salt header gives a negative size and throws
            // NegativeArraySizeException, which escapes through the catch.
            final byte[] array3 = new byte[decode.length - ((int) -3756294494895467979L ^ 0x1215)];
            System.arraycopy(decode, 0x1f3b ^ 0x1f3b, array2, 0x76d1 ^ 0x76d1, (int) 6115457315475837125L ^ 0x50d5);
            // The remainder after the salt header is the ciphertext.
            System.arraycopy(decode, 0x1b16 ^ 0x1b36, array3, 0x6aec ^ 0x6aec, decode.length - (0x25ab ^ (int) 5311187786940818827L));
            // The password characters, the copied salt, an iteration count and a key length in
            // bits drive the key derivation.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(s2.toCharArray(), array2, 0x7bec ^ 0x7fab, (int) -5509663194966112153L ^ 0x4967);
            final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            final Cipher instance = Cipher.getInstance("");
            // The caller's IV is used as given, so every string decrypted with the same iv shares
            // it.
            instance.init(0x429e ^ (int) 803622706460246684L, secretKeySpec, new IvParameterSpec(array));
            // doFinal processes the whole ciphertext in one call; a bad key or padding throws, and
            // the catch rethrows that unchanged.
            return new String(instance.doFinal(array3), "");
        }
        catch (Throwable t) {
            // Any failure, checked or not, is rethrown as is, without wrapping and without a
            // throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is unchecked and erased, so a checked exception passes without being declared;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Filled by initStrings; the region field reads one entry from it.
     */
    public static String[] decodedStrings;

    // Decrypts the strings this class looks its region up by.
    public static void initStrings() {
        // The table is allocated first, then each slot is filled by its own decrypt call using the
        // shared iv.
        EncryptedSprite.decodedStrings = new String[0x7fa4 ^ (int) -4555349873003561050L];
        EncryptedSprite.decodedStrings[0x6caa ^ (int) -6510029776206402389L] = decrypt("", "", EncryptedSprite.iv);
        EncryptedSprite.decodedStrings[(int) 1498957652321915856L ^ 0x53d0] = decrypt("", "", EncryptedSprite.iv);
    }
}
