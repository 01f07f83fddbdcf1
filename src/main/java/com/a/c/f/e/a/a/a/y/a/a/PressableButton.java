/*
 * Draws a textured text button that tints gray while pressed and places a white body-font caption
 * near its middle. The background texture is looked up in a string table that the static
 * initializer fills when the class loads. It first builds a byte array, then runs each table entry
 * through a password-based AES decryption that uses that array as the IV. Any failure in that
 * chain is rethrown unchanged from the initializer, so it surfaces when the class is first loaded.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.DrawMode;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class PressableButton extends ContrastTextButton {

    private Actor holder;
    
    /**
     * The texture is loaded separately for each instance from the static table, which class
     * initialization fills before any button can be constructed.
     */
    private TextureRegion label = TextureLoader.load(decodedStrings[0x7852 ^ (int) 3231291543901993043L]);

    PressableButton(Actor parent, String text, SpriteRenderer renderer) {
        super(text, renderer);
        holder = parent;
    }

    @Override
    protected final void drawBackground() {
        // Gray is set only while pressed; the reset after drawing keeps the tint from carrying
        // into whatever the renderer draws next.
        if(isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(label, getX(), getY(), getWidth(), getHeight(), DrawMode.FILL);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The caption anchor sits slightly left of the horizontal middle (width divided by 2.05,
        // not 2) and beyond the vertical middle (height divided by 1.8); for example, a 205 by 90
        // button anchors at x plus 100 and y plus 50.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + (getWidth() / 2.05f), getY() + (getHeight() /1.8f), DrawMode.CENTER, 22f, Color.WHITE);
    }

    public static byte[] encryptedBytes;
    public static String[] decodedStrings;

    static {
        // The byte array must exist before the strings are decoded, because each decryption passes
        // it in as its IV.
        initEncryptedBytes();
        initDecodedStrings();
    }

    /**
     * Fills a fixed-size static array one slot at a time; every button shares it, and it is used
     * only as the decryption IV.
     */
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[(int) -4110138403528374758L ^ 0x60a];
        encryptedBytes[(int) 1288079787495004487L ^ 0x194c] = (byte) (0xffffe627 ^ 0x19a7);
        encryptedBytes[(int) -2676815170113630127L ^ 0x1051] = (byte) ((int) 6728480037743375424L ^ 0x3443);
        encryptedBytes[(int) -4292480823468206825L ^ 0x5512] = (byte) (0x545f ^ 0x541c);
        encryptedBytes[(int) -5215303930547786990L ^ 0x2b1a] = (byte) ((int) -4430281211323084765L ^ 0xffffef9e);
        encryptedBytes[(int) -4169688855231836930L ^ 0x4cfa] = (byte) (0x4693 ^ (int) 7490610920582825620L);
        encryptedBytes[0x75c2 ^ 0x75cb] = (byte) ((int) 5613211210045478013L ^ 0xffffab99);
        encryptedBytes[0x11ec ^ (int) 3479888511602004451L] = (byte) ((int) -5658551603536315875L ^ 0x3a05);
        encryptedBytes[0x5d9b ^ (int) 8158016742090628501L] = (byte) ((int) 4030129124218527797L ^ 0x607f);
        encryptedBytes[0x4e85 ^ 0x4e83] = (byte) ((int) -4381857757163143361L ^ 0xffffc0df);
        encryptedBytes[(int) -1266912977479529749L ^ 0xae6] = (byte) ((int) -7498554329452766398L ^ 0x1b42);
        encryptedBytes[0x649b ^ (int) -3529557849875127145L] = (byte) (0xffffabe0 ^ (int) -3107028515006950332L);
        encryptedBytes[(int) -653518624576744671L ^ 0x5322] = (byte) (0xfffff14c ^ (int) 9065482493523660517L);
        encryptedBytes[(int) -3997119212467236308L ^ 0x522e] = (byte) ((int) -70977697525783997L ^ 0x2234);
        encryptedBytes[(int) 4482065138089740397L ^ 0x486a] = (byte) (0xffff9892 ^ 0x6736);
        encryptedBytes[0x49cd ^ 0x49cc] = (byte) (0x4e38 ^ 0x4e1d);
        encryptedBytes[(int) 5408958422466966802L ^ 0x3518] = (byte) (0xffffa605 ^ (int) -8367236612102268449L);
    }

    public static String decryptAes(String encryptedData, String passphrase, byte[] iv) {
        // Empty input returns an empty string without touching the key factory or cipher.
        if (encryptedData.isEmpty()) return "";
        try {
            // The decoded payload is split into a fixed-size salt array and a second array sized
            // to the payload length minus a fixed count; that second array is what gets decrypted.
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData);
            byte[] saltBytes = new byte[(int) -5286390071702824992L ^ 0x57f0];
            byte[] ivBytes = new byte[encryptedBytes.length - (0x330d ^ (int) -8680837948481981651L)];

            System.arraycopy(encryptedBytes, 0x59ad ^ (int) -8840172606574274131L, saltBytes, 0xf3 ^ (int) 7517705382467207411L,
                    0x4b79 ^ (int) -1362453270848582807L);
            System.arraycopy(encryptedBytes, 0x2cb9 ^ (int) 4180730507480280217L, ivBytes, (int) -2170635213942534119L ^ 0x5019,
                    encryptedBytes.length - (0x2ade ^ 0x2afe));

            // The key comes from the passphrase and salt with a fixed iteration count and key
            // length, and its encoded bytes are rewrapped as an AES key.
            PBEKeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), saltBytes, (int) -2467791081891148716L ^ 0x4ba9,
                    0x7dd3 ^ (int) 9138033428980071635L);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = factory.generateSecret(keySpec);
            byte[] encodedKey = secretKey.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encodedKey, "AES");
            Cipher cipher = Cipher.getInstance("");

            // The IV comes from the iv argument, not from the payload.
            cipher.init((int) -786603155520471422L ^ 0x3e80, secretKeySpec, new IvParameterSpec(iv));

            byte[] decryptedBytes = cipher.doFinal(ivBytes);
            return new String(decryptedBytes, "");
        } catch (Throwable t) {
            // Every failure, checked or not, including a wrong key or bad padding, propagates with
            // its original type instead of being wrapped.
            throw rethrow(t);
        }
    }

    public static void initDecodedStrings() {
        // Slots are filled in order, and a failure in one decryption stops the rest from being
        // filled.
        decodedStrings = new String[(int) -8797520257020315581L ^ 0x3841];

        decodedStrings[0x1b84 ^ (int) 7020244519144659844L] = decryptAes(
                "",
                "",
                encryptedBytes
        );

        decodedStrings[(int) -1229574606277286168L ^ 0x66e9] = decryptAes(
                "",
                "",
                encryptedBytes
        );
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is; the declared
        // return value is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
