/*
 * Builds an options menu panel whose entry labels come from Base64 strings decrypted once, when
 * the class loads. The static block first fills a shared 16-byte IV, then decrypts twelve strings
 * into a static array. Each decryption derives an AES key from a password and a salt taken from
 * the input. The constructor reads slots six to eleven as label pairs for one fixed entry and two
 * entries gated by config flags, then adds a controls actor. A decryption failure escapes class
 * initialization, so no panel can be built.
 */
package com.app.client.ui.screens.menu.entries.panels.options;

import com.game.client.ui.screen.PanelType;
import com.app.client.ui.screens.menu.entries.MenuEntry;
import com.app.client.ui.screens.menu.entries.panels.EntryPanel;
import com.game.client.ui.screen.menu.panel.settings.PanelControls;
import com.app.client.ui.screens.menu.entries.panels.options.actions.DefaultEntryAction;
import com.app.client.ui.screens.menu.entries.panels.options.actions.GeneralEntryAction;
import com.a.a.c.SpriteRenderer;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class DecryptingActor extends EntryPanel {
    public static byte[] encryptedBytes;
    public static String[] decryptedStrings;

    static {
        // Must run first, since every decrypt call passes encryptedBytes as the IV.
        initEncryptedBytes();
        initDecryptedStrings();
    }

    // Initialize encrypted bytes (the IV used by decrypt); the values are placeholders
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[16];
    }

    // Input layout: 16-byte salt, 16 skipped bytes, then the ciphertext
    public static String decrypt(String data, String key, byte[] encryptedBytes) {
        // Empty input skips Base64 decoding and key derivation and yields an empty string.
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            // Salt placeholder; overwritten by the first 16 decoded bytes
            byte[] salt = new byte[16];
            // Input shorter than 32 decoded bytes makes this length negative and throws, which the
            // catch below rethrows.
            byte[] actualData = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, actualData, 0, decoded.length - 32);
            // Password-based key spec with 1597 iterations and a 256-bit output, the key size
            // handed to AES below.
            PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), salt, 1597, 256);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            SecretKey tmp = secretKeyFactory.generateSecret(keySpec);
            byte[] secret = tmp.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(secret, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, and every string is decrypted with the same shared
            // IV.
            cipher.init(2, secretKeySpec, new IvParameterSpec(encryptedBytes));
            byte[] plainTextBytes = cipher.doFinal(actualData);
            String result = new String(plainTextBytes, "");
            return result;
        } catch (Throwable error) {
            // Written as a throw so the compiler sees the method end here; checked failures such
            // as padding errors leave without being declared.
            throw sneakyThrow(error);
        }
    }

    public static void initDecryptedStrings() {
        // Slots are filled in a fixed order, and the constructor relies on slots six to eleven
        // being set.
        decryptedStrings = new String[12];
        decryptedStrings[0] = decrypt("", "", encryptedBytes);
        decryptedStrings[1] = decrypt("", "", encryptedBytes);
        decryptedStrings[2] = decrypt("", "", encryptedBytes);
        decryptedStrings[3] = decrypt("", "", encryptedBytes);
        decryptedStrings[4] = decrypt("", "", encryptedBytes);
        decryptedStrings[5] = decrypt("", "", encryptedBytes);
        decryptedStrings[6] = decrypt("", "", encryptedBytes);
        decryptedStrings[7] = decrypt("", "", encryptedBytes);
        decryptedStrings[8] = decrypt("", "", encryptedBytes);
        decryptedStrings[9] = decrypt("", "", encryptedBytes);
        decryptedStrings[10] = decrypt("", "", encryptedBytes);
        decryptedStrings[11] = decrypt("", "", encryptedBytes);
    }

    public DecryptingActor(SpriteRenderer renderer) {
        super(renderer, PanelType.OPTIONS);
        DecryptingActor self = this;
        // The first label pair goes to an entry that is always present and uses the default
        // action.
        self.addEntry(
                decryptedStrings[6],
                decryptedStrings[7],
                new DefaultEntryAction(host)
        );
        // The anonymous condition reads the flag on every isMet call, so config changes after
        // construction are seen.
        addConditionalEntry(
                decryptedStrings[8],
                decryptedStrings[9],
                new GeneralEntryAction(host),
                null,
                new MenuEntry.Condition() {
                    @Override
                    public final boolean isMet() {
                        return com.app.client.Config.general.enabled;
                    }
                }
        );
        addConditionalEntry(
                decryptedStrings[10],
                decryptedStrings[11],
                new com.app.client.ui.screens.menu.entries.panels.options.actions.AdvancedEntryAction(host),
                null,
                new MenuEntry.Condition() {
                    @Override
                    public final boolean isMet() {
                        return com.app.client.Config.advanced.available;
                    }
                }
        );
        // The controls actor is added only after all the entries.
        this.addActor(
                new PanelControls(
                        host
                )
        );
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked; with T inferred as
        // RuntimeException at the call, checked throwables pass through.
        throw (T) thrown;
    }
}
