/*
 * Builds an inventory tab with a slots area and a requirements text area side by side, each
 * refreshed from Game.state in its onHidden method. The slots area shows options, a current/limit
 * counter, the main item and a scrolling three-column grid of pooled slot buttons, one per item.
 * The requirements area joins every requirement's description into one wrapped, scrolling label.
 * Each inner panel fills a static string table at class load by decrypting Base64 payloads with a
 * password-derived AES key and a 16-byte IV, and its drawing and label text read that table by
 * index.
 */
package com.game.core.view.ui.screens.main.panels.tabs.inventory;

import com.game.core.Game;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.j.Item;
import com.game.core.model.items.Requirement;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.view.ui.screens.main.panels.widgets.CounterLabel;
import com.game.core.view.ui.screens.main.panels.widgets.OptionsPanel;
import com.game.core.view.ui.screens.main.slots.SlotButton;
import com.game.engine.render.NinePatches;
import com.game.engine.render.Regions;
import com.a.a.c.SpriteRenderer;
import com.game.engine.render.Tints;
import com.game.engine.ui.layout.scroll.ScrollWrapper;
import com.game.engine.ui.text.FontFactory;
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

/**
 * Positions are relative to this actor, so the requirements panel begins 30 units right of the
 * 796-wide slots panel (826 - 796), and both panels are 610 tall.
 */
public final class InventoryTab extends ParentFirstVisibilityActor {
    private SlotsPanel slotsPanel;
    private RequirementsPanel requirementsPanel;

    public InventoryTab(SpriteRenderer renderer) {
        super(renderer);
        slotsPanel = new SlotsPanel(this.renderer);
        slotsPanel.setSize(796.0F, 610.0F);
        addActor(slotsPanel);

        requirementsPanel = new RequirementsPanel(this.renderer);
        requirementsPanel.setSize(433.0F, 610.0F);
        requirementsPanel.setPosition(826.0F, 0.0F);
        addActor(requirementsPanel);
    }

    final class SlotsPanel extends ParentFirstVisibilityActor {
        /**
         * Holds SlotButtons taken out of the grid so that later rebuilds can reuse them instead of
         * building new ones.
         */
        private ButtonPool buttonPool = new ButtonPool(this);
        private OptionsPanel optionsPanel;
        SlotButton mainSlot;
        private CounterLabel counterLabel;
        private Table upgradePanel;
        /**
         * Passed as the IV to every decryptSlotString call, and it gives exactly 16 bytes.
         */
        public static byte[] slotCipherBytes;
        /**
         * Read by index; draw uses entries 2 and 3.
         */
        public static String[] slotStrings;

        static {
            initSlotCipherBytes();
            initSlotStrings();
        }

        public SlotsPanel(SpriteRenderer renderer) {
            super(renderer);

            optionsPanel = new OptionsPanel(this.renderer);
            optionsPanel.setSize(279.0F, 128.0F);
            optionsPanel.setPosition(90.0F, 466.0F);
            addActor(optionsPanel);

            mainSlot = new SlotButton(this.renderer);
            mainSlot.setSize(104.0F, 104.0F);
            mainSlot.setPosition(25.0F, 25.0F);
            addActor(mainSlot);

            // The listener gets this panel rather than the slot, so it can act on the panel's
            // state.
            mainSlot.addListener(new ExpandClickListener(this));

            // Anchored top-left with 6 units of padding, so new rows grow downward inside the
            // scroll wrapper.
            upgradePanel = new Table().top().left().pad(6.0F);
            Actor scrollWrapper = ScrollWrapper.wrap(upgradePanel);
            scrollWrapper.setSize(344.0F, 566.0F);
            scrollWrapper.setPosition(433.0F, 25.0F);
            addActor(scrollWrapper);

            counterLabel = new CounterLabel(this.renderer);
            counterLabel.setPosition(240.0F, 120.0F);
            addActor(counterLabel);
        }

