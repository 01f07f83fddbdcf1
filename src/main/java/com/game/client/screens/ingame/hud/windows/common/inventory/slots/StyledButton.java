/*
 * Draws an inventory-screen text button with a sprite background, tinted grey while pressed, and a
 * white caption centred on it. A static initializer first fills a byte table and then builds a
 * table of strings by decrypting through decryptString, using that byte table as the IV. Three of
 * those strings name the background sprite, so the static block has to run before instances exist.
 * Java's class-initialization order guarantees this. Any failure while decrypting surfaces as an
 * unchecked exception during class initialization.
 */
package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import com.app.ui.fonts.FontRegistry;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.CacheKey;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton extends ContrastTextButton {

    static {
        // The byte table must be filled first, because initDecryptedStrings passes it as the IV on
        // every call.
        initEncryptedBytes();
        initDecryptedStrings();
    }


    /**
     * Runs per instance after static initialization, so the decrypted entries are already present.
     * The last argument is a constant expression that evaluates to false.
     */
    private CacheKey background = CacheKey.intern(
            decryptedStrings[0x294 ^ (int) 6757264152646910615L],
            decryptedStrings[0x1ec4 ^ 0x1ec0],
            decryptedStrings[0x3c7d ^ 0x3c78],
            (0x5c45 ^ 0x5c45) != 0
    );
    private InventoryScreen owner;

    StyledButton(InventoryScreen owner, String text, SpriteRenderer style) {
        super(text, style);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // Only the pressed state changes the tint, and the unpressed branch keeps the current
        // renderer colour.
        if (!isPressed()) {
        } else {
            renderer.setColor(Color.GRAY);
        }
        renderer.draw(background, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // Resetting after the draw keeps the grey tint from leaking into whatever the renderer
        // draws next.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Anchored at the midpoint. A button at x=10 with width 100 centres its text at x=60.
        renderer.drawText(FontRegistry.bodyFont, getCaption(), getX() + getWidth() / 2.0F, getY() + getHeight() / 2.0F, Anchor.CENTER, 24.0F, Color.WHITE);
    }

    /**
     * Filled once by initEncryptedBytes and reused as the IV for every decryption.
     */
    public static byte[] encryptedBytes;
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[0x2fe7 ^ (int) -965977529720492041L];
        encryptedBytes[(int) -1917066542424521126L ^ 0x655] = (byte) (0xffff8ced ^ 0x7308);
        encryptedBytes[0x7da3 ^ 0x7da4] = (byte) ((int) -4031675793481370466L ^ 0xffff8b1e);
        encryptedBytes[0x1c43 ^ (int) -6810129436214551481L] = (byte) (0xfffff61e ^ (int) -2375039540852160033L);
        encryptedBytes[0x533 ^ 0x53a] = (byte) (0x1115 ^ (int) -2853988395049283286L);
        encryptedBytes[0x60d6 ^ (int) 7140448477527433438L] = (byte) (0xffffcd95 ^ 0x3241);
        encryptedBytes[0xd13 ^ 0xd10] = (byte) (0x58da ^ 0x58fd);
        encryptedBytes[0x1bc2 ^ 0x1bce] = (byte) (0xffffd275 ^ 0x2dd8);
        encryptedBytes[0x18bb ^ 0x18b0] = (byte) (0x6601 ^ (int) -10849087389669886L);
        encryptedBytes[0x1fbd ^ (int) 1395923890856796095L] = (byte) (0x5a0e ^ 0x5a0a);
        encryptedBytes[0x3245 ^ (int) -3638594373597253056L] = (byte) (0x15f3 ^ (int) 7660951372241573277L);
        encryptedBytes[0x10d7 ^ (int) -1810711113382227747L] = (byte) (0xffffbb6f ^ 0x4481);
        encryptedBytes[(int) 3476427566825350326L ^ 0x24b6] = (byte) (0x12ea ^ (int) -2511838947923979621L);
        encryptedBytes[0x755a ^ 0x7554] = (byte) (0xffffa65a ^ (int) -4757983865933375038L);
        encryptedBytes[(int) 5539152380290940203L ^ 0x3d26] = (byte) (0x3481 ^ 0x3499);
        encryptedBytes[0xdfc ^ (int) 6938061290598305277L] = (byte) (0x5449 ^ 0x546f);
        encryptedBytes[0x6ff5 ^ 0x6ff3] = (byte) ((int) 6658629726183119110L ^ 0x5969);
    }

    public static String[] decryptedStrings;
    /**
     * Base64-decodes the input and splits it, copying a fixed-length prefix into the salt and the
     * remainder into the ciphertext. It then derives a key from the password and salt via
     * PBEKeySpec, and runs the cipher with the given IV. Empty input returns at once without
     * touching the cipher.
     */
    public static String decryptString(String encryptedInput, String key, byte[] aesIv) {
        if (encryptedInput.isEmpty()) return "";
        try {
            // 1. Decode the Base64 encoded string
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedInput);

            // 2. Prepare for decryption (salt bytes are placeholders)
            byte[] aesKeySalt = new byte[0x7daf ^ 0x7dbf];
            aesKeySalt[0x4bc8 ^ 0x4bcc] = (byte) 0x00;
            aesKeySalt[0x79c9 ^ (int) -1432896416744703546L] = (byte) 0x00;
            aesKeySalt[0x372a ^ (int) -439139545359829207L] = (byte) 0x00;
            aesKeySalt[0x74d0 ^ 0x74d7] = (byte) 0x00;
            aesKeySalt[(int) -2584153045998737548L ^ 0x677d] = (byte) 0x00;
            aesKeySalt[(int) -4836020402339707604L ^ 0x52c] = (byte) 0x00;
            aesKeySalt[0x6a8a ^ 0x6a8f] = (byte) 0x00;
            aesKeySalt[0x2985 ^ 0x2989] = (byte) 0x00;
            aesKeySalt[(int) -3208336610152126192L ^ 0x691e] = (byte) 0x00;
            aesKeySalt[0x641a ^ (int) -236340136059575268L] = (byte) 0x00;
            aesKeySalt[(int) 3238131605738386870L ^ 0x75bc] = (byte) 0x00;
            aesKeySalt[(int) 1966859769029333049L ^ 0x1031] = (byte) 0x00;
            aesKeySalt[(int) -3039530118948055624L ^ 0x15b5] = (byte) 0x00;
            aesKeySalt[0x2b35 ^ 0x2b37] = (byte) 0x00;
            aesKeySalt[(int) 5633634148905139020L ^ 0x3b4d] = (byte) 0x00;

            // Input shorter than the salt prefix makes this length negative, which throws and is
            // rethrown below.
            byte[] rest = new byte[encryptedBytes.length - ((int) -8439805491932009070L ^ 0x6db2)];
            // Overwrites the preset salt bytes with the prefix read from the decoded input.
            System.arraycopy(encryptedBytes, (int) -3898696618085434893L ^ 0x39f3, aesKeySalt, (int) 2973859188523937483L ^ 0x2ecb, 0x4a1b ^ (int) -4075962043084027381L);
            // The ciphertext starts right after the salt prefix and runs to the end of the decoded
            // bytes.
            System.arraycopy(encryptedBytes, 0x1892 ^ (int) 5334540868453931186L, rest, 0x43e7 ^ (int) 6708093627580564455L, encryptedBytes.length - (0x293 ^ (int) 5824347726392853171L));

            // 3. Derive the AES key from the password
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), aesKeySalt, 0x4b93 ^ 0x4d8d, 0x228c ^ (int) -4392256319663365236L);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            // getEncoded yields the raw derived bytes, and their length follows the key-length
            // argument of the spec.
            byte[] derivedKey = factory.generateSecret(spec).getEncoded();

            SecretKeySpec derivedKeySpec = new SecretKeySpec(derivedKey, "AES");

            // 4. Run the cipher over the remaining bytes
            Cipher cipher = Cipher.getInstance("");
            // The IV length must suit the chosen cipher, or init throws.
            cipher.init((int) 2517170217814087118L ^ 0x55cc, derivedKeySpec, new IvParameterSpec(aesIv));
            byte[] decryptedBytes = cipher.doFinal(rest);

            // 5. Convert the resulting byte array to string and return
            return new String(decryptedBytes, "");
        } catch (Throwable error) {
            // Checked exceptions such as bad padding leave as-is without a throws clause. The
            // return type only lets callers write throw.
            throw rethrow(error);
        }
    }

    public static void initDecryptedStrings() {
        // Six entries are assigned below, in index order, and each is a separate decryption.
        decryptedStrings = new String[0xdda ^ (int) -6298020973476049444L];
        decryptedStrings[0x394e ^ (int) 2881417559440111951L] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x444d ^ 0x4448] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x4c31 ^ 0x4c32] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x5722 ^ 0x5720] = decryptString("", "", encryptedBytes);
        decryptedStrings[(int) 2433815897714999117L ^ 0x3f4d] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x1fae ^ 0x1faa] = decryptString("", "", encryptedBytes);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }

}
