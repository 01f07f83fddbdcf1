/*
 * Click handler that gates the tile overlay on the current session's resource amount. Below 10 it
 * shows a floating message; otherwise it switches the HUD's overlay group to the tile overlay
 * layer. The message text comes from decodedStrings, filled at class initialization by
 * decryptString with this class's own IV bytes.
 */
package com.a.c.f.e.a.a;

import com.game.client.MainGame;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

final class TileClickListener extends ClickListener {
    TileClickListener(TileButton to) {
        target = to;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The threshold is exclusive: an amount of 9 shows the message, while 10 opens the
        // overlay.
        if (com.game.client.GameSession.current
                .resources.amount < 10) {
            MainGame.showFloatingText(decodedStrings[
                    1
            ]);
        } else {
            // The overlay group is looked up by class on the game screen's HUD layer on every
            // click rather than being cached.
            MainGame.instance.getGameScreen().
                    hudLayer.get(com.a.c.f.e.a.OverlayGroup.class).showOnly(
                    com.game.app.ui.overlay.Layers.TILE_OVERLAY
            );
        }
    }

    // IV passed to decryptString.
    public static byte[] encryptedKeyBytes;

    private TileButton target;

    static {
        // The order matters, because initDecodedStrings reads encryptedKeyBytes as the IV and it
        // must be assigned first.
        initKeyBytes();
        initDecodedStrings();
    }

    public static void initKeyBytes() {
        encryptedKeyBytes = new byte[]{
                (byte) 0x69, (byte) 0x0E, (byte) 0x49, (byte) 0x9E, (byte) 0xB1, (byte) 0x76, 0x2D, (byte) 0x76,
                0x1D, 0x53, (byte) 0xBB, (byte) 0x06, (byte) 0x9F, 0x50, (byte) 0x88, (byte) 0x3A
        };
    }

    /**
     * The input is split into a 16-byte salt, 16 skipped bytes and ciphertext from offset 32. The
     * passphrase and salt derive a 256-bit AES key over 1749 iterations, and ivBytes serves as the
     * IV. With a 64-byte decoded input, 32 ciphertext bytes are decrypted. Empty input returns an
     * empty string straight away.
     */
    public static String decryptString(String encryptedBase64, String passphrase, byte[] ivBytes) {
        if (encryptedBase64.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(encryptedBase64);
            byte[] saltBytes = new byte[16];
            byte[] cipherBytes = new byte[combined.length - 32];

            System.arraycopy(combined, 0, saltBytes, 0, 16);
            System.arraycopy(combined, 32, cipherBytes, 0, combined.length - 32);

            PBEKeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), saltBytes, 1749, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

            javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBytes));

            byte[] plain = cipher.doFinal(cipherBytes);
            return new String(plain, "");
        } catch (Throwable e) {
            // Any checked or unchecked failure, such as bad Base64 or a padding error, propagates
            // unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Strings decrypted at class load.
    public static String[] decodedStrings;

    public static void initDecodedStrings() {
        // Index 1 supplies the message that clicked shows when resources are below 10.
        decodedStrings = new String[2];

        decodedStrings[0] = decryptString(
                "",
                "",
                encryptedKeyBytes
        );

        decodedStrings[1] = decryptString(
                "",
                "",
                encryptedKeyBytes
        );
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
