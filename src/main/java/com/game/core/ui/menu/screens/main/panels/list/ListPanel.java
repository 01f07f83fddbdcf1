/*
 * Menu panel that shows one list entry whose label comes from a string table decrypted once while
 * the class loads. The static block fills keyBytes first and then builds the table, because
 * decrypt is handed keyBytes as its IV. Static initialization finishes before any constructor
 * runs, so the constructor can read the table directly. Each tick refreshes key input before it
 * queries a key. Any decryption failure leaves as an unchecked throw through sneakyThrow.
 */
package com.game.core.ui.menu.screens.main.panels.list;

import com.game.core.Assets;
import com.game.client.ui.screen.PanelType;
import com.game.core.ui.menu.screens.main.panels.Panel;
import com.game.core.ui.menu.screens.main.panels.list.widgets.ButtonList;
import com.a.a.c.SpriteRenderer;
import com.game.core.input.KeyInput;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ListPanel
extends Panel {
    /**
     * Shared IV passed to decrypt by initStrings6, so it must be filled before that method runs.
     */
    public static byte[] keyBytes;
    /**
     * Filled by initStrings6 during class loading; the constructor reads one entry by index.
     */
    public static String[] decryptedStrings;

    static {
        // Order matters: initStrings6 hands keyBytes to decrypt, so initKeyBytes has to run first.
        initKeyBytes();
        initStrings6();
    }
    public ListPanel(final SpriteRenderer renderer) {
        super(renderer, PanelType.LIST);
        // Picks the label from the already decrypted table by a computed index.
        final String decrypt = decryptedStrings[(int) 8383001478540823916L ^ 0xd6d];
        final String hint = "";
        // Registers the label, with an empty hint, next to a new ButtonList built from the shared
        // skin and button style.
        addEntry(decrypt, hint, new ButtonList(skin, Assets.buttonStyle));
    }

    @Override
    public final void tick(float delta) {
        // Refreshes key state first, so the query on the next line reads input updated in this
        // tick.
        KeyInput.update();
        KeyInput.isKeyJustPressed(0x4ccc ^ (int)-7209853886310363925L);
    }

    /**
     * Allocates keyBytes and sets its bytes one computed index at a time.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[0x457c ^ 0x456c];
        keyBytes[0x67da ^ 0x67d2] = (byte)(0x5e2e ^ 0x5e3a);
        keyBytes[0x2057 ^ 0x205e] = (byte)(-6635456023979084327L ^ 0x35abL);
        keyBytes[0x5c70 ^ 0x5c7e] = (byte)(0xffff83c7 ^ 4549463263842171973L);
        keyBytes[0x28e8 ^ (int)-4761360109660002066L] = (byte)(0xffff9f30 ^ 0x60caL);
        keyBytes[(int)4630221830261590504L ^ 0x49e5] = (byte)(0xffffc789 ^ (int)-9771557404526466L);
        keyBytes[0x684a ^ (int)8802595929111685193L] = (byte)(0xffffcb1e ^ 0x349cL);
        keyBytes[(int)3010357790540583431L ^ 0x5202] = (byte)(0x4267 ^ 2209686598491062801L);
        keyBytes[(int)-4438446051526939364L ^ 0x6d10] = (byte)(0xffffda21 ^ 0x25a1L);
        keyBytes[0x3ffd ^ (int)-6436241370477740035L] = (byte)(0xffff968c ^ 0x6970L);
        keyBytes[0x3185 ^ (int)3463341961115611527L] = (byte)(5342644333575146819L ^ 0xfffff2efL);
        keyBytes[0x4891 ^ (int)-8229266079117981547L] = 0x7144 ^ 0x7176;
        keyBytes[0x10ce ^ (int)-6567771651541299003L] = (byte)(2778330892567860137L ^ 0xffffac7cL);
        keyBytes[0x77ed ^ 0x77e2] = (byte)(-1240506994557683160L ^ 0xffff85b5L);
        keyBytes[0x1492 ^ (int)7830022476380771475L] = (byte)(-9166825124500850561L ^ 0xffffc7c3L);
        keyBytes[0xd1 ^ 0xdb] = (byte)(0xffff9269 ^ 6035712107935198670L);
        keyBytes[0x6158 ^ (int)6161243934593933663L] = (byte)(-5910420515977151437L ^ 0xffffc3d9L);
    }

    // Base64-decodes the input, takes the salt from its head and decrypts the rest with a password-derived key.
    public static String decrypt(final String encryptedData, final String key, final byte[] iv) {
        // Empty input returns at once, skipping Base64 decoding and cipher setup.
        if (encryptedData.isEmpty()) return "";
        try {
            final byte[] decode = Base64.getDecoder().decode(encryptedData);
            // The salt buffer starts zeroed, and the copy below then overwrites it from the head
            // of the decoded bytes.
            final byte[] salt = new byte[0x7ad1 ^ (int)-8705575684501636415L];
            salt[0x79e1 ^ 0x79e1] = 0x00;
            salt[0x9d3 ^ 0x9de] = 0x00;
            salt[(int)1699292832726016893L ^ 0x637c] = 0x00;
            salt[0x581d ^ 0x5811] = 0x00;
            salt[0x5c01 ^ 0x5c08] = 0x00;
            salt[(int)468977078302167176L ^ 0x508e] = 0x00;
            salt[0x34be ^ (int)-2804992400273951556L] = 0x00;
            salt[0x57a5 ^ (int)-3990074727367420000L] = 0x00;
            salt[0xc75 ^ 0xc7a] = 0x00;
            salt[(int)-1660516442048559503L ^ 0x672] = 0x00;
            salt[(int)6740633429391453772L ^ 0x2e48] = 0x00;
            salt[0x1174 ^ (int)3908512649876345214L] = 0x00;
            salt[0x384 ^ 0x38f] = 0x00;
            salt[0x7943 ^ 0x794b] = 0x00;
            salt[0x435 ^ (int)-30786183843806158L] = 0x00;
            // The ciphertext buffer gets the decoded length minus a fixed head size, and the
            // second copy fills it with the bytes after that head.
            final byte[] cipherText = new byte[decode.length - ((int)-1170905430323339643L ^ 0x5ea5)];
            System.arraycopy(decode, 0x6bd7 ^ (int)4867132449647258583L, salt, 0x575 ^ (int)-5662473372534045323L, 0x48eb ^ (int)-2613506269838817029L);
            System.arraycopy(decode, (int)8340652040145367296L ^ 0x7120, cipherText, 0x1a14 ^ (int)444850176826284564L, decode.length - (0x54c ^ (int)3028937621494564204L));
            // The password, salt, iteration count and key length in bits go into the spec, and
            // SecretKeyFactory turns it into raw bytes that are wrapped as an AES key.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), salt, 0x7fee ^ 0x7813, (int)3860240339910539413L ^ 0x3995);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded(), "AES");
            final Cipher instance = Cipher.getInstance("");
            // The mode and IV go in here; the callers in this class pass keyBytes as iv, so only
            // the salt taken from each input differs between strings.
            instance.init(0x6554 ^ (int)-2672144942935022250L, secretKeySpec, new IvParameterSpec(iv));
            return new String(instance.doFinal(cipherText), "");
        }
        catch (Throwable e) {
            // Checked or unchecked, every failure is rethrown undeclared; the throw keyword gives
            // the compiler a path that needs no return value.
            throw sneakyThrow(e);
        }
    }

    public static void initStrings6() {
        // The table size is fixed here, and the indices used below and in the constructor must
        // fall inside it.
        decryptedStrings = new String[0x6f0 ^ 0x6f2];
        decryptedStrings[0x59ff ^ (int)6855592751669467647L] = decrypt("", "", keyBytes);
        decryptedStrings[0x31af ^ 0x31ae] = decrypt("", "", keyBytes);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged
        // and callers need no throws clause.
        throw (T) thrown;
    }
}
