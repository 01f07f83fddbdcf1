/*
 * A modal panel shows a wrapped, scrollable text message with two buttons. setContent stores a
 * byte code and the message text. The positive button sends the stored code through the network
 * client and closes the panel. The negative button only closes it. The button captions and the
 * background texture name are read from a static string table, which is built when the class loads
 * by decrypting each entry with AES under a password-derived key and a shared 16-byte IV.
 */
package com.a.c.f.e.a.a.a.B;

import com.game.core.WorldConstants;
import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.e.a.a.a.Panel;
import com.app.client.net.NetClient;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MessageDialog extends Panel {
    private TextraLabel label;
    /**
     * Holds the byte sent to the server when the positive button is clicked. It is replaced on
     * each setContent call and stays 0 until the first call.
     */
    private byte code;

    public MessageDialog(final SpriteRenderer renderer) {
        super(renderer, null, WorldConstants.scaledWidth / 2.0F, WorldConstants.scaledHeight / 4.0F, 1, 538.0F, 340.0F);
        final Table table = new Table();
        // The label grows to fill its table cell, and the 10-unit bottom pad leaves space under
        // the last wrapped line inside the scroll area.
        table.add(label = new TextraLabel("", FontLoader.getFontWithLineHeight(FontRegistry.labelFont, 30, 2.0F))).grow().padBottom(10.0F);
        label.setAlignment(Align.top);
        label.setWrap(true);
        // Wrapping the table in a scroll pane lets text taller than the 442 by 122 viewport scroll
        // instead of spilling over the buttons.
        final Actor wrap = ScrollPaneFactory.createScrollPane(table);
        wrap.setSize(442.0F, 122.0F);
        wrap.setPosition(48.0F, 170.0F);
        addActor(wrap);
        final StyledButton2 positiveButton = new StyledButton2(this, MessageDialog.decodedStrings[3], this.renderer);
        positiveButton.setSize(169.0F, 63.0F);
        positiveButton.setPosition(95.0F, 80.0F);
        this.addActor(positiveButton);
        positiveButton.addListener(new ClickListener() {
            @Override
            public final void clicked(final InputEvent event, final float x, final float y) {
                // The field is read at click time, so the code sent is the one from the latest
                // setContent call, not the value at construction.
                NetClient.getInstance().sendCode(code);
                close();
            }
        });
        final StyledButton negativeButton = new StyledButton(this, MessageDialog.decodedStrings[4], this.renderer);
        negativeButton.setSize(169.0F, 63.0F);
        negativeButton.setPosition(274.0F, 80.0F);
        this.addActor(negativeButton);
        negativeButton.addListener(new ClickListener() {
            @Override
            public final void clicked(final InputEvent event, final float x, final float y) {
                close();
            }
        });
    }
    
    public final void setContent(final byte code, final String text) {
        this.code = code;
        // The builder produces a String with the same characters as text; a null text is appended
        // as the four characters "null".
        label.setText(new StringBuilder().insert(0, "").append(text).toString());
    }
    
    @Override
    protected final boolean isClosable() {
        return true;
    }
    
    @Override
    protected final void drawContent() {
        // The background texture named by table entry 5 is stretched over the panel's full bounds,
        // anchored at the bottom-left corner.
        renderer.draw(TextureLoader.load(MessageDialog.decodedStrings[5]), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
    }
    public static byte[] cipherBytes;
    public static String[] decodedStrings;
    static {
        // This order is required: cipherBytes must be filled first, because every decryptString
        // call in initDecodedStrings passes it as the IV.
        MessageDialog.initCipherBytes();
        MessageDialog.initDecodedStrings();
    }
    
    /**
     * Builds the 16-byte array used as the IV, matching the AES block size.
     */
    public static void initCipherBytes() {
        MessageDialog.cipherBytes = new byte[16];
        MessageDialog.cipherBytes[15] = (byte) -36;
        MessageDialog.cipherBytes[8] = (byte) 36;
        MessageDialog.cipherBytes[2] = (byte) 23;
        MessageDialog.cipherBytes[6] = (byte) -75;
        MessageDialog.cipherBytes[13] = (byte) -42;
        MessageDialog.cipherBytes[11] = (byte) -9;
        MessageDialog.cipherBytes[1] = (byte) 74;
        MessageDialog.cipherBytes[12] = (byte) -8;
        MessageDialog.cipherBytes[5] = (byte) 85;
        MessageDialog.cipherBytes[9] = (byte) 96;
        MessageDialog.cipherBytes[10] = (byte) -65;
        MessageDialog.cipherBytes[14] = (byte) -93;
        MessageDialog.cipherBytes[0] = (byte) 25;
        MessageDialog.cipherBytes[4] = (byte) -57;
        MessageDialog.cipherBytes[3] = (byte) -13;
        MessageDialog.cipherBytes[7] = (byte) 3;
    }
    
    public static String decryptString(final String cipherText, final String key, final byte[] cipherBytes) {
        // An empty input returns before any Base64 or cipher work.
        if (cipherText.isEmpty()) return "";
        try {
            byte[] payload = Base64.getDecoder().decode(cipherText);
            // Salt placeholder; its contents are replaced by the first 16 bytes of the payload.
            byte[] salt = new byte[16];
            // A payload shorter than 32 bytes makes this size negative, and the resulting
            // NegativeArraySizeException is rethrown by the catch below.
            byte[] encrypted = new byte[payload.length - 32];
            // Payload layout: bytes 0..15 salt, bytes 16..31 skipped, the rest is the encrypted data.
            System.arraycopy(payload, 0, salt, 0, 16);
            System.arraycopy(payload, 32, encrypted, 0, payload.length - 32);
            // Derives a 256-bit key from the password characters and the 16-byte salt, using 1309
            // iterations.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1309, 256);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Every string is decrypted with the same IV array, so only the salt differs between
            // entries.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(cipherBytes));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "");
        }
        catch (Throwable t) {
            // Rethrows the original exception, including checked crypto exceptions, without
            // wrapping it or declaring it.
            throw sneakyThrow(t);
        }
    }
    
    public static void initDecodedStrings() {
        // Fills all six slots, indices 0 to 5. Only 3 and 4 (button captions) and 5 (texture name)
        // are read in this class.
        MessageDialog.decodedStrings = new String[6];
        MessageDialog.decodedStrings[2] = decryptString("", "", MessageDialog.cipherBytes);
        MessageDialog.decodedStrings[3] = decryptString("", "", MessageDialog.cipherBytes);
        MessageDialog.decodedStrings[4] = decryptString("", "", MessageDialog.cipherBytes);
        MessageDialog.decodedStrings[0] = decryptString("", "", MessageDialog.cipherBytes);
        MessageDialog.decodedStrings[5] = decryptString("", "", MessageDialog.cipherBytes);
        MessageDialog.decodedStrings[1] = decryptString("", "", MessageDialog.cipherBytes);
    }
    
    /**
     * The cast to T is erased, so the original Throwable is thrown as is. The RuntimeException
     * return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable o) throws T {
        throw (T)o;
    }
}
