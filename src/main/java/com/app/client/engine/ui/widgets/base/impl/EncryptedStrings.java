/*
 * Chooses which on-screen widget and inner table the client acts on, based on which screens are
 * visible, and reports a debug-mode flag from HUD visibility and shared game state. At class load,
 * the static block builds an IV byte array and then fills a table of strings by AES-decrypting
 * each entry with a password-derived key. onAlphaChanged checks the Ticker branch first, then
 * Screen, then the world bodies. At the first match it sets current and table, or selected, and
 * returns.
 */
package com.app.client.engine.ui.widgets.base.impl;

import com.app.client.GameContext;
import com.app.core.gui.host.Host;
import com.app.client.engine.core.world.bodies.Body;
import com.app.client.engine.ui.widgets.base.Widget;
import com.app.client.engine.ui.widgets.common.screens.ComponentType;
import com.app.client.engine.ui.widgets.common.screens.Screen;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.app.client.engine.ui.widgets.common.screens.hud.Hud;
import com.app.client.engine.ui.widgets.common.screens.layout.Layout;
import com.app.client.engine.ui.widgets.common.screens.pool.itemPool;
import com.app.client.engine.ui.widgets.common.screens.ticker.Ticker;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

/**
 * Widget subclass whose per-instance work reads the static string table filled when the class
 * loads.
 */
public final class EncryptedStrings extends Widget {

    /**
     * Filled once by decryptAllStrings at class load; onAlphaChanged reads entries at computed
     * indexes, so the array has to be populated before any instance method runs.
     */
    public static String[] decryptedStrings;
    /**
     * Shared IV passed unchanged to every decryptString call made by decryptAllStrings.
     */
    public static byte[] cipherBytes5;

    static {
        // The order is required: decryptAllStrings passes cipherBytes5 as the IV, so the array
        // must be built before decryption starts.
        initCipherBytes4();
        decryptAllStrings();
    }

    /**
     * Only forwards the host to Widget; all state used later comes from inherited fields and
     * static tables.
     */
    public EncryptedStrings(Host game) {
        super(game);
    }

    // Picks the widget to work with and the table inside it.
    @Override
    public final void onAlphaChanged() {
        // The four lookups go through prefab.registry with no null checks, so the registry must
        // already hold each of these types.
        itemPool pool = prefab.registry.get(itemPool.class);
        Ticker ticker = prefab.registry.get(Ticker.class);
        Screen screen = prefab.registry.get(Screen.class);
        TextInputDialog dialog = prefab.registry.get(TextInputDialog.class);
        // A visible Ticker wins over Screen and over the body scan, because every path inside this
        // branch returns.
        if (ticker.isVisible()) {
            current = ticker;
            // The actor root is checked for null before its panel type is read, so a missing root
            // falls through to the pool check below.
            if (ticker.stage.getActor().getRoot() != null
                    && ticker.stage.getActor().getRoot().panel.content.type == ((int) 5507240330900028934L ^ 0x3e01)) {
                // With no owner root, the candidates are tried in turn: the dialog, then the pool,
                // then a child of the stage layout.
                if (ticker.stage.getOwner().getRoot() == null) {
                    if (dialog.isVisible()) {
                        // The dialog is shown a message from the string table, and its label
                        // becomes the target table.
                        dialog.setMessage(decryptedStrings[0x2b30 ^ (int) 6855232227819662131L]);
                        current = dialog;
                        table = dialog.getMessageLabel();
                        return;
                    }
                    if (pool.isVisible()
                            && pool.getBody().panel.content.type == ((int) -2967819403648823442L ^ 0xf62)) {
                        current = pool;
                        table = pool.find(ComponentType.PRIMARY);
                        return;
                    }
                    Layout layout = ticker.stage.layout;
                    // Child path inside the layout.
                    int[] path = new int[0x58a0 ^ 0x58a1];
                    path[(int) 3202403834387244363L ^ 0x254b] = 0x63eb ^ 0x63e7;
                    table = layout.findChild(path);
                    return;
                }
                // When the owner root exists, the stage's default table is used and current stays
                // on the ticker.
                table = ticker.stage.getDefaultTable();
                return;
            }
            // Reached when the actor root is missing or its panel type differs; the same pool
            // check and layout fallback apply as in the branch above.
            if (pool.isVisible()
                    && pool.getBody().panel.content.type == ((int) -6155202564875855429L ^ 0x59bc)) {
                current = pool;
                table = pool.find(ComponentType.PRIMARY);
                return;
            }
            Layout layout = ticker.stage.layout;
            int[] path = new int[0x27de ^ (int) -7424646506453391393L];
            path[0x55c1 ^ (int) 7764985307035882945L] = (int) -8277803697803614070L ^ 0x288d;
            table = layout.findChild(path);
            return;
        }
        // Screen applies only in one mode; the lookup tries one stored name, then a second one if
        // the first findByName returns null.
        if (screen.isVisible() && screen.mode == (0x39fb ^ 0x39f9)) {
            current = screen;
            table = screen.findByName(decryptedStrings[0x41a2 ^ 0x41a6]);
            if (table == null) {
                table = screen.findByName(decryptedStrings[0x14d3 ^ 0x14d6]);
            }
            return;
        }
        // Last resort: the first body whose definition id matches sets selected to its shape,
        // while current and table keep their old values; if nothing matches, nothing changes.
        Iterator iterator = GameContext.bodies.iterator();
        while (iterator.hasNext()) {
            Body body = (Body) iterator.next();
            if (body.data.definition.id == (0x6645 ^ (int) 7705882588493145671L)) {
                selected.set(body.getShape());
                return;
            }
        }
    }

