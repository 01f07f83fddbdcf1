/*
 * Draws a text button whose background texture and caption are chosen from the owning item's
 * status, and tints both gray while the button is pressed or the item is complete. Captions and
 * texture names come from the static table decryptedStrings, which the static block fills when the
 * class loads: initCipherData first builds cipherData, then initStrings decrypts each entry
 * through decryptString with cipherData as its last argument. Class loading finishes before any
 * instance field initializer runs, so the table is ready when font and altFont look up their
 * entries.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.app.ui.fonts.FontRegistry;
import com.a.a.c.Alignment;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabelButton extends ContrastTextButton {
    /**
     * Background used when the item is complete or when progress is still below total.
     */
    private TextureRegion font = TextureLoader.load(decryptedStrings[(int) -6795013431960270123L ^ 0xad0]);
    /**
     * Background used only when the item is not complete and progress has reached or passed total.
     */
    private TextureRegion altFont = TextureLoader.load(decryptedStrings[0x101d ^ (int) 6809274016168153115L]);
    /**
     * Set only by the constructor; drawContrastCaption reads owner.status with no null check, so a
     * null item makes drawing throw NullPointerException.
     */
    private ItemList.Item owner;

    /*
     * Keeps the owning item and passes the text and the style
     * to the class that it's on top of this class (extends).
     */
    LabelButton(ItemList.Item style,
                String text,
                SpriteRenderer hashMap) {

        super(text, hashMap);

        owner = style;
    }

    @Override
    protected final void drawContrastCaption() {
        boolean pressed = isPressed();
        // The gray color stays on the renderer for both the texture draw and the text draw below,
        // until resetColor.
        if (pressed || owner.status.complete) {
            renderer.setColor(Color.GRAY);
        }
        // Three-way choice: complete gives font; otherwise progress below total gives font;
        // otherwise altFont. For example, progress 3 of total 5 gives font, while progress 5 of
        // total 5 on an incomplete item gives altFont.
        renderer.draw(owner.status.complete ? font : (owner.status.progress < owner.status.total ? font : altFont), getX(), getY(), getWidth(), getHeight(), Alignment.CORNER);
        // Follows the same three-way branch as the texture, but picks a distinct table entry for
        // each case. The text is centered at half the width and at height divided by 1.8, with
        // size 22.
        renderer.drawText(FontRegistry.bodyFont, owner.status.complete ? decryptedStrings[0x6a8b ^ 0x6a8c] : (owner.status.progress < owner.status.total ? decryptedStrings[(int) -3145243922825974956L ^ 0x6b5c] : decryptedStrings[0x573 ^ (int) -7987962399678265990L]), getX() + getWidth() / 2.0f, getY() + getHeight() / 1.8f, Alignment.CENTER, 22.0f, Color.WHITE);
        // Called on every draw, even when no gray was set, so later draws sharing this renderer
        // start from the default color.
        renderer.resetColor();
    }
    /**
     * Public and mutable; filled only by initCipherData and passed by initStrings to every
     * decryptString call.
     */
    public static byte[] cipherData;

    public static void initCipherData() {
        cipherData = new byte[0x4cc6 ^ 0x4cd6];
        cipherData[0x55c3 ^ 0x55c6] = (byte) (0x81e ^ 0x830);
        cipherData[0x50f8 ^ 0x50f4] = (byte) ((int) -5390142552995241994L ^ 0xffffa04a);
        cipherData[0x44a0 ^ 0x44a1] = (byte) ((int) -4613172588212893565L ^ 0x48e2);
        cipherData[(int) 2019145871962165952L ^ 0x52c8] = (byte) ((int) -7906509856738094255L ^ 0xffffacb6);
        cipherData[0x187a ^ 0x1874] = (byte) (0xffffc7f9 ^ 0x3800);
        cipherData[(int) 4998560471834442449L ^ 0x3ad7] = (byte) ((int) 2269493008770539610L ^ 0x2048);
        cipherData[(int) -4324053772306211212L ^ 0x1e74] = (byte) ((int) -1069805658271887214L ^ 0xffffaf00);
        cipherData[(int) -102555229073374L ^ 0x5026] = (byte) ((int) 2872826834574143826L ^ 0x7163);
        cipherData[0x2d6d ^ (int) -765688498739991185L] = (byte) ((int) 5030583821007872704L ^ 0x6286);
        cipherData[0x2ca5 ^ (int) 2569086210530094255L] = (byte) (0x2007 ^ (int) -5171619191114948485L);
        cipherData[0x670f ^ (int) -8086330031363561720L] = (byte) (0xffffe04e ^ 0x1fb2);
        cipherData[0x7ce9 ^ (int) -8282691078528664350L] = (byte) (0xffffb3b6 ^ 0x4c3e);
        cipherData[0x7d4f ^ (int) -6866512246457991872L] = (byte) (0x26b3 ^ 0x2697);
        cipherData[0x7b96 ^ 0x7b9f] = (byte) ((int) -5431363544568295417L ^ 0xffffefa5);
        cipherData[0x7f84 ^ (int) -572799460187275383L] = (byte) ((int) -1635711150488262237L ^ 0x698d);
        cipherData[0x2765 ^ 0x2766] = (byte) ((int) -520810169559390371L ^ 0x6737);
    }

    /* Decodes the Base64 input, derives an AES key from the password and decrypts the remaining bytes. */
    public static String decryptString(String encryptedData, String password, byte[] salt) {
        if (encryptedData.isEmpty()) return "";

        try {
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData);

            byte[] iv = new byte[0x6f59 ^(int) 4383161713529220937L];
            iv[(int) -3901933030561792745L ^ 0x3d13] = (byte) 0x00;
            iv[0x3c50^0x3c5a] = (byte) 0x00;
            iv[0x1786^0x1788] = (byte) 0x00;
            iv[(int) 7076544629792854188L^0x50a7] = (byte) 0x00;
            iv[(int) 1252493956223093340L^0x4a5b] = (byte) 0x00;
            iv[0x1480^(int)-8112552967074212735L] = (byte) 0x00;
            iv[0x7001^0x7003] = (byte) 0x00;
            iv[0x66e2^(int)-2968643852686039324L] = (byte) 0x00;
            iv[0x79a7^0x79a8] = (byte) 0x00;
            iv[(int)-3411652046888081390L^0x681a] = (byte) 0x00;
            iv[0x5daf^0x5daa] = (byte) 0x00;
            iv[0x1209^(int) 6381401153573229060L] = (byte) 0x00;
            iv[0x421a^0x4216] = (byte) 0x00;
            iv[0x33b8^0x33b1] = (byte) 0x00;
            iv[0x815^0x815] = (byte) 0x00;

            // Holds every decoded byte after a fixed-size prefix; input shorter than that prefix
            // makes this size negative, and the resulting exception goes through rethrow.
            byte[] saltLiteral = new byte[encryptedBytes.length - (0x74d1 ^ 0x74f1)];
            // Copies part of the prefix into iv, overwriting the zeros set above.
            System.arraycopy(encryptedBytes, (int) -2593269075429785705L ^ 0x7f97, iv, 0x57ad ^ (int) 4010028496884619181L, (int) -1470568957877414166L ^ 0x16fa);
            System.arraycopy(encryptedBytes, 0x20f7 ^ 0x20d7, saltLiteral, 0x3995 ^ 0x3995, encryptedBytes.length - ((int) 3185367361276362730L ^ 0x3fca));

            // The array named iv serves as the key-derivation salt here; the iteration count and
            // key length come from the constant expressions.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), iv, 0x27b0 ^(int)121392358653698920L, (int) 5672837300417991475L ^ 0x1233);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");

            byte[] encoded = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");

            // The salt argument, not the local iv, becomes the cipher's initialization vector.
            cipher.init(0x78b7 ^ 0x78b5, secretKeySpec, new IvParameterSpec(salt));

            // Only the bytes after the prefix are processed; the prefix itself is used only for
            // key derivation.
            byte[] cipherText = cipher.doFinal(saltLiteral);

            return new String(cipherText, "");
        } catch (Throwable e) {
            // Checked exceptions leave unchanged and unwrapped, so callers may receive one even
            // though this method declares none.
            throw rethrow(e);
        }
    }

    public static String[] decryptedStrings;

    public static void initStrings() {
        // Table size and slots are fixed; the field initializers and drawContrastCaption read
        // entries by index, so removing a slot breaks those lookups.
        decryptedStrings = new String[0x58c7 ^ 0x58cd];
        // Needs cipherData already built, which is why the static block calls initCipherData
        // first.
        decryptedStrings[0x2d98 ^ 0x2d9c] = decryptString("", "", cipherData);
        decryptedStrings[0x73ef ^ (int) -5561236483651636248L] = decryptString("", "", cipherData);
        decryptedStrings[0x7305 ^ 0x7306] = decryptString("", "", cipherData);
        decryptedStrings[0x4a4e ^ 0x4a4b] = decryptString("", "", cipherData);
        decryptedStrings[(int) 6593129490644209573L ^ 0xfa5] = decryptString("", "", cipherData);
        decryptedStrings[0x43e1 ^ (int) 6321326256298148832L] = decryptString("", "", cipherData);
        decryptedStrings[0x4960 ^ (int) 5311229400878958950L] = decryptString("", "", cipherData);
        decryptedStrings[0x567b ^ (int) 2422390193785951865L] = decryptString("", "", cipherData);
        decryptedStrings[(int) 2237140188360891005L ^ 0x5a74] = decryptString("", "", cipherData);
        decryptedStrings[0x6b53 ^ 0x6b5b] = decryptString("", "", cipherData);
    }

    static {
        // Reversing these two calls would pass a null cipherData into every decryptString call.
        initCipherData();
        initStrings();
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the thrown object keeps its real type. The RuntimeException
        // return type lets callers write throw rethrow(e), which ends the path for the compiler,
        // though the method never returns normally.
        throw (T) thrown;
    }

    }
