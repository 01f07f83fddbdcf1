/*
 * Builds the project menu panel with two menu items and a controls actor, and calls refresh on the
 * SessionManager singleton when the panel closes. The item labels come from a static string table
 * that is filled when the class loads. The static initializer first fills a 16-byte array, then
 * decrypts each table entry with that array as the AES IV. Any decryption failure escapes the
 * static initializer unchecked.
 */
package com.app.ui.screen.main.view.panel.menu.project;

import com.game.client.screen.menu.MenuScreen;
import com.app.service.session.SessionManager;
import com.game.client.ui.screen.PanelType;
import com.game.client.ui.screen.menu.panel.settings.PanelControls;
import com.app.ui.screen.main.view.panel.menu.MenuPanel;
import com.app.ui.screen.main.view.panel.menu.project.action.FirstItemAction;
import com.app.ui.screen.main.view.panel.menu.project.action.SecondItemAction;

import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ProjectMenuPanel extends MenuPanel {
    /**
     * Sixteen bytes, one AES block, passed as the IV to every decryptString call in initStrings.
     */
    public static byte[] cipherData;
    public static String[] decryptedStrings;

    static {
        // initStrings reads cipherData, so this call must run first.
        initCipherData();
        initStrings();
    }

    public ProjectMenuPanel(MenuScreen project) {
        super(project, PanelType.PROJECT);
        ProjectMenuPanel self = this;
        // Indices 4 and 5 feed the first item and 6 and 7 the second, so those four slots must be
        // filled by initStrings.
        addMenuItem(decryptedStrings[4], decryptedStrings[5], new FirstItemAction(self.context));
        self.addMenuItem(decryptedStrings[6], decryptedStrings[7], new SecondItemAction(self.context));
        self.addActor(new PanelControls(self.context));
    }

    @Override
    protected final void onClose() {
        // Runs on panel close; it delegates entirely to the session manager.
        SessionManager.getInstance()
                .refresh();
    }

    /**
     * Each of the 16 indices is assigned exactly once, in scrambled order, so every byte of the
     * array is set.
     */
    public static void initCipherData() {
        cipherData = new byte[16];
        cipherData[15] = (byte) 120;
        cipherData[12] = (byte) -98;
        cipherData[9] = (byte) 105;
        cipherData[5] = (byte) -102;
        cipherData[3] = (byte) 69;
        cipherData[13] = (byte) -10;
        cipherData[4] = (byte) 81;
        cipherData[14] = (byte) -14;
        cipherData[0] = (byte) -39;
        cipherData[7] = (byte) 7;
        cipherData[10] = (byte) -51;
        cipherData[6] = (byte) 120;
        cipherData[1] = (byte) 104;
        cipherData[2] = (byte) -42;
        cipherData[11] = (byte) 95;
        cipherData[8] = (byte) 35;
    }

    // Decodes Base64 input: bytes 0..15 are the PBKDF salt, the ciphertext starts at byte 32.
    public static String decryptString(String encryptedData, String password, byte[] derivedKeyData) {
        if (encryptedData.isEmpty()) return "";
        byte[] keyBytes;
        try {
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData);
            byte[] salt = new byte[16];
            salt[12] = (byte) 0x00;
            salt[2] = (byte) 0x00;
            salt[9] = (byte) 0x00;
            salt[15] = (byte) 0x00;
            salt[5] = (byte) 0x00;
            salt[7] = (byte) 0x00;
            salt[10] = (byte) 0x00;
            salt[11] = (byte) 0x00;
            salt[0] = (byte) 0x00;
            salt[6] = (byte) 0x00;
            salt[1] = (byte) 0x00;
            salt[14] = (byte) 0x00;
            salt[13] = (byte) 0x00;
            salt[3] = (byte) 0x00;
            salt[4] = (byte) 0x00;
            // Decoded input shorter than 32 bytes gives a negative size here, and that exception
            // is rethrown unchanged.
            byte[] actualCiphertext = new byte[encryptedBytes.length - 32];
            // This copy overwrites all 16 salt bytes set above. Input bytes 16 to 31 are never
            // read.
            System.arraycopy(encryptedBytes, 0, salt, 0, 16);
            System.arraycopy(encryptedBytes, 32, actualCiphertext, 0, encryptedBytes.length - 32);
            // Uses 1396 iterations and a 256-bit length, so getEncoded yields 32 bytes, an AES-256
            // key.
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1396, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey tmp = factory.generateSecret(spec);
            keyBytes = tmp.getEncoded();
            SecretKey secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // derivedKeyData serves as the IV here, not as key material.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(derivedKeyData));
            byte[] clearTextBytes = cipher.doFinal(actualCiphertext);
            return new String(clearTextBytes, "");
        } catch (Throwable throwable) {
            // Lets checked exceptions such as GeneralSecurityException escape without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Fills each of the eight slots once, each from its own ciphertext and password.
     */
    public static void initStrings() {
        decryptedStrings = new String[8];
        decryptedStrings[4] = decryptString("",
                "", cipherData);
        decryptedStrings[3] = decryptString("",
                "", cipherData);
        decryptedStrings[1] = decryptString("",
                "", cipherData);
        decryptedStrings[5] = decryptString("",
                "", cipherData);
        decryptedStrings[0] = decryptString("",
                "", cipherData);
        decryptedStrings[6] = decryptString("",
                "", cipherData);
        decryptedStrings[2] = decryptString("",
                "", cipherData);
        decryptedStrings[7] = decryptString("",
                "", cipherData);
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is, checked or
     * not. The method never returns; the RuntimeException return type only lets callers write
     * throw rethrow(...) so the compiler treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
