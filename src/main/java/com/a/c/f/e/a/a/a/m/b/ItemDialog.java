/*
 * Builds a two-column chat-style panel: the left column scrolls ItemRow entries for the selected
 * PageView, and the right column scrolls one ItemButton per page in MainGame.state.pages, with a
 * ChatInput spanning both columns underneath. onHidden rebuilds each list only when its flag is
 * set (state.pagesChanged for buttons, the selected page's selected flag for rows), returning old
 * widgets to their pools before clearing. Text submitted in the ChatInput reaches onSubmit, which
 * sends either the two groups matched by inputPattern or the selected page's title with the raw
 * text. Each class fills its string table in a static initializer, and later code indexes into
 * that table.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.a.c.f.e.a.a.a.m.b.LabelStyles.LabelWidthValue;
import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.game.client.MainGame;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.o.ItemData;
import com.a.c.c.o.PageView;
import com.a.c.Session;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.data.chat.ChatMessage;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatInput;
import com.game.client.net.MessageSender;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ItemDialog extends ParentFirstVisibilityActor implements ChatInput.Listener {
    /**
     * Compiled once in the static block from cipherStrings[3]; onSubmit requires a whole-string
     * match and reads groups 1 and 2.
     */
    private static final Pattern inputPattern;
    /**
     * Pools that onHidden obtains rows and buttons from and frees them back to, so a rebuilt list
     * reuses widgets instead of allocating new ones.
     */
    private ObjectPool itemRowPool = new ObjectPool(this);
    private ObjectPool2 itemButtonPool = new ObjectPool2(this);
    private ChatInput header;
    private Table itemList;
    private Table itemRowTable;
    /**
     * Package-private because ItemButton.drawBackground compares against it by identity to
     * highlight the current page; onSubmit also uses its title as the fallback recipient.
     */
    PageView selectedItem;

    public static byte[] cipherBytes;
    public static String[] cipherStrings;

    static {
        initCipherBytes();
        initCipherStrings();
        inputPattern = Pattern.compile(cipherStrings[3]);
    }

    public ItemDialog(SpriteRenderer renderer) {
        super(renderer);

        // The left table has a fixed width of 840 and only grows vertically, the right table takes
        // the remaining space, and row() ends the first row so the header lands on a second row.
        var table = (Table) new CaptionActor(this, this.renderer).pad(15).padTop(50);
        add(table).width(840).growY().space(10);

        var table2 = (Table) new DecryptedSprite(this, this.renderer).pad(15);
        add(table2).grow().space(10).row();

        // colspan(2) makes the input span both columns; passing this as the listener is what
        // routes submitted text into onSubmit.
        add(header = new ChatInput(this.renderer, ChatMessage.Channel.DIRECT, cipherStrings[2], this))
                .height(83).growX().colspan(2);

        // Both list tables are top-aligned inside their scroll panes, so a short list sits at the
        // top instead of being centred.
        itemRowTable = new Table().top();
        table.add(ScrollPaneFactory.createScrollPane(itemRowTable)).grow();

        itemList = new Table().top().left();
        table2.add(ScrollPaneFactory.createScrollPane(itemList)).grow();
    }

    /**
     * Calls onHidden straight away so the lists refresh as soon as the selection changes, not only
     * when the panel is hidden.
     */
    public final void setSelectedItem(PageView page) {
        selectedItem = page;
        onHidden();
    }

    @Override
    public final void onHidden() {
        // The flag is cleared before rebuilding, so repeated calls with no new change leave the
        // button list untouched.
        if (MainGame.state.pagesChanged) {
            MainGame.state.pagesChanged = false;

            // Buttons must be freed while they are still children; after clear() the table no
            // longer references them and they could not be returned to the pool.
            itemList.getChildren()
                    .forEach(actor -> {
                        if (actor instanceof ItemButton) {
                            itemButtonPool.free(((ItemButton) actor));
                        }
                    });
            itemList.clear();

            for (PageView page : MainGame.state.pages) {
                // Each page becomes a button 104 high with 10 spacing, which matches the 81-pixel
                // icon plus its 11-pixel margins drawn in drawBackground.
                itemList.add(((ItemButton) itemButtonPool.obtain()).setPage(page)).height(104).growX().space(10).row();
            }
        }

        // Rows are rebuilt only when the page's selected flag is set, and the flag is reset here,
        // so a page whose flag is false keeps whatever rows are already shown.
        if (selectedItem != null && selectedItem.selected) {
            selectedItem.selected = false;

            itemRowTable.getChildren()
                    .forEach(actor -> {
                        if (actor instanceof ItemRow) {
                            itemRowPool.free(((ItemRow) actor));
                        }
                    });
            itemRowTable.clear();

            for (ItemData item : selectedItem.items) {
                itemRowTable.add(((ItemRow) itemRowPool.obtain()).setItem(item)).minHeight(52).growX().space(10).row();
            }
        }
    }

    @Override
    public final boolean onSubmit(String input) {
        StringPair pair;

        // A null input skips matching, so it falls through to the selected-page branch below.
        if (input == null) {
            pair = null;
        } else {
            Matcher matcher = inputPattern.matcher(input);
            if (!matcher.matches()) {
                pair = null;
            } else {
                // Both groups are trimmed, so surrounding spaces inside the matched parts are not
                // sent.
                String first = matcher.group(1).trim();
                String second = matcher.group(2).trim();
                pair = new StringPair(first, second);
            }
        }

        if (pair != null) {
            MessageSender.getInstance()
                    .sendStringPair(pair.first, pair.second);
            return true;
        }

        // Example: text that does not match, such as "hello", with a page selected sends that
        // page's title and "hello" untrimmed, and returns true; with no page selected it returns
        // false.
        if (selectedItem != null) {
            MessageSender.getInstance()
                    .sendStringPair(selectedItem.title, input);
            return true;
        }

        return false;
    }

    // IV for the string table of this class
    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[0] = (byte) 62;
        cipherBytes[1] = (byte) 49;
        cipherBytes[2] = (byte) 13;
        cipherBytes[3] = (byte) -40;
        cipherBytes[4] = (byte) -123;
        cipherBytes[5] = (byte) 15;
        cipherBytes[6] = (byte) -110;
        cipherBytes[7] = (byte) -73;
        cipherBytes[8] = (byte) -24;
        cipherBytes[9] = (byte) -68;
        cipherBytes[10] = (byte) 17;
        cipherBytes[11] = (byte) -55;
        cipherBytes[12] = (byte) -98;
        cipherBytes[13] = (byte) -116;
        cipherBytes[14] = (byte) 114;
        cipherBytes[15] = (byte) -94;
    }

    /**
     * Each entry is decrypted independently with this class's IV, so the order of the assignments
     * does not affect the results.
     */
    public static void initCipherStrings() {
        cipherStrings = new String[4];
        cipherStrings[3] = decrypt("", "", cipherBytes);
        cipherStrings[2] = decrypt("", "", cipherBytes);
        cipherStrings[1] = decrypt("", "", cipherBytes);
        cipherStrings[0] = decrypt("", "", cipherBytes);
    }

    /**
     * Expects Base64 data laid out as 16 bytes of salt, 16 bytes that are skipped, then the
     * ciphertext; the IV comes from the parameter, not from the data. The key is derived from the
     * password and salt with 1045 iterations and a length of 256 bits, so the same iteration count
     * and IV must be used when the data is produced. Empty input returns before any cipher work.
     */
    public static String decrypt(String encryptedData, String password, byte[] iv) {
        if (encryptedData.isEmpty()) return "";
        try {
            // Step 1: Decode the Base64 encoded input data
            byte[] combined = Base64.getDecoder().decode(encryptedData);

            // Step 2: Extract the salt (the first 16 bytes)
            byte[] salt = new byte[16];
            // Example: a decoded length of 48 gives 16 bytes of ciphertext; a decoded length under
            // 32 makes this size negative, which throws and is rethrown below.
            byte[] ciphertext = new byte[combined.length - 32];

            // Copy the salt from combined (first 16 bytes)
            System.arraycopy(combined, 0, salt, 0, 16);
            // Copy the ciphertext (everything after the first 32 bytes)
            System.arraycopy(combined, 32, ciphertext, 0, combined.length - 32);

            // Step 3: Create a PBEKeySpec (password-based encryption key specification)
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1045, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();

            // Step 4: Create AES key
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            // Step 5: Get the cipher
            Cipher cipher = Cipher.getInstance("");

            // Step 6: Create IvParameterSpec for the cipher
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            // Step 7: Initialize the Cipher in DECRYPT_MODE
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

            // Step 8: Decrypt the ciphertext
            byte[] decryptedBytes = cipher.doFinal(ciphertext);

            // Step 9: Convert the decrypted byte array to a string and return
            return new String(decryptedBytes, "");
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves with its original exception type rather than
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * One message bubble: a wrapping label inside a padded panel whose cell alignment depends on
     * the sender.
     */
    final class ItemRow extends ParentFirstVisibilityActor {
        private Cell cell;
        private Table panel;
        private ItemData item;
        TextraLabel label;

        public ItemRow(SpriteRenderer renderer) {
            super(renderer);

            this.panel = new EncryptedSprite(this, this.renderer).pad(10).padTop(5);
            // Width comes from LabelWidthValue but is capped at 480, so long text wraps inside the
            // bubble instead of widening the row.
            this.cell = add(panel).maxWidth(480).width(new LabelWidthValue(this)).minHeight(52).expand();

            this.label = new TextraLabel("", FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 22, 2.5f));
            label.setWrap(true);
            // In libGDX Align, 10 is top (2) combined with left (8).
            label.setAlignment(10);
            panel.add(label).grow();
        }

        /**
         * A null item leaves the previous text and alignment in place; returning this lets
         * onHidden chain the call into table.add.
         */
        public final ItemRow setItem(ItemData item) {
            this.item = item;

            if (item != null) {
                label.setText(item.name);
                // own messages go to the right, others to the left
                if (item.senderId == Session.current.playerId) {
                    cell.right();
                    // Needed so the changed cell alignment is applied on the next layout pass.
                    invalidate();
                } else {
                    cell.left();
                    invalidate();
                }
            }

            return this;
        }
    }

    /**
     * Draws its whole page card in drawBackground and keeps its own string table with a separate
     * IV and iteration count.
     */
    final class ItemButton extends ThemedButton {
        /**
         * Inside this class, cipherStrings means ItemButton's own table, not ItemDialog's; its
         * static block runs before any instance initializer, so the table is already filled.
         */
        private NinePatchCache page = NinePatchCache.get(cipherStrings[3], 50);
        private TextureRegion iconRegion;
        PageView itemIcon;
        private TextureRegion pageRegion;

        public static byte[] cipherBytes;
        public static String[] cipherStrings;

        static {
            initCipherBytes();
            initCipherStrings();
        }

        public ItemButton(SpriteRenderer renderer) {
            super(renderer);

            this.iconRegion = TextureLoader.load(cipherStrings[4]);

            // The whole button and the small 30x30 child button each get their own click handler;
            // top().right().pad(5) places the child in the top-right corner.
            this.addListener(new ClickHandler(this, ItemDialog.this));
            top().right().pad(5);

            var btn = new ShadedButton(this, this.renderer, ItemDialog.this);
            add(btn).size(30, 30);
            btn.addListener(new ClickHandler2(this, ItemDialog.this));
        }

        /**
         * A null page keeps the old pageRegion, but drawBackground skips all page drawing while
         * itemIcon is null.
         */
        public final ItemButton setPage(PageView page) {
            this.itemIcon = page;
            if (this.itemIcon != null) {
                this.pageRegion = TextureLoader.load(this.itemIcon.info.iconPath);
            }

            return this;
        }

        @Override
        protected final void drawBackground() {
            // The pressed tint takes precedence over the highlight for the selected page.
            if (isPressed()) {
                renderer.setColor(Color.GRAY);
            } else if (itemIcon == selectedItem) {
                renderer.setColor(Color.LIGHT_GRAY);
            }

            renderer.drawPatch(page, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);

            if (itemIcon != null) {
                // The icon sits 11 in from the left and bottom; the text starts at x 117, which is
                // 25 past the icon's right edge at 92.
                renderer.drawRegion(pageRegion, getX() + 11, getY() + 11, 81, 81, Anchor.BOTTOM_LEFT);

                renderer.drawText(FontRegistry.bodyFont, itemIcon.title, getX() + 117, getY() + 65, Anchor.BOTTOM_LEFT, 22f, Color.WHITE);
                renderer.drawText(FontRegistry.bodyFont, "" + itemIcon.name, getX() + 117, getY() + 30, Anchor.BOTTOM_LEFT, 22f, cipherStrings[5]);

                if (itemIcon.selected) {
                    // Centred on a point 5 in from the bottom-right corner, shown only while the
                    // page's selected flag is set.
                    renderer.drawRegion(iconRegion, getX() + getWidth() - 5, getY() + 5, 28, 23, Anchor.CENTER);
                }
            }

            // Flushing before resetColor keeps the tint applied to what was just drawn, and
            // resetting stops it carrying over to later draws.
            renderer.flush();
            renderer.resetColor();
        }

        // IV for the string table of this class
        public static void initCipherBytes() {
            cipherBytes = new byte[16];
            cipherBytes[0] = (byte) 117;
            cipherBytes[1] = (byte) -86;
            cipherBytes[2] = (byte) -52;
            cipherBytes[3] = (byte) 54;
            cipherBytes[4] = (byte) -72;
            cipherBytes[5] = (byte) 28;
            cipherBytes[6] = (byte) 55;
            cipherBytes[7] = (byte) 30;
            cipherBytes[8] = (byte) -72;
            cipherBytes[9] = (byte) 82;
            cipherBytes[10] = (byte) 18;
            cipherBytes[11] = (byte) -120;
            cipherBytes[12] = (byte) 57;
            cipherBytes[13] = (byte) -118;
            cipherBytes[14] = (byte) 24;
            cipherBytes[15] = (byte) 33;
        }

        public static void initCipherStrings() {
            cipherStrings = new String[6];
            cipherStrings[3] = decrypt("", "", cipherBytes);
            cipherStrings[0] = decrypt("", "", cipherBytes);
            cipherStrings[5] = decrypt("", "", cipherBytes);
            cipherStrings[4] = decrypt("", "", cipherBytes);
            cipherStrings[2] = decrypt("", "", cipherBytes);
            cipherStrings[1] = decrypt("", "", cipherBytes);
        }

        /**
         * Same layout as ItemDialog.decrypt, but with 1070 iterations, so data for this table only
         * decrypts with this method and this class's IV.
         */
        public static String decrypt(String encryptedData, String password, byte[] iv) {
            if (encryptedData.isEmpty()) return "";
            try {
                // Step 1: Decode the Base64 encoded input data
                byte[] combined = Base64.getDecoder().decode(encryptedData);

                // Step 2: Extract the salt (the first 16 bytes)
                byte[] salt = new byte[16];
                byte[] ciphertext = new byte[combined.length - 32];

                // Copy the salt from combined (first 16 bytes)
                System.arraycopy(combined, 0, salt, 0, 16);
                // Copy the ciphertext (everything after the first 32 bytes)
                System.arraycopy(combined, 32, ciphertext, 0, combined.length - 32);

                // Step 3: Create a PBEKeySpec (password-based encryption key specification)
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1070, 256);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
                byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();

                // Step 4: Create AES key
                SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

                // Step 5: Get the cipher
                Cipher cipher = Cipher.getInstance("");

                // Step 6: Create IvParameterSpec for the cipher
                IvParameterSpec ivSpec = new IvParameterSpec(iv);

                // Step 7: Initialize the Cipher in DECRYPT_MODE
                cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

                // Step 8: Decrypt the ciphertext
                byte[] decryptedBytes = cipher.doFinal(ciphertext);

                // Step 9: Convert the decrypted byte array to a string and return
                return new String(decryptedBytes, "");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the two trimmed groups from a successful inputPattern match; onSubmit creates one only
     * when the match succeeds.
     */
    private static final class StringPair {
        public String first;
        public String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
