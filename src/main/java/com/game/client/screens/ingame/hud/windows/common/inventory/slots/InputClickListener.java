/*
 * Handles a click in the inventory trade view by opening a digits-only text dialog. On submit, it
 * writes the parsed number into the shared trade state as the amount. The dialog's first argument
 * comes from a static string table that the class fills at load time by running each entry through
 * a password-based AES routine, with the static keyBytes array as the IV.
 */
package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class InputClickListener extends ClickListener {
    private InventoryScreen panel;

    InputClickListener(final InventoryScreen panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // Both flags must be false; once the trade is confirmed or accepted, clicks are ignored
        // and no dialog opens.
        if (!MainGame.state.trade.confirmed && !MainGame.state.trade.accepted)
            MainGame.instance.getGameScreen().
            hudLayer.get(TextInputDialog.class).open(decodedStrings[1], new TextField.TextFieldFilter.DigitsOnlyFilter(), "", new TextInputDialog.SubmitListener() {
                private InputClickListener listener;
                @Override
                public final void onSubmit(final String text) {
                    int count = 0;
                    try {
                        // DigitsOnlyFilter admits no sign, but empty text or a value beyond int
                        // range such as "99999999999" throws here, leaving count at 0.
                        count = Integer.parseInt(text);
                    }
                    catch (Exception ex) {}
                    // Clamping comes before the limit check, so "60000000" becomes 50000000 and is
                    // then compared against maxAmount.
                    if (count > 50000000)
                        count = 50000000;
                    // Rejected input returns without closing, so the dialog stays open for another
                    // try; with maxAmount 1000, an entry of 1500 is refused.
                    if (count < 0 || count > MainGame.state.trade.maxAmount)
                        return;
                    MainGame.state.trade.amount = count;
                    MainGame.instance.getGameScreen().
                    hudLayer.get(TextInputDialog.class).close();
                }
                
                {
                    this.listener = InputClickListener.this;
                }
            });
    }

public static byte[] keyBytes;
public static String[] decodedStrings;

    static {
        // Order matters: decryptString receives keyBytes as its IV, so the array must exist before
        // the table is filled.
        initKeyBytes();
        initDecodedStrings();
    }

    public static void initKeyBytes() {
        // placeholder for the 16 IV bytes
        keyBytes = new byte[16];
    }

    public static String decryptString(final String in, final String password, final byte[] iv) {
        if (in.isEmpty()) return "";
        try {
            // A decoded input under 32 bytes makes the ciphertext size negative, and that failure
            // surfaces through rethrow.
            final byte[] decoded = Base64.getDecoder().decode(in);
            // placeholder salt bytes; overwritten below by the first 16 bytes of the input
            final byte[] salt = new byte[16];
            // input layout: 16-byte salt, 16 skipped bytes, then the ciphertext
            final byte[] ciphertext = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, ciphertext, 0, decoded.length - 32);
            // The key length is 256 bits, derived from the password and the input's own salt with
            // an iteration count of 1749.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 1749, 256);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            final byte[] encodedKey = factory.generateSecret(pbeKeySpec).getEncoded();
            final SecretKeySpec keySpec = new SecretKeySpec(encodedKey, "AES");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(7745 ^ 7747, keySpec, new IvParameterSpec(iv));
            final byte[] plaintext = cipher.doFinal(ciphertext);
            return new String(plaintext, "");
        }
        catch (Throwable t) {
            // Any failure, including checked crypto exceptions, leaves unwrapped.
            throw rethrow(t);
        }
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[2];
        decodedStrings[1] = decryptString("", "", keyBytes);
        decodedStrings[0] = decryptString("", "", keyBytes);
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a matching throws clause.
     * The method never returns; its RuntimeException return type only lets callers write throw
     * rethrow(t), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T)throwable;
    }
}