        @Override
        public final void onHidden() {
            // Options, counter and main item are refreshed on every call; the grid below is
            // rebuilt only if its size differs.
            optionsPanel.update(Game.state.stats);
            counterLabel.setCounts(Game.state.stats.current, Game.state.stats.limit);
            mainSlot.setItem(Game.state.mainItem);
            // Rebuild the slot grid only when the number of items changed
            if (upgradePanel.getChildren().size != Game.state.items.size) {
                // Buttons go back to the pool before clear(), so the obtain calls in the next loop
                // can reuse them; only SlotButton children are freed.
                for (Actor actor : upgradePanel.getChildren()) {
                    if (actor instanceof SlotButton) {
                        buttonPool.free((SlotButton) actor);
                    }
                }
                upgradePanel.clear();
                for (Item item : Game.state.items) {
                    // With 7 items, the row breaks after the 3rd and 6th buttons, giving rows of
                    // 3, 3 and 1; row() adds no child, so the child count equals the item count
                    // after a rebuild.
                    upgradePanel.add(buttonPool.obtain()).size(104.0F).space(10.0F);
                    // three slots per row
                    if (upgradePanel.getChildren().size % 3 == 0) {
                        upgradePanel.row();
                    }
                }
            }
            // Child i is cast to a SlotButton and given item i. When the counts already matched,
            // no rebuild happened, and the existing buttons just switch to the current items.
            for (int i = 0; i < Game.state.items.size; i++) {
                ((SlotButton) upgradePanel.getChild(i)).setItem(Game.state.items.get(i));
            }
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // The background goes first and super.draw comes last, so the child actors render on
            // top of the patch and region.
            renderer.drawPatch(NinePatches.create(slotStrings[2], 50), getX(), getY(), getWidth(), getHeight(),
                    Tints.DEFAULT);
            renderer.drawRegion(Regions.get(slotStrings[3]), getX() + 65.0F, getY() + 104.0F, Tints.DEFAULT);
            super.draw(batch, parentAlpha);
        }

        /**
         * The bytes are assigned out of index order; only the final contents of the array matter
         * to the decrypt calls.
         */
        public static void initSlotCipherBytes() {
            slotCipherBytes = new byte[16];
            slotCipherBytes[10] = (byte) 0x03;
            slotCipherBytes[13] = (byte) 0xAE;
            slotCipherBytes[14] = (byte) 0xCC;
            slotCipherBytes[4] = (byte) 0x1D;
            slotCipherBytes[0] = (byte) 0xCA;
            slotCipherBytes[6] = (byte) 0xD0;
            slotCipherBytes[8] = (byte) 0xEA;
            slotCipherBytes[12] = (byte) 0x5C;
            slotCipherBytes[2] = (byte) 0x89;
            slotCipherBytes[3] = (byte) 0xD2;
            slotCipherBytes[7] = (byte) 0xC1;
            slotCipherBytes[5] = (byte) 0x71;
            slotCipherBytes[11] = (byte) 0xDF;
            slotCipherBytes[1] = (byte) 0x67;
            slotCipherBytes[9] = (byte) 0x5A;
            slotCipherBytes[15] = (byte) 0x82;
        }

