/*
 * Builds a settings panel for switching between platform option sets. The static initializer first
 * creates a 16-byte array and then fills an eight-entry string table by passing each entry through
 * a password-based AES decryption helper, with that array as the IV. The constructor uses table
 * entries 4 through 7 as the string arguments for two option groups. The first group is gated on
 * the app running on desktop and the second on any other platform. Shared panel controls are added
 * after both groups.
 */
package com.game.client.ui.screen.menu.panel.settings.platform;

import com.game.client.ui.screen.PanelType;
import com.game.client.ui.screen.menu.panel.settings.PanelControls;
import com.game.client.ui.screen.menu.panel.settings.SettingsPanel;
import com.game.client.ui.screen.menu.panel.settings.platform.option.DesktopOptions;
import com.game.client.ui.screen.menu.panel.settings.platform.option.OtherPlatformOptions;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PlatformSwitchActor extends SettingsPanel {
    public static String[] stringTable;
    public static byte[] encryptedData;
    static {
        // This must run before initStringTable, because every decryption there passes
        // encryptedData as its IV and would otherwise receive null.
        initEncryptedData();
        initStringTable();
    }

    public static void initEncryptedData() {
        // IV placeholder
        encryptedData = new byte[16];
    }

    /**
     * Treats the Base64-decoded input as a 16-byte salt, 16 ignored bytes, then ciphertext. For
     * example, 48 decoded bytes yield bytes 0 to 15 as salt and bytes 32 to 47 as a 16-byte
     * ciphertext.
     */
    public static String decryptString12 (String encryptedStr, String key, byte[] data) {
        // Empty input returns at once, skipping Base64 decoding, key derivation and the cipher.
        if (encryptedStr.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(encryptedStr);
            // salt placeholder, overwritten from the decoded data below
            byte[] salt = new byte[16];
            // layout: salt (16 bytes), 16 skipped bytes, ciphertext
            byte[] encrypted = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, encrypted, 0, decoded.length - 32);
            // Derives a 256-bit (32-byte) key using 1295 iterations over the given salt.
            PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), salt, 1295, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(data));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "");
        } catch (Throwable rt) {
            // Every failure, checked or unchecked, leaves through rethrow as the original
            // throwable.
            throw rethrow(rt);
        }
    }

    public static void initStringTable() {
        stringTable = new String[8];
        stringTable[0] = decryptString12("", "", encryptedData);
        stringTable[1] = decryptString12("", "", encryptedData);
        stringTable[2] = decryptString12("", "", encryptedData);
        stringTable[3] = decryptString12("", "", encryptedData);
        stringTable[4] = decryptString12("", "", encryptedData);
        stringTable[5] = decryptString12("", "", encryptedData);
        stringTable[6] = decryptString12("", "", encryptedData);
        stringTable[7] = decryptString12("", "", encryptedData);
    }
    public PlatformSwitchActor(SpriteRenderer renderer) {
        super(renderer, PanelType.PLATFORM_SWITCH);

        // This predicate is true only on desktop, and the next one is its exact negation, so
        // exactly one group's predicate holds on any platform.
        addPlatformChildren(stringTable[4], stringTable[5],
                new DesktopOptions(renderer),
                () -> {
                    if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                        return true;
                    } else {
                        return false;
                    }
                });
        addPlatformChildren(stringTable[6], stringTable[7],
                new OtherPlatformOptions(renderer),
                () -> {
                    if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
                        return true;
                    } else {
                        return false;
                    }
                });
        // Added after both option groups, so it comes last among this panel's children.
        addActor(new PanelControls(renderer));
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown unwrapped.
     * The RuntimeException return type only lets callers write throw rethrow(...); this method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
