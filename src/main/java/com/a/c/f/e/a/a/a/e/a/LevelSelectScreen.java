/*
 * Builds a screen actor holding a 610 by 610 board panel and an inventory panel. The board places
 * four 104 by 104 slot widgets, a wrapping text label and a button, each with its own listener,
 * and on hide refreshes them from the shared MainGame.state.direction object. The slot and button
 * texts and a texture name come from a static string table that the nested class fills once when
 * it loads. It fills the table by Base64-decoding payloads, deriving an AES key from a password
 * and salt, and decrypting with one shared 16-byte IV.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.game.client.MainGame;
import com.app.ui.fonts.FontRegistry;
import com.game.client.state.data.Direction;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.ui.widgets.screens.game.buttons.TextBuilder;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.app.game.client.fonts.FontLoader;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class LevelSelectScreen extends ParentFirstVisibilityActor {
    private Frame board;
    private InventoryPanel inventory;

    public LevelSelectScreen(SpriteRenderer renderer) {
        super(renderer);
        addActor(board = new Frame(this.renderer));
        board.setSize(610, 610);
        addActor(inventory = new InventoryPanel(this.renderer, InventoryPanel.Mode.DEFAULT));
        inventory.setFilter(new KeyEventFilter(this));
        // With Align.bottomRight, the point (1247, 0) is the panel's bottom-right corner, so its
        // right edge stays at x 1247 whatever width the panel has.
        inventory.setPosition(1247, 0, Align.bottomRight);
    }

    final class Frame extends ParentFirstVisibilityActor {
        TextBuilder slotFour, slotOne, slotTwo, slotThree;
        private TextraLabel label;

        public Frame(SpriteRenderer renderer) {
            super(renderer);
            // Slots one and four share x 65 and slots two and three share y 403; slot three starts
            // with no target, and onHidden replaces all four targets anyway.
            slotOne = new TextBuilder(this.renderer).setTarget(decryptedStrings[5]);
            slotOne.setSize(104, 104);
            slotOne.setPosition(65, 306);
            addActor(slotOne);
            slotOne.addListener(new ClickHandlerFirst(this));
            slotTwo = new TextBuilder(this.renderer).setTarget(decryptedStrings[6]);
            slotTwo.setSize(104, 104);
            slotTwo.setPosition(255, 403);
            addActor(slotTwo);
            slotTwo.addListener(new ActionClickListener(this));
            slotThree = new TextBuilder(this.renderer);
            slotThree.setSize(104, 104);
            slotThree.setPosition(447, 403);
            addActor(slotThree);
            slotThree.addListener(new ClickHandlerThird(this));
            slotFour = new TextBuilder(this.renderer).setTarget(decryptedStrings[7]);
            slotFour.setSize(104, 104);
            slotFour.setPosition(65, 481);
            addActor(slotFour);
            slotFour.addListener(new ClickHandlerSecond(this));
            label = new TextraLabel("", FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 22, 3.0f));
            label.setAlignment(Align.topLeft);
            label.setWrap(true);
            // The label spans the board's full 610 width and wraps inside 180 units of height,
            // starting at y 80, just above the 63-tall button strip at y 0.
            label.setSize(610, 180);
            label.setPosition(0, 80);
            addActor(label);
            Actor button = new TextButton(this, decryptedStrings[8], this.renderer);
            button.setSize(169, 63);
            button.setPosition(231, 0);
            addActor(button);
            button.addListener(new ToggleClickListener(this));
        }

        /** Runs as the panel is shown: it takes the state as it is now. */
        @Override
        protected void hide() {
            // Delegating here means both entry points run the same refresh.
            onHidden();
        }

        @Override
        public final void onHidden() {
            // Each widget takes a state field named for a different slot: image goes to slotFour,
            // slotFour to slotOne, slotOne to slotTwo, slotTwo to slotThree and slotThree to the
            // label.
            Direction state = MainGame.state.direction;
            slotFour.setTarget(state.image);
            slotOne.setTarget(state.slotFour);
            slotTwo.setTarget(state.slotOne);
            slotThree.setTarget(state.slotTwo);
            label.setText(state.slotThree);
            // -1 means there is no pending result to show
            if (state.result != -1) {
                // A result of 1 passes true and any other value except -1 passes false. Resetting
                // to -1 then shows each result once; for example, result 0 calls showText(false),
                // and the next refresh skips this block.
                slotTwo.indicator.showText(state.result == 1);
                state.result = -1;
            }
        }

        @Override
        public final void draw(Batch batch, float v) {
            // Drawing the texture before super.draw keeps the child widgets on top of it; its
            // bottom-left corner sits 36 right and 93 up from the frame's origin.
            renderer.drawRegion(TextureLoader.load(decryptedStrings[9]), getX() + 36, getY() + 93, Anchor.BOTTOM_LEFT);
            super.draw(batch, v);
        }

        public static String decrypt(String encryptedData, String password, byte[] iv) {
            // An empty payload returns before any decoding or key derivation.
            if (encryptedData.isEmpty()) return "";
            try {
                byte[] combined = Base64.getDecoder().decode(encryptedData);

                // overwritten by the payload's first 16 bytes
                byte[] salt = new byte[16];

                // payload layout: 16-byte salt, 16 unused bytes, ciphertext
                byte[] ciphertext = new byte[combined.length - 32];

                System.arraycopy(combined, 0, salt, 0, 16);
                // For example, a 48-byte payload leaves 16 ciphertext bytes copied from offset 32.
                System.arraycopy(combined, 32, ciphertext, 0, combined.length - 32);

                // 1973 iterations and a 256-bit key length yield a 32-byte AES key.
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1973, 256);
                byte[] key = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();

                SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

                Cipher cipher = Cipher.getInstance("");
                // Every string is decrypted with the same IV that the caller passes in.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

                byte[] plainText = cipher.doFinal(ciphertext);

                return new String(plainText, "");
            } catch (Throwable e) {
                // Any failure, checked or not, propagates unchanged; inside the static initializer
                // it stops the class from initializing.
                throw sneakyThrow(e);
            }
        }

        public static byte[] encryptedBytes;
        public static String[] decryptedStrings;

        static {
            // The IV array must exist before the decrypt calls, or they would pass a null IV.
            initEncryptedBytes();
            initDecryptedStrings();
        }

        // IV shared by all decrypted strings
        public static void initEncryptedBytes() {
            // Each index from 0 to 15 is assigned exactly once, so the assignment order has no
            // effect on the result.
            encryptedBytes = new byte[16];
            encryptedBytes[14] = (byte) 0x0e;
            encryptedBytes[8] = (byte) 0xcd;
            encryptedBytes[3] = (byte) 0x47;
            encryptedBytes[4] = (byte) 0x9f;
            encryptedBytes[7] = (byte) 0xf2;
            encryptedBytes[1] = (byte) 0xa5;
            encryptedBytes[9] = (byte) 0x66;
            encryptedBytes[11] = (byte) 0x27;
            encryptedBytes[5] = (byte) 0x17;
            encryptedBytes[10] = (byte) 0x47;
            encryptedBytes[0] = (byte) 0x52;
            encryptedBytes[12] = (byte) 0x4d;
            encryptedBytes[2] = (byte) 0x68;
            encryptedBytes[6] = (byte) 0xc1;
            encryptedBytes[13] = (byte) 0xfb;
            encryptedBytes[15] = (byte) 0x61;
        }

        public static void initDecryptedStrings() {
            // Each index from 0 to 9 is assigned exactly once; the Frame constructor and draw read
            // indices 5 through 9.
            decryptedStrings = new String[10];
            decryptedStrings[4] = decrypt("", "", encryptedBytes);
            decryptedStrings[0] = decrypt("", "", encryptedBytes);
            decryptedStrings[5] = decrypt("", "", encryptedBytes);
            decryptedStrings[3] = decrypt("", "", encryptedBytes);
            decryptedStrings[6] = decrypt("", "", encryptedBytes);
            decryptedStrings[8] = decrypt("", "", encryptedBytes);
            decryptedStrings[7] = decrypt("", "", encryptedBytes);
            decryptedStrings[1] = decrypt("", "", encryptedBytes);
            decryptedStrings[2] = decrypt("", "", encryptedBytes);
            decryptedStrings[9] = decrypt("", "", encryptedBytes);
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is rethrown as is;
            // the RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
