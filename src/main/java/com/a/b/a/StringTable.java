/*
 * Holds a SkeletonData together with a map from ordered pairs of Animations to float weights, plus
 * a single float factor. Before any instance exists, the static block fills a 16-byte array and
 * uses it as the AES IV to decrypt the strings table. The key for that decryption is derived from
 * a password with PBKDF. The constructor takes one of those decrypted strings as its error
 * message. Key supplies the pair equality and hashing that the weights map depends on.
 */
package com.a.b.a;

import com.badlogic.gdx.utils.ObjectFloatMap;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.SkeletonData;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Maps pairs of elements to float values, with a default factor
 */
public final class StringTable
{
    /**
     * Sixteen bytes set by initBytes and passed to decrypt as the initialization vector, so they
     * must exist before initStrings runs.
     */
    public static byte cipherBytes[];

    /**
     * Decrypted messages; index 1 is the message thrown by the constructor for a null
     * SkeletonData.
     */
    public static String strings[];

    final SkeletonData direction;
    final ObjectFloatMap<Key> weights;
    final Key defaults;
    float factor;

    /**
     * Order matters: initStrings passes cipherBytes to decrypt, and it stays null until initBytes
     * has run.
     */
    static 
    {
        initBytes();
        initStrings();
    }

    public StringTable(SkeletonData direction)
    {
        // Starts with capacity 51 and load factor 0.8, so the map resizes once it is 80% full.
        weights = new ObjectFloatMap<>(51, 0.8F);
        defaults = new Key();
        // Null skeleton data is rejected before the field is assigned, so direction is never null
        // in a built table.
        if(direction == null)
            throw new IllegalArgumentException(strings[1]);
        else
        {
            this.direction = direction;
            return;
        }
    }

    public final void setFactor(float f)
    {
        factor = f;
    }

    public static void initBytes()
    {
        cipherBytes = new byte[16];
        cipherBytes[11] = -121;
        cipherBytes[3] = 88;
        cipherBytes[12] = 64;
        cipherBytes[14] = 15;
        cipherBytes[15] = -44;
        cipherBytes[4] = -94;
        cipherBytes[5] = 95;
        cipherBytes[9] = -51;
        cipherBytes[1] = 23;
        cipherBytes[0] = 65;
        cipherBytes[2] = -101;
        cipherBytes[8] = -77;
        cipherBytes[6] = -65;
        cipherBytes[13] = 6;
        cipherBytes[10] = 103;
        cipherBytes[7] = 60;
    }

    /**
     * Decrypts Base64 text laid out as a 16-byte salt, 16 skipped bytes, then ciphertext; empty
     * data returns at once without touching the cipher.
     */
    public static String decrypt(String data, String password, byte iv[])
    {
        if (data.isEmpty()) return "";
        try
        {
            byte decoded[] = Base64.getDecoder().decode(data);
            // the salt is read from the first 16 bytes of the decoded data
            byte salt[] = new byte[16];
            // A 48-byte decoded input leaves 16 bytes of ciphertext; under 32 bytes the length
            // goes negative and the allocation throws.
            byte cipherText[] = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, cipherText, 0, decoded.length - 32);
            // Derives a 256-bit key from the password and salt over 1664 iterations, then wraps it
            // as an AES key.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1664, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKeySpec aesKey = new SecretKeySpec(factory.generateSecret(keySpec).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, aesKey, new IvParameterSpec(iv));
            return new String(cipher.doFinal(cipherText), "");
        }
        catch(Throwable thrown)
        {
            // Every failure, checked or not, leaves the method unchecked through rethrow.
            throw rethrow(thrown);
        }
    }

    public static void initStrings()
    {
        strings = new String[2];
        strings[1] = decrypt("", "", cipherBytes);
        strings[0] = decrypt("", "", cipherBytes);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass
        // undeclared; the return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Pair of elements used as a map key
     */
    static final class Key
    {
        Animation prev;
        Animation next;

        @Override
        public final int hashCode()
        {
           // With prev hash 1 and next hash 2 this gives 31 * 32 + 2 = 994, so swapping the pair
           // changes the hash.
           return 31 * (31 + prev.hashCode()) 
              + next.hashCode();
        }

        @Override
        public final boolean equals(Object obj)
        {
            if(this == obj)
                return true;
            if(obj == null)
                return false;
            Key key = (Key)obj;
            // A null field matches only a null field; otherwise Animation.equals decides, first
            // for prev and then for next.
            if (prev == null)
            {
                if(key.prev != null)
                    return false;
            }
            else if(!prev.equals(key.prev))
                return false;
            if (next == null)
            {
                if(key.next != null)
                    return false;
            }
            else if(!next.equals(key.next))
                return false;
            return true;
        }

        @Override
        public final String toString()
        {
           return prev.getName() + "" + next.getName();
        }
    }

}
