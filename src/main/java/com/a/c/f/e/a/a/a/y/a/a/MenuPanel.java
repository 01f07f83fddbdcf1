/*
 * MenuPanel shows a scrollable, top-aligned table with one ButtonRow per entry in
 * PhysicsWorld.menuItems, and ButtonRow instances are reused through a pool. Each time onHidden
 * runs, the current rows go back to the pool, the table is cleared, and the table is refilled from
 * the list as it stands then. The hide override sends a report through NetSender. Each ButtonRow
 * draws a background, icon, title, subtitle and a label chosen by the item's highlight flag, and
 * puts three buttons on top. Its label strings come from a static table that decrypt fills when
 * the class initialises, using a static byte array as the IV.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.h.MenuItem;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.net.NetSender;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class MenuPanel extends ParentFirstVisibilityActor {
    /**
     * Created once in the constructor and filled only by onHidden, so it stays empty until that
     * first runs.
     */
    private Table table;
    /**
     * Rows taken from this pool in onHidden are handed back before the table is cleared, so
     * repeated refills reuse rows instead of building new ones.
     */
    private ButtonPool rowPool = new ButtonPool(this);

    public MenuPanel(SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        this.pad(10.0F);
        // The table is assigned inside the argument, so the field is set before the scroll pane
        // wraps it; top() stacks rows from the top and grow() lets the scroll pane fill the padded
        // panel.
        this.add(ScrollPaneFactory.createScrollPane(this.table = new Table().top())).grow();
    }

    @Override
    protected final void hide() {
        // Only sends a report; nothing else happens on hide here.
        NetSender.getInstance().sendReport();
    }

    @Override
    public final void onHidden() {
        Iterator iterator = this.table.getChildren().iterator();

        while (iterator.hasNext()) {
            Actor actor = (Actor) iterator.next();
            // Only ButtonRow children go back to the pool; any other child is simply dropped by
            // the clear that follows.
            if (actor instanceof ButtonRow) {
                this.rowPool.free((ButtonRow) actor);
            }
        }

        // The clear must come after the loop, because it removes the children that the loop reads.
        this.table.clear();
        // The iterator is reused for the item list, so rows appear in the same order as the items
        // in PhysicsWorld.menuItems.
        iterator = PhysicsWorld.menuItems.iterator();

        while (iterator.hasNext()) {
            // Each item gets a pooled row bound to it by setOwner, in a cell of 1189 by 104 with
            // 10 units of spacing, and row() ends the table row, so three items give three stacked
            // rows.
            MenuItem menu = (MenuItem) iterator.next();
            ((this.table.add(((ButtonRow) this.rowPool.obtain()).setOwner(menu))).size(1189.0F, 104.0F).space(10.0F)).row();
        }

    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    final class ButtonRow extends SpriteActor {
        /**
         * Filled by the static block; the constructor, the skin field and draw read entries by
         * index.
         */
        public static String[] stringTable;
        /**
         * Passed as the IV to every decrypt call in initStringTable.
         */
        public static byte[] encryptedData;

        /**
         * Set through setOwner and read on every draw, so a row must have an owner before it is
         * drawn.
         */
        MenuItem owner;
        private MenuButton menu;
        private PressableButton pressable;
        private QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure toggle;
        /**
         * Each row takes its skin from the string table, which the static block has already filled
         * before any instance exists.
         */
        private NinePatchCache skin = NinePatchCache.get(ButtonRow.stringTable[0x22c3 ^ (int) 2300990181500527301L],
                0x7899 ^ (int) 7277244001948825741L);

        static {
            // The byte array has to exist before initStringTable runs, because each decrypt call
            // there receives it as the IV.
            ButtonRow.initEncryptedData();
            ButtonRow.initStringTable();
        }

        public ButtonRow(SpriteRenderer spriteRenderer) {
            super(spriteRenderer);
            // Each of the three buttons gets this row, a label from the table and the shared
            // renderer.
            this.pressable = new PressableButton(this, ButtonRow.stringTable[0xff ^ (int) 8893470771305775352L], this.renderer);
            this.pressable.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(this));
            this.toggle = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(this,
                    ButtonRow.stringTable[(int) 5694437648727291343L ^ 0x35c7], this.renderer);
            this.menu = new MenuButton(this, ButtonRow.stringTable[0x16ab ^ (int) 2781288411342837410L], this.renderer);
            // All three buttons are 133 by 50 at y 28, and their x positions step by 138, so 770 +
            // 133 = 903 leaves a 5-unit gap before 908.
            this.pressable.setSize(133.0F, 50.0F);
            this.pressable.setPosition(770.0F, 28.0F);
            this.addActor(this.pressable);
            this.toggle.setSize(133.0F, 50.0F);
            this.toggle.setPosition(908.0F, 28.0F);
            this.addActor(this.toggle);
            this.menu.setSize(133.0F, 50.0F);
            this.menu.setPosition(1046.0F, 28.0F);
            this.addActor(this.menu);
            this.toggle.addListener(new ButtonClickListener(this));
            this.menu.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3(this));
        }

        /**
         * Returns this, so onHidden can pass the result straight into table.add.
         */
        public final ButtonRow setOwner(MenuItem menuItem) {
            this.owner = menuItem;
            return this;
        }

        @Override
        public final void draw(Batch batch, float parentAlpha) {
            // Layers are drawn in order: background, an 81 by 81 icon, the title in white, the
            // subtitle in yellow below it, and the flag label; super.draw comes last so the child
            // buttons sit on top.
            this.renderer.draw(this.skin, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
            this.renderer.draw(TextureLoader.load(this.owner.icon), this.getX() + 20.0F, this.getY() + 12.0F, 81.0F, 81.0F, Anchor.BOTTOM_LEFT);
            this.renderer.drawText(FontRegistry.bodyFont, this.owner.title, this.getX() + 121.0F, this.getY() + 66.0F, Anchor.BOTTOM_LEFT, 22.0F, Color.WHITE);
            // Concatenating with "" turns any subtitle value into text, and a null becomes "null".
            this.renderer.drawText(FontRegistry.bodyFont, "" + this.owner.subtitle, this.getX() + 121.0F, this.getY() + 35.0F, Anchor.BOTTOM_LEFT, 22.0F, Color.YELLOW);
            // The highlight flag chooses between table entries 10 and 11.
            this.renderer.drawText(FontRegistry.bodyFont, this.owner.highlight ? ButtonRow.stringTable[10] : ButtonRow.stringTable[11], this.getX() + 440.0F, this.getY() + 50.0F, Anchor.BOTTOM_LEFT, 22.0F, Color.WHITE);
            super.draw(batch, parentAlpha);
        }

        public static void initEncryptedData() {
            ButtonRow.encryptedData = new byte[0x6bdf ^ (int) -6025883470415238193L];
            ButtonRow.encryptedData[0xd8a ^ (int) -5567754504545235582L] = (byte) (0xffff8a0f ^ (int) -1752459073241975302L);
            ButtonRow.encryptedData[(int) -5802118539036822545L ^ 0x73ee] = (byte) (0xffffa053 ^ (int) -7636268126471954492L);
            ButtonRow.encryptedData[0x1c96 ^ 0x1c94] = (byte) (0x6169 ^ 0x6145);
            ButtonRow.encryptedData[0x5323 ^ 0x5324] = (byte) (0x2c49 ^ (int) 5516733505704307735L);
            ButtonRow.encryptedData[0x797d ^ 0x7978] = (byte) ((int) 8098882764775906004L ^ 0xffffa50c);
            ButtonRow.encryptedData[0x7c01 ^ 0x7c0d] = (byte) (0x92e ^ 0x95f);
            ButtonRow.encryptedData[0x2497 ^ 0x2499] = (byte) (0xffff80a9 ^ 0x7f78);
            ButtonRow.encryptedData[0x4a80 ^ 0x4a8f] = (byte) (0xffffd1ac ^ (int) -7039626907687571956L);
            ButtonRow.encryptedData[0x321b ^ (int) -2619108835633122799L] = (byte) ((int) 6718071772912046050L ^ 0x4fbe);
            ButtonRow.encryptedData[0x572e ^ (int) 8354899151040829226L] = (byte) (0x6a0 ^ (int) -7621354226198772009L);
            ButtonRow.encryptedData[(int) 819666960521376123L ^ 0x317b] = (byte) (0xffff872d ^ (int) 6728736202477828332L);
            ButtonRow.encryptedData[(int) 6933338480135121927L ^ 0x2c04] = (byte) ((int) 1526848448387627164L ^ 0xffffc723);
            ButtonRow.encryptedData[0x57e1 ^ 0x57ec] = (byte) (0xffff9f13 ^ 0x60c9);
            ButtonRow.encryptedData[0x5cd4 ^ 0x5cdd] = (byte) (0x705d ^ (int) -2707891710926491583L);
            ButtonRow.encryptedData[(int) 4512049580388416419L ^ 0x7ba5] = (byte) (0xffffe6fb ^ 0x194c);
            ButtonRow.encryptedData[0x4e62 ^ (int) 8973771678895066729L] = (byte) ((int) -1198620635241117285L ^ 0x9e7);
        }

        // Derives an AES key from the secret and the salt at the start of the payload, then decrypts the rest.
        public static String decrypt(final String text, final String secret, final byte[] iv) {
            // Empty input returns at once, before any Base64 or cipher work.
            if (text.isEmpty()) return "";
            try {
                final byte[] array = Base64.getDecoder().decode(text);
                // The literal's bytes only set the size of the salt buffer; the copy below writes
                // payload bytes into it.
                final byte[] array2 = "SALT_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
                // Holds the ciphertext that follows a fixed-length header; a decoded payload
                // shorter than that header gives a negative size and the exception is rethrown by
                // the catch.
                final byte[] array3 = new byte[array.length - (0x67c4 ^ 0x67e4)];
                System.arraycopy(array, (int) -6005103271880934583L ^ 0x3b49, array2, 0x4669 ^ 0x4669,
                        (int) 3582303784891596599L ^ 0x3f27);
                System.arraycopy(array, 0x149e ^ 0x14be, array3, 0x1866 ^ 0x1866, array.length - (0xefe ^ 0xede));
                // The secret's characters, the salt, an iteration count and a key length in bits
                // define the derived key.
                final PBEKeySpec keySpec = new PBEKeySpec(secret.toCharArray(), array2, 0x35cd ^ (int) 2312334006173053050L,
                        0x7cf2 ^ 0x7df2);
                final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
                final SecretKeySpec key = new SecretKeySpec(encoded, "AES");
                final Cipher instance = Cipher.getInstance("");
                // The IV always comes from the caller, here the static byte array.
                instance.init((int) -4058842423701257515L ^ 0x42d7, key, new IvParameterSpec(iv));
                final byte[] doFinal = instance.doFinal(array3);
                return new String(doFinal, "");
            } catch (Throwable t) {
                // Any failure is rethrown unchecked; during static initialisation it surfaces as
                // ExceptionInInitializerError, and ButtonRow cannot be used afterwards.
                throw sneakyThrow(t);
            }
        }

        public static void initStringTable() {
            // Each entry is filled by its own decrypt call below.
            ButtonRow.stringTable = new String[0x431e ^ (int) -4363161047264115950L];
            ButtonRow.stringTable[(int) 4641681782259845912L ^ 0xb11] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[(int) 8019724082264153293L ^ 0x1cc6] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[(int) 5822677091488905101L ^ 0x378c] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[0x48d ^ 0x488] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[0x66d ^ (int) 5135648646737430122L] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[0x47c1 ^ 0x47c2] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[(int) -1038879432724418129L ^ 0x71a5] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[0x5fbd ^ 0x5fbd] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[0x4450 ^ (int) -5746726642173066156L] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[0x135b ^ (int) -753454022404336813L] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[0x36d9 ^ (int) 8713872732388865755L] = decrypt("", "", ButtonRow.encryptedData);
            ButtonRow.stringTable[(int) -361941115986771691L ^ 0x113] = decrypt("", "", ButtonRow.encryptedData);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable propagates unchanged, and the
            // RuntimeException return type lets callers write throw sneakyThrow(t) with no checked
            // exception declared.
            throw (T) thrown;
        }
    }
}
