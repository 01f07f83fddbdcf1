/*
 * Builds a two-column menu page. The left column holds a header, a back slot, a scrollable grid of
 * item slots and an info panel. The right column holds a scrollable title and a wrapped text
 * listing gamepad type names. Both nested panels re-read Game.state in their onHidden overrides.
 * Texture keys and label texts come from static string arrays that class initialization fills
 * through the decrypt helpers, so they are ready before any constructor or draw runs.
 */
package com.game.core.ui.panels.menu.pages.tabs.inventory.view;

import com.game.core.Game;
import com.app.ui.fonts.FontRegistry;
import com.game.core.model.items.GamepadType;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.ui.panels.menu.pages.slots.ItemSlot;
import com.game.core.ui.panels.menu.pages.tabs.stats.HeaderLabel;
import com.game.core.ui.panels.menu.pages.tabs.stats.InfoPanel;
import com.game.engine.graphics.Palette;
import com.game.engine.graphics.RegionCache;
import com.a.a.c.SpriteRenderer;
import com.game.engine.graphics.TextureCache;
import com.game.engine.ui.fonts.FontFactory;
import com.game.engine.ui.widgets.scroll.ScrollPanes;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class MainPanel extends ParentFirstVisibilityActor {

    private OptionsPanel optionsPanel;
    private TextPanel textPanel;

    /**
     * The two panels sit side by side in a 610-tall area: optionsPanel takes x 0 to 796, and
     * textPanel starts at 826, which leaves a 30-unit gap and ends at 1259.
     */
    public MainPanel(SpriteRenderer renderer) {
        super(renderer);

        optionsPanel = new OptionsPanel(this.renderer);
        optionsPanel.setSize(796 * 1f, 610 * 1f);
        addActor(optionsPanel);

        textPanel = new TextPanel(this.renderer);
        textPanel.setSize(433 * 1f, 610 * 1f);
        textPanel.setPosition(826 * 1f, 0);
        addActor(textPanel);
    }

    final class OptionsPanel extends ParentFirstVisibilityActor {

        private Table buttonTable;
        /**
         * Grid slots are recycled through this pool. onHidden frees old slots here and obtains
         * them again instead of creating new ones on each rebuild.
         */
        private ButtonPool buttonPool = new ButtonPool(this);
        private InfoPanel infoPanel;
        private HeaderLabel headerLabel;
        ItemSlot backButton;
        /**
         * These are static, so every OptionsPanel shares them. initKeyBytes must run before
         * initTexts because each decrypt call passes this array as the IV.
         */
        public static byte[] encryptedKeyBytes;
        public static String[] encryptedTexts;

        static {
            initKeyBytes();
            initTexts();
        }

        public OptionsPanel(SpriteRenderer renderer) {
            super(renderer);
            headerLabel = new HeaderLabel(this.renderer);
            headerLabel.setSize(279 * 1f, 128 * 1f);
            headerLabel.setPosition(90 * 1f, 466 * 1f);
            addActor(headerLabel);

            backButton = new ItemSlot(this.renderer);
            backButton.setSize(104 * 1f, 104 * 1f);
            backButton.setPosition(25 * 1f, 25 * 1f);
            addActor(backButton);

            backButton.addListener(new ButtonClickListener(this));

            // A width of 344 fits exactly three slots per row: 3 × 104 plus 2 × 10 spacing between
            // cells gives 332, plus 6 padding on each side.
            Actor actor3 = ScrollPanes.create(buttonTable = new Table().top().left().pad(6 * 1f));
            actor3.setSize(344 * 1f, 566 * 1f);
            actor3.setPosition(433 * 1f, 25 * 1f);
            addActor(actor3);

            infoPanel = new InfoPanel(this.renderer);
            infoPanel.setPosition(240 * 1f, 120 * 1f);
            addActor(infoPanel);
        }

        @Override
        public final void onHidden() {
            // The header, info panel and back slot are refreshed unconditionally, so they always
            // show the current stats and selected item.
            headerLabel.update(Game.state.stats);
            infoPanel.update(Game.state.stats.primary, Game.state.stats.secondary);
            backButton.setItem(Game.state.selectedItem);
            // rebuild the slot grid only when the number of items changed
            if (buttonTable.getChildren().size != Game.state.items.size) {
                // Slots go back to the pool before clear() drops them from the table, so obtain()
                // below can hand them out again.
                for (Actor child : buttonTable.getChildren()) {
                    if (child instanceof ItemSlot) {
                        buttonPool.free((ItemSlot) child);
                    }
                }
                buttonTable.clear();
                for (Item item : Game.state.items) {
                    buttonTable.add((ItemSlot) buttonPool.obtain()).size(104 * 1f).space(10 * 1f);
                    // three slots per row
                    if (buttonTable.getChildren().size % 3 == 0) {
                        buttonTable.row();
                    }
                }
            }
            // Items are reassigned on every call, even without a rebuild, so contents that changed
            // at the same count still show. Child i matches item i because slots were added in
            // item order.
            for (int i = 0; i < Game.state.items.size; i++) {
                ((ItemSlot) buttonTable.getChild(i)).setItem(Game.state.items.get(i));
            }
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // The stretched background covers the whole panel, then a texture is drawn at offset
            // (65, 104). super.draw comes last so the children render on top.
            renderer.drawStretched(RegionCache.get(encryptedTexts[2], 50), getX(), getY(), getWidth(), getHeight(),
                    Palette.DEFAULT);
            renderer.draw(TextureCache.get(encryptedTexts[3]), getX() + 65 * 1f, getY() + 104 * 1f,
                    Palette.DEFAULT);
            super.draw(batch, parentAlpha);
        }

        public static void initKeyBytes() {
            // placeholder key
            encryptedKeyBytes = new byte[16];
        }

        /**
         * Empty data returns "" without touching any crypto. Otherwise the Base64 payload is
         * split: bytes 0–15 are the salt, bytes 16–31 are skipped, and the rest is cipher text.
         * For example, a 48-byte payload yields 16 bytes of cipher text. A payload shorter than 32
         * bytes gives a negative array size and throws. The key is derived at 256 bits with 1994
         * iterations and used as an AES key, with keyBytes as the IV.
         */
        public static String decrypt(String data, String password, byte[] keyBytes) {
            if (data.isEmpty()) return "";
            try {
                byte[] encryptedBytes = Base64.getDecoder().decode(data);
                // the first 16 bytes of the payload are the salt, the cipher text starts at byte 32
                byte[] salt = new byte[16];
                byte[] encryptedData = new byte[encryptedBytes.length - 32];
                System.arraycopy(encryptedBytes, 0, salt, 0, 16);
                System.arraycopy(encryptedBytes, 32, encryptedData, 0, encryptedBytes.length - 32);
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1994, 256);
                byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(keyBytes));
                byte[] decryptedBytes = cipher.doFinal(encryptedData);
                return new String(decryptedBytes, "");
            } catch (Throwable e) {
                // Any failure, checked or not, propagates unchanged instead of being wrapped.
                throw rethrow(e);
            }
        }

        /**
         * Every entry is set by its own independent decrypt call, so the order of these
         * assignments does not affect the result.
         */
        public static void initTexts() {
            encryptedTexts = new String[4];
            encryptedTexts[3] = decrypt("", "", encryptedKeyBytes);
            encryptedTexts[0] = decrypt("", "", encryptedKeyBytes);
            encryptedTexts[2] = decrypt("", "", encryptedKeyBytes);
            encryptedTexts[1] = decrypt("", "", encryptedKeyBytes);
        }

        /**
         * The unchecked cast to T lets any Throwable leave the method without a throws clause. The
         * RuntimeException return type only lets callers write throw rethrow(e), because the
         * method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    /**
     * Shows a title above a wrapped body text inside a scroll pane. onHidden rebuilds the body
     * from the gamepad types in Game.state.
     */
    private final class TextPanel extends ParentFirstVisibilityActor {

        private TextraLabel titleLabel;
        private TextraLabel textLabel;
        public static byte[] encryptedBytes2;
        public static String[] encryptedTexts2;

        static {
            initBytes2();
            initTexts2();
        }

        public TextPanel(SpriteRenderer renderer) {
            super(renderer);

            Table table = new Table();
            // The title takes entry 3 at size 30. The body starts empty, is sized 24, fills the
            // remaining space, and wraps from the top-left.
            table.add(titleLabel = new TextraLabel(encryptedTexts2[3], FontFactory.create(FontRegistry.primary, 30, 2f))).growX().row();
            table.add(textLabel = new TextraLabel("", FontFactory.create(FontRegistry.primary, 24, 2.5f))).grow();
            textLabel.setWrap(true).setAlignment(Align.topLeft);

            Actor actor4 = ScrollPanes.create(table);
            actor4.setSize(433 * 1f, 547 * 1f);
            // The scroll pane is 547 tall and sits at y 63, so its top meets the panel's 610
            // height and 63 units stay free at the bottom.
            actor4.setPosition(0 * 1f, 63 * 1f);
            addActor(actor4);
        }

        @Override
        public final void onHidden() {
            // The text is entry 4 followed by each type name with entry 5 appended, so the
            // separator also trails the last name. With no gamepad types, only entry 4 remains.
            StringBuilder sb = new StringBuilder();
            sb.append(encryptedTexts2[4]);
            for (GamepadType gamepadType : Game.state.gamepadTypes) {
                sb.append(gamepadType.getName()).append(encryptedTexts2[5]);
            }
            textLabel.setText(sb.toString());
        }

        public static void initBytes2() {
            // placeholder key
            encryptedBytes2 = new byte[16];
        }

        /**
         * Uses the same payload layout as OptionsPanel.decrypt but derives the key with 1537
         * iterations. The same password and salt therefore give a different key, and payloads
         * cannot be swapped between the two.
         */
        public static String decrypt2(String data, String password, byte[] keyBytes) {
            if (data.isEmpty()) return "";
            try {
                byte[] encryptedBytes = Base64.getDecoder().decode(data);
                // the first 16 bytes of the payload are the salt, the cipher text starts at byte 32
                byte[] salt = new byte[16];
                byte[] encryptedData = new byte[encryptedBytes.length - 32];
                System.arraycopy(encryptedBytes, 0, salt, 0, 16);
                System.arraycopy(encryptedBytes, 32, encryptedData, 0, encryptedBytes.length - 32);
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1537, 256);
                byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(keyBytes));
                byte[] decryptedBytes = cipher.doFinal(encryptedData);
                return new String(decryptedBytes, "");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        public static void initTexts2() {
            // Six entries are allocated. This panel reads indices 3, 4 and 5.
            encryptedTexts2 = new String[6];
            encryptedTexts2[1] = decrypt2("", "", encryptedBytes2);
            encryptedTexts2[4] = decrypt2("", "", encryptedBytes2);
            encryptedTexts2[3] = decrypt2("", "", encryptedBytes2);
            encryptedTexts2[0] = decrypt2("", "", encryptedBytes2);
            encryptedTexts2[2] = decrypt2("", "", encryptedBytes2);
            encryptedTexts2[5] = decrypt2("", "", encryptedBytes2);
        }

        /**
         * Works the same as OptionsPanel.rethrow: the original Throwable is thrown as is, without
         * wrapping.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

}
