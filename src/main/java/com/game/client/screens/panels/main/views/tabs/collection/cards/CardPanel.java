/*
 * Builds a collection view with a rows panel on the left and, beside it, a list panel that shows a
 * scrollable table of card buttons. When the list panel is hidden, it syncs its buttons with
 * PhysicsWorld.cards: it rebuilds them from a pool if the counts differ, and otherwise rebinds
 * them in place. The list panel's static initializer fills a byte array and a string table through
 * decryptString before any instance exists. Its field initializers and draw then read that string
 * table.
 */
package com.game.client.screens.panels.main.views.tabs.collection.cards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.game.client.data.cards.CardInfo;
import com.game.client.screens.panels.BasePanel;
import com.game.client.ui.screens.menu.main.tabs.collection.view.CardGrid;
import com.game.client.screens.panels.main.views.tabs.collection.cards.rows.RowsPanel;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.NinePatchCache;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CardPanel extends BasePanel {

    /**
     * Places the rows panel (616 wide) at the origin and the list panel at x 637, which leaves a
     * 21-unit gap between them.
     */
    public CardPanel(final SpriteRenderer renderer) {
        super(renderer);

        Actor rowsPanel = new RowsPanel(this.renderer);
        rowsPanel.setSize(616.0F, 610.0F);
        this.addActor(rowsPanel);

        Actor listPanel = new CardPanel.ListPanel(this.renderer);
        listPanel.setSize(610.0F, 610.0F);
        listPanel.setPosition(637.0F, 0.0F);
        this.addActor(listPanel);
    }

    final class ListPanel extends BasePanel {
        /**
         * Pool of card buttons that are reused across rebuilds; freed buttons return here instead
         * of being discarded.
         */
        private ButtonPool cardPool = new ButtonPool(this);
        /**
         * Reads the string table during instance initialization, so it depends on the static block
         * having already filled decryptedStrings.
         */
        private NinePatchCache background = NinePatchCache.get(decryptedStrings[0x7d5a ^ 0x7d58],
                0x75af ^ (int) 1041502992022402461L);
        /**
         * The table's children are only the card buttons (row breaks add no actors), which lets
         * onHidden compare its child count with the card count.
         */
        private Table table;
        /** Initialisation vector used by {@link #decryptString}. */
        public static byte[] cipherBlob;
        public static String[] decryptedStrings;

        static {
            // Order matters: initStrings passes cipherBlob as the IV, so the array must be filled
            // first.
            initCipherBlob();
            initStrings();
        }

        public ListPanel(final SpriteRenderer renderer) {
            super(renderer);
            // Top-left alignment makes the buttons fill from the upper-left corner of the scroll
            // area.
            Table table = new Table().pad(6.0F).top().left();
            this.table = table;
            // The 572x512 scroll pane at (19, 49) sits inside the 610x610 panel and stays below
            // the title drawn at y + 576.
            Actor scrollPane = ScrollPaneFactory.createScrollPane(table);
            scrollPane.setSize(572.0F, 512.0F);
            scrollPane.setPosition(19.0F, 49.0F);
            this.addActor(scrollPane);
        }

        /**
         * Rebuilds the buttons when the number of cards changed, otherwise rebinds the existing buttons in place.
         */
        @Override
        public final void onHidden() {
            // Equal counts mean the existing buttons can be reused one-to-one; any difference
            // forces a full rebuild.
            if (this.table.getChildren().size != PhysicsWorld.cards.size) {
                Iterator iterator = this.table.getChildren().iterator();

                while (iterator.hasNext()) {
                    Actor actor = (Actor) iterator.next();
                    // Every child is returned to the pool before clearing; the cast assumes the
                    // table holds only CardButtons.
                    this.cardPool.free((CardGrid.CardButton) actor);
                }

                // Removes the actors, cells and row breaks so that the layout starts from an empty
                // first row.
                this.table.clear();
                iterator = PhysicsWorld.cards.iterator();

                while (iterator.hasNext()) {
                    CardInfo cardInfo = (CardInfo) iterator.next();
                    // Each button comes from the pool (reused or new), is bound to its card, and
                    // gets a 104-unit cell with 10 units of spacing.
                    this.table.add(((CardGrid.CardButton) this.cardPool.obtain()).setCard(cardInfo))
                            .size(104.0F).space(10.0F);
                    // wrap to a new row at fixed intervals
                    if (this.table.getChildren().size % ((int) -1187649261542561975L ^ 0x274c) == 0) {
                        this.table.row();
                    }
                }

            } else {
                // Rebinds by index, which relies on the children being in the same order as the
                // cards from the last rebuild; if card 3 changed but the count did not, button 3
                // simply shows the new card.
                for (int i = 0x389f ^ 0x389f; i < PhysicsWorld.cards.size; i++) {
                    CardInfo cardInfo = PhysicsWorld.cards.get(i);
                    ((CardGrid.CardButton) this.table.getChild(i)).setCard(cardInfo);
                }

            }
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // The background is stretched over the panel's full bounds from its corner.
            this.renderer.draw(this.background,
                    this.getX(),
                    this.getY(),
                    this.getWidth(),
                    this.getHeight(),
                    Anchor.CORNER);
            // Centers the title horizontally; with width 610 the anchor lands at x + 305.
            this.renderer.drawText(
                    FontRegistry.titleFont,
                    decryptedStrings[0x1d3f ^ (int) 3611419591529471292L],
                    this.getX() + this.getWidth() / 2.0F,
                    this.getY() + 576.0F,
                    Anchor.CENTER,
                    30.0F,
                    Color.WHITE);
            // Children are drawn last, so the card buttons appear over the background and title.
            super.draw(batch, parentAlpha);
        }

        /**
         * Fills cipherBlob one byte at a time; decryptString uses it as the IV.
         */
        public static void initCipherBlob() {
            cipherBlob = new byte[0x44ef ^ (int) -1764891796678097665L];
            cipherBlob[0x2169 ^ 0x2160] = (byte) ((int) -4623848120269132595L ^ 0xffffd376);
            cipherBlob[(int) 6555991479666343943L ^ 3] = (byte) ((int) -4255410977916301954L
                    ^ 0xffffb293);
            cipherBlob[0x193d ^ (int) -6232957115204363976L] = (byte) (0x2bcf ^ 0x2bb3);
            cipherBlob[(int) -5601165364378442527L ^ 0x64ed] = (byte) (0xffffbe20 ^ 0x41bc);
            cipherBlob[(int) 2108779215204650778L ^ 0xf1a] = (byte) (0x4343
                    ^ (int) 4653640087903421281L);
            cipherBlob[0x356f ^ (int) -7790218420288473747L] = (byte) (0x3d3d
                    ^ (int) -8260909388110217891L);
            cipherBlob[(int) -6961762595174858453L ^ 0x4126] = (byte) (0x507d ^ 0x5067);
            cipherBlob[0x752b ^ 0x7520] = (byte) (0x47df ^ 0x47d5);
            cipherBlob[0x43a0 ^ (int) 334311101745349544L] = (byte) ((int) -5366329141182317431L
                    ^ 0x3cd2);
            cipherBlob[0x7e4a ^ (int) 1203812559212281412L] = (byte) ((int) -5957112711769734405L
                    ^ 0xffffbd2e);
            cipherBlob[0x2ed9 ^ 0x2ed8] = (byte) (0xffff8bfe ^ 0x7421);
            cipherBlob[0x25b6 ^ 0x25b1] = (byte) (0x2b76 ^ 0x2b11);
            cipherBlob[0x6c94 ^ 0x6c97] = (byte) (0xffffa93d ^ 0x56b6);
            cipherBlob[(int) 8269076667855565561L ^ 0x72f3] = (byte) (0xffffb929 ^ 0x4682);
            cipherBlob[0x7d3a ^ 0x7d3c] = (byte) ((int) 5618565930457003539L ^ 0xffff89f9);
            cipherBlob[(int) 382960793307604968L ^ 0x67e7] = (byte) ((int) -505163900052814906L
                    ^ 0xffffbc38);
        }

        /**
         * Splits the Base64-decoded data into salt and ciphertext and decrypts it with an AES key derived from the
         * password.
         */
        public static String decryptString(String base64Data, String password, byte[] iv) {
            // Empty input returns before any decoding or cipher work.
            if (base64Data.isEmpty()) return "";
            try {
                // The decoded bytes hold a leading salt followed by the ciphertext.
                byte[] decodedData = Base64.getDecoder().decode(base64Data);
                // salt buffer, copied from the start of the decoded data
                byte[] salt = new byte[0x9c3 ^ 0x9d3];
                // The ciphertext length is the decoded length minus the salt length; input shorter
                // than the salt makes this negative, and the resulting exception is rethrown by
                // the catch below.
                byte[] encryptedData = new byte[decodedData.length - ((int) 20539731905372274L ^ 0x6052)];
                System.arraycopy(decodedData, 0x38bb ^ 0x38bb, salt, 0x2800 ^ 0x2800,
                        (int) 2998414525872483230L ^ 0x2b8e);
                System.arraycopy(decodedData, (int) 4792982837168990959L ^ 0x6acf, encryptedData, 0x4fb7 ^ 0x4fb7,
                        decodedData.length - ((int) 3384925079585429534L ^ 0x183e));
                // Derives the key from the password and salt, using an iteration count and a key
                // length in bits.
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt,
                        (int) -6041503459016960405L ^ 0x124b,
                        (int) 6969110536894047099L ^ 0x627b);
                byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
                // Wraps the derived bytes as an AES key.
                SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(0x4614 ^ 0x4616, secretKey, new IvParameterSpec(iv));
                byte[] decrypted = cipher.doFinal(encryptedData);
                return new String(decrypted, "");
            } catch (Throwable thrown) {
                // Any failure, checked or unchecked, propagates unwrapped; sneakyThrow never
                // returns, and the throw only satisfies the compiler.
                throw sneakyThrow(thrown);
            }
        }

        public static void initStrings() {
            // Sized to cover the indices assigned below.
            decryptedStrings = new String[0x6e0 ^ 0x6e4];
            // Each entry is decrypted with cipherBlob as the IV.
            decryptedStrings[0x292f ^ (int) -230135845347120852L] = decryptString("", "", cipherBlob);
            decryptedStrings[0x68b6 ^ 0x68b4] = decryptString("", "", cipherBlob);
            decryptedStrings[0x3bd5 ^ 0x3bd4] = decryptString("", "", cipherBlob);
            decryptedStrings[0x306d ^ (int) -9197598109910159251L] = decryptString("", "", cipherBlob);
        }

        /** Rethrows any throwable without declaring it. */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable is thrown as-is without
            // wrapping.
            throw (T) thrown;
        }
    }
}
