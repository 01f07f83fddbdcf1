/*
 * Shows a panel with a scrolling list of clickable row buttons and a countdown to the current
 * session's end time, drawn each frame in its corner. Callers fill the list through setRows, which
 * hands the old row buttons back to a pool and fills the table again from that pool. Each row
 * button paints its own background and centred caption, and reports clicks through a listener
 * bound to the panel. Its labels and texture names come from static string tables. Each table is
 * filled once, at class initialisation, by decrypting entries with a key derived from a
 * passphrase, after a byte array used as the cipher IV has been filled.
 */
package com.app.game.ui.panel.menu.section.dialog.list;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.CacheKey;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.client.MainGame;
import com.app.game.GameData;
import com.app.ui.fonts.FontRegistry;
import com.game.ui.screens.menu.PanelStyles;
import com.app.game.ui.panel.menu.section.dialog.BasePanel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class ListPanel extends BasePanel {

    final class RowButton extends ContrastTextButton {

        /**
         * Built from three entries of the nested class's rowStrings table; the static initializer
         * below runs when the class is initialised, before any instance exists, so the table is
         * already filled when this field is set.
         */
        private CacheKey texture = CacheKey.intern(rowStrings[3], rowStrings[4], rowStrings[5],
                (0x5705 ^ (int) 5851351667546543877L) != 0);

        /**
         * Position of this row in the list, set by setup each time the button is taken from the
         * pool.
         */
        int index;

        public RowButton(String tag, SpriteRenderer spriteRenderer) {
            super(tag, spriteRenderer);

            // The listener gets both this button and the outer panel, so a click can be handled
            // with the row's index in the panel's context.
            addListener(new ClickAction(this, ListPanel.this));
        }

        /**
         * Returns the button itself so setRows can chain it straight into the table's add call.
         */
        public final RowButton setup(int index, String text) {
            this.index = index;
            setCaption(text);
            return this;
        }

        @Override
        protected final void drawBackground() {

            // Darken the background while the button is held down.
            if (isPressed()) {
                // The tint stays set only for the draw below.
                renderer.setColor(Color.GRAY);
            }

            renderer.draw(texture, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
            // Resets the colour so the gray tint does not carry over to later draws through the
            // same renderer.
            renderer.resetColor();
        }

        @Override
        protected final void drawContrastCaption() {
            // The caption is centred on the button, since the x and y given are its midpoint and
            // the anchor is CENTER.
            renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2f, getY() + getHeight() / 2f, Anchor.CENTER, 22f, Color.WHITE);
        }

        /**
         * Base64-decodes the input and splits it into a salt and a cipher body. It then derives an
         * AES key from the passphrase and salt through a SecretKeyFactory and decrypts the body
         * with the IV given. Any failure reaches the caller unchanged through rethrow.
         */
        public static String decryptRow(String encryptedText, String passphrase, byte[] iv) {
            if (encryptedText.isEmpty()) return "";
            try {
                byte[] decodedBytes = Base64.getDecoder().decode(encryptedText);

                // Salt; its leading bytes come from the encoded input.
                byte[] salt = new byte[0x19a3 ^ (int) -7776419274481985101L];
                // The body gets every decoded byte after the leading header; a decoded input
                // shorter than that header makes this array size negative and throws.
                byte[] body = new byte[decodedBytes.length - (0x2534 ^ (int) -8513420007319788268L)];
                System.arraycopy(decodedBytes, (int) -1445006506532508898L ^ 0x6b1e, salt, 0,
                        (int) -7265756828447779047L ^ 0x5709);
                // Copies everything from offset 32 on, so the body starts right after the 32-byte
                // header.
                System.arraycopy(decodedBytes, 32, body, (int) 9203496697735415632L ^ 0x750,
                        decodedBytes.length - 32);

                // The key is stretched over 1872 iterations; changing the count, salt or key
                // length gives a different key, and decryption then fails.
                PBEKeySpec pbeKeySpec = new PBEKeySpec(passphrase.toCharArray(), salt, 1872,
                        0x42c7 ^ (int) 1947016590625096647L);
                byte[] derivedKeyBytes = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();

                SecretKeySpec secretKey = new SecretKeySpec(derivedKeyBytes, "AES");

                Cipher cipher = Cipher.getInstance("");
                // The IV must have the length the chosen cipher mode expects, or init throws.
                cipher.init((int) -8143326579548743918L ^ 0x1710, secretKey, new IvParameterSpec(iv));

                byte[] decryptedBytes = cipher.doFinal(body);

                return new String(decryptedBytes, "");

            } catch (Throwable e) {
                // Written as a throw so the compiler sees that the method ends here; rethrow
                // itself never returns.
                throw rethrow(e);
            }
        }

        public static String[] rowStrings;
        /**
         * Serves as the IV for every decryptRow call, so it must be filled before rowStrings is
         * built.
         */
        public static byte[] rowCipherData;

        public static void initRowCipherData() {
            // Each element is then set one by one; any index left unassigned keeps its default of
            // zero.
            rowCipherData = new byte[0x4b99 ^ 0x4b89];
            rowCipherData[0x4b41 ^ 0x4b44] = (byte) ((int) 4667696553790558473L ^ 0xffffae94);
            rowCipherData[0x2138 ^ 0x2134] = (byte) (0xdc5 ^ (int) -6367259673103430202L);
            rowCipherData[(int) -2218034649114838684L ^ 0x796e] = (byte) (0xffffdae6
                    ^ (int) 7356993620420863265L);
            rowCipherData[(int) -2770461855351561656L ^ 0x2240] = (byte) (0x4fa0
                    ^ (int) 4356134154350383053L);
            rowCipherData[0x1ef5 ^ (int) -3553870783564472590L] = (byte) (0xfffffbba ^ 0x460);
            rowCipherData[0x4d77 ^ (int) -1496383845925106306L] = (byte) (0xffffa956 ^ 0x56ec);
            rowCipherData[0x416e ^ 0x416e] = (byte) ((int) 4275429459705728518L ^ 0xe70);
            rowCipherData[0x379c ^ (int) -113607309522880616L] = (byte) (0x5340 ^ 0x5300);
            rowCipherData[0x6090 ^ (int) -3165932582722314090L] = (byte) (0x3e02 ^ 0x3e32);
            rowCipherData[0x6a26 ^ 0x6a25] = (byte) ((int) -7561033296017094545L ^ 0x816);
            rowCipherData[(int) 4491969255364889203L ^ 0xa7c] = (byte) (0xffffaca4
                    ^ (int) -8078064087629540558L);
            rowCipherData[0x2d09 ^ (int) -2050429773796070140L] = (byte) (0x351b
                    ^ (int) -2488830949853219545L);
            rowCipherData[0x4294 ^ (int) 1260699585731379866L] = (byte) (0x6d51 ^ 0x6d1e);
            rowCipherData[0x8aa ^ (int) 4833042293491501217L] = (byte) (0xffff8e1e ^ 0x71e3);
            rowCipherData[0x543e ^ 0x543f] = (byte) (0x77af ^ (int) 1954461705979328415L);
            rowCipherData[0x39ce ^ 0x39cc] = (byte) (0x4616 ^ 0x4642);
        }

        public static void initRowStrings() {
            rowStrings = new String[0x48ce ^ (int) 1644348587418601672L];
            // Every entry is decrypted with the same IV array, which is why initRowCipherData has
            // to run first.
            rowStrings[(int) -5727983757080649098L ^ 0x2277] = decryptRow("", "", rowCipherData);
            rowStrings[(int) -6877417112587973135L ^ 0x4df2] = decryptRow("", "", rowCipherData);
            rowStrings[0x23 ^ (int) -8335869697140457439L] = decryptRow("", "", rowCipherData);
            rowStrings[(int) 4133199637718792588L ^ 0x798c] = decryptRow("", "", rowCipherData);
            rowStrings[5] = decryptRow("", "", rowCipherData);
            rowStrings[0xbf4 ^ (int) -3305957896780510224L] = decryptRow("", "", rowCipherData);
        }

        // Throws any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at run time, so the original throwable is
            // thrown as is, even a checked one.
            throw (T) thrown;
        }

        static {
            // Order matters: the IV bytes must exist before the strings are decrypted with them.
            initRowCipherData();
            initRowStrings();
        }

    }

    /**
     * Recycles row buttons between setRows calls so they are not rebuilt each time the list
     * changes.
     */
    private ActorPool actorPool = new ActorPool(this);
    private Table rowTable;
    public static byte[] cipherData;
    public static String[] strings;

    public ListPanel(SpriteRenderer spriteRenderer) {
        // Uses the strings table in the super call, which works because the static initializer
        // fills the table before any constructor runs.
        super(spriteRenderer, PanelStyles.DEFAULT, strings[8]);
        // The table is top-aligned, so a short list sits at the top of the scroll pane.
        Actor rowTableActor = ScrollPaneFactory.createScrollPane(rowTable = new Table().top());
        rowTableActor.setSize(733f, 330f);
        rowTableActor.setPosition(176f, 179f);
        addActor(rowTableActor);

    }

    @Override
    protected final void drawContent() {
        super.drawContent();

        String remainingText;
        // Milliseconds left until the session's end time; zero or less means the session has
        // ended.
        long remaining = GameData.session.endTime - System.currentTimeMillis();
        if (remaining <= 0L) {
            remainingText = "";
        } else {
            // Split the remaining time into years, 30-day months, days, hours, minutes and seconds.
            long totalSeconds = remaining / 1000L;
            // Uses 365-day years and 30-day months. For example, 90,061,000 ms is 90,061 s: no
            // years or months, 1 day with 3,661 s left, then 1 hour, 1 minute and 1 second.
            long years = totalSeconds / 31536000L;
            long afterYears = totalSeconds % 31536000L;
            long months = afterYears / 2592000L;
            long afterMonths = afterYears % 2592000L;
            long days = afterMonths / 86400L;
            long afterDays = afterMonths % 86400L;
            long hours = afterDays / 3600L;
            long afterHours = afterDays % 3600L;
            long minutes = afterHours / 60L;
            long seconds = afterHours % 60L;
            StringBuilder builder = new StringBuilder();
            // Units above seconds are shown only when non-zero, each followed by its suffix from
            // the strings table.
            if (years > 0L) {
                builder.append(years).append(strings[9]);
            }
            if (months > 0L) {
                builder.append(months).append(strings[0x3765 ^ (int) 8029268465963513711L]);
            }
            if (days > 0L) {
                builder.append(days).append(strings[0x79c9 ^ (int) -6006763976820491838L]);
            }
            if (hours > 0L) {
                builder.append(hours).append(strings[(int) -6014486246414327113L ^ 0x62bb]);
            }
            if (minutes > 0L) {
                builder.append(minutes).append(strings[0x2e97 ^ (int) 4638132863668072090L]);
            }
            // Seconds are always shown, even when zero, so the text is never blank while time
            // remains.
            builder.append(seconds).append(strings[0x1b55 ^ (int) 1064190151741152091L]);
            // The trim removes any whitespace that the unit suffixes put at the start or end of
            // the text.
            remainingText = builder.toString().trim();
        }

        // Anchored on the right, so the text grows leftwards from a point 100 units in from the
        // panel's right edge and 120 below its top.
        spriteRenderer.drawText(
        FontRegistry.footerFont,
        "" + remainingText,
                getX() + getWidth() - 100f,
                getY() + getHeight() - 120f,
                Anchor.RIGHT, 22f,
        strings[15]);
    }

    public final void setRows(String... texts) {
        // Return the current row buttons to the pool before rebuilding the table.
        for (Actor actor : rowTable.getChildren()) {
            if (actor instanceof RowButton) {
                actorPool.free((RowButton) actor);
            }
        }
        rowTable.clear();

        // With no texts the table stays empty and keyboard focus is left as it was.
        if (texts.length == 0) {
            return;
        }

        for (int i = (int) 3554025269243176422L ^ 0x65e6; i < texts.length; i++) {
            // Each text becomes one fixed-size row with its loop index, so a click can be matched
            // to the position in the array passed in.
            rowTable.add(actorPool.obtain().setup(i, texts[i]))
            .size(730f, 58f)
            .space(10f).row();
        }

        // Runs only after at least one row has been added.
        MainGame.instance.getGameScreen().getStage().setKeyboardFocus(focusActor);
    }

    /**
     * Works the same way as decryptRow: Base64 decode, salt and body split, key derivation from
     * the passphrase, then AES decryption with the IV given. Failures are rethrown unchecked.
     */
    public static String decrypt(String encryptedText, String passphrase, byte[] iv) {
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText);

            // Salt; part of it comes from the encoded input.
            byte[] salt = new byte[16];
            // A decoded input shorter than the header gives a negative array size here and throws.
            byte[] body = new byte[decodedBytes.length - ((int) -1796753603541574515L ^ 0x5cad)];
            System.arraycopy(decodedBytes, 0, salt, (int) -4428409872597377178L ^ 0x1f66,
                    0x38a0 ^ (int) 8598642663962458288L);
            System.arraycopy(decodedBytes, (int) -8167852543615930520L ^ 0x6f48, body, 0x53bf ^ (int) -9047733395144027201L,
                    decodedBytes.length - ((int) 2651028431281610766L ^ 0x602e));

            // The key length is 256 bits; the salt, iteration count and key size must match those
            // used to make the input.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(passphrase.toCharArray(), salt, 0x4a55 ^ (int) -3876716242479853627L,
                    256);
            byte[] derivedKeyBytes = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();

            SecretKeySpec secretKey = new SecretKeySpec(derivedKeyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init((int) -6232676872883261716L ^ 0x2eee, secretKey, new IvParameterSpec(iv));

            byte[] decryptedBytes = cipher.doFinal(body);

            return new String(decryptedBytes, "");

        } catch (Throwable e) {
            // Written as a throw so the compiler sees that the method ends here.
            throw rethrow(e);
        }
    }

    public static void initCipherData() {
        // The array is sized first and then filled element by element; it is later passed as the
        // IV for every entry in strings.
        cipherData = new byte[(int) -2411514950045374058L ^ 0x6986];
        cipherData[(int) -5607871547789254028L ^ 0x6279] = (byte) (0xffff8963
                ^ (int) 8765608576996636297L);
        cipherData[(int) -3314078829533716307L ^ 0x20a5] = (byte) ((int) 1046379072688512833L
                ^ 0xffffa0f4);
        cipherData[(int) -6279044214529425559L ^ 0x7f65] = (byte) ((int) -8287938235779222041L
                ^ 0x75a7);
        cipherData[0x2bfe ^ (int) -6490025759866868752L] = (byte) (0xffffd140 ^ 0x2eef);
        cipherData[0x6f92 ^ 0x6f9b] = (byte) (0x4337 ^ (int) 8241198138216432406L);
        cipherData[0x1006 ^ 0x1000] = (byte) ((int) -363795914793406313L ^ 0xffffcf4f);
        cipherData[(int) -8238300654494262095L ^ 0x5cb0] = (byte) (0xfffff1ed
                ^ (int) 4307741873063071289L);
        cipherData[0x1452 ^ (int) -6793311877586742184L] = (byte) (0x6421 ^ 0x6469);
        cipherData[(int) -2417154100371101827L ^ 0x677e] = (byte) (0xffffeb46
                ^ (int) 6698209507673117884L);
        cipherData[0x1073 ^ (int) -1679063781574963081L] = (byte) ((int) -7332034203959158517L
                ^ 0xffffe6a8);
        cipherData[(int) -4142106661156272059L ^ 0x484a] = (byte) ((int) -8953024534429038059L
                ^ 0xfffff5c2);
        cipherData[0x5496 ^ (int) 9102408702484305043L] = (byte) (0x72d8 ^ 0x72c7);
        cipherData[0x560 ^ 0x56b] = (byte) ((int) 4344311737177106631L ^ 0xffff972f);
        cipherData[0x34f5 ^ (int) 6696688440710280437L] = (byte) (0x6658 ^ 0x6602);
        cipherData[0x47a3 ^ (int) 3029767117118392225L] = (byte) (0xffffb0fa ^ 0x4f09);
        cipherData[(int) 2498472949569320832L ^ 0x7787] = (byte) (0x36f3 ^ 0x36bc);
    }

    public static void initStrings() {
        // Entries are assigned in no particular order; the constructor and drawContent read them
        // by index.
        strings = new String[0x5e1e ^ (int) -8135856446010008050L];
        strings[(int) 8697725974638253822L ^ 0x56fe] = decrypt("", "", cipherData);
        strings[4] = decrypt("", "", cipherData);
        strings[0x7312 ^ (int) -6392931916697275621L] = decrypt("", "", cipherData);
        strings[0x7a37 ^ (int) -1848961503709857226L] = decrypt("", "", cipherData);
        strings[15] = decrypt("", "", cipherData);
        strings[0x4ce ^ (int) 2490583786136274112L] = decrypt("", "", cipherData);
        strings[(int) -916560185768530809L ^ 0x2c85] = decrypt("", "", cipherData);
        strings[5] = decrypt("", "", cipherData);
        strings[0x4a74 ^ (int) 403703230489447039L] = decrypt("", "", cipherData);
        strings[3] = decrypt("", "", cipherData);
        strings[6] = decrypt("", "", cipherData);
        strings[0x650e ^ (int) -4223098654753266429L] = decrypt("", "", cipherData);
        strings[(int) 4938920109285585245L ^ 0x3151] = decrypt("", "", cipherData);
        strings[0x24ed ^ (int) 2612152753845183722L] = decrypt("", "", cipherData);
        strings[(int) -6852164083571991357L ^ 0x5ccb] = decrypt("", "", cipherData);
        strings[10] = decrypt("", "", cipherData);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the caught throwable leaves unchanged without a
        // throws clause.
        throw (T) thrown;
    }

    static {
        // The IV bytes must be filled before the strings are decrypted, and both must be done
        // before a ListPanel is constructed.
        initCipherData();
        initStrings();
    }

}
