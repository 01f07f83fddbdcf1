/*
 * StringVault holds named collections of game data with linear lookups by name or tag, and falls
 * back to Object.toString when it has no name. The messages these lookups throw on null arguments
 * come from a static table filled when the class loads. initBytes first builds a 16-byte array,
 * then initStrings decrypts each message using that array as the IV. initStrings depends on
 * initBytes having run first, so the static block calls them in that order.
 */
package com.game.data.model;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Null;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

 public final class StringVault {
    @Null String name;
    /**
     * All collections are final libGDX Arrays created with the object, so callers change their
     * contents rather than replace them.
     */
    final Array<AesStringDecoder> decoders = new Array<>();
    final Array<Label> labels = new Array<>();
    final Array<Entry> entries = new Array<>();
    @Null Entry current;
    final Array<Slot> slots = new Array<>();
    final Array<Marker> markers = new Array<>();
    final Array<Group> groups = new Array<>();
    final Array<Sprite> sprites = new Array<>();
    final Array<Setting> settings = new Array<>();
    final Array<Profile> profiles = new Array<>();
    float baseScale, maxScale, minScale, drift;
    float limit = 100;
    @Null String summary;
    @Null String title;
    float threshold = 30;
    @Null String key;
    @Null String hint;


    /**
     * Scans entries in order and returns the first match, so with duplicate names the earliest
     * wins; returns null when nothing matches.
     */
    public final @Null Entry findEntry(String name) {
        if (name == null) throw new IllegalArgumentException(strings[2]);
        for (Entry entry : entries) {
            if (entry.name.equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public final @Null Marker findMarker(String tag) {
        if (tag == null) throw new IllegalArgumentException(strings[3]);
        // Reads the backing array directly and stops at markers.size, because the backing array
        // can be longer than the number of live elements.
        Object[] items = markers.items;
        int size = markers.size;
        for (int i = 0; i < size; ++i) {
            Marker marker;
            if ((marker = (Marker) items[i]).tag.equals(tag)) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return name != null ? name : super.toString();
    }

    /**
     * Filled by initStrings; findEntry throws with index 2 and findMarker with index 3.
     */
    public static String[] strings;
    /**
     * Used as the IV by initStrings and must be filled before it.
     */
    public static byte[] cipherBytes;

    // The messages used by this class are stored encrypted and decrypted once when the class loads.
    static {
        {
            initBytes();
            initStrings();
        }
    }



    /**
     * Every index from 0 to 15 is assigned exactly once, so no byte keeps its default zero.
     */
    public static void initBytes() {
        cipherBytes = new byte[16];
        cipherBytes[11] = (byte) 0xc8;
        cipherBytes[4] = (byte) 0xe0;
        cipherBytes[8] = (byte) 0xd4;
        cipherBytes[1] = (byte) 0x28;
        cipherBytes[7] = (byte) 0x5b;
        cipherBytes[9] = (byte) 0xf4;
        cipherBytes[12] = (byte) 0x85;
        cipherBytes[14] = (byte) 0xb1;
        cipherBytes[0] = (byte) 0x6d;
        cipherBytes[5] = (byte) 0x87;
        cipherBytes[15] = (byte) 0x59;
        cipherBytes[10] = (byte) 0x25;
        cipherBytes[2] = (byte) 0x47;
        cipherBytes[3] = (byte) 0x28;
        cipherBytes[13] = (byte) 0x91;
        cipherBytes[6] = (byte) 0x53;

    }

    /**
     * Decodes the Base64 input, takes its first 16 bytes as the salt and everything from byte 32 on as the
     * ciphertext, derives an AES key from the password and salt and decrypts with the given IV.
     */
    @SneakyThrows
    public static String decrypt(String encrypted, String password, byte[] iv) {
        // Empty input returns early, before any Base64 decoding or key derivation.
        if (encrypted.isEmpty()) return "";
        byte[] ctAndSalt = Base64.getDecoder().decode(encrypted);
        byte[] salt = new byte[0x7ccb ^ 0x7cdb];
        // Input shorter than the ciphertext offset gives a negative length and fails here, and the
        // bytes between the salt and that offset are ignored.
        byte[] ciphertext = new byte[ctAndSalt.length - (0x79f2 ^ 0x79d2)];
        System.arraycopy(ctAndSalt, 0x5747 ^ 0x5747, salt, 0, 0x7893 ^ 0x7883);
        System.arraycopy(ctAndSalt, 0x79f2 ^ 0x79d2, ciphertext, 0x7698 ^ 0x7698, ctAndSalt.length - (0x79f2 ^ 0x79d2));

        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x5e1 ^ 0x34a, 0x2f84 ^ 0x2e84);
        byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher = Cipher.getInstance("");
        cipher.init(0xcae ^ 0xcac, key, new IvParameterSpec(iv)); // Initialization Vector
        // SneakyThrows lets checked failures, such as bad padding, propagate unchecked.
        byte[] plaintext = cipher.doFinal(ciphertext);
        return new String(plaintext, "");
    }

    /**
     * Fills four slots out of order with the same IV, and any exception from decrypt surfaces as
     * an ExceptionInInitializerError.
     */
    public static void initStrings() {
        strings = new String[4];
        strings[1] = decrypt("", "", cipherBytes);
        strings[0] = decrypt("", "", cipherBytes);
        strings[3] = decrypt("", "", cipherBytes);
        strings[2] = decrypt("", "", cipherBytes);

    }


}
