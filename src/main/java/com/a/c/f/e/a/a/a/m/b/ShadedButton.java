/*
 * Draws a themed button's background from a texture, tinted gray while pressed, and holds static
 * setup that fills a label table by decrypting Base64 strings. Class loading runs initCipherBytes
 * and then initLabels, so the shared byte array used as the IV exists before any decrypt call. The
 * table is also ready before the texture field initializer of the first instance reads from it.
 * decrypt derives an AES key from a password and a salt carried inside the input, and any failure
 * leaves it unchecked through sneakyThrow.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ShadedButton extends ThemedButton {

    /**
     * Loaded once per instance at construction, from a path read out of the static label table.
     */
    private TextureRegion texture = TextureLoader.load(labels[17400 ^ 17401]);
    private Actor itemButton;
    private Actor buttons;

    public static byte[] cipherBytes2;
    public static String[] labels;

    static {
        // Order matters: initLabels passes cipherBytes2 to decrypt as the IV, so the array must be
        // filled first.
        initCipherBytes();
        initLabels();
    }

    ShadedButton(Actor itemButton,
                 SpriteRenderer renderer,
                 Actor buttons) {
        super(renderer);
        this.itemButton = itemButton;
        this.buttons = buttons;
    }

    @Override
    protected final void drawBackground() {
        // darken the button while it is held down
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        // The texture is stretched over the button's full bounds, with its bottom-left corner at
        // the actor position.
        renderer.draw(texture, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // Resetting after every draw keeps the gray tint from carrying over to whatever the shared
        // renderer draws next.
        renderer.resetColor();
    }

    public static void initCipherBytes() {
        // Fills the shared byte array with values built by XOR of constant pairs; initLabels later
        // hands it to decrypt as the IV.
        cipherBytes2 = new byte[0x69e ^ 0x68e];
        cipherBytes2[0x56b8 ^ (int) 6130131805682030267L] = (byte) ((int) 2914681522801877238L ^ 0xffffdf4a);
        cipherBytes2[0x23f5 ^ 0x23f4] = (byte) (0xffffa837 ^ 0x5784);
        cipherBytes2[0x4d7f ^ 0x4d72] = (byte) ((int) 5228960260101794029L ^ 0x68ec);
        cipherBytes2[0x49f1 ^ (int) 5503496356368501246L] = (byte) (0x22db ^ (int) -3217363454587297025L);
        cipherBytes2[0x4f67 ^ (int) -1191425624422461589L] = (byte) (0xfffff9d7 ^ (int) -1408823442878233037L);
        cipherBytes2[0x552a ^ (int) -8350289358347021023L] = (byte) (0x37c3 ^ 0x37ea);
        cipherBytes2[0x3e54 ^ (int) -4851294388376027568L] = (byte) (0xffff8140 ^ 0x7eb9);
        cipherBytes2[0x18ba ^ (int) -6616054651680712513L] = (byte) (0xffffea2f ^ 0x15e9);
        cipherBytes2[0x16f4 ^ (int) 5864183582422996730L] = (byte) (0xffff92a2 ^ 0x6d21);
        cipherBytes2[0x4e8b ^ (int) -8910642776404636029L] = (byte) ((int) -2744748109488692944L ^ 0x610d);
        cipherBytes2[0x15b7 ^ (int) -4593258822021147203L] = (byte) (0xffff98d9 ^ 0x671c);
        cipherBytes2[0x5d99 ^ (int) 6876019096438201758L] = (byte) ((int) 8977799490635307569L ^ 0xffffe5ff);
        cipherBytes2[0x6e7 ^ (int) -695888352397752601L] = (byte) ((int) 6789249104812722077L ^ 0x47d7);
        cipherBytes2[0x5c1d ^ (int) 6213686906912267295L] = (byte) (0x5f92 ^ 0x5fb6);
        cipherBytes2[0xd4e ^ 0xd47] = (byte) (0xfffffd3c ^ (int) 8358404900916298370L);
        cipherBytes2[0x671f ^ (int) -5869400228225849575L] = (byte) (0x772d ^ 0x7747);
    }

    public static String decrypt(String cipherText, String password, byte[] iv) {
        // Empty input returns before any decoding or key derivation.
        if (cipherText.isEmpty()) return "";
        try {
            byte[] cipherTextWithSalt = Base64.getDecoder().decode(cipherText);

            // This buffer starts zeroed, and the first arraycopy below fills it from the decoded
            // input.
            byte[] salt = new byte[(int) 1397672329093324393L ^ 0x1e79];
            salt[0x272f ^ 0x2722] = (byte) 0x00;
            salt[0x6689 ^ (int) -6820567735752169851L] = (byte) 0x00;
            salt[0xb35 ^ (int) -1995361653041919184L] = (byte) 0x00;
            salt[0x4f1c ^ 0x4f17] = (byte) 0x00;
            salt[0x56ab ^ 0x56a1] = (byte) 0x00;
            salt[0x686c ^ (int) 4649402363931551842L] = (byte) 0x00;
            salt[0x6033 ^ (int) 4939002143160950836L] = (byte) 0x00;
            salt[0x809 ^ (int) -1348499656543303665L] = (byte) 0x00;
            salt[0x1bdf ^ (int) -163022733624468516L] = (byte) 0x00;
            salt[0x40ae ^ (int) -2078181576130150226L] = (byte) 0x00;
            salt[0x995 ^ 0x99a] = (byte) 0x00;
            salt[0x3929 ^ (int) -1867937987778561760L] = (byte) 0x00;
            salt[0x7322 ^ (int) 5779139390261457699L] = (byte) 0x00;
            salt[0x492b ^ 0x4923] = (byte) 0x00;
            salt[0x3ce ^ (int) -4641258319959292980L] = (byte) 0x00;

            // Sized as the decoded length minus a fixed prefix; input shorter than that prefix
            // gives a negative size and throws, which sneakyThrow passes on.
            byte[] cipherTextOnly = new byte[cipherTextWithSalt.length - ((int) -7118452064513945850L ^ 0xf26)];

            // salt and ciphertext are both taken from the decoded input
            System.arraycopy(cipherTextWithSalt, (int) (7766578525154318608L ^ 0x1910), salt, 0x4731 ^ 0x4731, (int) (0x5375 ^ 0x5365));
            // Everything after the prefix is the ciphertext proper.
            System.arraycopy(cipherTextWithSalt, 0x1228 ^ 0x1208, cipherTextOnly, 0x2d86 ^ (int) -3959888928411996794L, cipherTextWithSalt.length - (0x3fa4 ^ 0x3f84));

            // The key comes from the password and the extracted salt, with a fixed iteration count
            // and a key length in bits.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x7362 ^ (int) -5860650821498145712L, 0xc0d ^ 0xd0d);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();

            // The derived bytes are wrapped as an AES key for the cipher.
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

            // The whole ciphertext is decrypted in one call.
            byte[] plainText = cipher.doFinal(cipherTextOnly);

            return new String(plainText, "");
        } catch (Throwable e) {
            // Checked exceptions from decoding, key derivation or decryption leave the method
            // unchanged, without a throws clause.
            throw sneakyThrow(e);
        }
    }

    public static void initLabels() {
        // Each slot is filled by decrypting with the shared IV, and the texture field reads from
        // this table.
        labels = new String[0x2f60 ^ 0x2f62];
        labels[(int) (5451014106574251129L ^ 0x6478)] = decrypt("", "", cipherBytes2);
        labels[(int) (3293785693175678835L ^ 0x773)] = decrypt("", "", cipherBytes2);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
