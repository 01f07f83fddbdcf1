/*
 * A composite input widget: a text field that fills a themed button, plus a toggle button that
 * switches password masking, drawn over a background texture chosen each frame by whether the
 * field has keyboard focus. The two textures are looked up through a static string table that is
 * filled once at class load by decrypting Base64 entries. The static block must run initIv before
 * initStrings, because every decrypt call reads stringIv.
 */
package com.app.client.ui.menu.input.field;

import com.a.a.c.Palette;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CheckableTextField extends ThemedButton {

    private CacheKey focusedTexture;

    private CacheKey unfocusedTexture;

    private ButtonFaceDrawer textField;

    private ToggleStateButton toggleButton;

    /**
     * Shared IV for every string-table decryption; set by initIv.
     */
    public static byte[] stringIv;

    /**
     * Twelve entries filled by initStrings; slots 6 to 11 supply the lookup arguments for the two
     * interned textures.
     */
    public static String[] strings;

    static {
        initIv();
        initStrings();
    }

    /**
     * The toggle is created and wired here but only added to the layout by rebuildLayout.
     */
    public CheckableTextField(String prompt, SpriteRenderer boardRenderer) {
        super(boardRenderer);
        this.focusedTexture = CacheKey.intern(strings[6], strings[7], strings[8], false);
        this.unfocusedTexture = CacheKey.intern(strings[9], strings[10], strings[11], false);

        textField = new ButtonFaceDrawer(this, "", renderer);
        add(textField).grow().pad(10f);
        textField.setText(prompt);

        toggleButton = new ToggleStateButton(this, renderer);

        toggleButton.addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                boolean checked = toggleButton.isChecked();
                // A checked toggle shows plain text; an unchecked one masks it.
                textField.setPasswordMode(!checked);
            }
        });
    }

    public final void rebuildLayout(boolean mask) {
        // Clearing removes every child, so the field is re-added first, which keeps it to the left
        // of the toggle.
        clear();

        add(textField).grow().pad(10f);
        // The field always starts masked after a rebuild.
        textField.setPasswordMode(true);
        textField.setPasswordCharacter('*');

        add(toggleButton).size(47, 34).padRight(15f);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The background is drawn before super.draw so that the children paint on top of it.
        if (textField.hasKeyboardFocus()) {
            renderer.draw(focusedTexture, getX(), getY(), getWidth(), getHeight(), Palette.tint);
        } else {
            renderer.draw(unfocusedTexture, getX(), getY(), getWidth(), getHeight(), Palette.tint);
        }

        super.draw(batch, parentAlpha);
    }

    public final String getText() {
        return textField.getText();
    }

    public final void clearText() {
        textField.replaceText("");
    }

    public final StyledTextField getTextField() {
        return textField;
    }

    public static void initIv() {
        stringIv = new byte[16];
    }

    /**
     * Expects Base64 of a salt, 16 further bytes, then cipher text. It derives a 256-bit AES key
     * from the password and salt, then decrypts with the given IV. Input shorter than 32 decoded
     * bytes fails when the cipher-text array gets a negative length.
     */
    public static String decrypt(String encoded, String password, byte[] iv) {
        if (encoded.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(encoded);
            byte[] salt = new byte[16];
            byte[] cipherText = new byte[data.length - 32];

            // the first 16 bytes hold the salt, the cipher text starts at byte 32
            System.arraycopy(data, 0, salt, 0, 16);
            System.arraycopy(data, 32, cipherText, 0, data.length - 32);

            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt,
                    0x670b ^ (int) 6650444983100792836L, 256);

            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();

            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);

            return new String(plain, "");
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    public static void initStrings() {
        // Each slot is assigned independently, so the order of the calls below does not matter.
        strings = new String[12];
        strings[4] = decrypt("", "", stringIv);
        strings[9] = decrypt("", "", stringIv);
        strings[5] = decrypt("", "", stringIv);
        strings[6] = decrypt("", "", stringIv);
        strings[0] = decrypt("", "", stringIv);
        strings[1] = decrypt("", "", stringIv);
        strings[2] = decrypt("", "", stringIv);
        strings[10] = decrypt("", "", stringIv);
        strings[11] = decrypt("", "", stringIv);
        strings[7] = decrypt("", "", stringIv);
        strings[3] = decrypt("", "", stringIv);
        strings[8] = decrypt("", "", stringIv);
    }

    /**
     * The cast to T is erased, so a checked exception is thrown without being wrapped or declared;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
