/*
 * Builds a two-part summary screen: on the left, the hero's name, look, equipped item and a grid
 * of item slots; on the right, a list of active effect descriptions. Both inner actors read
 * MainGame.state when hide() runs and forwards to onHidden(), so they show a snapshot taken at
 * that call rather than a live view. Each inner class fills its own static string table in a
 * static initializer (initIv, then initStrings, which calls decrypt) before any instance exists.
 * Constructors and draw then read captions and asset names from those tables by index.
 */
package com.a.c.f.e.a.a.a.k.a;

import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.a.a.c.NinePatchCache;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.game.client.MainGame;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.j.Effect;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.CaptionLabel;
import com.a.c.f.e.a.a.a.f.ThumbnailView;
import com.game.text.ItemButton;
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
 * Places the two children side by side at a shared height of 610: the portrait is 796 wide at x 0
 * and the text box starts at x 826, which leaves a 30-pixel gap and a total width of 1259.
 */
public final class SummaryPanel extends ParentFirstVisibilityActor
{
    private Portrait portrait;
    private TextBox textBox;

    public SummaryPanel(SpriteRenderer spriteRenderer)
    {
        super(spriteRenderer);

        // renderer is the inherited field set by the super call, so super must run before either
        // child is built.
        portrait = new Portrait(renderer);
        portrait.setSize(796, 610);
        addActor(portrait);

        textBox = new TextBox(renderer);
        textBox.setSize(433, 610);
        textBox.setPosition(826, 0);
        addActor(textBox);
    }

    private final class TextBox extends ParentFirstVisibilityActor
    {
        private TextraLabel titleLabel;
        private TextraLabel bodyLabel;
        public static byte[] ivBytes;
        public static String[] strings;

        /**
         * Runs once when TextBox is loaded. initIv must come first because every decrypt call
         * receives ivBytes, which is null until it is assigned.
         */
        static
            {
            initIv();
            initStrings();
            }

        public TextBox(SpriteRenderer spriteRenderer)
        {
            super(spriteRenderer);

            Table gridTable = new Table();
            // The title comes from strings[3], which class loading has filled before any
            // constructor runs. The body starts empty and gets its text in onHidden.
            titleLabel = new TextraLabel(strings[3], FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 30, 2.0f));
            bodyLabel = new TextraLabel("", FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 24, 2.5f));

            gridTable.add(titleLabel).growX();
            gridTable.row();
            gridTable.add(bodyLabel).grow();

            bodyLabel.setWrap(true);
            bodyLabel.setAlignment(Align.topLeft);

            // At y 63 and 547 tall, the wrapper's top is flush with the 610-high box, leaving the
            // bottom 63 pixels clear.
            Actor wrapper = ScrollPaneFactory.createScrollPane(gridTable);
            wrapper.setSize(433, 547);
            wrapper.setPosition(0, 63);

