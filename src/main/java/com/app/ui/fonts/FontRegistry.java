/*
 * Builds a fixed set of shared BitmapFont objects once, when the class is first loaded. The static
 * block runs three steps in a fixed order. It fills the byte table cipherBytes, then fills the
 * decodedStrings table through decryptString, then reads font arguments out of decodedStrings to
 * call FontLoader. decryptString turns a Base64 payload into text by deriving an AES key from a
 * password and a salt, using cipherBytes as the IV. Both tables are public, mutable static state,
 * so everything that reads them depends on this initialization order.
 */
package com.app.ui.fonts;

import com.app.game.client.fonts.FontLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds only static members, and the final class cannot be subclassed.
 */
public final class FontRegistry {
    // Cached bitmap fonts for various purposes
    public static final BitmapFont titleFont;
    public static final BitmapFont bodyFont;
    public static final BitmapFont captionFont;
    public static final BitmapFont headerFont;
    public static final BitmapFont boldFont;
    public static final BitmapFont italicFont;
    public static final BitmapFont monoFont;
    public static final BitmapFont labelFont;
    public static final BitmapFont footerFont;
    /**
     * Passed as the IV to every decryptString call in initDecodedStrings, so it must be filled
     * before that method runs.
     */
    public static byte[] cipherBytes;
    /**
     * Indexed by the font loaders in the static block; a slot that was never assigned stays null
     * when read.
     */
    public static String[] decodedStrings;

    static {
        // This order is required: decryptString needs cipherBytes as its IV, and every font call
        // below reads decodedStrings. If any step throws, class initialization fails, and each of
        // the final font fields stays unusable.
        initCipherBytes();
        initDecodedStrings();
        // The title, body, header and bold fonts share this pattern: the long loadFont overload
        // with white and black colors, then applyStyle with 24.0F.
        titleFont = FontLoader.applyStyle(FontLoader.loadFont(decodedStrings[0x5bbf ^ 0x5bb1], 0f, Color.WHITE, Color.BLACK, 0x1d3b ^ 0x1d3b, (int) 4437700522513801095L ^ 0x1f87, 0x3760 ^ 0x3760, 0x8ea ^ 0x8ea, decodedStrings[0x72a3 ^ 0x72ac]), 24.0F);
        bodyFont = FontLoader.applyStyle(FontLoader.loadFont(decodedStrings[(int) 8248906762699172333L ^ 0x69fd], 0f, Color.WHITE, Color.BLACK, 0xffffe979 ^ 0x1687, 0x77e7 ^ (int) -835724185383700497L, decodedStrings[0x52c9 ^ 0x52d8]), 24.0F);
        // The caption font uses the two-string loadFont overload, and its result is stored without
        // applyStyle.
        captionFont = FontLoader.loadFont(decodedStrings[0x2421 ^ 0x2433], decodedStrings[0x614b ^ (int) 6364538424774386008L]);
        headerFont = FontLoader.applyStyle(FontLoader.loadFont(decodedStrings[0x5211 ^ (int) 4185458351645151749L], 0f, Color.WHITE, Color.BLACK, (int) 1452053130526067729L ^ 0xfffff3ef, 0x6878 ^ (int) -2302973627462555536L, decodedStrings[0x67b5 ^ 0x67a0]), 24.0F);
        boldFont = FontLoader.applyStyle(FontLoader.loadFont(decodedStrings[0x33e6 ^ 0x33f0], 0f, Color.WHITE, Color.BLACK, (int) 7299232202984813324L ^ 0x730c, (int) 1929204820082720673L ^ 0x7fa1, decodedStrings[0x535e ^ (int) -1909187729862667447L]), 24.0F);
        // The italic, mono, label and footer fonts each come from the single-string loadFont with
        // one table entry and no styling.
        italicFont = FontLoader.loadFont(decodedStrings[(int) 2832217433459133439L ^ 0xbe7]);
        monoFont = FontLoader.loadFont(decodedStrings[0x4eaa ^ 0x4eb3]);
        labelFont = FontLoader.loadFont(decodedStrings[0x1695 ^ 0x168f]);
        footerFont = FontLoader.loadFont(decodedStrings[0x5118 ^ 0x5103]);
    }

