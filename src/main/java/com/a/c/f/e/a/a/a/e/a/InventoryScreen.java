/*
 * Builds an inventory screen from two children: a 610 by 610 slot panel and an inventory panel
 * anchored by its bottom-right corner. The nested slot panel lays out three 104-pixel slot icons,
 * a wrapping caption and a button, and gives each clickable child a listener that receives the
 * panel. Each time its onHidden hook runs, the panel copies entries, caption text and a pending
 * active flag from the current session's cache holder into these widgets, then clears the flag.
 * The entry keys used by the widgets and by draw come from a static string table, filled once when
 * the nested class initialises by decrypting values with a PBE-derived key and a fixed 16-byte IV.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.game.engine.graphics.AtlasTexture;
import com.a.a.c.DrawStyle;
import com.game.engine.core.text.LabelFactory;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.e.CacheHolderAlpha;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.game.client.GameSession;
import com.game.client.ui.widget.ingame.hud.slot.SlotIcon;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class InventoryScreen
    extends ParentFirstVisibilityActor
{
    /**
     * Inner class, so each instance is tied to the enclosing InventoryScreen, which the
     * constructor keeps in owner.
     */
    final class SlotPanel
        extends ParentFirstVisibilityActor
    {
        private
        InventoryScreen owner;

        SlotIcon icon;
        SlotIcon firstButton;
        SlotIcon secondButton;

        private
        TextraLabel caption;

        /**
         * Positions are panel-local: the three icons share y=403 at x=65, 255 and 447, leaving
         * gaps of 86 and 88 pixels, and the 610-wide caption matches the width the screen gives
         * the panel.
         */
        public
        SlotPanel(SpriteRenderer spriteRenderer)
        {
            super(spriteRenderer);

            final SlotPanel panel = this;

            owner = InventoryScreen.this;

            // decodedStrings is already filled here because the static initializer runs before the
            // first instance is built.
            panel.firstButton = new SlotIcon(panel.renderer).setEntry(decodedStrings[4]);
            panel.firstButton.setSize(104, 104);
            panel.firstButton.setPosition(255, 403);
            panel.addActor(panel.firstButton);
            panel.firstButton.addListener(new ActionClickFirst(panel));

            // No entry is set here; this button shows nothing until onHidden assigns the holder's
            // secondary entry.
            panel.secondButton = new SlotIcon(panel.renderer);
            panel.secondButton.setSize(104, 104);
            panel.secondButton.setPosition(447, 403);
            panel.addActor(panel.secondButton);
            panel.secondButton.addListener(new IconButtonClickListener(panel));

            panel.icon = new SlotIcon(panel.renderer).setEntry(decodedStrings[5]);
            panel.icon.setSize(104, 104);
            panel.icon.setPosition(65, 403);
            panel.addActor(panel.icon);
            panel.icon.addListener(new ActionClickSecond(panel));

            // Starts with no text; onHidden replaces it with the holder's label.
            panel.caption = new TextraLabel("", LabelFactory.createLabel(FontRegistry.labelFont, 22, 3));
            panel.caption.setAlignment(Align.topLeft);
            panel.caption.setWrap(true);
            panel.caption.setSize(610, 180);
            panel.caption.setPosition(0, 80);
            panel.addActor(panel.caption);

            Actor cell;

            cell = new IconButton(panel, decodedStrings[6], panel.renderer);
            cell.setSize(169, 63);
            cell.setPosition(231, 0);
            panel.addActor(cell);
            cell.addListener(new MenuClickListener(panel));
        }

        /**
         * Reads GameSession.current.cacheHolder on every call, so the widgets show the holder's
         * state at that moment rather than at construction.
         */
        @Override
        public final void onHidden()
        {
            final CacheHolderAlpha holder = GameSession.current.cacheHolder;

            icon.setEntry(holder.entryTertiary);

            firstButton.setEntry(holder.entryPrimary);
            secondButton.setEntry(holder.entrySecondary);

            caption.setText(holder.label);

            // -1 means there is no pending state to apply
            if (holder.flag != -1)
            {
                // A flag of 1 activates the first button's owner and any other value except -1
                // deactivates it. Resetting to -1 makes the flag one-shot, so a later call leaves
                // the active state alone.
                firstButton.owner.setActive(holder.flag == 1);
                holder.flag = -1;
            }
        }

        @Override
        public final void draw(Batch batch, float parentAlpha)
        {
            // Painted before super.draw, so anything super.draw paints lands on top of this
            // region, offset 36 by 93 from the panel origin.
            renderer.drawRegion(AtlasTexture.getEntry(decodedStrings[7]), getX() + 36, getY() + 93, DrawStyle.NORMAL);

            super.draw(batch, parentAlpha);
        }

        public static byte[] cipherData;
        public static String[] decodedStrings;

        static
        {
            // Order matters: initDecodedStrings passes cipherData as the IV, so it must be filled
            // first.
            initCipherData();
            initDecodedStrings();
        }

        /**
         * Fills the 16-byte array later passed to IvParameterSpec, one byte per index with no
         * gaps.
         */
        public static void initCipherData() {
            cipherData = new byte[16];
            cipherData[12] = (byte)-33;
            cipherData[2] = (byte)-39;
            cipherData[9] = (byte)-74;
            cipherData[0] = (byte)95;
            cipherData[6] = (byte)60;
            cipherData[1] = (byte)-64;
            cipherData[5] = (byte)-19;
            cipherData[15] = (byte)89;
            cipherData[11] = (byte)-71;
            cipherData[10] = (byte)75;
            cipherData[3] = (byte)53;
            cipherData[8] = (byte)26;
            cipherData[4] = (byte)-98;
            cipherData[14] = (byte)61;
            cipherData[13] = (byte)22;
            cipherData[7] = (byte)-114;
        }

        // Payload layout: salt in the first 16 bytes, cipher text from offset 32; key is derived with PBE.
        public static String decryptString(String encrypt, String password, byte[] cipherData) {
            if (encrypt.isEmpty()) return "";
            try {
                byte[] decoded = Base64.getDecoder().decode(encrypt);
                // placeholder salt bytes, overwritten from the payload below
                byte[] salt = new byte[16];
                salt[12] = (byte)0;
                salt[13] = (byte)0;
                salt[8] = (byte)0;
                salt[7] = (byte)0;
                salt[9] = (byte)0;
                salt[11] = (byte)0;
                salt[1] = (byte)0;
                salt[5] = (byte)0;
                salt[6] = (byte)0;
                salt[3] = (byte)0;
                salt[14] = (byte)0;
                salt[4] = (byte)0;
                salt[10] = (byte)0;
                salt[15] = (byte)0;
                salt[0] = (byte)0;
                // A decoded payload shorter than 32 bytes gives a negative array length, which
                // throws and reaches rethrow.
                byte[] cipherText = new byte[decoded.length - 32];
                System.arraycopy(decoded, 0, salt, 0, 16);
                System.arraycopy(decoded, 32, cipherText, 0, decoded.length - 32);
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1919, 256);
                SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(keySpec);
                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getEncoded(), "AES");
                Cipher instance = Cipher.getInstance("");
                instance.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(cipherData));
                byte[] plain = instance.doFinal(cipherText);
                return new String(plain, "");
            } catch (Throwable thrown) {
                // Any failure, such as bad Base64 or a wrong key, leaves unwrapped and unchecked.
                throw rethrow(thrown);
            }
        }

        /**
         * Each call is independent, so filling the slots out of index order has no effect.
         */
        public static void initDecodedStrings() {
            decodedStrings = new String[8];
            decodedStrings[3] = decryptString("", "", cipherData);
            decodedStrings[2] = decryptString("", "", cipherData);
            decodedStrings[5] = decryptString("", "", cipherData);
            decodedStrings[1] = decryptString("", "", cipherData);
            decodedStrings[7] = decryptString("", "", cipherData);
            decodedStrings[6] = decryptString("", "", cipherData);
            decodedStrings[4] = decryptString("", "", cipherData);
            decodedStrings[0] = decryptString("", "", cipherData);
        }

        // Rethrows any throwable unchecked.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private
    InventoryPanel inventoryPanel;

    private
    SlotPanel mainSlot;

    public
    InventoryScreen(SpriteRenderer spriteRenderer)
    {
        super(spriteRenderer);

        final InventoryScreen screen = this;

        // screen.new binds the slot panel to this screen. The panel keeps its default position
        // while only its size is set.
        addActor(screen.mainSlot = screen.new SlotPanel(screen.renderer));
        screen.mainSlot.setSize(610, 610);

        // The inventory panel is added after the slot panel and anchored at x=1247, y=0 by its
        // bottom-right corner, so its placement does not depend on its own size.
        screen.addActor(screen.inventoryPanel = new InventoryPanel(screen.renderer, InventoryPanel.Mode.DEFAULT));
        // The filter receives this screen.
        screen.inventoryPanel.setFilter(new ItemFilter(screen));
        screen.inventoryPanel.setPosition(1247, 0, Align.bottomRight);
    }
}
