/*
 * Builds a HUD status panel from a main slot and an inventory panel, both placed at fixed
 * coordinates. The main slot holds three icon buttons, a wrapped caption and a label button, and
 * draws a background region before its children. Each time its onHidden hook runs, it reloads the
 * icons and caption from the shared slot state in Game.instance. A static initializer fills a
 * 16-byte IV and then a ten-entry string table by calling decrypt. The constructor and draw index
 * that table, so it must be filled before any MainSlot is built or drawn.
 */
package com.game.app.ui.widget.panel.play.hud.status.view;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.game.app.Game;
import com.game.app.assets.Assets;
import com.game.app.data.state.SlotState;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.app.ui.widget.panel.play.button.IconButton;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.game.engine.render.Regions;
import com.a.a.c.SpriteRenderer;
import com.game.engine.render.Tints;
import com.game.engine.text.font.FontFactory;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Panel holding the {@link MainSlot main slot} and the {@link InventoryPanel inventory panel}.
 *
 * @see InventoryPanel
 */
public final class StatusPanel extends ParentFirstVisibilityActor {

    private MainSlot mainSlot;

    private InventoryPanel inventoryPanel;

    public StatusPanel(SpriteRenderer spriteRenderer) {
        super(spriteRenderer);

        // this.renderer is set by the super constructor, so it is ready to pass to the child here.
        this.addActor(this.mainSlot = new MainSlot(this.renderer));

        this.mainSlot.setSize(610f, 610f);
        {
            this.addActor(this.inventoryPanel = new InventoryPanel(this.renderer, InventoryPanel.Style.DEFAULT));
            // The listener receives the outer panel, not the inventory panel it is attached to.
            this.inventoryPanel.setKeyMatchListener(new KeyMatchListener(this));

            // Align.bottomRight places the panel's bottom-right corner at (1247, 0), so its left
            // edge moves with its own width.
            this.inventoryPanel.setPosition(1247f, 0f, Align.bottomRight);
        }
    }

    /**
     * Main slot with three icon buttons, a caption and a label button.
     */
    final class MainSlot extends ParentFirstVisibilityActor {

        IconButton firstButton;

        IconButton secondButton;

        IconButton thirdButton;

        private TextraLabel captionLabel;

        /**
         * Static and shared by every MainSlot; initIv writes it once when the class loads.
         */
        public static byte[] ivBytes;
        /**
         * Indices 5 through 9 are read below, as icon names, the LabelButton argument and a region
         * name.
         */
        public static String[] invButton;

        static {
            // Each decrypt call in initInvButton passes ivBytes, so initIv must run first or they
            // would receive null.
            initIv();
            initInvButton();
        }

        public MainSlot(SpriteRenderer spriteRenderer) {
            super(spriteRenderer);

            // The first and second buttons sit at x 112 and 400, whose centres are 164 and 452;
            // the third, at x 256, has its centre at 308, midway between them, and sits 164 units
            // lower.
            this.firstButton = new IconButton(this.renderer).setIcon(invButton[5]);
            this.firstButton.setSize(104f, 104f);
            this.firstButton.setPosition(112f, 436f);
            this.addActor(this.firstButton);
            this.firstButton.addListener(new LabelButtonClickListener(this));

            this.secondButton = new IconButton(this.renderer).setIcon(invButton[6]);
            this.secondButton.setSize(104f, 104f);
            this.secondButton.setPosition(400f, 436f);
            this.addActor(this.secondButton);
            this.secondButton.addListener(new SecondClickListener(this));

            this.thirdButton = new IconButton(this.renderer).setIcon(invButton[7]);
            this.thirdButton.setSize(104f, 104f);
            this.thirdButton.setPosition(256f, 272f);
            this.addActor(this.thirdButton);
            this.thirdButton.addListener(new FirstClickListener(this));

            // The caption wraps inside a 610 by 180 box starting at y 80, so it ends at 260, below
            // the third button's bottom edge at 272.
            this.captionLabel = new TextraLabel("", FontFactory.create(Assets.labelFont, 22, 3f));
            this.captionLabel.setAlignment(Align.topLeft);
            this.captionLabel.setWrap(true);
            this.captionLabel.setSize(610f, 180f);
            this.captionLabel.setPosition(0f, 80f);
            this.addActor(this.captionLabel);

            // At x 231 and 169 wide, the button's centre is 315.5, near the middle of the 610-wide
            // slot; at 63 high it stays below the caption.
            Actor labelButton = new LabelButton(this, invButton[8], this.renderer);
            labelButton.setSize(169f, 63f);
            labelButton.setPosition(231f, 0f);
            this.addActor(labelButton);
            labelButton.addListener(new ButtonClickListener(this));
        }

