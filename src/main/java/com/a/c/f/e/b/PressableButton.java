/*
 * Draws a text button that tints its background texture gray while pressed and centres its caption
 * in the body font, taking the texture path and one text argument from a static string table.
 * Class loading builds that table. The first static block fills a byte array, and the second
 * decrypts Base64 payloads into the table, using that array as the IV. Static blocks run in
 * textual order, so the byte array exists before decryption starts.
 */
package com.a.c.f.e.b;

import com.app.ui.fonts.FontRegistry;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PressableButton extends ContrastTextButton {

    private Actor owner;

    public PressableButton(Actor owner, String text, SpriteRenderer spriteRenderer) {
        super(text, spriteRenderer);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The tint is set only while pressed, so an unpressed button draws the texture untinted.
        if (isPressed())
            renderer.setColor(Color.GRAY);
        // TextureLoader.load is called on every draw, and the texture is stretched over the
        // actor's full bounds from its bottom-left corner.
        renderer.draw(TextureLoader.load(decryptedStrings[(int) -6917532777147513892L ^ 0x43de]), getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // The renderer is shared, so resetting here keeps the gray from leaking into whatever is
        // drawn next.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The anchor point is position plus half the size, so x=10 and width=100 centre the text
        // at x=60.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + (getWidth() / 0x2.0p0F), getY() + (getHeight() / 0x2.0p0F), Anchor.CENTER, 0x16.0p0F, decryptedStrings[(int) -8478010415735875898L ^ 0x56c5]);
    }

    /**
     * Used as the IV by every decrypt call, so it must be filled before initDecryptedStrings runs.
     */
    public static byte[] encryptedBytes;
    static {
        initEncryptedBytes();
    }

    public static void initEncryptedBytes() {
        // The length is fixed here, and each assignment below writes a single index.
        encryptedBytes = new byte[0x3d76 ^ (int) -194217076800340634L];

        {
            encryptedBytes[0x26d7 ^ (int) -3678946557710817575L] = (byte) ((int) -564012743078695195L ^ 0xffffd116);
            encryptedBytes[0x7669 ^ 0x7669] = (byte) (0xfffff1d0 ^ (int) 7665124598689566231L);
            encryptedBytes[0x4adf ^ (int) 8140493017824905943L] = (byte) ((int) 908157576175170701L ^ 0x34fb);
            encryptedBytes[(int) 7945012189847379012L ^ 0x5c48] = (byte) (0xffff8906 ^ (int) 6342386890427102859L);
            encryptedBytes[(int) 6037229614370134181L ^ 0x18a1] = (byte) ((int) 7616400041552400592L ^ 0x50d5);
            encryptedBytes[(int) 3983748712986846181L ^ 0x23ea] = (byte) ((int) 3245929694389867917L ^ 0xffffea17);
            encryptedBytes[0x599d ^ (int) -9114483466166052460L] = (byte) (0xffffaa6c ^ 0x55f4);
            encryptedBytes[0x2d03 ^ 0x2d02] = (byte) ((int) -1200854765559343620L ^ 0xffffea64);
            encryptedBytes[(int) 5769865267379203712L ^ 0x6e8a] = (byte) (0xffffc8e5 ^ (int) -2780865417193703678L);
            encryptedBytes[0x7fbf ^ 0x7fb4] = (byte) ((int) -294501934641953192L ^ 0xffffb9bb);
            encryptedBytes[0x6791 ^ 0x6793] = (byte) (0x23b2 ^ 0x23e9);
            encryptedBytes[0x11ed ^ (int) 3776689928784581102L] = (byte) ((int) 6096498930399332763L ^ 0x49ff);
        }
        {
            encryptedBytes[0x63aa ^ 0x63ac] = (byte) (0xffffe458 ^ (int) 909446023414291414L);
            encryptedBytes[(int) 6543332153755704965L ^ 0x1e82] = (byte) (0xd20 ^ (int) 8719465020326415619L);
            encryptedBytes[0x31da ^ (int) 719784781633565151L] = (byte) ((int) 7829045465810224323L ^ 0x44b4);
            encryptedBytes[0x59f ^ (int) -6837876411005401710L] = (byte) (0xfffffa20 ^ 0x5dc);
        }
    }

    public static String[] decryptedStrings;

    // Derives an AES key from the password via PBE and decrypts the Base64 payload.
    public static String decrypt(String encodedData, String key, byte[] iv) {
        // Empty input returns an empty string before any decoding, and any other failure is
        // rethrown unchecked by the catch below.
        if (encodedData.isEmpty()) return ""; try {
        byte[] combinedData = Base64.getDecoder().decode(encodedData);
        // The arraycopy below overwrites this salt buffer with bytes from the front of the decoded
        // payload.
        byte[] salt = "SALT_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
        // The ciphertext is the payload minus a fixed prefix, so a payload shorter than that
        // prefix gives a negative size and throws.
        byte[] cipherText = new byte[combinedData.length - ((int) 1997182577441518175L ^ 0x327f)];

        System.arraycopy(combinedData, 0x47da ^ (int) 8054029098453845978L, salt, 0x230 ^ (int) -3609612368075554256L,
                0x5a6a ^ (int) -5174200981855905158L);
        System.arraycopy(combinedData, (int) -472644653955401470L ^ 0x3922, cipherText, (int) -4090076478144763256L ^ 0x2a88,
                combinedData.length - (0x2806 ^ (int) 20135923375155238L));

        // The key bytes come from the password and salt, using a fixed iteration count and key
        // length.
        PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), salt, (int) 8369729359581291783L ^ 0x218f,
                0xa0d ^ (int) 116532766367025933L);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
        byte[] derivedKey = keyFactory.generateSecret(keySpec).getEncoded();
        SecretKeySpec secretKeySpec = new SecretKeySpec(derivedKey, "AES");
        Cipher cipher = Cipher.getInstance("");
        cipher.init(0x615d ^ 0x615f, secretKeySpec, new IvParameterSpec(iv));

        byte[] decryptedData = cipher.doFinal(cipherText);
        return new String(decryptedData, "");
    } catch (Throwable throwable) { throw rethrow(throwable); } }

    /**
     * Every slot decrypts its own payload with the same shared IV.
     */
    public static void initDecryptedStrings() {
        decryptedStrings = new String[0x6ca6 ^ 0x6ca2];
        decryptedStrings[0x1e3a ^ (int) 6667592768879074872L] =
            decrypt(""
            , "", encryptedBytes);
        decryptedStrings[(int) 4867836897298237379L ^ 0x47c3] =
            decrypt(""
            , "", encryptedBytes);
        decryptedStrings[0x5c5c ^ (int) -7634009459005563809L] =
            decrypt(""
            , "", encryptedBytes);

        decryptedStrings[(int) 3762400890418365034L ^ 0x26b] = decrypt(
            ""
            , "", encryptedBytes);
    }

    static {
        initDecryptedStrings();
    }

    /**
     * The cast to T is erased, so any exception propagates unchanged without being declared. The
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }}
