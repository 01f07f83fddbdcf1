/*
 * Defines a package-private text button that stretches a texture across its bounds, tints it gray
 * while pressed, and draws its caption in white near the center. The texture path comes from a
 * static table of decrypted strings. The static block builds the IV and then decrypts each entry,
 * so the table is filled before the instance field initializer loads the texture. The panel actor
 * passed to the constructor is stored in a field, and decryption errors are rethrown unchecked.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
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

final class ButtonFace extends ContrastTextButton
{
    /**
     * Loaded once per instance during construction, from the decryptedStrings entry picked by an
     * XOR index.
     */
    private TextureRegion texture = TextureLoader.load(decryptedStrings[0x6781 ^ (int) 5730625381011056512L]);
    private Actor panel;

    ButtonFace(final Actor panel, final String caption, final SpriteRenderer renderer)
    {
        // ContrastTextButton takes the caption and renderer; the renderer and caption fields used
        // below are inherited from it.
        super(caption, renderer);
        this.panel = panel;
    }

    @Override
    protected final void drawBackground()
    {
        // The gray tint is set only when the button is pressed and affects only this background
        // draw.
        if(isPressed())
        {
            renderer.setColor(Color.GRAY);
        }
        // Stretched over the button's full width and height, starting from its bottom-left corner
        // at (getX(), getY()).
        renderer.draw(texture, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);

        // Runs whether or not the tint was set, so a pressed state never leaves later draws gray.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption()
    {
        // The divisors 2.05 and 1.8 place the text center slightly left of the horizontal middle
        // and above the vertical middle. For example, a 205 by 90 button at (0, 0) centers its
        // text at (100, 50). The values 22 and white are passed through to drawText.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + (getWidth() / 2.05f), getY() + (getHeight() / 1.8f), Anchor.CENTER, 22, Color.WHITE);
    }

    //<editor-fold default-state="collapsed" desc="String encryption">
    /* Encrypted string data and its decryption */


    public static byte[] ivBytes;

    /**
     * Stays null until initDecryptedStrings runs, and the texture field's initializer depends on
     * it.
     */
    public static String[] decryptedStrings;


    static {
        // ivBytes must be built first because every decryptString call below passes it.
        initIvBytes();
        initDecryptedStrings();
    }

    public static void initIvBytes() {
        // Each statement below sets one byte, and the cast keeps the low eight bits of each XOR
        // result.
        ivBytes = new byte[0x1F17 ^ (int) 4923274346585136903L];
        ivBytes[(int) -2742774550541361127L ^ 0x201F] = (byte) ((int) -4268888164384357116L ^ 0x4561);
        ivBytes[(int) -2770015045608797467L ^ 0xAE4] = (byte) (0xFFFFAE62 ^ 0x51B0);
        ivBytes[0x6A24 ^ (int) -5494167433998472664L] = (byte) (0x43C9 ^ (int) -771462184621292587L);
        ivBytes[(int) 1123343714106746157L ^ 0x252D] = (byte) (0xFFFF8EE8 ^ (int) -4171708679566888684L);
        ivBytes[0x7EA0 ^ 0x7EA9] = (byte) ((int) 7037433012623007524L ^ 0xFFFFA0AF);
        ivBytes[0xF27 ^ (int) 6900273807550844712L] = (byte) (0x2782 ^ (int) 6656944372426221527L);
        ivBytes[0x640 ^ (int) -2815416419045341624L] = (byte) ((int) -70668833542623160L ^ 0xFFFFCF9D);
        ivBytes[0xA55 ^ 0xA52] = (byte) (0x1EE2 ^ 0x1EDC);
        ivBytes[(int) -8411359292170411467L ^ 0x623F] = (byte) (0x2D5B ^ 0x2D37);
        ivBytes[(int) 6060872382837449786L ^ 0x643E] = (byte) ((int) 8375758922434226246L ^ 0xFFFFD7DB);
        ivBytes[(int) -8312826128150541894L ^ 0x49B4] = (byte) (0x17E3 ^ 0x17A4);
        ivBytes[0x39E3 ^ 0x39E0] = (byte) ((int) -9017297766530932884L ^ 0x1F73);
        ivBytes[(int) 5703496902985647363L ^ 0x506] = (byte) (0x5EB7 ^ 0x5ED7);
        ivBytes[0x2437 ^ (int) 4430505885357319226L] = (byte) (0x4C53 ^ (int) 7401283271637617737L);
        ivBytes[(int) -2644509581459304479L ^ 0x4FE3] = (byte) (0xFFFFB718 ^ (int) 8121289982821288139L);
        ivBytes[0x1B7A ^ (int) 2250409309433240433L] = (byte) ((int) 4323139270689696062L ^ 0x297C);
    }

    /**
     * Base64-decodes the payload and separates salt from ciphertext. It derives a key from secret
     * and salt with SecretKeyFactory, then decrypts with that key and the supplied IV. An empty
     * payload short-circuits before any decoding.
     */
    public static String decryptString(final String encryptedPayload, final String secret, final byte[] ivBytes) {
        if (encryptedPayload.isEmpty()) return "";
        try {
            byte[] cipherTextWithSaltBytes = Base64.getDecoder().decode(encryptedPayload);

            // These fixed values are written over by the first arraycopy below.
            byte[] saltBytes = new byte[0x541E ^ 0x540E];
            saltBytes[0x3370 ^ 0x3378] = (byte) (0xFFFFC2B9 ^ 0x3D03);
            saltBytes[0x6AFB ^ 0x6AFF] = (byte) ((int) 2708942259927154040L ^ 0xFFFF82CF);
            saltBytes[0x1AFE ^ 0x1AF7] = (byte) (0xFFFF86CF ^ (int) 7524780469209037112L);
            saltBytes[0x1475 ^ 0x1473] = (byte) (0xFFFFA518 ^ (int) -210181646333224216L);
            saltBytes[0x5217 ^ (int) -6707683870520618476L] = (byte) (0x315 ^ (int) -3043064387406396638L);
            saltBytes[0x3D77 ^ 0x3D7C] = (byte) (0xFFFFFA11 ^ (int) -2332795878911244917L);
            saltBytes[0x34C4 ^ (int) 1625601815380767944L] = (byte) ((int) -112115873539411541L ^ 0x31F9);
            saltBytes[(int) 758423673227981818L ^ 0x33FF] = (byte) ((int) -7814553674922850169L ^ 0x8B3);
            saltBytes[(int) 7266540144583270517L ^ 0x607F] = (byte) (0x63FC ^ 0x63B8);
            saltBytes[(int) -2295161133490760045L ^ 0x1692] = (byte) ((int) -3335720263500165715L ^ 0xD9E);
            saltBytes[0x63E9 ^ (int) -4540222521445686295L] = (byte) (0x7D12 ^ 0x7D2F);
            saltBytes[(int) -7308118546154778639L ^ 0xFFF] = (byte) ((int) 9216603155511385577L ^ 0xFFFFE209);
            saltBytes[0x53FE ^ 0x53F9] = (byte) (0x4A3E ^ 0x4A75);
            saltBytes[0x15F7 ^ (int) -464072040966515208L] = (byte) ((int) -6226530959366272019L ^ 0xFFFFB46A);
            saltBytes[(int) -5875601344957498217L ^ 0x3C95] = (byte) ((int) 3574639067859544159L ^ 0x6866);

            // Sized as the decoded length minus a constant; a shorter payload yields
            // NegativeArraySizeException, which the catch rethrows.
            byte[] encryptedTextBytes = new byte[cipherTextWithSaltBytes.length - (0x123C ^ (int) -7620347172331974116L)];

            // The first copy moves the payload's leading bytes into saltBytes, and the second
            // copies the remainder into encryptedTextBytes.
            System.arraycopy(cipherTextWithSaltBytes, (int) -3439988587544691725L ^ 0x3BF3, saltBytes, 0x2B45 ^ 0x2B45, 0x4FF ^ (int) -8616225096136129297L);
            System.arraycopy(cipherTextWithSaltBytes, 0x1DF7 ^ (int) 5632815326275050967L, encryptedTextBytes, 0x2518 ^ 0x2518, cipherTextWithSaltBytes.length - ((int) 541579561956043795L ^ 0x6C33));

            // The iteration count and key length in bits are both computed from XORed literals.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(secret.toCharArray(), saltBytes, (int) -1163221652226431886L ^ 0x23F1, 0x3494 ^ (int) 8383802129164285332L);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // The opmode and IV set up the cipher, and doFinal then handles the whole ciphertext
            // at once.
            cipher.init(0x78E0 ^ (int) -6635445471244420894L, secretKey, new IvParameterSpec(ivBytes));
            byte[] decryptedTextBytes = cipher.doFinal(encryptedTextBytes);

            return new String(decryptedTextBytes, "");

        } catch (Throwable t) {
            // Checked exceptions escape unwrapped, and the throw keyword only tells the compiler
            // this path ends.
            throw rethrow(t);
        }
    }

    public static void initDecryptedStrings() {
        // Each slot is filled by one decryptString call below using the shared ivBytes.
        decryptedStrings = new String[0x307E ^ 0x307C];
        decryptedStrings[(int) 5826289584186598283L ^ 0x238A] = decryptString("", "", ivBytes);
        decryptedStrings[0x5DFA ^ (int) -4552651813202928134L] = decryptString("", "", ivBytes);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
    //</editor-fold>
}
