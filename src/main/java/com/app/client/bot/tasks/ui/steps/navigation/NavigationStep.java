/*
 * Picks, on each alpha change, the UI element the step should point at next by writing the
 * inherited owner and target fields, or by putting a matching unit's id into selectedId.
 * onAlphaChanged walks a fixed priority: two account feature checks that lead through the main
 * window's home tab, then the detail window's two slots and confirm button, then the shop window
 * in one mode, and last the unit list. canExecute gates the step on the popup window and on the
 * progress stage and step. The static block fills a byte array and then builds a string table from
 * it through decryptString, and later branches read that table by index.
 */
package com.app.client.bot.tasks.ui.steps.navigation;

import com.app.client.ClientState;
import com.app.client.bot.core.BotContext;
import com.app.client.bot.core.world.units.Unit;
import com.app.client.bot.tasks.ui.screens.windows.EntryType;
import com.app.client.bot.tasks.ui.screens.windows.InputDialog;
import com.app.client.bot.tasks.ui.screens.windows.ShopWindow;
import com.app.client.bot.tasks.ui.screens.windows.detail.DetailWindow;
import com.app.client.bot.tasks.ui.screens.windows.grid.ItemGrid;
import com.app.client.bot.tasks.ui.screens.windows.list.ListWindow;
import com.app.client.bot.tasks.ui.screens.windows.main.MainWindow;
import com.app.client.bot.tasks.ui.screens.windows.main.tabs.HomeTab;
import com.app.client.bot.tasks.ui.screens.windows.popup.PopupWindow;
import com.app.client.bot.tasks.ui.steps.Step;
import com.app.shared.model.entity.Entity;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class NavigationStep extends Step {
    /**
     * IV passed to every decryptString call in initDecodedStrings; written only by
     * initCipherBytes3.
     */
    public static byte[] cipherBytes4;
    /**
     * String table read by onAlphaChanged for the input dialog text and the shop item names.
     */
    public static String[] decodedStrings;

    static {
        // Order matters: initDecodedStrings passes cipherBytes4 as the IV, so swapping these calls
        // would hand it a null array.
        initCipherBytes3();
        initDecodedStrings();
    }

    public NavigationStep(BotContext context) {
        super(context);
    }

    @Override
    public final void onAlphaChanged() {
        MainWindow mainWindow;
        Button button = (mainWindow = game.ui.getWindow(MainWindow.class)).getTabButton(HomeTab.class);
        HomeTab homeTab = mainWindow.getTab(HomeTab.class);
        ListWindow listWindow = game.ui.getWindow(ListWindow.class);
        DetailWindow detailWindow = game.ui.getWindow(DetailWindow.class);
        ShopWindow shopWindow = game.ui.getWindow(ShopWindow.class);
        InputDialog inputDialog = game.ui.getWindow(InputDialog.class);
        // When this feature entry is present, the user is led to the home tab in order: the menu
        // button if the main window is hidden, then the tab button, then the list window's primary
        // entry, then a home-tab slot.
        if (ClientState.account.features.get(0x51ed
                ^ (int) 5231288750851510765L) != null) {
            if (mainWindow.isVisible()) {
                // An unchecked tab button comes first, because the list window and slot checks
                // below only matter once the home tab is showing.
                if (!button.isChecked()) {
                    owner = button;
                    target = button;
                    return;
                }
                if (listWindow.isVisible()) {
                    owner = listWindow;
                    target = listWindow.getEntry(EntryType.PRIMARY);
                    return;
                }
                owner = mainWindow;
                target = homeTab.slots.getSlot((int) -4150525909452956747L
                        ^ 0x5bb5);
                return;
            }
            owner = game.ui.hud.menuButton;
            target = game.ui.hud.menuButton;
            return;
        }
        // Same sequence as the branch above for a second feature entry; only the slot index
        // differs.
        if (ClientState.account.features.get((int) 1266963701043308352L
                ^ 0x2744) != null) {
            if (mainWindow.isVisible()) {
                if (!button.isChecked()) {
                    owner = button;
                    target = button;
                    return;
                }
                if (listWindow.isVisible()) {
                    owner = listWindow;
                    target = listWindow.getEntry(EntryType.PRIMARY);
                    return;
                }
                owner = mainWindow;
                target = homeTab.slots.getSlot(0x2734
                        ^ (int) -7065357511297063120L);
                return;
            }
            owner = game.ui.hud.menuButton;
            target = game.ui.hud.menuButton;
            return;
        }
        // With neither feature present, a visible main window ends the call with owner and target
        // left as they were.
        if (mainWindow.isVisible()) {
            return;
        }
        // The detail window is filled in order: first slot, then second slot, then the confirm
        // button.
        if (detailWindow.isVisible()) {
            owner = detailWindow;
            if (detailWindow.view.getFirstSlot()
                    .getItem() == null) {
                // An open list window whose current selection has the expected kind wins over the
                // grid, so its secondary entry is chosen before any cell.
                if (listWindow.isVisible()
                        && listWindow.getState().selection.current.kind
                        == (0x18f7 ^ 0x18f4)) {
                    owner = listWindow;
                    target = listWindow.getEntry(EntryType.SECONDARY);
                    return;
                }
                ItemGrid grid = detailWindow.view.grid;
                // The coordinate array starts at all zeros and has one index set before the cell
                // lookup.
                int[] coordinates = new int[0xdb5 ^ (int) 4937039605099662772L];
                coordinates[(int) 7510719437771655203L ^ 0x4823] = 0x7696 ^ 0x7695;
                target = grid.getCell(coordinates);
                return;
            }
            if (detailWindow.view.getSecondSlot()
                    .getItem() == null) {
                // The dialog text is set before the OK button is chosen, so pressing OK submits
                // the table string.
                if (inputDialog.isVisible()) {
                    inputDialog.setText(decodedStrings[0xefe
                            ^ 0xefd]);
                    owner = inputDialog;
                    target = inputDialog.getOkButton();
                    return;
                }
                if (listWindow.isVisible()
                        && listWindow.getState().selection.current.kind
                        == ((int) -4316566806790639661L ^ 0x6fdf)) {
                    owner = listWindow;
                    target = listWindow.getEntry(EntryType.SECONDARY);
                    return;
                }
                ItemGrid grid = detailWindow.view.grid;
                int[] coordinates = new int[(int) 3088296354447891341L ^ 0x1b8c];
                coordinates[0x1ce0 ^ (int) 6257497501771767008L] = 0x55d4 ^ 0x55d8;
                target = grid.getCell(coordinates);
                return;
            }
            // Both slots are filled here, so the confirm button is chosen; owner still holds the
            // detail window set above.
            target = detailWindow.view.getConfirmButton();
            return;
        }
        // In the one matching shop mode, the item is looked up by a first table name, and a second
        // name is tried only when the first lookup returns null.
        if (shopWindow.isVisible() && shopWindow.mode
                == ((int) 1448355614655806512L ^ 0x7c32)) {
            owner = shopWindow;
            target = shopWindow.findByName(decodedStrings[(int) 2494569691880634012L
                    ^ 0x3698]);
            if (target == null) {
                target = shopWindow.findByName(decodedStrings[(int) -5327670037471821273L
                        ^ 0x222]);
            }
            return;
        }
        // Last resort: the first unit whose type id matches has its id stored and the scan stops;
        // when no unit matches, nothing changes.
        Iterator iterator = ClientState.units.iterator();
        while (iterator.hasNext()) {
            Unit unit = (Unit) iterator.next();
            Entity entity = unit;
            if (unit.info.type.id
                    == (0x76a8 ^ (int) -1112543877106993494L)) {
                selectedId.set(entity.getId());
                return;
            }
        }
    }

    @Override
    public final boolean canExecute() {
        if (game.ui.getWindow(PopupWindow.class)
                .isVisible()) {
            return ((int) 6247603675238251272L ^ 0x3b08) != 0;
        }
        // Compares the stage with one constant and step plus one with another; both must hold for
        // this branch.
        if (ClientState.progress.stage
                == ((int) -7723561837819590234L ^ 0x9a0)
                && ClientState.progress.step
                + (0x20c9 ^ 0x20c8) == (0x2bf ^ (int) 6579064417642611390L)) {
            return (0x71b8 ^ (int) 1860020688014832057L) != 0;
        }
        return (0x4262 ^ (int) 8992304729065276002L) != 0;
    }

    /**
     * Sets the IV bytes one by one in mixed index order, each value cut to its low eight bits by
     * the byte cast.
     */
    public static void initCipherBytes3() {
        cipherBytes4 = new byte[0x4a7 ^ 0x4b7];
        cipherBytes4[0x385d ^ 0x3853] = (byte) ((int) 4741984893712493097L ^ 0xffff9580);
        cipherBytes4[(int) -7539045825125542931L ^ 0x13e9] = (byte) (0x5237 ^ 0x5271);
        cipherBytes4[0x277b ^ 0x2774] = (byte) (0xffffc347 ^ 0x3cee);
        cipherBytes4[(int) -6672234546194260311L ^ 0x5ea5] = (byte) ((int) 6038405086789507371L
                ^ 0x1949);
        cipherBytes4[0x2ce8 ^ 0x2cef] = (byte) (0x7d93 ^ (int) -5529965067287626355L);
        cipherBytes4[(int) -2112862857224762579L ^ 0x4b2f] = (byte) ((int) 8308629455476125349L
                ^ 0xffff9142);
        cipherBytes4[0x20a0 ^ 0x20ad] = (byte) ((int) -3817008513368962875L ^ 0xffffb726);
        cipherBytes4[(int) 2445396070142843102L ^ 0x18db] = (byte) ((int) -8418928854202040462L
                ^ 0xffffc0c0);
        cipherBytes4[0x4780 ^ (int) -9193583479424530552L] = (byte) (0x22d4 ^ 0x22af);
        cipherBytes4[0x30ab ^ (int) -3838863153806954335L] = (byte) ((int) 626762331237396713L
                ^ 0x308d);
        cipherBytes4[0x6007 ^ (int) -2787994448724729844L] = (byte) (0x473c ^ 0x4740);
        cipherBytes4[0x7ded ^ 0x7deb] = (byte) (0xffffd3e2 ^ 0x2c18);
        cipherBytes4[0xf2b ^ (int) -4831822518484463829L] = (byte) ((int) 6023403848356352760L
                ^ 0x5290);
        cipherBytes4[0xe77 ^ 0xe7e] = (byte) (0xffffc1ad ^ 0x3e2d);
        cipherBytes4[(int) 828845632050460448L ^ 0x7723] = (byte) (0x1e40 ^ 0x1e7a);
        cipherBytes4[0x7661 ^ 0x7660] = (byte) (0x4efd ^ 0x4ee2);
    }

    /**
     * Reads a Base64 payload whose leading bytes are a salt and whose remaining bytes are
     * ciphertext, derives an AES key from the password and that salt, decrypts with the given IV
     * and turns the bytes into a string. An empty input returns at once without touching the
     * cipher. Any failure, checked or not, leaves through rethrow$ with its own type.
     */
    public static String decryptString(String base64EncryptedData, String password, byte[] iv) {
        if (base64EncryptedData.isEmpty()) return "";
        try {
            byte[] fullEncryptedData = Base64.getDecoder().decode(base64EncryptedData);
            byte[] salt = new byte[0x460e ^ (int) -5022854662286457314L];
            salt[0x3f4a ^ (int) 2228182063402467143L] = (byte) 0;
            salt[0x7aaf ^ 0x7aac] = (byte) 0;
            salt[(int) 4355176939284084776L ^ 0x3826] = (byte) 0;
            salt[0x1b33 ^ 0x1b3b] = (byte) 0;
            salt[0x7936 ^ (int) -3451172841297249990L] = (byte) 0;
            salt[0x2bb9 ^ (int) -5878262223226262597L] = (byte) 0;
            salt[(int) -184674664490991561L ^ 0x3c] = (byte) 0;
            salt[(int) -3808706453254945589L ^ 0x44ca] = (byte) 0;
            salt[0x75db ^ 0x75db] = (byte) 0;
            salt[0x7b43 ^ 0x7b44] = (byte) 0;
            salt[(int) -147654314142197613L ^ 0x189a] = (byte) 0;
            salt[0x34bd ^ (int) -3575112025363172169L] = (byte) 0;
            salt[0x4e32 ^ (int) 4119316697100340790L] = (byte) 0;
            salt[(int) -7853002789092306097L ^ 0x534a] = (byte) 0;
            salt[(int) 6503253120972247479L ^ 0x51b8] = (byte) 0;
            // The ciphertext length is the payload length minus the header size; a payload shorter
            // than the header makes this size negative and the allocation throws, which the catch
            // rethrows.
            byte[] encryptedData = new byte[fullEncryptedData.length - (0x6322 ^ (int) -1417092414564179198L)];
            // The leading bytes of the payload overwrite the salt.
            System.arraycopy(fullEncryptedData, 0x1980 ^ 0x1980, salt, (int) 834434982230367664L ^ 0x1db0,
                    (int) 1398214925196745980L ^ 0x5cec);
            System.arraycopy(fullEncryptedData, 0x7e76 ^ 0x7e56, encryptedData, (int) 7703561313288481692L ^ 0x6b9c,
                    fullEncryptedData.length - (0x32f3 ^ (int) 7378526507678839507L));
            // Arguments are the password characters, the salt, the iteration count and the key
            // length in bits.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x7cef ^ 0x7b14, 0x2a1 ^ 0x3a1);
            byte[] key = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0xaa1 ^ 0xaa3, keySpec, new IvParameterSpec(iv));
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData, "");
        } catch (Throwable throwable) {
            // rethrow$ never returns normally; the throw gives this path an end without a return
            // value.
            throw rethrow$(throwable);
        }
    }

    /**
     * Each entry is decrypted with cipherBytes4 as the IV. A decryption error thrown here escapes
     * the static block, so class initialization fails with ExceptionInInitializerError.
     */
    public static void initDecodedStrings() {
        decodedStrings = new String[0x5b4a ^ (int) -7396758433396925620L];
        decodedStrings[0x6f6d ^ (int) -7488893766888034452L] = decryptString("",
                "", cipherBytes4);
        decodedStrings[0x516a ^ (int) 4578775565233836393L] = decryptString("",
                "", cipherBytes4);
        decodedStrings[0x4f20 ^ 0x4f25] = decryptString("",
                "", cipherBytes4);
        decodedStrings[(int) 8410621184860767384L ^ 0x449a] = decryptString("",
                "", cipherBytes4);
        decodedStrings[0x673d ^ (int) 6051859857823262521L] = decryptString("",
                "", cipherBytes4);
        decodedStrings[(int) -7817483482568845095L ^ 0x18d9] = decryptString("",
                "", cipherBytes4);
    }

    // Lets checked exceptions pass through without being declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // with its type and stack trace kept.
        throw (T) thrown;
    }
}
