/*
 * Holds one indexed text entry together with a BoneData and display attributes (tint, optional
 * highlight and subtitle, a BlendMode marker and a flag), and returns the text from toString.
 * Loading the class runs a static block that first fills the shared IV array and then decrypts the
 * message table, so both are ready before any constructor runs. The constructor reads its error
 * messages from that table. Each message comes from decrypt, which Base64-decodes a payload,
 * derives an AES key from a password and salt, and decrypts the rest with the shared IV.
 */
package com.app.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Null;
import com.esotericsoftware.spine.BlendMode;
import com.esotericsoftware.spine.BoneData;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instances are immutable in index, text and decoder. The remaining fields are package-visible and
 * mutable and are never validated.
 */
public final class StringTable {

    final int index;
    final String text;

    final BoneData decoder;

    /**
     * Each instance gets its own Color object, initialised to opaque white, so changing one
     * entry's tint does not affect another.
     */
    final Color tint = new Color(1.0f, 1.0f, 1.0f, 1.0f);

    /**
     * Marked nullable, so readers must check for null before use.
     */
    @Null
    Color highlight;

    @Null
    String subtitle;

    /**
     * Left unassigned by the constructor, so it is null until something in the package sets it.
     */
    BlendMode marker;

    boolean flag = (0x7897 ^ (int) -483023283512379242L) != 0;

    // IV shared by every decryption below
    public static byte[] encodedData;

    // Messages decrypted once when the class is loaded
    public static String[] decodedStrings;

    /**
     * Arguments are checked in order: index, then text, then decoder, and the first failure is the
     * one reported. An index of zero is accepted and only negatives are rejected. Each message
     * comes from decodedStrings, which the static block has filled before any constructor can run.
     */
    public StringTable(final int index, final String text, final BoneData decoder) {
        if (index < 0) {
            throw new IllegalArgumentException(StringTable.decodedStrings[0x646c ^ 0x646f]);
        }
        if (text == null) {
            throw new IllegalArgumentException(StringTable.decodedStrings[0x4d9a ^ (int) -1897791845891551842L]);
        }
        if (decoder == null) {
            throw new IllegalArgumentException(StringTable.decodedStrings[0x4b5c ^ 0x4b59]);
        }
        this.index = index;
        this.text = text;
        this.decoder = decoder;
    }

    @Override
    public final String toString() {
        return this.text;
    }

    /**
     * Allocates a new array each time, replacing any earlier reference, then assigns each element
     * from a constant index and byte value.
     */
    public static void initEncodedData() {
        StringTable.encodedData = new byte[0xf96 ^ (int) 8816535056492269446L];
        StringTable.encodedData[0x34d1 ^ 0x34d9] = (byte)(0x6000 ^ 0x6041);
        StringTable.encodedData[0x778d ^ (int) 923485704569255815L] = (byte)((int) 2720457088722549572L ^ 0xffffc4b1);
        StringTable.encodedData[(int) 2077850597360414904L ^ 0x30b4] = (byte)(0xffffa66e ^ (int) -5216159990544311832L);
        StringTable.encodedData[0x544c ^ 0x544d] = (byte)((int) 5942681398316894739L ^ 0xfffff5ed);
        StringTable.encodedData[(int) 4039306107825444598L ^ 0x56f5] = (byte)(0xfffffe91 ^ 0x13f);
        StringTable.encodedData[0xc30 ^ 0xc3f] = (byte)(0xffff8729 ^ (int) -8335535213677348611L);
        StringTable.encodedData[0x572d ^ 0x572d] = (byte)((int) 689445076820039966L ^ 0x1910);
        StringTable.encodedData[0x4cb3 ^ 0x4cb7] = (byte)(0x1a8c ^ 0x1a96);
        StringTable.encodedData[0x7de9 ^ (int) 554031380816756199L] = (byte)(0xffffaca1 ^ 0x5307);
        StringTable.encodedData[0x3b37 ^ (int) -3038247770562479300L] = (byte)((int) -8624572137442634359L ^ 0xffffea0c);
        StringTable.encodedData[0x7c66 ^ 0x7c60] = (byte)(0xffffb13f ^ 0x4ef5);
        StringTable.encodedData[0x16fb ^ (int) -6408410338881956100L] = (byte)(0xffffd064 ^ 0x2fec);
        StringTable.encodedData[0x221b ^ 0x2216] = (byte)(0xffffc84e ^ (int) -8489888014648985609L);
        StringTable.encodedData[0x6a1a ^ (int) -9030330810430887400L] = (byte)(0xffffc028 ^ (int) 3343516805963464668L);
        StringTable.encodedData[0x789c ^ (int) 439433973957949589L] = (byte)(0x9b ^ (int) 2524108260739383492L);
        StringTable.encodedData[0x6deb ^ (int) 1846544987605462510L] = (byte)(0xffffb416 ^ 0x4bb3);
    }

