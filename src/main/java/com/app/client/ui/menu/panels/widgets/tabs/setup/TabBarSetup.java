/*
 * Builds the tab bar for the setup section of the menu and supplies the text its tabs display. The
 * constructor adds six tabs. Each tab gets a title and a second label taken from the static
 * decryptedStrings array, plus a page built on the same renderer. A static initializer fills that
 * array before any instance exists: it first builds the shared IV, then runs decryptString on each
 * entry. decryptString Base64-decodes its input, splits it into a salt and a ciphertext, derives
 * an AES key from the password and salt, and decrypts. The IV must therefore exist before the
 * strings are decrypted.
 */
package com.app.client.ui.menu.panels.widgets.tabs.setup;

import com.app.client.ui.menu.MenuSection;
import com.app.client.ui.menu.panels.widgets.tabs.TabBar;
import com.app.client.ui.menu.panels.widgets.tabs.setup.pages.FifthSetupPage;
import com.app.client.ui.menu.panels.widgets.tabs.setup.pages.FirstSetupPage;
import com.app.client.ui.menu.panels.widgets.tabs.setup.pages.FourthSetupPage;
import com.app.client.ui.menu.panels.widgets.tabs.setup.pages.SecondSetupPage;
import com.app.client.ui.menu.panels.widgets.tabs.setup.pages.SixthSetupPage;
import com.app.client.ui.menu.panels.widgets.tabs.setup.pages.ThirdSetupPage;
import com.a.a.c.SpriteRenderer;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TabBarSetup extends TabBar {


    /**
     * Shared IV for every decryptString call made by initDecryptedStrings; it is null until
     * initIvBytes runs.
     */
    public static byte[] ivBytes;
    /**
     * Tab texts read by index in the constructor; they are filled once by the static initializer
     * before any constructor can run.
     */
    public static String[] decryptedStrings;

    /**
     * Tabs appear in the order they are added; each page receives the renderer field set up by the
     * superclass constructor.
     */
    public TabBarSetup(SpriteRenderer renderer) {
        super(renderer, MenuSection.SETUP);
        // Local alias of this; self.renderer is the same field as this.renderer.
        TabBarSetup self = this;

        // Each tab gets its title, its second label and the page it shows
        addTab(decryptedStrings[0x260 ^ (int)6110278284996510316L], decryptedStrings[0x5300 ^ (int)3951698004871762701L], new FirstSetupPage(self.renderer));
        addTab(decryptedStrings[(int)8581275809082257928L ^ 0x3206], decryptedStrings[0x5c50 ^ 0x5c5f], new SecondSetupPage(self.renderer));
        addTab(decryptedStrings[(int)-6871276039499142439L ^ 0x2ac9], decryptedStrings[0x5735 ^ 0x5724], new ThirdSetupPage(self.renderer));
        addTab(decryptedStrings[0x56c6 ^ 0x56d4], decryptedStrings[0x7935 ^ 0x7926], new FourthSetupPage(self.renderer));
        addTab(decryptedStrings[0x8b5 ^ 0x8a1], decryptedStrings[0x6afe ^ 0x6aeb], new FifthSetupPage(self.renderer));
        addTab(decryptedStrings[(int)-1316476912960254200L ^ 0x4f1e], decryptedStrings[(int)7524963735463540250L ^ 0x360d], new SixthSetupPage(self.renderer));
    }



    /**
     * Allocates a new IV array and writes each byte slot; a call replaces any earlier array
     * instead of modifying it.
     */
    public static void initIvBytes() {
        ivBytes = new byte[0x4dfb ^ 0x4deb];
        ivBytes[0x4c29 ^ 0x4c21] = (byte)(0x7f1a ^ (int)-3905829862979371237L);
        ivBytes[0x4ab5 ^ 0x4ab6] = (byte)(0xffffcf33 ^ (int)4694063963611082940L);
        ivBytes[(int)-222888435927472947L ^ 0x24c3] = (byte)(0x514f ^ (int)-2389521556393930447L);
        ivBytes[0x528e ^ 0x5281] = (byte)(0xfffff66d ^ 0x9d5);
        ivBytes[0x3cec ^ (int)2850215854690286826L] = (byte)(0x2171 ^ 0x211a);
        ivBytes[0x3e80 ^ 0x3e8b] = (byte)(0x14ff ^ 0x14c4);
        ivBytes[(int)8442956949955284861L ^ 0xf7a] = (byte)(0x4514 ^ 0x4537);
        ivBytes[0x252b ^ (int)4820701465175663914L] = (byte)(0xffffdbf5 ^ (int)-397299451430951913L);
        ivBytes[0x7bd3 ^ (int)-958525160166491170L] = (byte)((int)-5625020080891867971L ^ 0x4c98);
        ivBytes[0x2e15 ^ (int)-5892925413373497840L] = (byte)(0x55b ^ 0x579);
        ivBytes[0xde0 ^ 0xde0] = (byte)(0x5af3 ^ (int)8630585508268890866L);
        ivBytes[0xc7b ^ 0xc77] = (byte)(0x11a6 ^ 0x119e);
        ivBytes[0x1bb3 ^ 0x1bb7] = (byte)(0xffffcb6f ^ 0x34da);
        ivBytes[0x14da ^ (int)-6408413113430829872L] = (byte)((int)1048974499950648661L ^ 0xffffa2bf);
        ivBytes[(int)3574376160026446944L ^ 0x4c69] = (byte)(0xffffb758 ^ (int)8826720571434748104L);
        ivBytes[0x4d2f ^ 0x4d2d] = (byte)(0xffffce5d ^ (int)7506600057328644606L);
    }

    /**
     * Decodes the Base64 input, takes its leading bytes as the key derivation salt
     * and decrypts the remaining bytes with the derived AES key.
     */
    public static String decryptString(String encryptedString, String keyString, byte[] ivBytes) {
        // Empty input returns an empty string without touching Base64 or the cipher.
        if (encryptedString.isEmpty()) return "";
        try {
            // Invalid Base64 throws IllegalArgumentException, which reaches the catch below and is
            // rethrown unchanged.
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedString);

            // Initial contents are overwritten by the salt taken from the input below
            byte[] saltBytes = new byte[0x60bb ^ (int)-5937225625914810197L];
            saltBytes[0x4fc2 ^ 0x4fc2] = (byte)0x00;
            saltBytes[0x2b0e ^ 0x2b0d] = (byte)0x00;
            saltBytes[0x6f8f ^ 0x6f88] = (byte)0x00;
            saltBytes[0x1217 ^ (int)-6436169794847763946L] = (byte)0x00;
            saltBytes[0x1df9 ^ (int)-301670217879118347L] = (byte)0x00;
            saltBytes[0xdd7 ^ 0xddf] = (byte)0x00;
            saltBytes[0x6bd6 ^ 0x6bd0] = (byte)0x00;
            saltBytes[0x3c01 ^ 0x3c03] = (byte)0x00;
            saltBytes[0x7bd6 ^ (int)586369289099967455L] = (byte)0x00;
            saltBytes[0x2550 ^ (int)-1392736672935828130L] = (byte)0x00;
            saltBytes[0x396d ^ 0x3967] = (byte)0x00;
            saltBytes[0xe3c ^ (int)-3471239396655624653L] = (byte)0x00;
            saltBytes[0x7894 ^ (int)6326367749039749279L] = (byte)0x00;
            saltBytes[0x266b ^ 0x266e] = (byte)0x00;
            saltBytes[0x2864 ^ 0x2860] = (byte)0x00;

            // The ciphertext is whatever follows the salt, so its length is the decoded length
            // minus the salt length; input shorter than the salt gives a negative size and
            // NegativeArraySizeException.
            byte[] actualEncryptedBytes = new byte[encryptedBytes.length - (0x3263 ^ (int)1345796434191987267L)];

            // The leading bytes of the decoded input become the salt, overwriting the zeroed
            // array.
            System.arraycopy(encryptedBytes, 0x50bf ^ 0x50bf, saltBytes, 0x3c2f ^ 0x3c2f, (0x35c ^ (int)-798747686651034804L));
            // The remaining bytes, starting right after the salt, are copied as the ciphertext.
            System.arraycopy(encryptedBytes, (int)128446932631695902L ^ 0x323e, actualEncryptedBytes, (0x6a7c ^ (int)-4889529544454673796L), encryptedBytes.length - (0x5036 ^ (int)2113254824530169878L));

            // PBEKeySpec takes the password characters, the salt, an iteration count and a key
            // length in bits; the same inputs always derive the same key.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(keyString.toCharArray(), saltBytes, (int)1122180572538481601L ^ 0x2d45, (0x1b21 ^ (int)4906833916150684193L));

            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            // getEncoded yields the raw derived key bytes, which are reused below as an AES key.
            byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();

            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // The IV comes from the parameter, not the static field of the same name, so callers
            // decide which IV is used.
            cipher.init(0x634f ^ (int)-4283407984228277427L, secretKeySpec, new IvParameterSpec(ivBytes));

            // A wrong key, IV or padding makes doFinal throw instead of returning bytes.
            byte[] decryptedBytes = cipher.doFinal(actualEncryptedBytes);

            // The decrypted bytes are turned into text using the charset named here.
            return new String(decryptedBytes, "");
        } catch (Throwable t) {
            // rethrow never returns; writing throw here lets the compiler see that the method
            // always exits.
            throw rethrow(t);
        }
    }

    /**
     * Must run after initIvBytes, because each call passes the static ivBytes; a null IV would
     * make the IvParameterSpec constructor throw.
     */
    public static void initDecryptedStrings() {
        // A fresh array; entries not assigned below stay null.
        decryptedStrings = new String[0x6343 ^ 0x635b];
        decryptedStrings[0xf24 ^ 0xf37] = decryptString("", "", ivBytes);
        decryptedStrings[0x33de ^ (int)-815567165129215032L] = decryptString("", "", ivBytes);
        decryptedStrings[0x389 ^ (int)1754032551690765195L] = decryptString("", "", ivBytes);
        decryptedStrings[(int)8134296041441729744L ^ 0x1cd7] = decryptString("", "", ivBytes);
        decryptedStrings[0x2666 ^ 0x2666] = decryptString("", "", ivBytes);
        decryptedStrings[(int)6052657544919271377L ^ 0x47c6] = decryptString("", "", ivBytes);
        decryptedStrings[0x1f9a ^ 0x1f99] = decryptString("", "", ivBytes);
        decryptedStrings[0x5901 ^ 0x590b] = decryptString("", "", ivBytes);
        decryptedStrings[(int)9133725606846943303L ^ 0x504e] = decryptString("", "", ivBytes);
        decryptedStrings[0x46fb ^ (int)-5619117868114229514L] = decryptString("", "", ivBytes);
        decryptedStrings[(int)-8794343063553035227L ^ 0x342a] = decryptString("", "", ivBytes);
        decryptedStrings[0x2f4a ^ 0x2f5a] = decryptString("", "", ivBytes);
        decryptedStrings[(int)2416493757739305780L ^ 0xb3f] = decryptString("", "", ivBytes);
        decryptedStrings[(int)8263998942769868736L ^ 0x6fd2] = decryptString("", "", ivBytes);
        decryptedStrings[0x1977 ^ (int)2879485988093041009L] = decryptString("", "", ivBytes);
        decryptedStrings[0x23fb ^ (int)517900574029521919L] = decryptString("", "", ivBytes);
        decryptedStrings[0x70dc ^ (int)-6250949643740352307L] = decryptString("", "", ivBytes);
        decryptedStrings[0x51c8 ^ (int)-7072936522256723492L] = decryptString("", "", ivBytes);
        decryptedStrings[0x5064 ^ 0x5065] = decryptString("", "", ivBytes);
        decryptedStrings[0x7e24 ^ 0x7e21] = decryptString("", "", ivBytes);
        decryptedStrings[0x5e9 ^ (int)6175883691399579109L] = decryptString("", "", ivBytes);
        decryptedStrings[(int)-464230366345940661L ^ 0x3145] = decryptString("", "", ivBytes);
        decryptedStrings[(int)2444908870527629094L ^ 0x3733] = decryptString("", "", ivBytes);
        decryptedStrings[0x2577 ^ 0x257f] = decryptString("", "", ivBytes);
    }


    /**
     * Throws any Throwable, checked or not, without wrapping it, because the cast to T is erased
     * at runtime. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    static {
        // Order matters: the IV must be set before the strings that need it are decrypted. Class
        // initialization runs this block before the constructor can read decryptedStrings.
        initIvBytes();
        initDecryptedStrings();
    }
}
