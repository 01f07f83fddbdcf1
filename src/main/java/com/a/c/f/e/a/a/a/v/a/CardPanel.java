/*
 * Shows a scrollable two-column grid of card buttons, one for each entry of the assigned card
 * group. Each button draws a background patch, the item icon, the item name, a formatted amount
 * and a cost-type icon. onHidden rebuilds the grid: it returns the old buttons to the pool, clears
 * the table and binds a pooled button to each entry through setCard. The nested button class fills
 * two static tables during class initialization, a byte array and a string array decrypted with a
 * password-derived AES key, and reads its background patch and amount format from the string
 * array.
 */
package com.a.c.f.e.a.a.a.v.a;

import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.NinePatchCache;
import com.a.a.c.DrawMode;
import com.a.a.c.IconAtlas;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.B.CardEntry;
import com.a.c.c.B.CardGroup;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.text.ItemIcon;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.text.MessageFormat;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CardPanel extends ParentFirstVisibilityActor {

    /**
     * Set by setCardGroup; while it is null, onHidden leaves the grid empty.
     */
    private CardGroup cardGroup;
    /**
     * Recycles CardButton instances between rebuilds, so buttons are reused rather than created
     * again on each rebuild.
     */
    private CardPool cardPool = new CardPool(this);

    private Table cardTable;

    public CardPanel(SpriteRenderer renderer) {
        super(renderer);

        // The table is anchored top-left inside a scroll pane, so rows stack downward and scroll
        // once they overflow the panel.
        add(ScrollPaneFactory.createScrollPane(cardTable = new Table().top().left())).grow();
    }

    /**
     * Only stores the group and returns this for chaining; the grid changes on the next onHidden
     * call, not here.
     */
    public final CardPanel setCardGroup(CardGroup group) {
        cardGroup = group;

        return this;
    }

    @Override
    public final void onHidden() {
        // Buttons must go back to the pool before clear() drops them from the table, or they would
        // not be available for reuse.
        for (Actor child : cardTable.getChildren()) {
            if (child instanceof CardButton) {
                cardPool.free((CardButton) child);
            }
        }
        cardTable.clear();

        if (cardGroup == null) return;

        // The table holds only card buttons after the clear, so the child count equals the number
        // of cards added. After the first card the count is 1 and no row is started; after the
        // second it is 2 and row() starts a new line.
        for (CardEntry entry : cardGroup.cards) {
            cardTable.add(cardPool.obtain()
                    .setCard(entry)).size(616, 124).space(10);

            // two cards per row
            if (cardTable.getChildren().size % 2 == 0) cardTable.row();
        }
    }

    /**
     * A 616 by 124 cell: the icon sits on the left, and the name, amount and cost icon sit to its
     * right.
     */
    final class CardButton extends ThemedButton {
        private NinePatchCache background = NinePatchCache.get(stringTable[0x590a
                ^ (int) -2684605106917189368L], 0x235b ^ (int) -5315645009511308439L);

        ItemIcon icon;

        CardEntry card;

        private String amountText;

        private GlyphLayout layout = new GlyphLayout();

        public CardButton(SpriteRenderer spriteRenderer) {
            super(spriteRenderer);
            CardButton button = this;

            button.icon = new ItemIcon(button.renderer).withFlag((0x52b8
                    ^ (int) -4082389865369414984L) != 0);
            // At 104 pixels with a 10-pixel offset, the icon leaves a 10-pixel margin above and
            // below inside the 124-pixel-tall cell.
            button.icon.setSize(104, 104);
            button.icon.setPosition(10, 10);

            button.addActor(button.icon);

            // The listener gets both this button and the enclosing panel, so a click can reach the
            // bound card and the panel.
            addListener(new CardClickListener(this, CardPanel.this));
        }

        public final CardButton setCard(CardEntry entry) {
            card = entry;

            if (card != null) {
                // The amount format comes from the decrypted string table. Text is built only when
                // an entry is given, so a null entry keeps the previous text.
                amountText = MessageFormat.format(stringTable[3], card.amount);

                icon.setItem(card.item);

                // Measures the amount text at the same font and size 22 that draw uses, so draw
                // can place the cost icon just past it.
                layout.setText(FontLoader.applyStyle(FontRegistry.bodyFont, 22), "" + amountText);
            }

            return this;
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // The gray tint is applied before any drawing and cleared by resetColor at the end, so
            // the whole button darkens while it is pressed.
            if (isPressed())
                renderer.setColor(Color.GRAY);

            renderer.drawPatch(background, getX(), getY(), getWidth(), getHeight(), DrawMode.PRIMARY);

            renderer.drawText(FontRegistry.bodyFont, card != null && card.item != null ? card.item.name : "", getX() + 125, getY() + 89, DrawMode.PRIMARY, 22, Color.WHITE);

            renderer.drawText(FontRegistry.bodyFont, "" + amountText, getX() + 125, getY() + 49, DrawMode.PRIMARY, 22, Color.WHITE);

            // Placed at 130 plus the measured text width, which leaves a 5-pixel gap after amount
            // text that starts at 125.
            renderer.drawRegion(IconAtlas.find(card.costType.iconName), getX() + 130 + layout.width, getY() + 55, 40, 40, DrawMode.SECONDARY);

            drawChildren(batch, parentAlpha);

            renderer.resetColor();
        }

        public static byte[] cipherBytes;

        static {
            // Java runs static initializers in textual order, so this array is filled before
            // fillStringTable passes it as the IV.
            fillCipherBytes();
        }

        public static void fillCipherBytes() {
            cipherBytes = new byte[0x4260 ^ (int) -2949312694513024400L];
            cipherBytes[(int) 9031665643316849911L ^ 0x2cf6] = (byte) (0xffffb4a4
                    ^ (int) 2694290799335590751L);
            cipherBytes[0x4dab ^ 0x4da2] = (byte) (0xffff8cbc ^ 0x733d);
            cipherBytes[(int) -4778864652601771094L ^ 0x3baf] = (byte) (0xffffb67d ^ 0x49d7);
            cipherBytes[(int) 7221737120220593250L ^ 0x3c6c] = (byte) ((int) -4212080568990404500L
                    ^ 0xffff8fa2);
            cipherBytes[0x154f ^ (int) -5654526836927883966L] = (byte) ((int) -7263728654696302340L
                    ^ 0x38fd);
            cipherBytes[(int) -3577797767197592449L ^ 0x7474] = (byte) ((int) 7861089800193855330L
                    ^ 0x4f46);
            cipherBytes[0x738d ^ 0x738a] = (byte) (0xffffc23a ^ 0x3de4);
            cipherBytes[0x6128 ^ 0x612a] = (byte) ((int) -1854041298969790913L ^ 0xffff89d4);
            cipherBytes[(int) -3423892832530706754L ^ 0x4ebd] = (byte) (0x6a18 ^ 0x6a68);
            cipherBytes[0x5fc ^ 0x5f8] = (byte) (0xffffbe09 ^ 0x41b4);
            cipherBytes[0x65f9 ^ 0x65f6] = (byte) (0x6280 ^ 0x62f3);
            cipherBytes[0x6153 ^ 0x615b] = (byte) (0xfffff426 ^ 0xbf2);
            cipherBytes[0x5103 ^ (int) -6137539005064916731L] = (byte) ((int) 6725549345334121623L
                    ^ 0xffffab4a);
            cipherBytes[0x1964 ^ 0x1968] = (byte) ((int) 6667788808366347976L ^ 0x56ed);
            cipherBytes[(int) -7132466005929857021L ^ 0x7003] = (byte) (0xffffb639 ^ 0x49c6);
            cipherBytes[0x7037 ^ 0x703d] = (byte) (0xffffd950 ^ 0x2682);
        }

        // Input layout: 16-byte salt, 16 skipped bytes, then the cipher text.
        public static String decryptString(String base, String key, byte[] iv) {
            if (base.isEmpty()) return "";
            try {
                byte[] combined = Base64.getDecoder().decode(base);

                // placeholder salt, overwritten by the first 16 bytes of the input
                byte[] salt = new byte[16];

                // Input shorter than 32 bytes makes this length negative; the resulting exception
                // reaches the caller through sneakyThrow.
                byte[] cipherText = new byte[combined.length - 32];

                System.arraycopy(combined, 0, salt, 0, 16);
                System.arraycopy(combined, 32, cipherText, 0, combined.length - 32);

                // The salt and the key text feed PBKDF key derivation, which yields a 256-bit key
                // for AES.
                PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, (int) 6200769307438237055L ^ 0x4098, 256);

                byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();

                SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

                Cipher cipher = Cipher.getInstance("");
                // Mode 2 is Cipher.DECRYPT_MODE, and the caller's byte array serves as the IV.
                cipher.init(2, secretKey, new IvParameterSpec(iv));

                byte[] plain = cipher.doFinal(cipherText);

                return new String(plain, "");
            } catch (Throwable ex) {
                // The call is written as throw so that the compiler sees this branch end. Any
                // failure, checked ones included, leaves the method unwrapped.
                throw sneakyThrow(ex);
            }
        }

        /**
         * Generic erasure turns the cast into a no-op, so a checked Throwable is rethrown without
         * being declared or wrapped.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }

        public static String[] stringTable;
        static {
            fillStringTable();
        }

        /**
         * CardButton instances read entries from this table, so the class cannot be used until
         * this initializer has finished.
         */
        public static void fillStringTable() {
            stringTable = new String[0x55ba ^ (int) -2556336595816917570L];
            stringTable[0x50a0 ^ (int) -6064079245938765661L] = decryptString("", "", cipherBytes);
            stringTable[(int) -8144246071917253478L ^ 0x6c98] = decryptString("", "", cipherBytes);
            stringTable[0x463 ^ (int) -8976267548815260573L] = decryptString("", "", cipherBytes);
            stringTable[0x4817 ^ 0x4816] = decryptString("", "", cipherBytes);
        }
    }
}