        /**
         * Refreshes the buttons and the caption from the current slot state.
         */
        @Override
        public final void onHidden() {
            // The state is global, and this method changes it as well as reading it.
            SlotState state = Game.instance.slotState;

            this.firstButton.setIcon(state.firstIcon);
            this.secondButton.setIcon(state.secondIcon);
            this.thirdButton.setIcon(state.thirdIcon);

            this.captionLabel.setText(state.caption);

            // -1 means no pending change for the second button's indicator
            if (state.pendingToggle != -1) {
                // Only the value 1 turns the indicator on; any other value except -1 turns it off.
                this.secondButton.indicator.setActive(state.pendingToggle == 1);
                // The reset means a pending toggle is applied once; later calls leave the
                // indicator as it is.
                state.pendingToggle = (byte) -1;
            }
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // The region is drawn before the children so the buttons and labels appear over it,
            // offset (36, 93) from the slot's origin.
            this.renderer.drawRegion(Regions.find(invButton[9]), this.getX() + 36f, this.getY() + 93f, Tints.NORMAL);
            super.draw(batch, parentAlpha);
        }

        /**
         * Each of the sixteen indices is assigned exactly once, in no particular order.
         */
        public static void initIv() {
            ivBytes = new byte[16];
            ivBytes[2] = (byte) 45;
            ivBytes[10] = (byte) 125;
            ivBytes[1] = (byte) -71;
            ivBytes[14] = (byte) 19;
            ivBytes[12] = (byte) -98;
            ivBytes[7] = (byte) -52;
            ivBytes[4] = (byte) 13;
            ivBytes[5] = (byte) -76;
            ivBytes[9] = (byte) 31;
            ivBytes[11] = (byte) 2;
            ivBytes[3] = (byte) -58;
            ivBytes[6] = (byte) 88;
            ivBytes[8] = (byte) 57;
            ivBytes[15] = (byte) 68;
            ivBytes[0] = (byte) 81;
            ivBytes[13] = (byte) 101;
        }

        /**
         * Decrypts a Base64 payload laid out as a 16-byte salt, 16 skipped bytes and the cipher text, using a key
         * derived from the given password.
         */
        public static String decrypt(String data, String password, byte[] iv) {
            // Empty input returns before any Base64 decoding or key work is done.
            if (data.isEmpty()) return "";
            try {
                byte[] raw = Base64.getDecoder().decode(data);
                byte[] salt = new byte[16];
                // Input that decodes to fewer than 32 bytes makes this length negative and throws;
                // a 48-byte payload gives 16 cipher-text bytes.
                byte[] cipherText = new byte[raw.length - 32];
                System.arraycopy(raw, 0, salt, 0, 16);
                System.arraycopy(raw, 32, cipherText, 0, raw.length - 32);
                // 1450 iterations and a 256-bit length give a 32-byte key for AES.
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1450, 256);
                byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
                SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                byte[] plain = cipher.doFinal(cipherText);
                return new String(plain, "");
            } catch (Throwable thrown) {
                // Checked crypto exceptions escape unwrapped; thrown from the static initializer,
                // they surface as ExceptionInInitializerError.
                throw rethrow(thrown);
            }
        }

        public static void initInvButton() {
            invButton = new String[10];
            invButton[3] = decrypt("", "", ivBytes);
            invButton[8] = decrypt("", "", ivBytes);
            invButton[6] = decrypt("", "", ivBytes);
            invButton[2] = decrypt("", "", ivBytes);
            invButton[9] = decrypt("", "", ivBytes);
            invButton[0] = decrypt("", "", ivBytes);
            invButton[1] = decrypt("", "", ivBytes);
            invButton[5] = decrypt("", "", ivBytes);
            invButton[7] = decrypt("", "", ivBytes);
            invButton[4] = decrypt("", "", ivBytes);
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable is thrown unchanged; the
            // return type lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
