/*
 * Draws an inventory slot as a button: a background texture named by the static labels table and,
 * when an item with a definition is set, that item's icon centred with its count near the bottom.
 * Clicks and refreshLayout both send the value of the disabled field through network singletons.
 * The static initializer runs initIvBytes before initLabels, because each label comes from
 * decryptString using ivBytes. While EncryptedPrefs.entryBuffer is true, draw renders nothing.
 */
package com.game.play.screen.inventory.panel.slot;

import com.game.core.WorldConstants;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.game.client.net.NetHost;
import com.app.client.net.NetClient;
import com.a.c.EncryptedPrefs;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.j.Item;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/** Button that shows an inventory slot with the item's icon and count. */
public final class ItemSlotButton extends ThemedButton implements com.game.core.ui.action.widget.actor.LayoutActor {

    /**
     * Set once from this expression; nothing in this class reassigns it, so every click and
     * refresh sends the same number.
     */
    private int disabled = 0x893 ^ (int) -9204451228447143790L;

    /**
     * Stays null until setItem is called; draw then shows only the background.
     */
    private Item item;

    public ItemSlotButton(final int index, final SpriteRenderer renderer) {
        super(renderer);

        // Fixed slot size; the icon and count positions in draw are derived from it, e.g. the icon
        // centre is at x + 57, y + 59.
        setSize(114, 118);

        // The horizontal offset from the right edge, scaledWidth, differs on iOS; the y value of
        // 165 is the same on both branches.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(WorldConstants.scaledWidth - (0x7004 ^ (int) 1606377159511798283L), 165, (int) 3281021930840263018L ^ 0x97e);
        } else {
            setPosition(WorldConstants.scaledWidth - (0x12c8 ^ (int) -7032866573329100619L), 165, (int) -2601582006106041152L ^ 0x54d4);
        }