    public static void initCipherBytes() {
        // Each assignment below writes one slot, and the index and value are both computed from
        // XOR of literals.
        cipherBytes = new byte[(int) -7108919663773340526L ^ 0x2c82];
        cipherBytes[0x23f ^ (int) -6085459898080951754L] = (byte) ((int) -4931147631524042653L ^ 0xffffd7d6);
        cipherBytes[0x32e7 ^ 0x32e3] = (byte) ((int) 3079330455598677248L ^ 0xffffc2d7);
        cipherBytes[0x63d2 ^ (int) 8295343472362152922L] = (byte) ((int) 1980559121270719886L ^ 0xffffba4e);
        cipherBytes[0x4384 ^ 0x4388] = (byte) ((int) 7714817284404939783L ^ 0xc79);
        cipherBytes[(int) -312195597878685762L ^ 0xfbe] = (byte) (0x5652 ^ (int) -5436638047875606913L);
        cipherBytes[(int) 5452963304467080373L ^ 0x24b3] = (byte) (0xffff9da9 ^ 0x6208);
        cipherBytes[0x2e44 ^ (int) 8039337844990291523L] = (byte) (0x6a71 ^ (int) -6672999415445165561L);
        cipherBytes[0x2bca ^ (int) 7432201813488577473L] = (byte) (0x4da9 ^ (int) -88748811907740238L);
        cipherBytes[(int) -9110497182464597134L ^ 0x2371] = (byte) (0x7347 ^ 0x735f);
        cipherBytes[0x4046 ^ 0x4047] = (byte) (0x306e ^ 0x3003);
        cipherBytes[(int) -3409981673977132193L ^ 0x4b55] = (byte) ((int) 565244595533796103L ^ 0x5350);
        cipherBytes[(int) -5131087292684812962L ^ 0x3d50] = (byte) (0x3a29 ^ (int) -2331680965530731966L);
        cipherBytes[(int) 3883359324231186780L ^ 0x3959] = (byte) ((int) -8624597220051625289L ^ 0xffffa55f);
        cipherBytes[(int) 9095950566319730415L ^ 0x2eed] = (byte) ((int) -4290827067785722994L ^ 0xffffbc0d);
        cipherBytes[(int) -4222127279179809109L ^ 0x3ea4] = (byte) (0x3907 ^ (int) -1405345683304597189L);
        cipherBytes[0x5441 ^ 0x544c] = (byte) ((int) -2422005497860189703L ^ 0x11fc);
    }

