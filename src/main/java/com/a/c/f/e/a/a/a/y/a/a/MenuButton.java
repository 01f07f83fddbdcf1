/*
 * Defines a menu button that draws a texture-backed background, which turns gray while pressed,
 * and a white caption placed near its centre. A static block fills a byte array and then a string
 * table of decrypted entries. The instance texture field reads its path from that table, so the
 * static setup has to finish before any button is built. Decryption takes a Base64 payload that
 * starts with a salt, derives an AES key from a password, and uses the byte array as the IV.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class MenuButton extends ContrastTextButton {
    /**
     * Loaded per instance from a string table entry; this works only because the static block has
     * already filled the table when the class initialised.
     */
    private TextureRegion texture = TextureLoader.load(stringTable[0x5308 ^ 0x5309]);
    private Actor skin;
    /**
     * Shared IV bytes; they are filled once in the static block and passed to every decryptString
     * call.
     */
    public static byte[] cipherBytes;
    public static String[] stringTable;

    static {
        // The byte array must be built first, because initStringTable passes it as the IV; in
        // reverse order decryption would get a null array.
        initCipherBytes();
        initStringTable();
    }

    MenuButton(Actor skin, String title, SpriteRenderer renderer) {
        super(title, renderer);
        this.skin = skin;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint applies only while the button is held; otherwise the renderer's current
        // colour is left as it is.
        if (isPressed()) {
            this.renderer.setColor(Color.GRAY);
        }
        this.renderer.draw(texture, getX(), getY(), getWidth(), getHeight(), Palette.buttonTint);
        // Resets the colour so the gray tint does not carry over into the caption or into later
        // draws by the shared renderer.
        this.renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors 2.05 and 1.8 place the caption's anchor slightly right of and above the
        // exact centre, which would use 2.
        this.renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05F, getY() + getHeight() / 1.8F, Palette.labelStyle, 22.0F, Color.WHITE);
    }

    public static void initCipherBytes() {
        cipherBytes = new byte[0x6560 ^ 0x6570];
        cipherBytes[(int) -7427607237863902533L ^ 0x72b0] = (byte) ((int) -5547222709739449675L ^ 0xffffed78);
        cipherBytes[0x6d8c ^ 0x6d8e] = (byte) ((int) 4292268261241813555L ^ 0x7a46);
        cipherBytes[(int) -2986236927788689360L ^ 0x5831] = (byte) (0xfffff09e ^ (int) 9019609000102072079L);
        cipherBytes[(int) 1892405102203927695L ^ 0x7c87] = (byte) (0xffffe494 ^ (int) -275726738510570628L);
        cipherBytes[0x2af4 ^ (int) -6525548468004443400L] = (byte) ((int) -263574253100574061L ^ 0xffffa523);
        cipherBytes[(int) -422733526203350139L ^ 0x4382] = (byte) (0xcc2 ^ (int) 4884222824597687479L);
        cipherBytes[(int) 503776062975539115L ^ 0x77a2] = (byte) ((int) -7216897903258763074L ^ 0xc7);
        cipherBytes[0x5a6 ^ (int) 2343893821001041321L] = (byte) ((int) -700641824632452191L ^ 0x4bf3);
        cipherBytes[0x5e4a ^ (int) -3832157812209721782L] = (byte) ((int) 8292528031105308496L ^ 0xffffa8af);
        cipherBytes[0x2e4e ^ (int) 6894860190252805704L] = (byte) (0xffff83fa ^ (int) 939434404197989411L);
        cipherBytes[0x3081 ^ (int) 6324516867243257986L] = (byte) ((int) -5377230068827290705L ^ 0xfffffc04);
        cipherBytes[0x68c8 ^ 0x68c2] = (byte) (0xffffffcb ^ 5);
        cipherBytes[(int) -928824430522524768L ^ 0x1ba5] = (byte) ((int) -8901668266146001953L ^ 0xb89);
        cipherBytes[0x5509 ^ (int) -8601610933040556787L] = (byte) (0x644e ^ (int) 1159940812608398358L);
        cipherBytes[0x4fbd ^ 0x4fb3] = (byte) (0xffffdcf3 ^ 0x235a);
        cipherBytes[0x1fc4 ^ (int) -6221330501295136823L] = (byte) (0x4cdf ^ 0x4ccd);
    }

    /**
     * An empty payload short-circuits to an empty string without any key derivation.
     */
    public static String decryptString(String payload, String password, byte[] iv) {
        if (payload.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(payload);
            // salt placeholder; the salt is copied from the decoded payload below
            byte[] salt = new byte[0x3858 ^ 0x3848];
            // The encrypted part is everything after the leading salt bytes of the decoded
            // payload.
            byte[] encrypted = new byte[decoded.length - ((int) 5862612479091167982L ^ 0x52ce)];
            System.arraycopy(decoded, 0x46ba ^ 0x46ba, salt, 0x3f3b ^ (int) -5828448045770981573L, 0x1742 ^ (int) 7866841659051349842L);
            System.arraycopy(decoded, 0x34ac ^ 0x348c, encrypted, 0x3fcf ^ (int) -8269996306252939313L, decoded.length - (0x7b47 ^ (int) 722694991343811431L));
            // Builds the password-based key spec from the payload's salt, with a fixed iteration
            // count and key length.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x24aa ^ 0x207b, 0xa28 ^ 0xb28);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Sets up the cipher with the derived AES key and the shared byte array as its IV.
            cipher.init(0x608e ^ 0x608c, keySpec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "");
        } catch (Throwable thrown) {
            // Any failure, checked or not, is thrown as it is rather than wrapped.
            throw rethrow(thrown);
        }
    }

    public static void initStringTable() {
        stringTable = new String[(int) 6984093195298676391L ^ 0x1ea5];
        stringTable[(int) 4433002339393086729L ^ 0x2509] = decryptString("", "", cipherBytes);
        stringTable[0xae5 ^ (int) -2925458278647330076L] = decryptString("", "", cipherBytes);
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions pass through here without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
