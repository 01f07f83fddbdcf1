/*
 * A text button that draws a full-size textured background, grayed while pressed, and a white
 * caption near its center. The texture path comes from a static string table filled when the class
 * loads. initCipherBytes first builds the shared byte array, then initSecretStrings fills each
 * slot through decryptString, using that array as the IV. The array must exist before any string
 * is decrypted, and the table must be filled before the first draw.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class BlendTintedButton extends ContrastTextButton {

    /*---------------------------------------------------
       Constructors
    ---------------------------------------------------*/

    BlendTintedButton(Actor owner, final String text, SpriteRenderer renderer) {
        super(text, renderer);
        this.owner = owner;
    }

    /*--------------------------------------------------
            Protected Methods
    ---------------------------------------------------*/

    @Override
    protected final void drawBackground() {
        // The gray tint is set only while pressed, so the same texture draws darker on press and
        // untinted otherwise.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(
                TextureLoader.load(secretStrings[0x2b15 ^ 0x2b14]),
                getX(),
                getY(),
                getWidth(),
                getHeight(),
                Anchor.BOTTOM_LEFT
        );

        // The renderer is shared, so the color is reset on every draw; without this a pressed tint
        // would carry over into later draws.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors put the caption a little left of and above true center, with a font size of
        // 22; for a 205 by 90 button, the text is centered at x + 100 and y + 50.
        renderer.drawText(FontRegistry.bodyFont, caption,
                getX() + getWidth() / 2.05f, getY() + getHeight() / 1.8f, Anchor.CENTER, 22f, Color.WHITE);
    }

    /*---------------------------------------------------
            Fields
    ---------------------------------------------------*/

    private Actor owner;
    /**
     * The shared IV passed to every decryptString call made by initSecretStrings.
     */
    public static byte[] cipherBytes;




    /**
     * drawBackground reads one slot of this table as its texture path.
     */
    public static String[] secretStrings;
    static {
        // Order matters: initSecretStrings passes cipherBytes as the IV, so the array must be
        // built first.
        initCipherBytes();
        initSecretStrings();
    }

    public static void initCipherBytes() {
        // Each following line writes one byte at a computed index; any index not written keeps
        // Java's default of zero.
        cipherBytes = new byte[(int) 8668306526697440568L ^ 0x4528];
        cipherBytes[(int) 5666462383539755876L ^ 0x1b64] = (byte) (0x7d4
                ^ (int) -7211350570743887892L);
        cipherBytes[0x2858 ^ 0x2856] = (byte) (0xffffb8ba ^ (int) 5418098280376584050L);
        cipherBytes[0x2fe6 ^ (int) -5168643547577962515L] = (byte) ((int) -5017799936750641680L
                ^ 0xffffe242);
        cipherBytes[(int) -4140011662008635543L ^ 0x2f60] = (byte) ((int) -4927896431475282527L
                ^ 0xffffd27b);
        cipherBytes[0x5cc3 ^ (int) 4515483299367378121L] = (byte) ((int) -2578491518893406048L
                ^ 0xffffb717);
        cipherBytes[0x7b57 ^ 0x7b50] = (byte) ((int) -6937803068574509481L ^ 0xffffa998);
        cipherBytes[0x7174 ^ (int) -5355794320844623496L] = (byte) ((int) -8493714993718479886L
                ^ 0xffffcc0b);
        cipherBytes[(int) 4938616330543714758L ^ 0x51c4] = (byte) (0xffffa5a6 ^ 0x5a45);
        cipherBytes[(int) 7776491829364528085L ^ 0x13d0] = (byte) (0xfffffa69
                ^ (int) -3616803766826695214L);
        cipherBytes[(int) 6738169290689623967L ^ 0x3799] = (byte) (0x232d ^ 0x237d);
        cipherBytes[0x5d39 ^ 0x5d3a] = (byte) ((int) -3843925867981935417L ^ 0x6cac);
        cipherBytes[0xeea ^ (int) -97306439755755797L] = (byte) (0xffffca8f ^ 0x3519);
        cipherBytes[0x176e ^ (int) 7189530406008395626L] = (byte) ((int) -20057561696800627L
                ^ 0x70b0);
        cipherBytes[0x3640 ^ (int) -8190132282737019315L] = (byte) (0x35f9 ^ 0x359a);
        cipherBytes[(int) 7644581903256798162L ^ 0x43dd] = (byte) ((int) 5808245795215909399L
                ^ 0x2241);
        cipherBytes[(int) -6157636183540084981L ^ 0x4f03] = (byte) (0x720
                ^ (int) -3100600804390729864L);
    }

    public static String decryptString(String data, String password, byte[] iv) {
        // An empty input returns an empty string at once, without decoding or key derivation.
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            // Fixed salt bytes are a placeholder (left zero); part of the salt is copied from the decoded input.
            byte[] salt = new byte[(int) -745505785991133105L ^ 0x85f];
            // The decoded input is split into a fixed-length header and the cipher text after it;
            // input shorter than the header gives a negative array size and throws.
            byte[] cipherText = new byte[decoded.length - (0x10a0 ^ (int) 817736905297760384L)];
            System.arraycopy(decoded, (int) 21062755842792675L ^ 0x1ce3, salt, (int) 2114036727621385518L ^ 0x7d2e,
                    0x461d ^ (int) 255856725150680589L);
            System.arraycopy(decoded, 0x3db2 ^ 0x3d92, cipherText, 0x2e0a ^ 0x2e0a, decoded.length - (0x5edb ^ 0x5efb));
            // The password is stretched with the salt; by the PBEKeySpec constructor, the last two
            // arguments are the iteration count and the key length in bits.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) 92996946880368386L ^ 0x99a,
                    0x63a8 ^ (int) 8261712894886961832L);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            byte[] keyBytes = secretKey.getEncoded();
            // The derived key bytes are wrapped as an AES key, whatever algorithm the factory
            // named.
            SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The first argument selects the cipher mode, and the IV comes straight from the
            // caller's array.
            cipher.init((int) 5140550243804271041L ^ 0x51c3, aesKey, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, leaves through rethrow unwrapped; the
            // throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    public static void initSecretStrings() {
        secretStrings = new String[0x5b11 ^ (int) 2235097639353867027L];
        secretStrings[0x48ca ^ (int) -2912073575710046006L] = decryptString("",
                "", cipherBytes);
        secretStrings[0x2d5c ^ 0x2d5d] = decryptString("",
                "", cipherBytes);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is, with
        // its type unchanged.
        throw (T) thrown;
    }
}