    /**
     * Throws any Throwable, including checked ones, without wrapping it, because the cast to T is
     * unchecked. The RuntimeException return type is never produced; it exists so callers can
     * write throw rethrow(t) and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    public static String decryptString(final String data, final String password, final byte[] iv) {
        // An empty payload returns at once, before any Base64 or cipher work is done.
        if (data.isEmpty()) return "";
        try {
            final byte[] decoded = Base64.getDecoder().decode(data);
            // placeholder salt; leading payload bytes are copied into it below
            final byte[] salt = new byte[0x1c54 ^ (int) -1400166936293139388L];
            // The decoded payload is split so that its leading bytes become the salt and the rest
            // become the ciphertext. A payload shorter than the salt gives a negative array size
            // here.
            final byte[] cipherText = new byte[decoded.length - ((int) -2325542177364504670L ^ 0xf82)];
            System.arraycopy(decoded, 0x572 ^ (int) 8073962265012864370L, salt, (int) -8560499866860493210L ^ 0x6666, (int) -5167398715731706857L ^ 0x7c07);
            System.arraycopy(decoded, (int) -8037573429475405931L ^ 0xfb5, cipherText, 0x15ae ^ (int) 1859521256332727726L, decoded.length - ((int) 107369702749129534L ^ 0x4b1e));
            // The password, the salt taken from the payload, an iteration count and a key length
            // in bits together determine the key bytes.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 0xef1 ^ 0x9b4, 0x3107 ^ 0x3007);
            final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
            // The derived bytes are used directly as the AES key material.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            final Cipher cipher = Cipher.getInstance("");
            // The IV is the shared cipherBytes array, so every string is decrypted with the same
            // IV and differs only by its salt and ciphertext.
            cipher.init(0xdc5 ^ 0xdc7, secretKeySpec, new IvParameterSpec(iv));
            final byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        }
        catch (Throwable t) {
            // Every failure, including Base64, key derivation, padding and charset errors, reaches
            // the caller as the original exception, not a wrapped one.
            throw rethrow(t);
        }
    }

    public static void initDecodedStrings() {
        // The table size and each index are XOR expressions, and entries are assigned out of
        // order. Any index that falls outside the table throws during class loading.
        decodedStrings = new String[(int) -7103110806404852996L ^ 0x12e0];
        // Each entry is decrypted with the same shared IV, in sequence, while the class is being
        // initialized.
        decodedStrings[0x46fc ^ 0x46ef] = decryptString("", "", cipherBytes);
        decodedStrings[0x6acd ^ (int) 9060482120798988997L] = decryptString("", "", cipherBytes);
        decodedStrings[0x3636 ^ 0x3624] = decryptString("", "", cipherBytes);
        decodedStrings[0x14db ^ 0x14d2] = decryptString("", "", cipherBytes);
        decodedStrings[(int) 5250273773315163078L ^ 0x3c8] = decryptString("", "", cipherBytes);
        decodedStrings[(int) 3730320864856535593L ^ 0x722c] = decryptString("", "", cipherBytes);
        decodedStrings[(int) -8924237932739420635L ^ 0x1e2f] = decryptString("", "", cipherBytes);
        decodedStrings[0x616d ^ 0x6160] = decryptString("", "", cipherBytes);
        decodedStrings[0x67e9 ^ 0x67fe] = decryptString("", "", cipherBytes);
        decodedStrings[(int) 1853049883078971902L ^ 0x51e4] = decryptString("", "", cipherBytes);
        decodedStrings[(int) 8277559258329913201L ^ 0x1769] = decryptString("", "", cipherBytes);
        decodedStrings[(int) 1056185466572793877L ^ 0x6816] = decryptString("", "", cipherBytes);
        decodedStrings[0x140a ^ 0x140a] = decryptString("", "", cipherBytes);
        decodedStrings[0x6f6b ^ 0x6f6a] = decryptString("", "", cipherBytes);
        decodedStrings[(int) 7732765871130569988L ^ 0x6d1d] = decryptString("", "", cipherBytes);
        decodedStrings[0x722e ^ (int) -246899484955479490L] = decryptString("", "", cipherBytes);
        decodedStrings[(int) 7982184732362295132L ^ 0x4757] = decryptString("", "", cipherBytes);
        decodedStrings[0x32d3 ^ 0x32c7] = decryptString("", "", cipherBytes);
        decodedStrings[0x60aa ^ (int) -2405501514794639188L] = decryptString("", "", cipherBytes);
        decodedStrings[0x4e32 ^ (int) 4156709150530752053L] = decryptString("", "", cipherBytes);
        decodedStrings[(int) 5323211487756433642L ^ 0x38e8] = decryptString("", "", cipherBytes);
        decodedStrings[(int) -7681345981496943021L ^ 0x1e45] = decryptString("", "", cipherBytes);
        decodedStrings[(int) -3244235003374062699L ^ 0x339a] = decryptString("", "", cipherBytes);
        decodedStrings[0x38c2 ^ 0x38ce] = decryptString("", "", cipherBytes);
        decodedStrings[0x24ef ^ 0x24f4] = decryptString("", "", cipherBytes);
        decodedStrings[0x31ee ^ 0x31fb] = decryptString("", "", cipherBytes);
        decodedStrings[0x1149 ^ 0x114d] = decryptString("", "", cipherBytes);
        decodedStrings[(int) -6051195185864360210L ^ 0x3eff] = decryptString("", "", cipherBytes);
    }
}
