/*
 * Builds a dialog panel with a title, a message that types itself out, and a right-aligned row of
 * tab buttons, on a panel as wide as the scaled world and 373 units high. setTabs refills it: it
 * sets the title, sprite and message, then returns the old TabButtons to rowPool and takes one per
 * option. Its texts come from static tables filled when the class loads, and instance fields read
 * them. hide and hideTree replace any running actions with a 0.2-second move; hideTree then also
 * makes the panel invisible.
 */
package com.game.client.screens.hud.panels.dialogs.tabs;

import com.app.ui.fonts.FontRegistry;
import com.game.client.screens.hud.Direction;
import com.game.core.WorldConstants;
import com.game.core.graphics.DrawParams;
import com.game.core.graphics.SpriteRegion;
import com.a.a.c.SpriteRenderer;
import com.game.core.graphics.Styles;
import com.game.core.ui.text.TextFactory;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.core.ui.widgets.buttons.TableWrapper;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.github.tommyettinger.textra.TextraLabel;
import com.github.tommyettinger.textra.TypingLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class TabPanel extends StyledGroup {
    private TextraLabel titleLabel;
    private TypingLabel typingLabel;
    private Table       tabBar;
    int tabType;
    public int selectedIndex;
    private SpriteRegion textStyle;
    /**
     * Reads decodedTexts[2], which works because the static block finishes before any instance
     * field initializer runs.
     */
    private Styles direction = Styles.getStyle(decodedTexts[2], 20);

    /**
     * Pool of TabButtons reused across setTabs calls: buttons are freed into it before the bar is
     * cleared and obtained again for each option.
     */
    private QuasaVik75neKlIilILliIIwHaTdoyOuwaNtherEHiHIhiHAHAHAHOhohOHehEHEGIRLkun75Closure2 rowPool = new QuasaVik75neKlIilILliIIwHaTdoyOuwaNtherEHiHIhiHAHAHAHOhohOHehEHEGIRLkun75Closure2(this);


    public static byte[] cipherBytes;
    public static String[] decodedTexts;


    static {
        // Must come first: initDecodedTexts passes cipherBytes as the IV to each decryptString
        // call, so swapping these two calls would hand it null.
        initCipherBytes();
        initDecodedTexts();
    }

    /**
     * Class that represents a tab button with its own visual logic and interaction.
     */
    public final class TabButton extends ContrastTextButton {
        /**
         * Reads buttonTexts[1], which the static block below fills before any instance field
         * initializer runs.
         */
        private Styles style = Styles.getStyle(buttonTexts[1], 20);
        /**
         * Position of this button in the tab bar, set by setTabs from the option's array index.
         */
        int index;

        public static byte[] buttonCipherBytes;
        public static String[] buttonTexts;

        static {
            initButtonCipherBytes();
            initButtonTexts();
        }

        public TabButton(String text, SpriteRenderer renderLogic) {
            super(text, renderLogic);
            addListener(new QuasaVik75neKlIilILliIIwHaTdoyOuwaNtherEHiHIhiHAHAHAHOhohOHehEHEGIRLkun75Closure(this, TabPanel.this));
        }

        /**
         * Returns this so setTabs can chain setIndex with setCaption while adding the button.
         */
        public final TabButton setIndex(int index) {
            this.index = index;
            return this;
        }


        @Override
        protected final void drawBackground() {
            // The gray tint applies only while pressed; resetColor after the draw keeps it from
            // carrying over into later draws.
            if (isPressed())
                renderer.setColor(Color.GRAY);

            renderer.draw(style, getX(), getY(), getWidth(), getHeight(), DrawParams.scaledWidth);
            renderer.resetColor();
        }


        @Override
        protected final void drawContrastCaption() {
            // Anchors the caption at the button's midpoint, e.g. a 315x65 button at (0,0) centres
            // its text at (157.5, 32.5).
            renderer.drawText(FontRegistry.labelFont, caption, getX() + getWidth() / 2.0F, getY() + getHeight() / 2.0F, DrawParams.centered, 22.0F, Color.WHITE);
        }


        /**
         * Fills the 16-byte IV used by decryptButtonString, matching the AES block size.
         */
        public static void initButtonCipherBytes() {
            buttonCipherBytes = new byte[16];
            buttonCipherBytes[0] = 105;
            buttonCipherBytes[1] = 116;
            buttonCipherBytes[2] = -6;
            buttonCipherBytes[3] = -89;
            buttonCipherBytes[4] = 11;
            buttonCipherBytes[5] = 84;
            buttonCipherBytes[6] = 25;
            buttonCipherBytes[7] = -69;
            buttonCipherBytes[8] = -117;
            buttonCipherBytes[9] = -74;
            buttonCipherBytes[10] = 84;
            buttonCipherBytes[11] = 14;
            buttonCipherBytes[12] = -108;
            buttonCipherBytes[13] = -47;
            buttonCipherBytes[14] = -23;
            buttonCipherBytes[15] = 27;
        }


        /**
         * Base64-decodes the payload, takes its first 16 bytes as salt and the bytes from 32 on as
         * ciphertext, derives a 256-bit key from secret and salt with 1899 iterations, and
         * decrypts with AES under the given iv. Empty input returns an empty string before any
         * decoding; a decoded payload under 32 bytes fails when the ciphertext array is sized
         * negative.
         */
        public static String decryptButtonString(String strToDecrypt, String secret, byte[] iv) {
            if (strToDecrypt.isEmpty()) return "";
            try {
                byte[] raw = Base64.getDecoder().decode(strToDecrypt);

                byte[] saltBytes = new byte[16];

                // payload: salt in bytes 0-15, ciphertext from byte 32
                byte[] messageBytes = new byte[raw.length - 32];
                System.arraycopy(raw, 0, saltBytes, 0, 16);
                // Bytes 16 to 31 are never read.
                System.arraycopy(raw, 32, messageBytes, 0, raw.length - 32);

                PBEKeySpec pbeKeySpec = new PBEKeySpec(secret.toCharArray(), saltBytes, 1899, 256);
                SecretKeyFactory factory = SecretKeyFactory.getInstance("");

                byte[] keyBytes = factory.generateSecret(pbeKeySpec).getEncoded();
                SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

                byte[] decryptedBytes = cipher.doFinal(messageBytes);
                return new String(decryptedBytes, "");
            } catch (Throwable exception) {
                // Checked exceptions from the crypto calls leave unwrapped, because rethrow passes
                // them on as unchecked.
                throw rethrow(exception);
            }
        }


        /**
         * Runs after initButtonCipherBytes in the static block because each call uses
         * buttonCipherBytes as its IV.
         */
        public static void initButtonTexts() {
            buttonTexts = new String[2];
            buttonTexts[1] = decryptButtonString("", "", buttonCipherBytes);
            buttonTexts[0] = decryptButtonString("", "", buttonCipherBytes);
        }

        /**
         * Erasure makes the cast to T a no-op, so the original Throwable is thrown unchanged; the
         * RuntimeException return type only lets callers write throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    public TabPanel(SpriteRenderer renderLogic) {
        // Centres the panel on the world's midpoint and gives it the full scaled width and a
        // height of 373.
        super(renderLogic, Direction.tabDirection, WorldConstants.scaledWidth / 2.0F, WorldConstants.scaledHeight / 2.0F, 1, WorldConstants.scaledWidth, 373.0F);

        titleLabel = new TextraLabel(decodedTexts[3], TextFactory.createStyle(FontRegistry.labelFont, 30));
        titleLabel.setAlignment(Align.topLeft);
        // The info area and tab bar below share this x of 435 and a width of 1453, stacking down
        // from y 370 to 128 and then 35.
        titleLabel.setPosition(435.0F, 370.0F);
        addActor(titleLabel);


        Table globalInfoTextTable = new Table().padBottom(20.0F);

        typingLabel = new TypingLabel("", TextFactory.createStyle(FontRegistry.labelFont, 22, 2.5F));
        typingLabel.setAlignment(Align.topLeft);
        typingLabel.setWrap(true);


        // grow lets the label fill the wrapped 1453x170 area, so its text wraps at that width.
        globalInfoTextTable.add(typingLabel).grow();


        Actor letPanelsInfo = TableWrapper.wrap(globalInfoTextTable);
        letPanelsInfo.setSize(1453.0F, 170.0F);
        letPanelsInfo.setPosition(435.0F, 128.0F);
        addActor(letPanelsInfo);

        // right() packs the tab buttons against the bar's right edge.
        tabBar = new Table().right();
        Actor tabs = TableWrapper.wrap(tabBar);
        tabs.setSize(1453.0F, 78.0F);
        tabs.setPosition(435.0F, 35.0F);
        addActor(tabs);
    }

    /**
     * Linear scan returning the first TabButton whose caption equals name, or null when none
     * matches; children that aren't TabButtons are skipped.
     */
    public final TabButton getTab(String name) {
        for (Actor actor : tabBar.getChildren()) {
            if (actor instanceof TabButton) {
                if (((TabButton) actor).getCaption().equals(name)) {
                    return (TabButton) actor;
                }
            }
        }
        return null;
    }

    @Override
    protected final boolean isTabsEnabled() {
        return true;
    }


    /**
     * The byte tabType widens into the int field; startingIndex is stored as given, with no check
     * against options.length.
     */
    public final void setTabs(byte tabType, int startingIndex, String title, String sprite, String message, String[] options) {
        this.tabType = tabType;
        this.selectedIndex = startingIndex;
        titleLabel.setText(title);

        this.textStyle = SpriteRegion.find(sprite);

        // Concatenation turns a null message into the text "null" instead of throwing.
        typingLabel.setText("" + message);
        // restart replays the typing effect from the first character of the new text.
        typingLabel.restart();

        // return the current buttons to the pool
        for (Actor a : tabBar.getChildren()) {
            if (a instanceof TabButton) rowPool.free((TabButton) a);
        }
        // Clearing only after the loop matters: clear removes the children, so freeing afterwards
        // would find no buttons to return.
        tabBar.clear();

        for (int i = 0; i < options.length; i++) {
            // Each option gets a 315x65 cell spaced 10 apart, its index matching its position; an
            // empty options array leaves the bar empty. Three options, for example, take 3 x 315 +
            // 2 x 10 = 965 of the 1453 width.
            tabBar.add(((TabButton) rowPool.obtain()).setIndex(i).setCaption(options[i])).size(315.0F, 65.0F).space(10.0F);
        }
    }

    @Override
    protected final void layoutTabs() {
        // The style is stretched over the panel's bounds first, so the sprite chosen in setTabs is
        // drawn on top at the panel's origin.
        renderer.draw(direction, getX(), getY(), getWidth(), getHeight(), DrawParams.scaledWidth);
        renderer.draw(textStyle, getX(), getY(), DrawParams.scaledWidth);
    }

    @Override
    public final void hide() {
        super.hide();
        // action based animation
        clearActions();
        addAction(Actions.sequence(Actions.moveTo(0, 0, 0.2f, Interpolation.fastSlow)));
    }


    @Override
    public final void hideTree() {
        // action based animation
        clearActions();
        // Slides the panel down by its own height, e.g. to y = -373 at a height of 373; the
        // sequence runs Actions.hide only after the move ends.
        addAction(Actions.sequence(Actions.moveTo(0, -getHeight(), 0.2f, Interpolation.fastSlow), Actions.hide()));
    }


    /**
     * 16-byte IV for decryptString; the static block fills it before initDecodedTexts runs.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[0] = 103;
        cipherBytes[1] = -23;
        cipherBytes[2] = 82;
        cipherBytes[3] = 8;
        cipherBytes[4] = -15;
        cipherBytes[5] = -91;
        cipherBytes[6] = 54;
        cipherBytes[7] = -73;
        cipherBytes[8] = 11;
        cipherBytes[9] = -31;
        cipherBytes[10] = -112;
        cipherBytes[11] = 83;
        cipherBytes[12] = -86;
        cipherBytes[13] = -61;
        cipherBytes[14] = -102;
        cipherBytes[15] = -16;
    }


    /**
     * Same payload layout and steps as decryptButtonString except for 1252 key-derivation
     * iterations: empty input returns an empty string, and a decoded payload under 32 bytes fails
     * when the ciphertext array is sized.
     */
    public static String decryptString(String strToDecrypt, String secret, byte[] iv) {
        if (strToDecrypt.isEmpty()) return "";
        try {
            byte[] raw = Base64.getDecoder().decode(strToDecrypt);

            byte[] saltBytes = new byte[16];

            // payload: salt in bytes 0-15, ciphertext from byte 32
            byte[] messageBytes = new byte[raw.length - 32];
            System.arraycopy(raw, 0, saltBytes, 0, 16);
            System.arraycopy(raw, 32, messageBytes, 0, raw.length - 32);

            PBEKeySpec pbeKeySpec = new PBEKeySpec(secret.toCharArray(), saltBytes, 1252, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");

            byte[] keyBytes = factory.generateSecret(pbeKeySpec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

            byte[] decryptedBytes = cipher.doFinal(messageBytes);
            return new String(decryptedBytes, "");
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }


    /**
     * Fills all four slots; the constructor reads index 3 for the title and the direction field
     * reads index 2.
     */
    public static void initDecodedTexts() {
        decodedTexts = new String[4];
        decodedTexts[1] = decryptString("", "", cipherBytes);
        decodedTexts[2] = decryptString("", "", cipherBytes);
        decodedTexts[3] = decryptString("", "", cipherBytes);
        decodedTexts[0] = decryptString("", "", cipherBytes);
    }

    /**
     * Same rethrow helper as TabButton's, letting decryptString throw checked crypto exceptions
     * without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
