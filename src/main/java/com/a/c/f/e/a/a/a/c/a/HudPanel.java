/*
 * Builds a guild member list panel: a title bar beside a status area that holds a scrolling table
 * of member buttons. Each time onHidden runs, it returns the table's current buttons to a pool,
 * clears the table, and adds one pooled button per member of the current guild. Each button keeps
 * its member in setItem and draws that member's avatar, name, level, rank title and contribution
 * in drawBackground. The button class's static setup fills the strings that its background field
 * reads.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.a.a.c.Anchor;
import com.a.a.c.IconRegistry;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.NinePatchCache;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.d.GuildMember;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.c.a.a.MemberRow;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class HudPanel extends ParentFirstVisibilityActor {

    /**
     * Pool that hands out and takes back the HudButton rows, so rebuilding the list reuses buttons
     * instead of creating new ones.
     */
    private HudElementPool buttonPool = new HudElementPool(this);
    private Table rowTable;

    public HudPanel(SpriteRenderer renderer) {
        super(renderer);
        
        MemberRow titleBar = new MemberRow(this.renderer);
        titleBar.setSize(616, 610);
        this.addActor(titleBar);
        
        StatusLabel statusRow = new StatusLabel(this, this.renderer);
        statusRow.setSize(610, 610);
        // The status area starts at x 637, to the right of the 616-wide title bar, leaving a
        // 21-unit gap.
        statusRow.setPosition(637, 0);
        this.addActor(statusRow);
        
        rowTable = new Table().top();
        Actor buttonContainer = ScrollPaneFactory.createScrollPane(rowTable);
        // The scroll pane sits inside the status area at (25, 49), so it spans x 25 to 585 and y
        // 49 to 561 of the 610-square status area.
        buttonContainer.setSize(560, 512);
        buttonContainer.setPosition(25, 49);
        statusRow.addActor(buttonContainer);
    }
    @Override
    public final void onHidden() {
        // Buttons go back to the pool before rowTable.clear() removes them, so they can be handed
        // out again for the new rows below.
        for (Actor actor : rowTable.getChildren()) {
            if (actor instanceof HudButton) {
                buttonPool.free((HudButton) actor);
            }
        }
        rowTable.clear();
        // With no guild, the table is left empty.
        if (PhysicsWorld.instance.guild != null) {
            for (GuildMember entry : PhysicsWorld.instance.guild.members) {
                HudButton button = (HudButton) buttonPool.obtain();
                // Each row is 104 high, fills the width and has 10 units of space to its
                // neighbours, and row() ends the line so members stack vertically.
                rowTable.add(button.setItem(entry)).height(104).growX().space(10).row();
            }
        }
    }

    final class HudButton extends ThemedButton {
        public HudButton(SpriteRenderer renderer) {
            super(renderer);
            addListener(new ActorClickListener(HudButton.this, HudPanel.this));
        }

        GuildMember item;
        static {
            initKeyBytes();
            initKeyStrings();
        }

        public static byte[] keyBytes;
        public static String[] keyStrings;

        public static void initKeyBytes() {
            keyBytes = new byte[16]; // IV bytes (placeholder)
        }
        public static String decrypt(String ciphertext, String passphrase, byte[] iv) {
            if (ciphertext.isEmpty()) return "";
            try {
                byte[] encryptedData = java.util.Base64.getDecoder().decode(ciphertext);
                byte[] salt = new byte[16]; // placeholder salt
                // A payload shorter than 32 bytes makes this length negative, and the resulting
                // exception is rethrown unchanged by the catch below.
                byte[] cipherBytes = new byte[encryptedData.length - 32];
                // the salt is the first 16 bytes of the payload, the ciphertext starts at byte 32
                System.arraycopy(encryptedData, 0, salt, 0, 16);
                System.arraycopy(encryptedData, 32, cipherBytes, 0, encryptedData.length - 32);
                // The 256 here is the requested derived key length in bits.
                javax.crypto.spec.PBEKeySpec pbeKeySpec = new javax.crypto.spec.PBEKeySpec(passphrase.toCharArray(), salt, 1252, 256);
                javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("");
                byte[] keyBytes = factory.generateSecret(pbeKeySpec).getEncoded();
                javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey, new javax.crypto.spec.IvParameterSpec(iv));
                byte[] plaintext = cipher.doFinal(cipherBytes);
                return new String(plaintext, "UTF-8");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static void initKeyStrings() {
            keyStrings = new String[2];
            keyStrings[1] = decrypt("", "", keyBytes);
            keyStrings[0] = decrypt("", "", keyBytes);
        }

        // rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked, so the original throwable propagates as it is, and the
            // RuntimeException return type only lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }

        public final HudButton setItem(GuildMember data) {
            // Returning this lets the caller pass the button straight to rowTable.add.
            item = data;
            return this;
        }

        private NinePatchCache background = NinePatchCache.get(keyStrings[1], 20);

        @Override
        protected final void drawBackground() {
            // The grey tint from a press stays on the renderer for every draw below until
            // resetColor at the end.
            if (isPressed()) renderer.setColor(Color.GRAY);
            renderer.draw(background, getX(), getY(),
                getWidth(), getHeight(), Anchor.LEFT);
            // The avatar is a square inset by 10 on each side, so a 104-high row gives an 84 by 84
            // icon ending at x + 94, left of the text at x + 117.
            renderer.draw(IconRegistry.get(item.avatar.id),
                getX() + 10, getY() + 10, getHeight() - 20, getHeight() - 20, Anchor.LEFT);
            renderer.drawText(FontRegistry.bodyFont,
                item.name,
                getX() + 117, getY() + 60, Anchor.LEFT,
                22, Color.WHITE);
            renderer.drawText(FontRegistry.bodyFont,
                "Level: " + item.level,
                getX() + 117, getY() + 29, Anchor.LEFT,
                22, Color.YELLOW);
            // The right-hand column is right-aligned 14 units from the button's right edge, on the
            // same two baselines (y + 60, y + 29) as the left column.
            renderer.drawText(FontRegistry.bodyFont,
                item.rank.title,
                getX() + getWidth() - 14, getY() + 60, Anchor.RIGHT,
                22, Color.WHITE);
            renderer.drawText(FontRegistry.bodyFont,
                "C\u1ed1ng hi\u1ebfn: " + item.contribution,
                getX() + getWidth() - 14, getY() + 29, Anchor.RIGHT,
                22, Color.WHITE);
            renderer.resetColor();
        }
    }
}