            addActor(wrapper);
        }

        /** Runs as the panel is shown: it takes the state as it is now. */
        @Override
        protected void hide() {
            onHidden();
        }

        @Override
        public final void onHidden()
        {
            // With two effects the text is strings[4], the first desc, strings[5], the second
            // desc, then strings[5] again, so the separator also follows the last entry. With no
            // effects, only strings[4] remains.
            StringBuilder sbAbilities = new StringBuilder();
            sbAbilities.append(strings[4]);

            for (Effect effecte : MainGame.state.effects)
            {
                sbAbilities.append(effecte.desc());
                sbAbilities.append(strings[5]);
            }

            // setText replaces the whole text, so repeated calls do not pile up entries.
            bodyLabel.setText(sbAbilities.toString());
        }

        public static void initIv()
            {
            // 16 bytes matches the AES block size that the IvParameterSpec in decrypt is built
            // with.
            ivBytes = new byte[16];
            }

        public static String decrypt(String encryptedBase64, String password, byte[] iv)
            {
            // Empty input returns before any decoding, so no key derivation or cipher lookup
            // happens for it.
            if (encryptedBase64.isEmpty()) return "";
            try {
                byte[] encryptedBytes = Base64.getDecoder().decode(encryptedBase64);

                // Key-derivation salt (first 16 bytes of the payload)
                byte[] salt = new byte[16];

                // Encrypted data follows a 32-byte header
                byte[] cipherText = new byte[encryptedBytes.length - 32];
                // Bytes 0 to 15 are the salt, bytes 16 to 31 are skipped, and the ciphertext
                // starts at byte 32; an 80-byte payload gives 48 bytes of ciphertext. A payload
                // under 32 bytes makes the cipherText allocation throw, and the catch rethrows
                // that too.
                System.arraycopy(encryptedBytes, 0, salt, 0, 16);
                System.arraycopy(encryptedBytes, 32, cipherText, 0, encryptedBytes.length - 32);

                // Derive key
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1574, 256);
                // The iteration count here differs from the one in Portrait's copy, so the two
                // classes derive different keys from the same password and salt.
                byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();

                // Create AES cipher
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));

                byte[] decryptedBytes = cipher.doFinal(cipherText);
                return new String(decryptedBytes, "");
            } catch (Throwable e) {
                // Any failure, such as bad Base64, an unknown algorithm or bad padding, leaves
                // unwrapped. Inside the static initializer this fails class loading with
                // ExceptionInInitializerError.
                throw rethrow(e);
            }
        }

        public static void initStrings()
            {
            // Slots are filled in any order because each call is independent. This class reads
            // only indices 3, 4 and 5.
            strings = new String[6];
            strings[3] = decrypt("", "", ivBytes);
            strings[5] = decrypt("", "", ivBytes);
            strings[4] = decrypt("", "", ivBytes);
            strings[1] = decrypt("", "", ivBytes);
            strings[2] = decrypt("", "", ivBytes);
            strings[0] = decrypt("", "", ivBytes);
            }

        // Throws a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // The cast to T is erased, so the original throwable propagates as is. At the call
            // site T is inferred as RuntimeException, and the return type lets callers write throw
            // rethrow(e) so the catch block ends for the compiler.
            throw (T) thrown;
        }
    }

    final class Portrait extends ParentFirstVisibilityActor
    {
        /**
         * Supplies and takes back the ItemButtons used as slots in grid.
         */
        private QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure rowPool =
                new QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure(this);
        private CaptionLabel label;
        ItemButton button;
        private ThumbnailView thumbnail;
        private Table grid;

        public static byte[] ivBytes;
        public static String[] strings;

        static
            {
            initIv();
            initStrings();
            }

        public Portrait(SpriteRenderer spriteRenderer)
        {
            super(spriteRenderer);

            label = new CaptionLabel(renderer);
            label.setSize(279, 128);
            label.setPosition(90, 466);

            addActor(label);

            button = new ItemButton(renderer);
            button.setSize(104, 104);
            button.setPosition(25, 25);
            addActor(button);
            // The listener is attached once here; onHidden only changes which item the button
            // holds.
            button.addListener(new QuasaVik75NeKlIilIiiiiIwhatDoYoUwanTheREhiHiHIHaHAhaHOhOHoheHEHEgiRLKuN75Closure2(this));

            // grid is assigned inside the call so onHidden can rebuild it later. The scroll pane
            // spans x 433 to 777, inside the 796-wide portrait.
            Actor ability = ScrollPaneFactory.createScrollPane(grid = new Table().top().left().pad(6));
            ability.setSize(344, 566);
            ability.setPosition(433, 25);
            addActor(ability);

            thumbnail = new ThumbnailView(renderer);
            thumbnail.setPosition(240, 120);
            addActor(thumbnail);
        }

        /** Runs as the panel is shown: it takes the state as it is now. */
        @Override
        protected void hide() {
            onHidden();
        }

        @Override
        public final void onHidden()
        {
            // These three are reassigned on every call, unlike the grid, which is rebuilt only on
            // a count change.
            label.setText(MainGame.state.hero.name);
            thumbnail.set(MainGame.state.hero.skin, MainGame.state.hero.outfit);
            button.setItem(MainGame.state.equipped);

            // row() adds no children, so after a rebuild the child count equals the item count. A
            // later call with the same count reuses the existing buttons.
            if (grid.getChildren().
                    size != MainGame.state.items.size)
            {
                for (Actor item : grid.getChildren())
                {
                    if (item instanceof ItemButton)
                    {
                        // Buttons go back to the pool before clear so obtain below can hand them
                        // out again; the instanceof check skips any other actor.
                        rowPool.free((ItemButton) item);
                    }
                }

                grid.clear();

                for (Item bag : MainGame.state.items)
                {
                    grid.add((ItemButton) rowPool.obtain()).size(104).space(10);

                    // three slots per row
                    if (grid.getChildren().size % 3 == 0)
                    {
                        grid.row();
                    }
                }
            }

            // Child i matches item i because buttons were added in item order. This runs on every
            // call, so changed items show even when the count is unchanged.
            for (int i = 0; i < MainGame.state.items.size; i++)
            {
                ((ItemButton) grid.getChild(i)).setItem(MainGame.state.items.get(i));
            }
        }

        @Override
        public final void draw(Batch batch, float parentAlpha)
        {
            // The nine-patch background spans the whole actor and is drawn first, with the
            // strings[3] texture at offset 65, 104; super.draw then paints the children over both.
            renderer.draw(NinePatchCache.get(strings[2], 50), getX(), getY(), getWidth(), getHeight(), Palette.DEFAULT);
            renderer.draw(TextureLoader.load(strings[3]), getX() + 65, getY() + 104, Palette.DEFAULT);
            super.draw(batch, parentAlpha);
        }

        public static void initIv()
            {
            ivBytes = new byte[16];
            }

        public static String decrypt(String encryptedBase64, String password, byte[] iv)
            {
            if (encryptedBase64.isEmpty()) return "";
            try {
                byte[] encryptedBytes = Base64.getDecoder().decode(encryptedBase64);

                // Key-derivation salt (first 16 bytes of the payload)
                byte[] salt = new byte[16];

                // Encrypted data follows a 32-byte header
                byte[] cipherText = new byte[encryptedBytes.length - 32];
                System.arraycopy(encryptedBytes, 0, salt, 0, 16);
                System.arraycopy(encryptedBytes, 32, cipherText, 0, encryptedBytes.length - 32);

                // Derive key
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1606, 256);
                byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();

                // Create AES cipher
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));

                byte[] decryptedBytes = cipher.doFinal(cipherText);
                return new String(decryptedBytes, "");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        public static void initStrings()
            {
            // Four slots; draw reads indices 2 and 3.
            strings = new String[4];
            strings[3] = decrypt("", "", ivBytes);
            strings[1] = decrypt("", "", ivBytes);
            strings[0] = decrypt("", "", ivBytes);
            strings[2] = decrypt("", "", ivBytes);
            }

        // Throws a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
