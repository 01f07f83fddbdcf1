/*
 * Wraps a non-null string for display and, when the class loads, builds a fixed byte array used as
 * the AES initialization vector and a table of strings produced by decrypt. decrypt Base64-decodes
 * its input, splits it into a leading salt and the remaining ciphertext, derives a key from the
 * password and salt through PBEKeySpec, and decrypts with the IV it is given. The static
 * initializer runs initEncryptedData before initStrings because the decryption calls read ivBytes;
 * in the reverse order they would receive null as the IV. The constructor takes its error message
 * from the string table, which class loading fills before any instance is built.
 */
package com.a.b.a;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStrings {
    final String text;
    int size;
    float ratio;
    String key;
    String iv;
    float factor;
    float delta;

    /**
     * Shared table filled once by initStrings; it is public and not final, so any code can read or
     * replace entries.
     */
    public static String[] strings;
    public static byte[] ivBytes;

    static {
        initEncryptedData();
        initStrings();
    }

    /**
     * A null argument is rejected with IllegalArgumentException whose message is an entry of the
     * decrypted string table.
     */
    public EncryptedStrings(String text) {
        if (text == null) {
            throw new IllegalArgumentException(EncryptedStrings.strings[0xA57 ^ (int) 1156549794194262614L]);
        }

        this.text = text;
    }

    @Override
    public final String toString() {
        // Returns the wrapped text itself, so printing an instance shows exactly the string it was
        // built from.
        return this.text;
    }

    /**
     * Allocates the IV array and writes each byte at a computed index; any index that no statement
     * writes keeps the default zero.
     */
    public static void initEncryptedData() {
        EncryptedStrings.ivBytes = new byte[0x1117 ^ 0x1107];
        EncryptedStrings.ivBytes[0x5A26 ^ 0x5A2B] = (byte)((int) -1982699934834489209L ^ 0x8E4);
        EncryptedStrings.ivBytes[0x56B5 ^ 0x56B6] = (byte)(0x2BB2 ^ 0x2BF8);
        EncryptedStrings.ivBytes[0x489F ^ (int) -7228510644423604080L] = (byte)(0xFFFFFEAF ^ (int) -5167573095698923151L);
        EncryptedStrings.ivBytes[(int) 238179756451826158L ^ 0x9EB] = (byte)((int) 684160557648996645L ^ 0x6923);
        EncryptedStrings.ivBytes[0xC55 ^ 0xC5E] = (byte)((int) -4032731401953461208L ^ 0xFFFFC3E1);
        EncryptedStrings.ivBytes[0x16E ^ (int) -5544171895684857498L] = (byte)((int) 522377407420717855L ^ 0x5B43);
        EncryptedStrings.ivBytes[0x6FEA ^ (int) 785626763425247213L] = (byte)((int) 1588924942156566590L ^ 0x1045);
        EncryptedStrings.ivBytes[(int) 6244625394591360943L ^ 0x67AD] = (byte)(0x1A89 ^ 0x1AFF);
        EncryptedStrings.ivBytes[(int) 6275759595340185776L ^ 0x40B0] = (byte)((int) -3498911200928851563L ^ 0x19D8);
        EncryptedStrings.ivBytes[(int) 2020855621133276794L ^ 0x167C] = (byte)(0xFFFFCCF5 ^ (int) -3180844941102271690L);
        EncryptedStrings.ivBytes[0x11BD ^ (int) -3274719500125072973L] = (byte)(0xFFFFC131 ^ (int) 2779489953917189828L);
        EncryptedStrings.ivBytes[(int) 1505720752639313665L ^ 0x700] = (byte)(0xFFFFFB3C ^ 0x4BC);
        EncryptedStrings.ivBytes[(int) -96549344395625988L ^ 0x79F8] = (byte)(0xFFFF8ED8 ^ (int) 2592897294470771052L);
        EncryptedStrings.ivBytes[(int) 4641154128347663866L ^ 0xDF0] = (byte)(0x662D ^ (int) -177333676323871156L);
        EncryptedStrings.ivBytes[0x7810 ^ (int) -5554287557279188967L] = (byte)(0x36BC ^ (int) 1498424402067338956L);
        EncryptedStrings.ivBytes[(int) 8155077683085078739L ^ 0x70DF] = (byte)(0x3BE ^ 0x39A);
    }

    public static String decrypt(String encryptedData, String password, byte[] iv) {
        // Empty input short-circuits before any Base64 decoding or cipher setup.
        if (encryptedData.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(encryptedData);

            // Salt (placeholder bytes); filled below from the decoded data
            byte[] salt = new byte[0x7270 ^ (int) 6500509306885010016L];

            // Extract ciphertext
            byte[] ciphertext = new byte[data.length - (0x13ED ^ 0x13CD)];
            // The leading bytes of the decoded data become the salt, and the next line copies
            // everything after that prefix into the ciphertext; input shorter than the prefix
            // makes the ciphertext size negative, which throws and is rethrown below.
            System.arraycopy(data, 0x535D ^ (int) -7865858626936614051L, salt, (int) 2518215161882369006L ^ 0x5BEE, 0x2EFC ^ (int) -8848061422114951444L);
            System.arraycopy(data, (int) -1061630626110625971L ^ 0x276D, ciphertext, 0x23A ^ (int) -7368602474640309702L, data.length - (0x2B08 ^ 0x2B28));

            // Generate key
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, (int) -2578207647324959903L ^ 0xE2B, 0xC5B ^ (int) -5099037572412207781L);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = factory.generateSecret(spec);

            // The derived key bytes are rewrapped as an AES key so the AES cipher accepts them.
            SecretKeySpec keySpec = new SecretKeySpec(secretKey.getEncoded(), "AES");

            // Decrypt the data using AES
            Cipher cipher = Cipher.getInstance("");
            // The IV comes from the caller rather than from the data, so every call made with
            // ivBytes shares the same IV.
            cipher.init(0x6A87 ^ (int) -6816925517585814907L, keySpec, new IvParameterSpec(iv));

            // Processes the whole ciphertext in one step and throws if the key or input does not
            // match, which the catch rethrows unchanged.
            byte[] decrypted = cipher.doFinal(ciphertext);
            return new String(decrypted, "");
        } catch (Throwable ex) {
            // Every failure, checked crypto exceptions included, propagates as its original type
            // because rethrow throws it without wrapping.
            throw rethrow(ex);
        }
    }

    /**
     * Allocates the table and fills entries by decrypting with the shared IV, so it depends on
     * initEncryptedData having run first.
     */
    public static void initStrings() {
        EncryptedStrings.strings = new String[(int) -2586536885991998859L ^ 0x7A77];
        EncryptedStrings.strings[0x4882 ^ 0x4883] = decrypt("", "", EncryptedStrings.ivBytes);
        EncryptedStrings.strings[0x46AF ^ (int) -281704220590061905L] = decrypt("", "", EncryptedStrings.ivBytes);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause, since T is
     * inferred as an unchecked type at the call; the RuntimeException return type only lets
     * callers write throw rethrow(ex).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
