/*
 * Defines a package-private sprite actor that keeps a nine-patch style, looked up with a string
 * from a static table, and a reference to its owning actor, and draws exactly as SpriteActor does.
 * The static block fills the table when the class is first initialized. It builds the IV first and
 * then decrypts each entry with it, so the table is ready before any instance field initializer
 * reads it. Decryption failures are thrown unchanged as unchecked exceptions.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.NinePatchCache;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ButtonCaption extends SpriteActor
{
    /**
     * Evaluated during construction, after class initialization has filled decryptedStrings; both
     * the table index and the second argument are XORs of two literals.
     */
    private NinePatchCache labelStyle = NinePatchCache.get(decryptedStrings[(int) -217653295995412514L ^ 0x1FDF], 0x630D ^ 0x633F);
    private ParentFirstVisibilityActor owner;

    ButtonCaption(final ParentFirstVisibilityActor owner, final SpriteRenderer renderer)
    {
        // SpriteActor receives the renderer; only the owner is kept in this class.
        super(renderer);
        this.owner = owner;
    }

    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float alpha)
    {
        // Adds no drawing of its own and passes the same batch and alpha to SpriteActor.draw.
        super.draw(batch, alpha);
    }

    //<editor-fold default-state="collapsed" desc="String encryption">
    /* Encrypted string data and its decryption */

    public static byte[] ivBytes;

    /**
     * Stays null until initDecryptedStrings runs from the static block; labelStyle's initializer
     * indexes into it.
     */
    public static String[] decryptedStrings;

    static {
        // Order matters: decryptString reads ivBytes, so the IV must be built before any entry is
        // decrypted.
        initIvBytes();
        initDecryptedStrings();
    }

    public static void initIvBytes() {
        // Each statement below sets one element, and the byte cast keeps only the low eight bits
        // of each XOR result.
        ivBytes = new byte[0x45C9 ^ (int) 3830199899828274649L];
        ivBytes[0x4313 ^ 0x4318] = (byte) (0x4DF4 ^ 0x4D90);
        ivBytes[0x5A1D ^ 0x5A1A] = (byte) (0x5639 ^ (int) 6231480166145611325L);
        ivBytes[0x5F58 ^ (int) -8953157184493953187L] = (byte) (0x68BB ^ 0x688E);
        ivBytes[0x31A6 ^ 0x31A6] = (byte) (0x1789 ^ 0x17D8);
        ivBytes[0x3AE2 ^ (int) 4381105450691607279L] = (byte) ((int) -2896979849451117620L ^ 0xFFFF9C14);
        ivBytes[0x2F85 ^ (int) 2983449859085840266L] = (byte) ((int) -6241832428898329620L ^ 0xFFFFA45C);
        ivBytes[0x401B ^ (int) 2238302960561963039L] = (byte) ((int) -1464186576346005970L ^ 0x3E15);
        ivBytes[(int) -4705080722229030397L ^ 0x1201] = (byte) (0x3BAD ^ 0x3BE1);
        ivBytes[0x9C7 ^ 0x9CD] = (byte) ((int) 8686395833731516064L ^ 0xFFFFF90D);
        ivBytes[0x473B ^ 0x4738] = (byte) ((int) -1864377159242469330L ^ 0x3075);
        ivBytes[(int) 6302092671192148503L ^ 0x2A16] = (byte) ((int) -2837795990386224070L ^ 0xFFFFABE0);
        ivBytes[0x4F92 ^ 0x4F9E] = (byte) (0xA55 ^ 0xA21);
        ivBytes[(int) 6493006325436411965L ^ 0x703B] = (byte) (0xFFFF8BDF ^ (int) -7674164564249775001L);
        ivBytes[(int) -6065979348060441190L ^ 0x7592] = (byte) (0x66CE ^ (int) -2490118490854234452L);
        ivBytes[(int) -4801279412609741352L ^ 0xDD6] = (byte) ((int) -3217160100770718134L ^ 0xFFFFA187);
        ivBytes[0x24CD ^ 0x24C4] = (byte) (0x1BF1 ^ 0x1B84);
    }

    /**
     * Decodes Base64 and splits the bytes into a salt prefix and ciphertext. It then derives a key
     * from secret and salt through SecretKeyFactory and decrypts with that key and the given IV.
     * An empty payload returns at once, before any decoding or crypto call.
     */
    public static String decryptString(final String encryptedPayload, final String secret, final byte[] ivBytes) {
        if (encryptedPayload.isEmpty()) return "";
        try {
            byte[] cipherTextWithSaltBytes = Base64.getDecoder().decode(encryptedPayload);

            // Filled with fixed bytes here; the first arraycopy below then copies payload bytes
            // over them.
            byte[] saltBytes = new byte[0x11AB ^ (int) -3828335939856363077L];
            saltBytes[0x705A ^ (int) -399975830236663724L] = (byte) ((int) 3960799010507211870L ^ 0x4418);
            saltBytes[0x4325 ^ 0x4329] = (byte) (0xFFFFEE16 ^ 0x1187);
            saltBytes[0x7834 ^ 0x7836] = (byte) (0xFFFFB19F ^ (int) 3015791396616424994L);
            saltBytes[0x3B70 ^ (int) -6578301077400044688L] = (byte) (0xFFFFE349 ^ 0x1CC8);
            saltBytes[0x113A ^ (int) -2927611947048234689L] = (byte) (0xFFFFD509 ^ (int) 163007031224052475L);
            saltBytes[0x90C ^ (int) -2977005965032814332L] = (byte) (0xFFFFDBCA ^ (int) 3954374134569378857L);
            saltBytes[0xA4 ^ (int) 2854699985230889120L] = (byte) (0xFFFFB989 ^ 0x462D);
            saltBytes[0x433D ^ (int) 4794265005165921084L] = (byte) ((int) 5054854964665404497L ^ 0xFFFFB380);
            saltBytes[0x1676 ^ (int) -1395110050388765060L] = (byte) (0xFFFFD28E ^ 0x2D53);
            saltBytes[0x6754 ^ (int) 3025216560613582685L] = (byte) (0x4802 ^ (int) 6023232126973921401L);
            saltBytes[0x5255 ^ 0x5256] = (byte) (0xFFFFCBE1 ^ 0x3432);
            saltBytes[(int) -246098048353041503L ^ 0x3AA] = (byte) (0x2547 ^ (int) -1864382180059241160L);
            saltBytes[0x5B6D ^ (int) -1061251887304516768L] = (byte) ((int) -8459555800258428701L ^ 0xFFFFBF73);
            saltBytes[(int) -4323527282330166028L ^ 0x1CF2] = (byte) ((int) -3210050040110243053L ^ 0x2307);
            saltBytes[0x454C ^ (int) 6256111176522941771L] = (byte) (0xFFFF8DA3 ^ 0x7255);

            // The ciphertext length is the decoded length minus a constant. A payload shorter than
            // that constant gives a negative size, and the catch below rethrows the resulting
            // NegativeArraySizeException.
            byte[] encryptedTextBytes = new byte[cipherTextWithSaltBytes.length - (0x5462 ^ (int) 3761971161760552002L)];

            System.arraycopy(cipherTextWithSaltBytes, (int) -8002721676833837408L ^ 0x2EA0, saltBytes, 0x329F ^ (int) 4972364534288233119L, 0x6B55 ^ (int) -5406594184704398523L);
            // The second copy takes the bytes after the prefix as the ciphertext.
            System.arraycopy(cipherTextWithSaltBytes, 0x2E84 ^ (int) -5718994600983515484L, encryptedTextBytes, (int) 6684080542738049713L ^ 0x6AB1, cipherTextWithSaltBytes.length - (0x1184 ^ 0x11A4));

            // The third and fourth PBEKeySpec arguments are the iteration count and the key length
            // in bits.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(secret.toCharArray(), saltBytes, 0x397B ^ 0x3FE5, 0x6671 ^ 0x6771);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();

            // The derived bytes are used directly as a raw AES key.
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // The opmode is an XOR of two literals passed as Cipher's int mode; doFinal then
            // processes the whole ciphertext in a single call.
            cipher.init(0x3A5E ^ (int) -4410117374955472292L, secretKey, new IvParameterSpec(ivBytes));
            byte[] decryptedTextBytes = cipher.doFinal(encryptedTextBytes);

            return new String(decryptedTextBytes, "");

        } catch (Throwable t) {
            // rethrow never returns. The throw only marks this path as ending for the compiler,
            // and checked exceptions from the crypto API pass through without wrapping.
            throw rethrow(t);
        }
    }

    public static void initDecryptedStrings() {
        // One slot per decryptString call below, and every call reuses the IV built by
        // initIvBytes.
        decryptedStrings = new String[0x552B ^ 0x5529];
        decryptedStrings[0x2B41 ^ (int) 3083819984913181505L] = decryptString("", "", ivBytes);
        decryptedStrings[0x6F4F ^ (int) -7640067957053165746L] = decryptString("", "", ivBytes);
    }


    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
    //</editor-fold>
}
