/*
 * Opens the HUD's numeric text-input dialog when clicked, using a prompt taken from a static
 * string table that is filled once when the class loads. Each table entry comes from decrypt,
 * which Base64-decodes the input, takes a salt from the leading bytes, derives a 256-bit AES key
 * from a password with PBKDF and decrypts the rest using the given IV. The static initializer
 * fills keyBytes before the table because keyBytes is the IV passed to decrypt.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class DecryptingClickListener extends ClickListener {
    public static byte[] keyBytes;
    public static String[] decodedStrings;
    /**
     * Row that owns this listener; its host's screen decides whether a click does anything.
     */
    final EditorPanel.EditorRow owner;

    static {
        initKeyBytes();
        initDecodedStrings();
    }

    DecryptingClickListener(EditorPanel.EditorRow owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Clicks are ignored while the owning row's host has no screen.
        if (this.owner.host.screen == null) {
            return;
        }
        // Entry 1 of the table is the dialog prompt, the filter lets only digits in, the initial
        // text is empty, and the ValueFieldListener gets this listener as a back-reference.
        MainGame.instance.getGameScreen().hudLayer.get(TextInputDialog.class).open(decodedStrings[1], new TextField.TextFieldFilter.DigitsOnlyFilter(), "", new ValueFieldListener(this));
    }

    public static void initKeyBytes() {
        // placeholder IV
        keyBytes = new byte[16];
    }

    public static String decrypt(String encrypted, String key, byte[] salt) {
        // Empty input returns an empty string and skips all decoding and crypto.
        if (encrypted.isEmpty()) return "";
        try {
            byte[] messageBytes = Base64.getDecoder().decode(encrypted);
            byte[] realSalt = new byte[16];
            // the first 16 bytes hold the salt, the ciphertext starts at byte 32
            byte[] realMessage = new byte[(messageBytes.length - 32)];
            System.arraycopy(messageBytes, 0, realSalt, 0, 16);
            // Bytes 16 to 31 are skipped, so a 48-byte payload leaves 16 bytes of ciphertext; a
            // payload under 32 bytes gives a negative array size and throws.
            System.arraycopy(messageBytes, 32, realMessage, 0, messageBytes.length - 32);
            // The salt from the payload is used with 1128 iterations, giving a 256-bit key.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), realSalt, 1128, 256);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes2 = secretKeyFactory.generateSecret(spec).getEncoded();
            SecretKeySpec encodedKey = new SecretKeySpec(keyBytes2, "AES");
            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec gcmParameterSpec = new IvParameterSpec(salt);
            // Mode 2 is Cipher.DECRYPT_MODE, and the salt parameter is used here as the IV, not as
            // a salt.
            cipher.init(2, encodedKey, gcmParameterSpec);
            return new String(cipher.doFinal(realMessage), "");
        } catch (Throwable thrown) {
            // Every failure, checked or not, reaches the caller as the original throwable.
            throw rethrow(thrown);
        }
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[2];
        decodedStrings[0] = decrypt("", "", keyBytes);
        decodedStrings[1] = decrypt("", "", keyBytes);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the throwable is thrown as it is and this
        // method never returns.
        throw (T) thrown;
    }
}
