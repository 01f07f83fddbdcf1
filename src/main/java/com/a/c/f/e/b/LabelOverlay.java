/*
 * Draws a nine-patch background over this actor's bounds. When the owning MainMenuScreen has a
 * selected item, it also draws that item's title in white, centred horizontally, above the
 * background and beneath the children. When the class loads, a static block fills a 16-byte IV and
 * then builds a two-entry string table with decryptString using that IV. The constructor takes
 * entry 1 as the nine-patch name, so the static block must finish first.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabelOverlay extends SpriteActor {

    public static byte[] encryptedBytes; // IV for decryptString
    public static String[] decryptedStrings; // Decrypted strings
    static {
        // This order is required: initEncryptedStrings reads encryptedBytes as its IV, which would
        // still be null if the calls were swapped.
        initEncryptedBytes();
        initEncryptedStrings();
    }

    private NinePatchCache texture;
    /**
     * Read on every draw to find the selected item whose title is shown.
     */
    private MainMenuScreen owner;

    LabelOverlay(MainMenuScreen entity, SpriteRenderer renderer) {
        super(renderer);
        this.texture = NinePatchCache.get(decryptedStrings[1], 20);
        this.owner = entity;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        // The background goes down first, anchored bottom-left, so the title and the children
        // render over it.
        this.renderer.draw(
            this.texture,
            this.getX(),
            this.getY(),
            this.getWidth(),
            this.getHeight(),
            com.a.a.c.Anchor.BOTTOM_LEFT
        );

        // Without a selection only the background and children are drawn. The title is read again
        // on each frame, so a change of selection shows on the next draw.
        if (this.owner.selectedItem != null) {
            // The title is centred at x plus half the width and y plus 560 at size 36; for x=100
            // and width=400 its centre is at x=300.
            this.renderer.drawText(
                com.app.ui.fonts.FontRegistry.bodyFont,
                this.owner.selectedItem.title,
                this.getX() + this.getWidth() / 2f,
                this.getY() + 560f,
                com.a.a.c.Anchor.CENTER,
                36f,
                Color.WHITE
            );
        }

        super.draw(batch, alpha);
    }

    public static void initEncryptedBytes() {
        // Initialize IV bytes
        encryptedBytes = new byte[16];

        encryptedBytes[0] = (byte) 162;
        encryptedBytes[1] = (byte) 83;
        encryptedBytes[2] = (byte) 105;
        encryptedBytes[3] = (byte) 116;
        encryptedBytes[4] = (byte) 108;
        encryptedBytes[5] = (byte) 104;
        encryptedBytes[6] = (byte) 21;
        encryptedBytes[7] = (byte) 198;
        encryptedBytes[8] = (byte) 248;
        encryptedBytes[9] = (byte) 143;
        encryptedBytes[10] = (byte) 144;
        encryptedBytes[11] = (byte) 39;
        encryptedBytes[12] = (byte) 186;
        encryptedBytes[13] = (byte) 12;
        encryptedBytes[14] = (byte) 137;
        encryptedBytes[15] = (byte) 86;

    }

    public static String decryptString(String encodedEncryptedData, String keyString, byte[] iv) {
        // Empty input returns an empty string without touching Base64 or the cipher.
        if (encodedEncryptedData.isEmpty()) return "";
        byte[] saltBytes;
        try {
            saltBytes = Base64.getDecoder().decode(encodedEncryptedData);
            // Layout: 16-byte salt, 16 unused bytes, then the ciphertext
            byte[] salt = new byte[16];
            // A payload under 32 decoded bytes makes this size negative, and the
            // NegativeArraySizeException is rethrown by the catch.
            byte[] encryptedBytes2 = new byte[saltBytes.length - 32];
            System.arraycopy(saltBytes, 0, salt, 0, 16);
            System.arraycopy(saltBytes, 32, encryptedBytes2, 0, saltBytes.length - 32);
            // The key comes from keyString and the salt with 1120 iterations at 256 bits.
            // Ciphertext made with a different iteration count yields a different key and will not
            // decrypt.
            SecretKeySpec secretKeySpec = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(keyString.toCharArray(), salt, 1120, 256)).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
            byte[] decryptedBytes2 = cipher.doFinal(encryptedBytes2);
            return new String(decryptedBytes2, "");
        } catch (Throwable th) {
            // Failures propagate as the original Throwable. From the static block, a non-Error
            // failure becomes ExceptionInInitializerError.
            throw sneakyThrow(th);
        }
    }

    public static void initEncryptedStrings() {
        // Decrypt the string table
        decryptedStrings = new String[2];

        decryptedStrings[0] = decryptString("", "", encryptedBytes);
        decryptedStrings[1] = decryptString("", "", encryptedBytes);
    }

    /**
     * The unchecked cast to the erased T lets checked exceptions escape undeclared. The
     * RuntimeException return type is never produced; it only makes throw sneakyThrow(...)
     * compile.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
