/*
 * Shows a ranking as a fixed header row, a scrollable list of pooled row buttons, and a pinned row
 * for the player's own entry below the list. The constructor stacks these three cells, while
 * requestData and the scroll pane's hide callback both ask the network host for the ranking by its
 * id. updateContent rebuilds the list from the Ranking's entries: it first returns the current row
 * buttons to the pool, then obtains one button per entry. The header and every row draw their
 * columns at the same x offsets (82, 406, 788, 1128), so captions sit above their values.
 */
package com.game.client.screens.panels.menu.online.social.ranking.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.Session;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.client.MainGame;
import com.game.client.data.ranking.Ranking;
import com.game.client.data.ranking.RankingEntry;
import com.game.client.net.NetHost;
import com.game.client.screens.panels.BasePanel;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.game.engine.gui.widgets.common.ThemedButton;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class RankingPanel extends BasePanel {
    private Table table;
    /**
     * The Ranking on display. A null value is tolerated everywhere: no request is sent, the list
     * is left empty and the header's third column draws an empty string.
     */
    private Ranking title;
    /**
     * Pinned row below the scroll pane. It is created directly rather than taken from the pool, so
     * updateContent never frees it.
     */
    private ItemButton button;
    private ItemPool rowPool = new ItemPool(this);

    public RankingPanel(SpriteRenderer renderer, Ranking ranking) {
        super(renderer);
        this.title = ranking;
        // The header gets a fixed 40px height and full width, and row() ends the table row so the
        // scroll pane is placed beneath it.
        this.add(this.new HeaderRow(this.renderer)).height(40.0F).growX().row();
        this.table = new Table().top();
        // When the scroll pane reports a hide, the same ranking is requested again. Nothing is
        // sent while there is no title.
        this.add(ScrollPaneFactory.wrap(this.table, new ScrollPaneFactory.HideListener() {
            @Override
            public final void onHide() {
                if (RankingPanel.this.title != null) {
                    NetHost.getInstance().requestRanking(RankingPanel.this.title.id);
                }

            }
        })).grow().spaceBottom(5.0F).row();
        // The pinned row uses the same 65px height as the list rows.
        this.button = new ItemButton(this.renderer);
        this.add(this.button).height(65.0F).growX();
    }

    @Override
    protected final void requestData() {
        if (this.title != null) {
            NetHost.getInstance().requestRanking(this.title.id);
        }

    }

    @Override
    public final void updateContent() {
        // First pass: every ItemButton child goes back to the pool. This must run before clear(),
        // because after clear() the table has no children left to recover. Other actor types are
        // simply dropped.
        Iterator iterator = this.table.getChildren().iterator();

        while(iterator.hasNext()) {
            Actor actor;
            if ((actor = (Actor)iterator.next()) instanceof ItemButton) {
                this.rowPool.free((ItemButton)actor);
            }
        }

        this.table.clear();
        // With no title the table stays empty and the pinned row keeps whatever entry it had
        // before.
        if (this.title != null) {
            iterator = this.title.entries.iterator();

            while(iterator.hasNext()) {
                RankingEntry entry = (RankingEntry)iterator.next();
                Table rows = this.table;
                ItemButton row;
                (row = (ItemButton)this.rowPool.obtain()).setItem(entry);
                rows.add(row).height(65.0F).growX().space(10.0F).row();
            }

            // The pinned row is refreshed from the global game state only after the list is
            // rebuilt, and only when a title exists.
            this.button.setItem(MainGame.state.playerEntry);
        }
    }

    /**
     * Draws the four column captions, each centered vertically at the row offsets. The third
     * caption is read from the panel's title on every draw instead of from the label table.
     */
    private final class HeaderRow extends SpriteActor {
        private RankingPanel panel;
        /**
         * Filled once by the static initializer. draw reads only indices 7 to 13, as caption text
         * or as the last drawText argument.
         */
        public static String[] labels = new String[14];
        public static byte[] keyBytes;

        public HeaderRow(SpriteRenderer renderer) {
            super(renderer);
            this.panel = RankingPanel.this;
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            this.renderer.drawText(FontRegistry.headerFont, labels[7], this.getX() + 82.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER, 30.0F, labels[8]);
            this.renderer.drawText(FontRegistry.headerFont, labels[9], this.getX() + 406.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER, 30.0F, labels[10]);
            this.renderer.drawText(FontRegistry.headerFont, this.panel.title == null ? "" : this.panel.title.valueLabel, this.getX() + 788.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER, 30.0F, labels[11]);
            this.renderer.drawText(FontRegistry.headerFont, labels[12], this.getX() + 1128.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER, 30.0F, labels[13]);
        }

        public static void initKeyBytes() {
            // placeholder IV
            keyBytes = new byte[16];
        }

        static {
            // Order matters here: keyBytes must exist before initLabels passes it as the IV.
            initKeyBytes();
            initLabels();
        }

        /**
         * An empty input returns "" without touching any crypto. Otherwise the input is
         * Base64-decoded, a key is derived from the password and salt, and the remainder is
         * decrypted with the given IV. Any failure is rethrown unchanged.
         */
        public static String decryptString(String encoded, String password, byte[] iv) {
            if (encoded.isEmpty()) return "";
            try {
                byte[] payload = Base64.getDecoder().decode(encoded);
                // the salt is taken from the first 16 bytes of the payload, the cipher text starts at byte 32
                byte[] salt = new byte[16];
                // Bytes 16 to 31 are skipped. A payload shorter than 32 bytes makes this length
                // negative and throws NegativeArraySizeException. For example, a 48-byte payload
                // leaves 16 bytes of cipher text.
                byte[] cipherText = new byte[payload.length - 32];
                System.arraycopy(payload, 0, salt, 0, 16);
                System.arraycopy(payload, 32, cipherText, 0, payload.length - 32);
                // 1588 iterations and a 256-bit key length give a 32-byte AES key. ItemButton uses
                // 1393 iterations, so the two classes derive different keys from the same inputs.
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1588, 256);
                byte[] key = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
                SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
                Cipher cipher;
                (cipher = Cipher.getInstance("")).init(2, keySpec, new IvParameterSpec(iv));
                byte[] plain = cipher.doFinal(cipherText);
                return new String(plain, "");
            } catch (Throwable thrown) {
                // rethrow lets checked exceptions escape without being declared. Its
                // RuntimeException return type exists only so that this can be written as a throw
                // statement.
                throw rethrow(thrown);
            }
        }

        /**
         * Fills all 14 slots in order. An exception here escapes the static initializer as
         * ExceptionInInitializerError, and the class then becomes unusable.
         */
        public static void initLabels() {
            labels[0] = decryptString("", "", keyBytes);
            labels[1] = decryptString("", "", keyBytes);
            labels[2] = decryptString("", "", keyBytes);
            labels[3] = decryptString("", "", keyBytes);
            labels[4] = decryptString("", "", keyBytes);
            labels[5] = decryptString("", "", keyBytes);
            labels[6] = decryptString("", "", keyBytes);
            labels[7] = decryptString("", "", keyBytes);
            labels[8] = decryptString("", "", keyBytes);
            labels[9] = decryptString("", "", keyBytes);
            labels[10] = decryptString("", "", keyBytes);
            labels[11] = decryptString("", "", keyBytes);
            labels[12] = decryptString("", "", keyBytes);
            labels[13] = decryptString("", "", keyBytes);
        }

        /**
         * T is inferred as an unchecked type at the call site, so the compiler demands no throws
         * clause. The cast is erased, and the original exception is thrown as it is.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * One ranking row. Instances are recycled by the panel's pool, and each one loads its own
     * background and rank icons when constructed.
     */
    final class ItemButton extends ThemedButton {
        private TextureRegion firstPlaceIcon;
        /**
         * While this is null, drawBackground paints only the background.
         */
        RankingEntry item;
        private TextureRegion secondPlaceIcon;
        private CacheKey background;
        private TextureRegion thirdPlaceIcon;
        private RankingPanel outer;
        /**
         * The constructor reads indices 6 to 11: three of them for the background cache key and
         * three for the rank icons.
         */
        public static String[] labels = new String[12];
        public static byte[] keyBytes;

        static {
            initKeyBytes();
            initLabels();
        }

        public final ItemButton setItem(RankingEntry entry) {
            this.item = entry;
            return this;
        }

        public ItemButton(SpriteRenderer renderer) {
            super(renderer);
            this.outer = RankingPanel.this;
            // Textures are loaded once per construction, so pooling bounds this work to the number
            // of buttons ever created.
            this.background = CacheKey.intern(labels[6], labels[7], labels[8], false);
            this.firstPlaceIcon = TextureLoader.load(labels[9]);
            this.secondPlaceIcon = TextureLoader.load(labels[10]);
            this.thirdPlaceIcon = TextureLoader.load(labels[11]);
            // The click listener receives both this row and the enclosing panel.
            this.addListener(new ItemClickListener(this, RankingPanel.this));
        }

        @Override
        protected final void drawBackground() {
            // The gray tint is set before the background is drawn, so it also affects the
            // background while the button is pressed.
            if (this.isPressed()) {
                this.renderer.setColor(Color.GRAY);
            }

            this.renderer.draw(this.background, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
            if (this.item != null) {
                // the player's own entry is highlighted
                Color color = this.item.playerId == Session.current.playerId ? Color.YELLOW : Color.WHITE;
                // ranks 1 to 3 are drawn as icons, the others as a number
                switch(this.item.rank) {
                    case 1:
                        this.renderer.draw(this.firstPlaceIcon, this.getX() + 82.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER);
                        break;
                    case 2:
                        this.renderer.draw(this.secondPlaceIcon, this.getX() + 82.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER);
                        break;
                    case 3:
                        this.renderer.draw(this.thirdPlaceIcon, this.getX() + 82.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER);
                        break;
                    default:
                        // Any rank other than 1, 2 or 3 is drawn as plain text. For example, rank
                        // 4 appears as "4" in yellow for the current player and white for anyone
                        // else. Icons are not given that color.
                        this.renderer.drawText(FontRegistry.bodyFont, "" + this.item.rank, this.getX() + 82.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER, 22.0F, color);
                }

                this.renderer.drawText(FontRegistry.bodyFont, this.item.titleText, this.getX() + 406.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER, 22.0F, color);
                this.renderer.drawText(FontRegistry.bodyFont, this.item.subtitle, this.getX() + 788.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER, 22.0F, color);
                // detail must be non-null whenever an item is set.
                this.renderer.drawText(FontRegistry.bodyFont, this.item.detail.text, this.getX() + 1128.0F, this.getY() + this.getHeight() / 2.0F, Anchor.CENTER, 22.0F, color);
                // Restores the renderer color after the pressed tint and the text colors.
                this.renderer.resetColor();
            }
        }

        /**
         * This IV is separate from HeaderRow's, and only this class's initLabels uses it.
         */
        public static void initKeyBytes() {
            // placeholder IV
            keyBytes = new byte[16];
        }

        public static String decryptString(String encoded, String password, byte[] iv) {
            if (encoded.isEmpty()) return "";
            try {
                byte[] payload = Base64.getDecoder().decode(encoded);
                // the salt is taken from the first 16 bytes of the payload, the cipher text starts at byte 32
                byte[] salt = new byte[16];
                byte[] cipherText = new byte[payload.length - 32];
                System.arraycopy(payload, 0, salt, 0, 16);
                System.arraycopy(payload, 32, cipherText, 0, payload.length - 32);
                // Uses 1393 iterations here, not HeaderRow's 1588.
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1393, 256);
                byte[] key = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
                SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
                Cipher cipher;
                (cipher = Cipher.getInstance("")).init(2, keySpec, new IvParameterSpec(iv));
                byte[] plain = cipher.doFinal(cipherText);
                return new String(plain, "");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Fills all 12 slots at class initialization, before any constructor reads indices 6 to
         * 11.
         */
        public static void initLabels() {
            labels[0] = decryptString("", "", keyBytes);
            labels[1] = decryptString("", "", keyBytes);
            labels[2] = decryptString("", "", keyBytes);
            labels[3] = decryptString("", "", keyBytes);
            labels[4] = decryptString("", "", keyBytes);
            labels[5] = decryptString("", "", keyBytes);
            labels[6] = decryptString("", "", keyBytes);
            labels[7] = decryptString("", "", keyBytes);
            labels[8] = decryptString("", "", keyBytes);
            labels[9] = decryptString("", "", keyBytes);
            labels[10] = decryptString("", "", keyBytes);
            labels[11] = decryptString("", "", keyBytes);
        }
    }
}
