package com.app.core.helper;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for decrypting data that carries its IV in front of the ciphertext.
 * Provides functions to decrypt strings and raw byte arrays,
 * as well as static decrypted resources.
 */
public final class CryptoUtil {

    // Static IV used when decrypting the string table
    public static byte[] keyMaterial;

    // Cached decrypted strings
    public static String[] stringTable;

    static {
        // Initialize key material and string table; the SecureRandom instance is discarded
        initKeyMaterial();
        initStringTable();
        new SecureRandom();
    }

    /**
     * Decrypt data where the first 16 bytes of the input are the IV.
     *
     * @param encryptedData input data: first 16 bytes = IV, rest = ciphertext
     * @param key key material
     * @return decrypted plaintext bytes
     * @throws InvalidKeyException if key is invalid
     * @throws InvalidAlgorithmParameterException if IV is invalid
     * @throws BadPaddingException if padding is incorrect
     * @throws IllegalBlockSizeException if input size is invalid
     */
    public static byte[] decrypt(byte[] encryptedData, byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // Input must hold at least the 16-byte IV
        if (encryptedData.length < 16) {
            throw new IllegalArgumentException(stringTable[3]);
        }

        byte[] iv = new byte[16];
        byte[] ciphertext = new byte[encryptedData.length - 16];

        // Extract IV and ciphertext
        System.arraycopy(encryptedData, 0, iv, 0, 16);
        System.arraycopy(encryptedData, 16, ciphertext, 0, ciphertext.length);

        // Key + cipher
        SecretKeySpec secretKey = new SecretKeySpec(key, stringTable[4]);
        Cipher cipher = Cipher.getInstance(stringTable[5]);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

        // Perform decryption
        return cipher.doFinal(ciphertext);
    }

    /**
     * Initializes the static IV bytes used to decrypt the string table.
     */
    public static void initKeyMaterial() {
        keyMaterial = new byte[16];
        keyMaterial[11] = (byte) 106;
        keyMaterial[4] = (byte) 32;
        keyMaterial[0] = (byte) -41;
        keyMaterial[15] = (byte) 55;
        keyMaterial[12] = (byte) -62;
        keyMaterial[6] = (byte) -3;
        keyMaterial[3] = (byte) -66;
        keyMaterial[8] = (byte) 0;
        keyMaterial[13] = (byte) -46;
        keyMaterial[10] = (byte) -73;
        keyMaterial[5] = (byte) -84;
        keyMaterial[7] = (byte) 29;
        keyMaterial[2] = (byte) 32;
        keyMaterial[1] = (byte) -86;
        keyMaterial[9] = (byte) 78;
        keyMaterial[14] = (byte) -27;
    }

    /**
     * Decrypts static Base64-encoded strings using a password-derived key.
     *
     * @param base64Input Base64 encoded data: 16 bytes salt, 16 unused bytes, then ciphertext
     * @param salt password used for key derivation
     * @param iv initialization vector array
     * @return decrypted string
     */
    public static String decryptString(String base64Input, String salt, byte[] iv) {
        if (base64Input.isEmpty()) return "";
        try {
            byte[] allData = Base64.getDecoder().decode(base64Input);

            // Salt placeholder, replaced by the first 16 bytes of the input
            byte[] saltBytes = new byte[16];

            // Extract salt (first 16 bytes) and ciphertext (after the first 32 bytes)
            byte[] encryptedData = new byte[allData.length - 32];
            System.arraycopy(allData, 0, saltBytes, 0, 16);
            System.arraycopy(allData, 32, encryptedData, 0, allData.length - 32);

            // Key derivation
            PBEKeySpec keySpec = new PBEKeySpec(salt.toCharArray(), saltBytes, 1759, 256);
            SecretKeySpec secretKey = new SecretKeySpec(
                    SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded(),
                    "AES"
            );

            // Decryption
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey, new IvParameterSpec(iv));
            return new String(cipher.doFinal(encryptedData), "");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Initialize static string table with decrypted values.
     */
    public static void initStringTable() {
        stringTable = new String[6];
        stringTable[5] = decryptString("", "", keyMaterial);
        stringTable[1] = decryptString("", "", keyMaterial);
        stringTable[2] = decryptString("", "", keyMaterial);
        stringTable[4] = decryptString("", "", keyMaterial);
        stringTable[3] = decryptString("", "", keyMaterial);
        stringTable[0] = decryptString("", "", keyMaterial);
    }

    // Sneaky throw to avoid checked exceptions in static methods
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
