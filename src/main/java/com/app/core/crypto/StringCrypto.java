/*
 * Decodes a Base64 payload and decrypts it with AES in CBC mode under a key derived from a
 * passphrase and a salt taken from the payload's first 16 bytes. The whole path runs in decrypt,
 * and any failure leaves it through rethrow as the original exception. initPayload separately
 * fills the shared static array with 16 fixed bytes.
 */
package com.app.core.crypto;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringCrypto {
    private float scale = 1f;

    public static byte[] data;

    /**
     * Each call puts a new array in the static field, so callers holding the old array keep the
     * old one.
     */
    public static void initPayload() {
        data = new byte[16];
        data[0] = (byte) 0x46;
        data[1] = (byte) 0x97;
        data[2] = (byte) 0x78;
        data[3] = (byte) 0xFE;
        data[4] = (byte) 0x71;
        data[5] = (byte) 0x71;
        data[6] = (byte) 0xBA;
        data[7] = (byte) 0x2F;
        data[8] = (byte) 0xAC;
        data[9] = (byte) 0xA4;
        data[10] = (byte) 0xA0;
        data[11] = (byte) 0x7E;
        data[12] = (byte) 0xB8;
        data[13] = (byte) 0xDB;
        data[14] = (byte) 0xED;
        data[15] = (byte) 0x56;
    }

    /**
     * Empty input returns "" before the key or IV is used. Decoded input shorter than 32 bytes
     * gives a negative array size and throws. For example, 48 decoded bytes leave 16 bytes of
     * ciphertext, one AES block.
     */
    public static String decrypt(String encryptedBase64, String passphrase, byte[] iv) {
        if (encryptedBase64.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(encryptedBase64);
            // Placeholder salt values; the real salt is copied from the input below
            byte[] salt = new byte[16];
            salt[0] = (byte) 0x00;
            salt[1] = (byte) 0x00;
            salt[2] = (byte) 0x00;
            salt[3] = (byte) 0x00;
            salt[4] = (byte) 0x00;
            salt[5] = (byte) 0x00;
            salt[6] = (byte) 0x00;
            salt[7] = (byte) 0x00;
            salt[8] = (byte) 0x00;
            salt[9] = (byte) 0x00;
            salt[10] = (byte) 0x00;
            salt[11] = (byte) 0x00;
            salt[12] = (byte) 0x00;
            salt[13] = (byte) 0x00;
            salt[14] = (byte) 0x00;
            salt[15] = (byte) 0x00;
            // Input layout: 16 bytes salt, 16 skipped bytes, then the ciphertext
            byte[] encrypted = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, encrypted, 0, decoded.length - 32);

            // The same passphrase and salt always give the same key, so the salt in the payload is
            // what makes the key repeatable.
            PBEKeySpec spec = new PBEKeySpec(
                    passphrase.toCharArray(),
                    salt,
                    1485,
                    256
            );

            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();

            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // For CBC the IV must be 16 bytes, or init throws.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

            // A wrong passphrase or altered data usually fails here when the padding is checked.
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "UTF-8");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets checked exceptions escape undeclared, with their original type. The
     * RuntimeException return type lets callers write "throw rethrow(...)", though it never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