        addListener(new ClickListener() {
            public final void clicked(InputEvent event, float x, float y) {
                // The field is read when the click happens, not when the listener is created.
                NetHost.getInstance().sendAction(ItemSlotButton.this.disabled);
            }
        });
    }

    public final void setItem(final Item value) {
        // Only stores the reference; the new item appears on the next draw.
        item = value;
    }

    public final void refreshLayout() {
        NetClient.getInstance().sendPair(EncryptedPrefs.entryValue, disabled);
    }

    @Override
    public final void draw(Batch batch, float delta) {
        // Returns before any tint is set, so skipping resetColor here leaves nothing to undo.
        if (EncryptedPrefs.entryBuffer) return;
        // The pressed tint applies to the background, icon and count text, since all three are
        // drawn before resetColor.
        if (isPressed()) renderer.setColor(Color.LIGHT_GRAY);

        renderer.draw(
                TextureLoader.load(labels[0x3e0b ^ (int) 4222611562512268810L]),
                getX(), getY(), getWidth(), getHeight(),
                Anchor.BOTTOM_LEFT
        );

        // Both checks are needed because the icon name is read through definition.
        if (item != null && item.definition != null) {
            renderer.draw(
                    TextureLoader.load(item.definition.iconName),
                    getX() + getWidth() / 2, getY() + getHeight() / 2,
                    Anchor.CENTER
            );

            renderer.drawText(
                    FontRegistry.labelFont,
                    "" + item.count, getX() + getWidth() / 2, getY() + 20,
                    Anchor.BOTTOM_CENTER,
                    20, Color.WHITE
            );
        }

        // The renderer is shared, so a leftover tint would carry into whatever is drawn next.
        renderer.resetColor();
    }

    static {
        // The order matters: initLabels reads ivBytes, which is still null until initIvBytes has
        // run.
        initIvBytes();
        initLabels();
    }

    /**
     * IV Bytes Initialization
     */
    public static void initIvBytes() {
        // decryptString passes this array to IvParameterSpec, so its length must match the
        // cipher's block size.
        ivBytes = new byte[0x7dea ^ 0x7dfa];
        ivBytes[0x2285 ^ (int) -2733573197290003828L] = (byte) ((int) -6740949156732315631L ^ 0x5865);
        ivBytes[(int) 7824841118029212138L ^ 0x69e8] = (byte) (0x4e2e ^ 0x4e73);
        ivBytes[0x490 ^ (int) 8804224194163246227L] = (byte) ((int) 7880073529872358988L ^ 0x1e0f);
        ivBytes[0x2c57 ^ 0x2c57] = (byte) (0x4c98 ^ (int) 4125430222268943574L);
        ivBytes[0x3d97 ^ 0x3d93] = (byte) (0xffff8a0f ^ 0x75e0);
        ivBytes[0x75dc ^ 0x75d2] = (byte) (0x77dc ^ 0x77df);
        ivBytes[0x758 ^ 0x750] = (byte) ((int) 8471002300419174755L ^ 0xffff8ea2);
        ivBytes[0x1c44 ^ (int) 1566057355156659266L] = (byte) ((int) 3710142365470584452L ^ 0x6efe);
        ivBytes[(int) 238922132959009336L ^ 0x1a33] = (byte) ((int) 6418473232508139092L ^ 0x366f);
        ivBytes[(int) 3298001023188084484L ^ 0x270e] = (byte) (0x46cd ^ 0x4697);
        ivBytes[(int) 18764518842700550L ^ 0x1307] = (byte) ((int) -1527658487809572793L ^ 0xffffffe1);
        ivBytes[0x29eb ^ 0x29e6] = (byte) (0x40c1 ^ 0x40c9);
        ivBytes[0x56ab ^ (int) 7157901566760998574L] = (byte) (0xffffb0f0 ^ (int) 626414069519241016L);
        ivBytes[0x36dc ^ (int) -3390829740494407984L] = (byte) ((int) 3177182515114827006L ^ 0xffffa32b);
        ivBytes[0x4018 ^ 0x401f] = (byte) ((int) 5567484454181564982L ^ 0x720a);
        ivBytes[(int) 6339901560356627286L ^ 0x6359] = (byte) ((int) -998365938229154982L ^ 0x6b60);
    }

    /**
     * Decrypts a Base64 payload with a password-derived AES key.
     */
    public static String decryptString(String encodedText, String password, byte[] iv) {
        // Returns at once for empty input without building a key or cipher.
        if (encodedText.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch rethrows
            // unchanged.
            final byte[] encrypted = Base64.getDecoder().decode(encodedText);

            // Extract salt; its bytes are filled from the payload below
            byte[] salt = new byte[(int) 6746397168128514359L ^ 0x5927];

            // Extract cipher text
            byte[] cipherBytes = new byte[encrypted.length - (0x28f2 ^ 0x28d2)];
            System.arraycopy(encrypted, (int) -3972210738612652355L ^ 0x36bd, salt, 0x2a11 ^ 0x2a11, 0x381 ^ 0x391);
            System.arraycopy(encrypted, (int) 721267808071077218L ^ 0x4d42, cipherBytes, 0x785e ^ (int) -2210623365218011042L, encrypted.length - ((int) -4538471205581063463L ^ 0x7af9));

            // The password, salt, iteration count and key length together decide the derived key,
            // so any change yields a different AES key.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x61d7 ^ (int) -5102456482343918580L, (int) 5547988687091943768L ^ 0x4858);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

            byte[] decrypted = cipher.doFinal(cipherBytes);
            return new String(decrypted, "");
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see this branch
            // as ending the method.
            throw sneakyThrow(e);
        }
    }

    /**
     * Labels Initialization
     */
    public static void initLabels() {
        // draw reads one element of this table as the background texture name, so it must be
        // filled before the first frame.
        labels = new String[(int) -447739534470257283L ^ 0x657f];
        labels[(int) -4787266111143912994L ^ 0x59df] = decryptString("", "", ivBytes);
        labels[0xe04 ^ (int) 266526033799286276L] = decryptString("", "", ivBytes);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type and is never wrapped.
        throw (T) thrown;
    }

    public static String[] labels;
    public static byte[] ivBytes;
}
