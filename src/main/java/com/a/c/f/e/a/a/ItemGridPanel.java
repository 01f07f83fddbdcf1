package com.a.c.f.e.a.a;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.NinePatchCache;
import com.a.c.PhysicsWorld;
import com.app.core.data.option.OptionInfo;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ItemGridPanel extends ParentFirstVisibilityActor {

    private ClickActionPool cellPool = new ClickActionPool(this);

    private Table table;

    public ItemGridPanel(SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        setSize(223, 109);

        if(Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(535, WorldConstants.scaledHeight - 10, Align.topLeft);
        } else {
            setPosition(563, WorldConstants.scaledHeight - 30, Align.topLeft);
        }

        add(ScrollPaneFactory.createScrollPane(table = new Table().top().left())).grow();
    }

    @Override
    public final void onHidden() {
        for (Actor a : table.getChildren()) {
            if (a instanceof ItemGridPanel.region) {
                cellPool.free((ItemGridPanel.region) a);
            }
        }

        table.clear();
        for (OptionInfo item : PhysicsWorld.items) {
            table.add(((ItemGridPanel.region) cellPool.obtain()).setItem(item))
                    .size(52).space(5);

            // Four cells per row
            if (table.getChildren().size % 4 == 0) {
                table.row();
            }
        }
    }

    public final class region extends ThemedButton {

        OptionInfo item;

        private NinePatchCache texture = NinePatchCache.get(strings[2], 20);
        private Sprite sprite = new Sprite(TextureLoader.load(strings[3]));
        private ItemGridPanel owner;

        public region(SpriteRenderer spriteRenderer) {
            super(spriteRenderer);
            owner = ItemGridPanel.this;
            addListener(new ClickAction(this, ItemGridPanel.this));
        }

        public region setItem(OptionInfo item) {
            this.item = item;
            return this;
        }

        static {
            initKeyBytes();
            initStrings();
        }

        @Override
        protected final void drawBackground() {
            if (isPressed()){
                renderer.setColor(Color.GRAY);
            }

            renderer.draw(texture, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
            renderer.draw(TextureLoader.load(item.optionInfoTemplate.name),
                    getX() + (getWidth() / 2f), getY() + (getHeight() / 2f), getWidth(), getHeight(), Anchor.CENTER);

            if (item.timeRemaining != -1L) {
                // Remaining cooldown in milliseconds
                int cooldown = (int) ((item.startTime + item.timeRemaining) - System.currentTimeMillis());

                if (cooldown < 0) {
                    cooldown = 0;
                }

                float fraction = (float) cooldown / item.timeRemaining * 360.0F;
                if (fraction > 0) {
                    renderer.draw(sprite, getX() + (getWidth() / 2f), getY() + (getHeight() / 2f), getWidth(), getHeight(), Anchor.CENTER, fraction);
                }
            }

            renderer.flush();
        }

        public static byte[] keyBytes;
        public static String[] strings;

        public static void initKeyBytes() {
            // Initialize the keyBytes array (IV of the string cipher)
            keyBytes = new byte[16];
        }

        public static String decryptString(String encryptedText, String secretKey, byte[] keyBytes) {
            if (encryptedText.isEmpty()) return "";
            try {
                // Decode the Base64-encoded encrypted text
                byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText);

                // Salt buffer, filled from the first 16 bytes of the payload
                byte[] salt = new byte[16];

                // Split the encrypted bytes into salt and ciphertext parts
                byte[] ciphertext = new byte[encryptedBytes.length - 32];

                // Copy salt from the encrypted bytes
                System.arraycopy(encryptedBytes, 0, salt, 0, 16);

                // Copy ciphertext from the encrypted bytes
                System.arraycopy(encryptedBytes, 32, ciphertext, 0, encryptedBytes.length - 32);

                // Derive the AES key from the password and salt
                PBEKeySpec pbeKeySpec = new PBEKeySpec(secretKey.toCharArray(), salt, 1593, 256);
                SecretKeyFactory factory = SecretKeyFactory.getInstance("");
                byte[] keyBytesGenerated = factory.generateSecret(pbeKeySpec).getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytesGenerated, "AES");

                // Initialize the cipher for decryption
                Cipher cipher = Cipher.getInstance("");
                IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

                // Perform the decryption
                byte[] plainText = cipher.doFinal(ciphertext);

                // Convert the decrypted bytes back to a string
                return new String(plainText, "");

            } catch (Throwable t) {
                // Rethrow without wrapping
                throw rethrow(t);
            }
        }

        public static void initStrings() {
            // Initialize the strings array
            strings = new String[4];
            strings[1] = decryptString("", "", keyBytes);
            strings[3] = decryptString("", "", keyBytes);
            strings[2] = decryptString("", "", keyBytes);
            strings[0] = decryptString("", "", keyBytes);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }

    }
}
