/*
 * A text button draws a texture chosen by its disabled state, tints that texture gray while
 * pressed, and centres a white caption over it. The texture names come from the static table
 * decodedStrings, which is built when the class loads. The static block first fills encryptedBytes
 * and then builds the table through decrypt, which uses those bytes as its IV, so the two init
 * calls must run in that order.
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

final class TintedButton
        extends ContrastTextButton {
    private Actor owner;
    /**
     * Passed as the IV to every decrypt call, so it must be filled before initDecodedStrings runs.
     */
    public static byte[] encryptedBytes;
    /**
     * drawBackground reads this table by index, so it must hold an entry at each index used there
     * before the first draw.
     */
    public static String[] decodedStrings;

    TintedButton(Actor owner,
            String caption, SpriteRenderer pool) {
        super(caption, pool);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint stays on the renderer until resetColor below, so it applies only to the
        // texture drawn in between.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        // One table entry names the disabled texture and another the normal one. It is stretched
        // to the button bounds, with BOTTOM_LEFT making (getX, getY) its lower-left corner.
        renderer.draw(TextureLoader.load(isDisabled()
                ? decodedStrings[0x5474 ^ 0x5476]
                : decodedStrings[0x52da ^(int)5814800649749025497L]), getX(), getY(),
                getWidth(), getHeight(),
                Anchor.BOTTOM_LEFT);
        // Without this reset, the pressed tint would carry over into the caption and into later
        // draws that share the renderer.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 rather than 2 puts the anchor a little left of centre, and dividing by
        // 1.8 puts it above the middle. For a 200 by 90 button the offsets are about 97.6 and 50,
        // not 100 and 45.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05F,
                getY() + getHeight() / 1.8F,
                Anchor.CENTER,
                22.0F, Color.WHITE);
    }

    /**
     * Each index and each value is the XOR of two constants, worked out at run time.
     */
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[(int)5364876299774984300L ^0x7c];
        encryptedBytes[0x75f0 ^(int)-7324854994325178882L] = (byte)(0x2106 ^ 0x2141);
        encryptedBytes[0x18e4 ^ 0x18e6] = (byte)(0x1285 ^ 0x1285);
        encryptedBytes[0x11d1 ^ 0x11d5] = (byte)((int)-36267781884212366L ^ 0xfffff4f3);
        encryptedBytes[(int)-8869866752033421697L ^ 0x673] = (byte)((int)7547827186409939279L
                ^ 0xffffdeda);
        encryptedBytes[(int)-339156194222405362L ^ 0x909] = (byte)(0xffff9e26
                ^(int)7597801454476222968L);
        encryptedBytes[(int)2431804792163554660L ^ 0x556c] = (byte)((int)8995019101151713659L
                ^ 0x5942);
        encryptedBytes[0x76c5 ^ 0x76c0] = (byte)((int)8001300437795879944L ^ 0x3c59);
        encryptedBytes[0xe07 ^(int)6147345119776345614L] = (byte)(0xfffffd0e ^ 0x291);
        encryptedBytes[0x363d ^ 0x363c] = (byte)(0x3d94 ^ 0x3de5);
        encryptedBytes[0x1f87 ^ 0x1f87] = (byte)(0xfffff9f3 ^(int)7008190397075686978L);
        encryptedBytes[0x2a63 ^(int)-2265638219787785624L] = (byte)(0xffffe101
                ^(int)7952701860639416048L);
        encryptedBytes[0x7a4d ^ 0x7a4b] = (byte)((int)-4577254803213630575L ^ 0xffffbc72);
        encryptedBytes[(int)6867516929502895259L ^ 0x5c98] = (byte)((int)-6962949827214673629L
                ^ 0x7946);
        encryptedBytes[0x26f3 ^ 0x26fe] = (byte)(0xffff83c5 ^(int)3914798102585834524L);
        encryptedBytes[(int)-4070758359492435874L ^ 0x6054] = (byte)((int)8908961258053572882L
                ^ 0x1921);
        encryptedBytes[0x7bef ^(int)-5476030878029153312L] = (byte)(0x63e9
                ^(int)20588380999934911L);
    }

    // Splits the decoded input into salt and cipher text, derives an AES key from the password and decrypts with the given IV.
    public static String decrypt(String encryptedAlgorithm, String base64,
            byte[] registry) {
        // An empty input returns an empty string at once and never reaches the key derivation or
        // the cipher.
        if (encryptedAlgorithm.isEmpty()) return "";

        try {
            // Input that is not valid Base64 throws IllegalArgumentException, which the catch
            // below passes on.
            byte[] decoded = Base64.getDecoder().decode(encryptedAlgorithm);
            byte[] salt = new byte[(int)484077766703069291L ^0x387b];
            salt[0x2dea ^(int)534565090087677416L] = (byte)(0x38fe ^ 0x3891);
            salt[0x11a6 ^(int)4177477542199955872L] = (byte)((int)-2234917177712939835L ^ 0xffff9335);
            salt[(int)-1687379091663073283L ^ 0x4ff4] = (byte)(0x4279 ^ 0x4216);
            salt[0x1b8 ^ 0x1b5] = (byte)(0xffffeaea ^(int)4496517372328285548L);
            salt[0x2567 ^ 0x256c] = (byte)((int)3836891428810661304L ^ 0x1dd9);
            salt[0x42c0 ^(int)-4916552125766417713L] = (byte)(0xffffbe5d ^(int)-5246618764736183923L);
            salt[(int)-1030206751292521724L ^ 0x303] = (byte)((int)-3024564898110619673L ^ 0x3fd3);
            salt[(int)6753068914491540720L ^ 0x44f3] = (byte)(0xffffc981 ^ 0x3672);
            salt[0x7890 ^(int)-2972458127242266479L] = (byte)(0x3f6 ^ 0x3fe);
            salt[0x7637 ^(int)-454856686121748929L] = (byte)(0x1395 ^ 0x13ae);
            salt[0x3f06 ^ 0x3f06] = (byte)((int)-3559637399929586388L ^ 0xffff8296);
            salt[(int)665657494940450205L ^ 0x7d98] = (byte)((int)-5136013379655171230L ^ 0x321);
            salt[0x394a ^ 0x394e] = (byte)(0x3fb8 ^(int)4376279006962532345L);
            salt[0x4fb4 ^(int)241168654257901496L] = (byte)(0x4af0 ^ 0x4aff);
            salt[0x3160 ^(int)-4811562668122951318L] = (byte)((int)-7571453548102131787L ^ 0x5fea);
            // The cipher text is everything after a fixed-length leading part of the decoded
            // input. Input shorter than that part makes a negative array size and throws.
            byte[] cipherText = new byte[decoded.length - ((int)5109229057359240351L ^ 0x5cbf)];
            // The leading bytes of the decoded input are copied over the start of salt, so the
            // salt depends on the input as well as on the values set above.
            System.arraycopy(decoded, (int)-2615865735892686532L ^ 0x293c, salt, 0x54b5 ^ 0x54b5,
                    0x69b6 ^(int)8401861191038691750L);
            System.arraycopy(decoded, 0x162a ^(int)7451022738136765962L, cipherText, 0x114 ^ 0x114,
                    decoded.length - (0x433a ^ 0x431a));
            // The password is the second argument, whatever its name says, together with the salt,
            // an iteration count and a key length in bits.
            PBEKeySpec spec = new PBEKeySpec(base64.toCharArray(), salt, 0x46a6 ^ 0x40c6,
                    (int)8876049344571145102L ^ 0x7a8e);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            byte[] encoded = secretKey.getEncoded();
            // The derived bytes are used unchanged as the AES key.
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            // registry is used as the IV, so its length must be one the cipher accepts, or init
            // throws.
            cipher.init(0x7cc8 ^ 0x7cca, keySpec, new IvParameterSpec(registry));
            // Wrong key material or corrupt cipher text makes doFinal throw, and that goes through
            // the same catch.
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Checked crypto exceptions leave this method unwrapped. When thrown during static
            // initialisation, they surface as ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[(int)2861985413701063303L ^0x5283];
        decodedStrings[(int)-6632220964417430655L ^0x1b81] = decrypt("",
                "", encryptedBytes);
        decodedStrings[0x29b8 ^ 0x29b9] = decrypt("",
                "", encryptedBytes);
        decodedStrings[(int)-1679626009973864197L ^0x48f9] = decrypt("",
                "", encryptedBytes);
        decodedStrings[(int)6475814615027560728L ^0x311b] = decrypt("",
                "", encryptedBytes);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing happens at run time. The declared return
        // type lets callers write throw rethrow(...), which satisfies the compiler's flow checks.
        throw (T) thrown;
    }

    static {
        initEncryptedBytes();
        initDecodedStrings();
    }
}