    /**
     * An empty input returns an empty string before password or iv are touched, so those may be
     * null on that path. A null input throws NullPointerException here, outside the try block.
     */
    public static String decrypt(final String encoded, final String password, final byte[] iv) {
        if (encoded.isEmpty()) return "";
        try {
            final byte[] decoded = Base64.getDecoder().decode(encoded);
            // Fills the salt with fixed bytes before part of it is overwritten from the payload.
            final byte[] salt = new byte[(int) -6730218889612879680L ^ 0x18d0];
            salt[(int) -7298035096815113211L ^ 0x6c07] = (byte)(0x744e ^ (int) 8882196009707402341L);
            salt[0x7810 ^ 0x7815] = (byte)((int) -7543809772785477287L ^ 0xffffa6dd);
            salt[0x28ad ^ 0x28a1] = (byte)(0x4a69 ^ (int) 3996817946281265722L);
            salt[0x6baf ^ (int) 5596255576809040806L] = (byte)((int) 1123129987944157460L ^ 0xffffeeda);
            salt[0x63b ^ (int) 7814942077405365823L] = (byte)((int) -841984272016338614L ^ 0xffffeeb4);
            salt[0x7872 ^ (int) -3105515084495947660L] = (byte)((int) 6747734320296786580L ^ 0x7ac5);
            salt[0x253 ^ 0x25d] = (byte)(0x464f ^ 0x4668);
            salt[(int) 8574627208297988466L ^ 0x4175] = (byte)(0xffff9547 ^ (int) 1670420812726823605L);
            salt[0x1114 ^ 0x1115] = (byte)((int) -6116570704142906578L ^ 0x4b4c);
            salt[(int) -1766227806385061413L ^ 0x41d1] = (byte)(0x7edf ^ (int) -4480986384038855033L);
            salt[(int) 2322746638986144498L ^ 0x6af1] = (byte)((int) 282270597927423016L ^ 0xffffb3a6);
            salt[0x260 ^ (int) -7554864576223772064L] = (byte)(0x4c32 ^ 0x4c48);
            salt[(int) 824633677882337595L ^ 0x2933] = (byte)(0xffffbe25 ^ (int) -5606872422432095827L);
            salt[0x7f0c ^ 0x7f03] = (byte)((int) 1839164988250399292L ^ 0x220c);
            salt[(int) 8057182725435588079L ^ 0x7de4] = (byte)(0xffff91fa ^ (int) -679227530011447790L);
            // The ciphertext is whatever follows a fixed-size header. A payload shorter than that
            // header makes the array size negative, and the resulting exception is rethrown.
            final byte[] cipherText = new byte[decoded.length - ((int) -8981829286650422409L ^ 0x5b57)];
            // The salt and the ciphertext are both taken from the decoded payload
            System.arraycopy(decoded, 0x2d1e ^ (int) 4851730044088757534L, salt, 0x4602 ^ (int) 3628540529467213314L, 0x6da9 ^ 0x6db9);
            System.arraycopy(decoded, (int) -839913475009412067L ^ 0x43d, cipherText, 0x19d7 ^ (int) 1987498186398243287L, decoded.length - (0x2a07 ^ 0x2a27));
            // Arguments are the password characters, the salt, an iteration count and the key
            // length in bits.
            final PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x27be ^ (int) 5050671322921706383L, 0x1c29 ^ 0x1d29);
            // Uses only the raw derived bytes, which are wrapped as an AES key on the next line.
            final byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(0x3991 ^ (int) -2462509745290856045L, secretKey, new IvParameterSpec(iv));
            final byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        }
        catch (Throwable t) {
            // Every failure, checked ones included, leaves unwrapped, so callers need no throws
            // clause.
            throw rethrow(t);
        }
    }

    public static void initDecodedStrings() {
        // Replaces any earlier table, then fills each entry by decrypting with the current
        // encodedData as IV.
        StringTable.decodedStrings = new String[0x4a5e ^ (int) -2937895301345686952L];
        StringTable.decodedStrings[0x1162 ^ 0x1167] = decrypt("", "", StringTable.encodedData);
        StringTable.decodedStrings[0x311d ^ (int) 6592820338898252063L] = decrypt("", "", StringTable.encodedData);
        StringTable.decodedStrings[0x6940 ^ (int) -9071751015472010941L] = decrypt("", "", StringTable.encodedData);
        StringTable.decodedStrings[0x7ce ^ (int) 4007373403936786383L] = decrypt("", "", StringTable.encodedData);
        StringTable.decodedStrings[(int) -5902420834445679776L ^ 0x2360] = decrypt("", "", StringTable.encodedData);
        StringTable.decodedStrings[(int) 2739731355758785533L ^ 0x73f9] = decrypt("", "", StringTable.encodedData);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The declared RuntimeException return type lets callers write "throw rethrow(t)", even
        // though the method never returns.
        throw (T)t;
    }

    static {
        // Must run before initDecodedStrings, because every decrypt call reads encodedData as its
        // IV.
        initEncodedData();
        initDecodedStrings();
    }
}