    /**
     * Returns false whenever the Hud is visible; otherwise it returns true only when the state
     * count and the offset-plus-constant sum both equal fixed values.
     */
    @Override
    public final boolean isDebugMode() {
        if (prefab.registry.get(Hud.class).isVisible()) {
            return false;
        } else if (GameContext.state.count == (0x3c6f ^ 0x3c69)
                && GameContext.state.offset + (0x5982 ^ (int) -3238413046355306109L) == (0x11f6 ^ (int) 4005589248752226804L)) {
            return true;
        }
        return false;
    }

    /**
     * Allocates the IV array and writes each of its bytes; it must run before decryptAllStrings.
     */
    public static void initCipherBytes4() {
        cipherBytes5 = new byte[0x49ef ^ 0x49ff];
        cipherBytes5[0xecb ^ 0xece] = (byte) ((int) -7400724620946419077L ^ 0x523e);
        cipherBytes5[(int) -4480319109329839910L ^ 0x18db] = (byte) ((int) 5688436106240989216L
                ^ 0xffffe7f7);
        cipherBytes5[(int) 6535675738895431032L ^ 0x3575] = (byte) (0xffffe80d ^ 0x1798);
        cipherBytes5[0x989 ^ (int) -5210288289214363263L] = (byte) (0xffffb345 ^ 0x4cc9);
        cipherBytes5[0x46ab ^ (int) 1419639699537938082L] = (byte) ((int) -4920118756803336989L
                ^ 0x2493);
        cipherBytes5[0x5917 ^ 0x5919] = (byte) ((int) -6104612845175936585L ^ 0x6991);
        cipherBytes5[(int) -5579697769213303749L ^ 0x6430] = (byte) ((int) -4362871987375162832L
                ^ 0xffffc5a1);
        cipherBytes5[0x4051 ^ (int) -4709790712214831018L] = (byte) ((int) 4187804606379590970L
                ^ 0x550);
        cipherBytes5[0x7ac ^ (int) -8925832770060548192L] = (byte) (0xa97
                ^ (int) 6715461077041154748L);
        cipherBytes5[(int) 3566227451719722500L ^ 0x2602] = (byte) ((int) 4038952455923316513L
                ^ 0x3763);
        cipherBytes5[0x7538 ^ (int) 7084508658800817468L] = (byte) ((int) -5248929375537055756L
                ^ 0xffffc853);
        cipherBytes5[0x73fe ^ (int) -5548041270376500239L] = (byte) (0xffffb96e
                ^ (int) 6912600668633056994L);
        cipherBytes5[0x1ef3 ^ 0x1ef1] = (byte) ((int) -3364824692769660088L ^ 0x6307);
        cipherBytes5[0x2322 ^ (int) 7571621060416643873L] = (byte) ((int) 3590612029758509560L
                ^ 0xffffee01);
        cipherBytes5[(int) 5347346094403629997L ^ 0x33ad] = (byte) (0xffff81e5 ^ 0x7e5a);
        cipherBytes5[0x4f4e ^ 0x4f44] = (byte) (0xffffde11 ^ 0x21c5);
    }

    @SneakyThrows
    public static String decryptString(String ciphertext, String key, byte[] iv) {
        if (ciphertext.isEmpty()) return "";
        byte[] cipherBytes = Base64.getDecoder().decode(ciphertext);
        // Salt placeholder.
        byte[] salt = new byte[0x20a6 ^ 0x20b6];
        // The ciphertext length is the decoded length minus the salt prefix, so input shorter than
        // that prefix makes this size negative and the allocation throws.
        byte[] encrypted = new byte[cipherBytes.length - (0xbaa ^ 0xb8a)];
        System.arraycopy(cipherBytes, 0x16a2 ^ 0x16a2, salt, 0x5c02 ^ (int) -8138246509410886654L,
                (int) 1055782078949363464L ^ 0xf18);
        System.arraycopy(cipherBytes, 0x51fa ^ (int) 8854531223410725338L, encrypted, 0x4825 ^ 0x4825,
                cipherBytes.length - ((int) 5238148775695884594L ^ 0x2112));
        // The password, salt, iteration count and key length in bits set the derived key; changing
        // any of them changes every decrypted result.
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 0x5b69 ^ 0x5f49,
                0x648e ^ (int) 2222200277765744014L);
        byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
        SecretKeySpec secret = new SecretKeySpec(encoded, "AES");
        Cipher cipher = Cipher.getInstance("");
        cipher.init((int) -837220594939308506L ^ 0x5624, secret, new IvParameterSpec(iv));
        return new String(cipher.doFinal(encrypted), "");
    }

    /**
     * Rebuilds the whole table, filling each slot with a decryptString call that uses the shared
     * cipherBytes5 IV.
     */
    public static void decryptAllStrings() {
        decryptedStrings = new String[0x6e67 ^ 0x6e61];
        decryptedStrings[(int) 8293503130415399748L ^ 0x341] = decryptString(
                "",
                "",
                cipherBytes5
        );
        decryptedStrings[(int) -2543771815021362346L ^ 0x4356] = decryptString(
                "",
                "",
                cipherBytes5
        );
        decryptedStrings[0x6a73 ^ (int) -65140570682529161L] = decryptString(
                "",
                "",
                cipherBytes5
        );
        decryptedStrings[0x5ff4 ^ 0x5ff7] = decryptString(
                "",
                "",
                cipherBytes5
        );
        decryptedStrings[0x3f0 ^ 0x3f2] = decryptString(
                "",
                "",
                cipherBytes5
        );
        decryptedStrings[0x5386 ^ 0x5387] = decryptString(
                "",
                "",
                cipherBytes5
        );
    }
}
