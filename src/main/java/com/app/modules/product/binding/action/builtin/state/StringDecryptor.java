/*
 * Supplies an engine action that initializes the product engine's resolver with one entry from a
 * string table decrypted once, at class load. The static block sets the IV bytes, decrypts each
 * table entry with them, then creates the shared instance, so applyTo needs no setup of its own.
 * decryptString derives a key from a password and the salt held in the input, then decrypts the
 * remaining bytes with the given IV.
 */
package com.app.modules.product.binding.action.builtin.state;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.app.core.engine.api.Engine;
import com.app.modules.product.binding.action.EngineAction;
import com.app.modules.product.binding.engine.impl.ProductEngine;

public final class StringDecryptor
        extends EngineAction {

    public static String[] strings;

    public static byte[] keyBytes;

    public static final StringDecryptor instance;

    @Override
    public final void applyTo(Engine engine) {
        ProductEngine productEngine = (ProductEngine) engine;
        // Only index 1 of the table is read by this class.
        productEngine.resolver.init(strings[1], true, 1.00000000f);
    }

    static {
        // Order matters: initStrings passes keyBytes as the IV, so keyBytes must be set first, and
        // instance is created last, after the table is filled.
        StringDecryptor.initKeyBytes();
        StringDecryptor.initStrings();

        instance = new StringDecryptor();
    }

    public static void initKeyBytes() {
        // Placeholder IV bytes; the real values are not included.
        StringDecryptor.keyBytes = new byte[16];

        return;
    }

    public static void initStrings() {
        StringDecryptor.strings = new String[2];

        StringDecryptor.strings[0x0] = StringDecryptor.decryptString("", "", StringDecryptor.keyBytes);
        StringDecryptor.strings[0x1] = StringDecryptor.decryptString("", "", StringDecryptor.keyBytes);
    }

    public static String decryptString(String str, String password, byte[] key) {
        // Empty input returns an empty string without decoding or deriving a key.
        if (str.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(str);
            byte[] salt = new byte[0x10];
            // Decoded input must be at least 32 bytes long, or the array length goes negative and
            // throws. For example, 48 decoded bytes leave 16 bytes of ciphertext.
            byte[] encryptedData = new byte[data.length - 0x20];

            // salt is bytes 0..15, ciphertext starts at byte 32; bytes 16..31 are not used
            System.arraycopy(data, 0x0, salt, 0x0, 0x10);
            System.arraycopy(data, 0x20, encryptedData, 0x0, data.length - 0x20);

            // PBEKeySpec takes an iteration count of 1353 (0x549) and a derived key length of 256
            // bits (0x100).
            final PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x549, 0x100);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            final byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            final Cipher cipher = Cipher.getInstance("");

            // The key parameter is used only as the IV, while the cipher key comes from the
            // password and salt.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(key));

            final byte[] bytes = cipher.doFinal(encryptedData);

            return new String(bytes, "");
        } catch (Throwable e) {
            // Checked crypto exceptions leave this method unwrapped, as their original type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
