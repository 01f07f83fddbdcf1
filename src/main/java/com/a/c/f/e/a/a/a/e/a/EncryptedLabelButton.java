/*
 * Draws a text button whose background is one cached sprite and whose caption sits slightly off
 * centre. The sprite's lookup key is built from strings that are decrypted once when the class
 * loads. Class loading fills cipherBytes first and then decryptedStrings, each slot coming from
 * decrypt with cipherBytes as the IV. Each instance then interns a CacheKey from table entries,
 * and the two draw overrides render through the inherited renderer.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class EncryptedLabelButton
        extends ContrastTextButton {
    /**
     * Built per instance from three decryptedStrings entries and a constant flag; instance
     * initializers run after the static block, so the table is already filled here.
     */
    private CacheKey frameRenderer =
            CacheKey.intern(
                    EncryptedLabelButton.decryptedStrings[
                            0xfaf
                                    ^ (int) 7605945146261114796L],
                    EncryptedLabelButton.decryptedStrings[
                            0x2ea3
                                    ^ (int) 5135761286549745319L],
                    EncryptedLabelButton.decryptedStrings[(int) 8527531654946781649L ^ 0x79d4],
                    ((int) -7194311301609283546L ^ 0x2026) != 0);
    private Actor panel;
    /**
     * Fixed-length byte table filled by initCipherBytes and passed to decrypt as the IV by every
     * call in initDecryptedStrings.
     */
    public static byte[] cipherBytes;
    /**
     * Lookup table filled once by initDecryptedStrings; frameRenderer reads its entries.
     */
    public static String[] decryptedStrings;

    /**
     * Throws any Throwable, checked or not, without wrapping it; the RuntimeException return type
     * lets callers write throw rethrow(x) so the compiler sees the block end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        //noinspection unchecked
        throw (T) x;
    }

    static {
        // Must run before initDecryptedStrings, because each decrypt call reads cipherBytes as its
        // IV and would otherwise receive null.
        initCipherBytes();
        // An exception from any decrypt call escapes the static initializer, so the class fails to
        // initialise and cannot be used.
        initDecryptedStrings();
    }
    EncryptedLabelButton(
            Actor un,
            String s,
            SpriteRenderer un2) {
        // Caption text and sprite renderer go to ContrastTextButton; the actor is kept in panel.
        super(
                s,
                un2);
        panel = un;
    }
    public static void initCipherBytes() {
        // Allocates the table at a fixed length, then sets single entries in scattered index order
        // rather than sequentially.
        EncryptedLabelButton.cipherBytes = new byte[(int) 7050236013779624138L ^ 0x20da];
        EncryptedLabelButton.cipherBytes[(int) 1079503453908122355L ^ 0x3aff] =
                (byte) (0xffffd74a ^ (int) -1479345757906523977L);
        EncryptedLabelButton.cipherBytes[0x5b04 ^ 0x5b0b] =
                (byte) (0xffffcede ^ (int) -6526411576042311358L);
        EncryptedLabelButton.cipherBytes[0x35a1 ^ (int) -4398374075374750304L] =
                (byte) ((int) 7268037314348063570L ^ 0xffffe4c7);
        EncryptedLabelButton.cipherBytes[0x1e3c ^ (int) -12917023948399049L] =
                (byte) (0xffffc72c ^ (int) 7017365679875569804L);
        EncryptedLabelButton.cipherBytes[0x5ade ^ (int) -1060377990308799785L] =
                (byte) (0xffffa883 ^ (int) -5007946701953018084L);
        EncryptedLabelButton.cipherBytes[0x2e73 ^ 0x2e73] =
                (byte) (0x632a ^ 0x6356);
        EncryptedLabelButton.cipherBytes[0x63ec ^ 0x63eb] =
                (byte) (0x702b ^ 0x703a);
        EncryptedLabelButton.cipherBytes[(int) 823497276780459869L ^ 0x3759] =
                (byte) (0x5881 ^ 0x5894);
        EncryptedLabelButton.cipherBytes[0x2ca1 ^ (int) 4843919671830785196L] =
                (byte) ((int) 3775023374099551273L ^ 0x1429);
        EncryptedLabelButton.cipherBytes[0x5f2e ^ 0x5f2d] =
                (byte) (0x75ed ^ (int) 5567941941213033864L);
        EncryptedLabelButton.cipherBytes[0x5487 ^ 0x5489] =
                (byte) (0x7f94 ^ (int) -4410003433768058924L);
        EncryptedLabelButton.cipherBytes[0x2732 ^ (int) -286467201882380488L] =
                (byte) (0xffffe3d3 ^ (int) 7476145127132503085L);
        EncryptedLabelButton.cipherBytes[0x1c7e ^ 0x1c76] =
                (byte) (0xffffba7a ^ 0x458d);
        EncryptedLabelButton.cipherBytes[(int) -9160808519564233887L ^ 0x7367] =
                (byte) (0xffffd2df ^ 0x2d1e);
        EncryptedLabelButton.cipherBytes[(int) -2571699311582632912L ^ 0x2435] =
                (byte) (0x323c ^ 0x3213);
        EncryptedLabelButton.cipherBytes[0x2696 ^ 0x2694] =
                (byte) ((int) -8268375918171384662L ^ 0xffffeb21);
    }
    @Override
    protected final void drawBackground() {
        // Tints only while pressed; the resetColor call after drawing clears the tint so later
        // draws are not left gray.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        // Stretches the interned sprite over the button's full bounds, anchored at its bottom-left
        // corner.
        renderer.draw(
                frameRenderer,
                getX(),
                getY(),
                getWidth(),
                getHeight(),
                com.a.a.c.Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Puts the caption centre at width/2.05 and height/1.8 from the origin: a 205 by 90 button
        // gives 100 and 50, which is 2.5 units left of and 5 units up from the exact middle.
        renderer.drawText(
                com.app.ui.fonts.FontRegistry.bodyFont,
                caption,
                getX()
                        + getWidth()
                        / 2.05f,
                getY()
                        + getHeight()
                        / 1.8f,
                com.a.a.c.Anchor.CENTER,
                24.0f,
                Color.WHITE);
    }

    // Splits the decoded input into salt and ciphertext, derives the AES key from the password and decrypts.
    public static String decrypt(
            String string,
            String string1,
            byte[] byArray) {
        // Empty input returns at once, before any Base64 or cipher work.
        if (string.isEmpty()) return "";
        try {
            // Input must be standard Base64; malformed text makes the decoder throw
            // IllegalArgumentException, which rethrow passes on.
            byte[] cmp2 =
                    Base64.getDecoder()
                            .decode(string);
            byte[] cmp3 =
                    new byte[0x5546 ^ 0x5556]; // placeholder salt
            // Ciphertext length is the decoded length minus a fixed prefix length; a decoded input
            // shorter than that prefix gives a negative size and a NegativeArraySizeException.
            byte[] cmp4 =
                    new byte[cmp2.length
                            - ((int) 6438575410325227390L ^ 0x75e)];
            System.arraycopy(
                    cmp2,
                    0x3152 ^ (int) 4571605074383483218L,
                    cmp3,
                    0x768d ^ (int) -6504252564156942707L,
                    (int) -7956137430749263730L ^ 0x489e);
            // Fills cmp4 from the decoded bytes; if the copy range exceeds either array, arraycopy
            // throws IndexOutOfBoundsException.
            System.arraycopy(
                    cmp2,
                    0x2be8 ^ (int) -479719478704198712L,
                    cmp4,
                    0x7651 ^ (int) -7571461090064697775L,
                    cmp2.length
                            - (0x6b56 ^ (int) 7606428360146709366L));
            // Password characters, salt, an iteration count and a key length in bits define the
            // key derivation whose encoded result becomes the AES key.
            PBEKeySpec pBEKeySpec =
                    new PBEKeySpec(
                            string1.toCharArray(),
                            cmp3,
                            0x3789 ^ (int) 919266032344904038L,
                            0x6196 ^ (int) 2380933477227847830L);
            byte[] byArray2 =
                    SecretKeyFactory.getInstance("")
                            .generateSecret(pBEKeySpec)
                            .getEncoded();
            SecretKeySpec secretKeySpec =
                    new SecretKeySpec(byArray2, "AES");
            Cipher cipher =
                    Cipher.getInstance("");
            // Sets the cipher's mode from a constant and supplies the AES key together with the
            // caller's byte array as the IV.
            cipher.init(
                    0x5d62 ^ (int) 2378487308669181280L,
                    secretKeySpec,
                    new IvParameterSpec(byArray));
            // Decrypts cmp4 in one step; a wrong key or IV can raise an exception here that
            // reaches rethrow.
            byte[] byArray3 =
                    cipher.doFinal(cmp4);
            return new String(byArray3, "");
        } catch (Throwable throwable) {
            // Checked crypto exceptions leave decrypt unwrapped even though its signature declares
            // none.
            throw rethrow(throwable);
        }
    }
    public static void initDecryptedStrings() {
        // Allocates the table at a fixed size and assigns slots one call at a time; every call
        // passes cipherBytes as the IV, so initCipherBytes must already have run.
        EncryptedLabelButton.decryptedStrings = new String[0x454e
                ^ (int) 347574317237683528L];
        EncryptedLabelButton.decryptedStrings[(int) 2151411099239474005L
                ^ 0x6357] =
                EncryptedLabelButton.decrypt(
                        "",
                        "",
                        EncryptedLabelButton.cipherBytes
                );

        EncryptedLabelButton.decryptedStrings[(int) -7621090107184875972L
                ^ 0x7639] =
                EncryptedLabelButton.decrypt(
                        "",
                        "",
                        EncryptedLabelButton.cipherBytes
                );

        EncryptedLabelButton.decryptedStrings[0x567d
                ^ (int) 9011540328510936697L] =
                EncryptedLabelButton.decrypt(
                        "",
                        "",
                        EncryptedLabelButton.cipherBytes
                );

        EncryptedLabelButton.decryptedStrings[(int) 5956979782531971705L
                ^ 0x7a79] =
                EncryptedLabelButton.decrypt(
                        "",
                        "",
                        EncryptedLabelButton.cipherBytes
                );

        EncryptedLabelButton.decryptedStrings[0x17f0
                ^ (int) -6690201820322588685L] =
                EncryptedLabelButton.decrypt(
                        "",
                        "",
                        EncryptedLabelButton.cipherBytes
                );

        EncryptedLabelButton.decryptedStrings[(int) -2564993574848404118L
                ^ 0x656b] =
                EncryptedLabelButton.decrypt(
                        "",
                        "",
                        EncryptedLabelButton.cipherBytes
                );
    }

}
