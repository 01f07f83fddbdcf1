/*
 * Menu panel that keeps one tab and one TabRow for each entry in the session list held by
 * SpriteRenderer. On each refresh it adds rows and tabs when the session has more entries than
 * there are tabs, adds a header in that case, and then writes every entry's texture and label into
 * its tab and binds the matching row. A static block fills an IV array and then a string table
 * through decryptString. decryptString derives an AES key from a password and a salt stored at the
 * front of a Base64 payload, and the header labels come from that table.
 */
package com.game.core.ui.panels.menu.entries.tabs.pages;

import com.app.client.screen.game.GameScreen;
import com.a.a.c.SpriteRenderer;
import com.game.core.model.tabs.TabItem;
import com.game.client.ui.screen.PanelType;
import com.game.core.ui.panels.menu.entries.EntryPanel;
import com.game.core.ui.panels.menu.entries.tabs.BasePanel;
import com.game.core.ui.panels.menu.entries.tabs.PanelFrame;
import com.game.core.ui.panels.menu.entries.tabs.pages.rows.TabHeader;
import com.game.core.ui.panels.menu.entries.tabs.pages.rows.TabRow;
import com.badlogic.gdx.utils.Array;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TabPanel extends BasePanel {
    /**
     * Rows are kept in the same order as tabs, so row i, tab i and session entry i always belong
     * together.
     */
    private final Array<TabRow> rows;
    private TabHeader header;
    public static byte[] ivBytes;
    public static String[] strings;

    static {
        // The order matters: initStrings passes ivBytes to every decryptString call, so running it
        // first would hand over a null IV.
        initIvBytes();
        initStrings();
    }

    @Override
    protected final void refresh() {
        super.refresh();
        // Rows are only added when the tab count falls short of the session size adjusted by a
        // computed offset; otherwise the rows already built are reused.
        if (this.getTabCount() < SpriteRenderer.session.entries.size + ((int) -886770567481373303L ^ 0x4d88)) {
            // n is the shortfall between entries and tabs; for example, 5 session entries and 3
            // tabs give n = 2 new rows.
            final int n = SpriteRenderer.session.entries.size - this.getTabCount();
            int i = 0x45c2 ^ (int) 4417034363951138242L;
            while (i < n) {
                final TabRow row = new TabRow(this.skin);
                // Each new tab's enabled state follows its row and is read each time the check is
                // asked, so it tracks whatever item is bound to the row later.
                this.addEntry("", "", row, null, new EntryPanel.EnabledCheck() {
                    @Override
                    public final boolean isEnabled() {
                        return row.getState().enabled;
                    }
                });
                this.rows.add(row);
                ++i;
            }
            // The header labels are taken from the decrypted string table filled in the static
            // block.
            this.addHeader(TabPanel.strings[(int) 7075838038953169415L ^ 0x1205], TabPanel.strings[0x7c06 ^ 0x7c05], this.header);
        }
        int i = 0x4b7 ^ (int) 3270427818479060151L;
        // This loop needs rows to hold at least as many rows as there are session entries, because
        // the libGDX Array.get call throws for an index past its size.
        while (i < SpriteRenderer.session.entries.size) {
            final TabItem item = SpriteRenderer.session.entries.get(i);
            this.setTab(i, item.texture, item.label);
            this.rows.get(i).bind(item);
            ++i;
        }
    }

    /**
     * The frame becomes a child at construction; the header is built here but is only placed when
     * refresh adds rows.
     */
    public TabPanel(final GameScreen screen) {
        super(screen, PanelType.TAB_PANEL);
        this.rows = new Array<TabRow>();
        this.header = new TabHeader(this.skin);
        this.addActor(new PanelFrame(this.skin));
    }

    public static void initIvBytes() {
        ivBytes = new byte[0x277c ^ 0x276c];
        TabPanel.ivBytes[0x3a0e ^ 0x3a0d] = (byte) (0xcfb ^ (int) 855953885074820311L);
        TabPanel.ivBytes[(int) -9023414749148190610L ^ 0x686b] = (byte) (0x1d9f ^ 0x1dd4);
        TabPanel.ivBytes[0x4369 ^ 0x4360] = (byte) ((int) -2185277032332516954L ^ 0x219b);
        TabPanel.ivBytes[0x56e0 ^ 0x56ef] = (byte) ((int) -6620881572151135592L ^ 0xffff8d7a);
        TabPanel.ivBytes[0x5695 ^ (int) -5448273075625765221L] = (byte) ((int) -9025805375189785112L ^ 0xffff9a45);
        TabPanel.ivBytes[0x843 ^ 0x849] = (byte) ((int) -903939883930738440L ^ 0x20cb);
        TabPanel.ivBytes[0x15f9 ^ (int) -5230436569210415623L] = (byte) ((int) -5967495013523752276L ^ 0xffff8502);
        TabPanel.ivBytes[0x6dd5 ^ (int) -975683588873753128L] = (byte) ((int) -1833919836749559440L ^ 0xfffff6c8);
        TabPanel.ivBytes[0x784d ^ (int) -1878764453575493553L] = (byte) (0x747f ^ 0x7413);
        TabPanel.ivBytes[(int) 3550042052148355470L ^ 0x618f] = (byte) ((int) -697187824817916397L ^ 0xffffc9d4);
        TabPanel.ivBytes[0x3dde ^ (int) 5488388353638284760L] = (byte) ((int) 6093004394683435573L ^ 0xa07);
        TabPanel.ivBytes[0x4921 ^ (int) 2273465956598565162L] = (byte) (0xffffae5b ^ 0x5194);
        TabPanel.ivBytes[0x4a66 ^ (int) 4065665640675953258L] = (byte) ((int) -7355386001277046312L ^ 0x31d0);
        TabPanel.ivBytes[0x271f ^ 0x2717] = (byte) (0xffff9db1 ^ (int) -4109604526208556437L);
        TabPanel.ivBytes[0x6b4 ^ (int) -1208657866437687629L] = (byte) ((int) -4268784707212142547L ^ 0xffffe7c1);
        TabPanel.ivBytes[0x498f ^ 0x498b] = (byte) ((int) 6521511009767665946L ^ 0xffffce98);
    }

    public static String decryptString(final String data, final String password, final byte[] iv) {
        // Empty input returns an empty string before any Base64 or key work is done.
        if (data.isEmpty()) return "";
        try {
            final byte[] decode = Base64.getDecoder().decode(data);
            // placeholder salt
            final byte[] salt = new byte[0x2b43 ^ (int) -383173445728326829L];
            // The decoded payload is laid out as a fixed-length salt prefix followed by the cipher
            // text, so a payload shorter than that prefix gives a negative array size.
            final byte[] cipherText = new byte[decode.length - (0x6300 ^ 0x6320)];
            System.arraycopy(decode, 0xb63 ^ 0xb63, salt, 0xf65 ^ (int) 4781453920880824165L, (int) -5463947395563751395L ^ 0x780d);
            System.arraycopy(decode, 0x3f9f ^ 0x3fbf, cipherText, (int) 4303271469237938893L ^ 0x2acd, decode.length - ((int) 3477528667591017864L ^ 0x5a8));
            // Key derivation uses the password, that salt, a fixed iteration count and a fixed key
            // length, and the derived bytes are then wrapped as an AES key.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 0x444e ^ (int) -9045770260082311095L, (int) -3218069598750360052L ^ 0x3f0c);
            final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            final Cipher instance = Cipher.getInstance("");
            // The mode comes from the computed constant and the IV comes from the caller;
            // initStrings passes the same static ivBytes for every string.
            instance.init((int) 6729406672642530065L ^ 0x5b13, secretKeySpec, new IvParameterSpec(iv));
            final byte[] decrypted = instance.doFinal(cipherText);
            return new String(decrypted, "");
        }
        catch (Throwable t) {
            // Any failure, checked or not, is rethrown unchanged rather than wrapped.
            throw rethrow(t);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees the
     * method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    public static void initStrings() {
        // Each slot is filled by decrypting its own stored payload with the shared password
        // argument and the shared IV.
        TabPanel.strings = new String[(int) -2937162064528930440L ^ 0x97c];
        TabPanel.strings[0x6ce8 ^ 0x6ce8] = decryptString("", "", TabPanel.ivBytes);
        TabPanel.strings[(int) -6739654640704404541L ^ 0x43c1] = decryptString("", "", TabPanel.ivBytes);
        TabPanel.strings[0x29c5 ^ 0x29c6] = decryptString("", "", TabPanel.ivBytes);
        TabPanel.strings[0x39b5 ^ (int) 2892808061817207220L] = decryptString("", "", TabPanel.ivBytes);
    }
}