        /**
         * The Base64 payload is read as bytes 0-15 for the salt, bytes 16-31 skipped, and the rest
         * as ciphertext. For example, a 48-byte payload yields a 16-byte salt and 16 bytes of
         * ciphertext. An empty input returns "" before any decoding.
         */
        public static String decryptSlotString(String encryptedBase64, String password, byte[] iv) {
            if (encryptedBase64.isEmpty()) return "";
            try {
                byte[] decodedBytes = Base64.getDecoder().decode(encryptedBase64);
                // salt: first 16 bytes of the payload; ciphertext starts at byte 32
                byte[] extractedSaltBytes = new byte[16];
                // A decoded payload shorter than 32 bytes gives a negative array size, and the
                // resulting exception goes through the catch to rethrow.
                byte[] encryptedDataBytes = new byte[decodedBytes.length - 32];
                System.arraycopy(decodedBytes, 0, extractedSaltBytes, 0, 16);
                System.arraycopy(decodedBytes, 32, encryptedDataBytes, 0, decodedBytes.length - 32);
                // A 256-bit key length yields 32 key bytes for the AES SecretKeySpec. The 1061
                // iterations differ from the 1182 used by decryptLabelString, so the same password
                // and salt derive different keys in the two methods.
                PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), extractedSaltBytes, 1061, 256);
                byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
                byte[] decryptedBytes = cipher.doFinal(encryptedDataBytes);
                return new String(decryptedBytes, "");
            } catch (Throwable exception) {
                // Every failure, checked or not, leaves this method as the original exception
                // object, not wrapped.
                throw rethrow(exception);
            }
        }

        public static void initSlotStrings() {
            slotStrings = new String[4];
            slotStrings[3] = decryptSlotString("",
                    "", slotCipherBytes);
            slotStrings[1] = decryptSlotString("",
                    "", slotCipherBytes);
            slotStrings[2] = decryptSlotString("",
                    "", slotCipherBytes);
            slotStrings[0] = decryptSlotString("",
                    "", slotCipherBytes);
        }

        /**
         * T is erased, so the cast does nothing at runtime and the exception is thrown unchanged,
         * while the compiler treats checked exceptions as unchecked. The RuntimeException return
         * type only lets callers write "throw rethrow(e)" so the branch ends.
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
            throw (T) exception;
        }
    }

    private final class RequirementsPanel extends ParentFirstVisibilityActor {
        private TextraLabel titleLabel;
        private TextraLabel descriptionLabel;
        public static byte[] labelCipherBytes;
        public static String[] labelStrings;

        static {
            // As in SlotsPanel, the IV array is filled before the strings that depend on it.
            initLabelCipherBytes();
            initLabelStrings();
        }

        public RequirementsPanel(SpriteRenderer renderer) {
            super(renderer);
            Table table;
            table = new Table();
            // labelStrings[3] is already set here because class initialization finishes before any
            // constructor runs.
            table.add(titleLabel = new TextraLabel(labelStrings[3],
                    FontFactory.derive(FontRegistry.bodyFont, 30, 2.0F))).growX().row();
            table.add(descriptionLabel = new TextraLabel("",
                    FontFactory.derive(FontRegistry.bodyFont, 24, 2.5F))).grow();
            // Wrapping makes the description break lines at the label's width, which fills the
            // table row through grow(). Top-left alignment keeps short text at the top of the
            // scroll area.
            descriptionLabel.setWrap(true)
                    .setAlignment(Align.topLeft);
            Actor scrollWrapper;
            (scrollWrapper = ScrollWrapper.wrap(table)).setSize(
                    433.0F, 547.0F);
            scrollWrapper.setPosition(0.0F, 63.0F);
            addActor(scrollWrapper);
        }

        @Override
        public final void onHidden() {
            // With two requirements, the text is labelStrings[4], then description 1,
            // labelStrings[5], description 2 and labelStrings[5]. With no requirements, only the
            // prefix remains.
            StringBuilder inupgradePanelLabelText = new StringBuilder("");
            inupgradePanelLabelText.append(labelStrings[4]);
            for (final Requirement requirementStatRow : Game.state.requirements) {
                inupgradePanelLabelText.append(requirementStatRow.describe());
                inupgradePanelLabelText.append(labelStrings[5]);
            }
            // The whole text is replaced on each call, so nothing accumulates across refreshes.
            descriptionLabel.setText(inupgradePanelLabelText.toString());
        }

        public static void initLabelCipherBytes() {
            labelCipherBytes = new byte[16];
            labelCipherBytes[14] = (byte) 0x04;
            labelCipherBytes[5] = (byte) 0x67;
            labelCipherBytes[12] = (byte) 0x10;
            labelCipherBytes[8] = (byte) 0x8A;
            labelCipherBytes[9] = (byte) 0xD0;
            labelCipherBytes[6] = (byte) 0xDB;
            labelCipherBytes[13] = (byte) 0x21;
            labelCipherBytes[15] = (byte) 0xBD;
            labelCipherBytes[3] = (byte) 0x7E;
            labelCipherBytes[2] = (byte) 0x3D;
            labelCipherBytes[1] = (byte) 0x65;
            labelCipherBytes[10] = (byte) 0x4E;
            labelCipherBytes[0] = (byte) 0x75;
            labelCipherBytes[11] = (byte) 0xCB;
            labelCipherBytes[7] = (byte) 0xD0;
            labelCipherBytes[4] = (byte) 0x88;
        }

        public static String decryptLabelString(String encryptedBase64, String password, byte[] iv) {
            if (encryptedBase64.isEmpty()) return "";
            try {
                byte[] decodedBytes = Base64.getDecoder().decode(encryptedBase64);
                // salt: first 16 bytes of the payload; ciphertext starts at byte 32
                byte[] extractedSaltBytes = new byte[16];
                byte[] encryptedDataBytes = new byte[decodedBytes.length - 32];
                System.arraycopy(decodedBytes, 0, extractedSaltBytes, 0, 16);
                System.arraycopy(decodedBytes, 32, encryptedDataBytes, 0, decodedBytes.length - 32);
                PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), extractedSaltBytes,
                        1182, 256);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
                byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("");
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                byte[] decryptedBytes = cipher.doFinal(encryptedDataBytes);
                return new String(decryptedBytes, "");
            } catch (Throwable exception) {
                throw rethrow(exception);
            }
        }

        /**
         * Six entries are filled, but this class reads only indices 3, 4 and 5.
         */
        public static void initLabelStrings() {
            labelStrings = new String[6];
            labelStrings[0] = decryptLabelString("",
                    "", labelCipherBytes);
            labelStrings[1] = decryptLabelString("",
                    "", labelCipherBytes);
            labelStrings[2] = decryptLabelString("",
                    "", labelCipherBytes);
            labelStrings[3] = decryptLabelString("",
                    "", labelCipherBytes);
            labelStrings[4] = decryptLabelString("",
                    "", labelCipherBytes);
            labelStrings[5] = decryptLabelString("",
                    "", labelCipherBytes);
        }

        /**
         * Same erasure-based rethrow as in SlotsPanel; it throws the original exception without
         * wrapping.
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
            throw (T) exception;
        }
    }
}
