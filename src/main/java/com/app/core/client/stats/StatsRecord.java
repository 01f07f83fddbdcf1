/*
 * Holds mutable statistics for one BodyActor as public fields, with ratio helpers that turn pairs
 * of counters into floats. A static initializer builds a byte table and then a string table by
 * running payloads through a password-based AES decrypt routine, and the instance field summary
 * reads from that table. So the static setup must finish before any record is built, which class
 * initialization ensures. Failures inside decrypt leave as the original throwable through a helper
 * that rethrows without declaring it.
 */
package com.app.core.client.stats;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.a.a.c.Anchor;
import com.game.core.data.entries.RecordList;
import com.a.c.f.a.b.j.BodyActor;

public final class StatsRecord
{
    /**
     * Set only by the constructor; nothing here checks it for null.
     */
    public BodyActor body;
    public ItemRegistry defaults = new ItemRegistry();
    public boolean enabled;
    public boolean locked;
    public int index;
    public boolean hidden;
    public byte code;
    public String title;
    public int depth;
    public int count;
    public String hint;
    public String note;
    public String caption;
    public RecordList entries;
    public RegistryEntry registry;
    public boolean dirty;
    /**
     * Reads decryptedStrings, which the static block fills before any constructor runs; a record
     * built while that table is unset would throw here.
     */
    public String summary = StatsRecord.decryptedStrings[0x2e6b ^ (int) 3038048411065527914L];
    public byte mode = (byte) ((int) -1696014746181937065L ^ 0xffffa7a8);
    public boolean shown;
    /**
     * Starts from a shared default rather than zero.
     */
    public int offset = Defaults.INITIAL_VALUE;
    public String text;
    public String[] lines;
    public Anchor anchor;
    public String label;
    public int width;
    public long delay;
    public long duration;
    public boolean muted;
    public int[] counts;
    public int height;
    public int limit;
    public int divisor;
    public int scale;
    public long total;
    public long capacity;
    public long used;
    public long size;
    public long start;
    public long end;
    public long stop;
    public long elapsed;
    public long pace;
    public long span;
    public long tick;
    public long origin;
    public long numerator;
    public long rest;
    public long bound;
    public long margin;
    public long frame;
    public long interval;
    public long bias;
    public long cursor;
    public long lag;
    public long ceiling;
    public long floor;
    public long base;
    public long mark;
    public long step;
    public long unit;
    public long delta;
    public long epoch;
    public long phase;
    public long tempo;
    public long rate;
    public long speed;
    /**
     * Filled by initEncryptedBytes and then passed as the IV to every decrypt call in
     * initDecryptedStrings.
     */
    public static byte[] encryptedBytes;
    public static String[] decryptedStrings;
    
    static {
        // Must stay before initDecryptedStrings, because that method reads encryptedBytes as its
        // IV.
        initEncryptedBytes();
        initDecryptedStrings();
    }
    
    public StatsRecord(final BodyActor body) {
        this.body = body;
    }
    
    /**
     * Divides as float, so a zero capacity gives Infinity, or NaN when total is also zero, instead
     * of an exception; total 3 and capacity 4 give 0.75.
     */
    public final float totalRatio() {
        return (float) this.total / this.capacity;
    }
    
    /**
     * Same float division as totalRatio: used 1 over size 4 gives 0.25, and a zero size gives
     * Infinity or NaN.
     */
    public final float usedRatio() {
        return (float) this.used / this.size;
    }
    
    public final float limitRatio() {
        // Unlike the other ratios, a zero divisor is mapped to 0.0f here rather than to Infinity
        // or NaN.
        if (this.divisor == 0) {
            return 0.0f;
        }
        // The float cast keeps the fraction: limit 5 over divisor 2 gives 2.5, not 2.
        return (float) this.limit / this.divisor;
    }
    
    public final float percentage() {
        // Scales a whole-number percent down to a fraction: a numerator of 250 gives 2.5.
        return this.numerator / 100.0f;
    }
    
    public static void initEncryptedBytes() {
        // Each index and value below is computed from constant XORs; changing any operand changes
        // both the byte and its slot.
        StatsRecord.encryptedBytes = new byte[(int) 8129175942208691360L ^ 0x1CB0];
        StatsRecord.encryptedBytes[0x411C ^ (int) -938718162566758114L] = (byte) (0xFFFFD73A ^ 0x28C9);
        StatsRecord.encryptedBytes[0x5175 ^ 0x5174] = (byte) (0x442D ^ (int) -6315471120657005499L);
        StatsRecord.encryptedBytes[(int) -8149156288983457389L ^ 0x2194] = (byte) ((int) 4265221177141655418L ^ 0x775D);
        StatsRecord.encryptedBytes[0x73B2 ^ (int) -3410392453239245897L] = (byte) (0x7C0E ^ 0x7C3F);
        StatsRecord.encryptedBytes[(int) 2349650889653895928L ^ 0x42FE] = (byte) ((int) 8326860719769287987L ^ 0xFFFF8298);
        StatsRecord.encryptedBytes[0x321F ^ 0x3212] = (byte) ((int) -618951361978953927L ^ 0xF00);
        StatsRecord.encryptedBytes[0x3188 ^ (int) 4202505051073163648L] = (byte) (0xFFFFA248 ^ (int) -6730199746943623706L);
        StatsRecord.encryptedBytes[(int) -431510188793500748L ^ 0x6BB8] = (byte) (0x1B07 ^ (int) -8241752889077261451L);
        StatsRecord.encryptedBytes[0x39BD ^ (int) -3082677661051373122L] = (byte) (0xFFFFD215 ^ (int) 3066368510587317666L);
        StatsRecord.encryptedBytes[0xF52 ^ 0xF56] = (byte) ((int) 7509874596229701388L ^ 0xFFFFA0C9);
        StatsRecord.encryptedBytes[(int) 5006412084368378341L ^ 0x9EC] = (byte) (0xFFFFF60A ^ 0x9C1);
        StatsRecord.encryptedBytes[0x6E2B ^ (int) 7610749608347594276L] = (byte) (0x48F5 ^ 0x48D8);
        StatsRecord.encryptedBytes[0x41ED ^ (int) -7362336911924379161L] = (byte) (0x6F1D ^ 0x6F21);
        StatsRecord.encryptedBytes[0x6805 ^ (int) 5809153867266418699L] = (byte) (0xFFFF832A ^ 0x7CA0);
        StatsRecord.encryptedBytes[0x15C ^ (int) -6547412342622125732L] = (byte) (0x723 ^ (int) 7225411743915181849L);
        StatsRecord.encryptedBytes[0x34E6 ^ 0x34ED] = (byte) (0xFFFFE405 ^ (int) 3542563607847902140L);
    }
    
    // Splits the Base64 payload into salt and cipher text, derives an AES key from the password and decrypts with the given IV.
    public static String decrypt(final String data, final String password, final byte[] iv) {
        // Empty data returns at once, so password and iv are not used in that case.
        if (data.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below passes on
            // unchanged.
            byte[] decoded = Base64.getDecoder().decode(data);
            // The salt starts with preset bytes; the arraycopy below then writes a slice of the
            // decoded payload over part of it.
            byte[] salt = new byte[0x6C11 ^ 0x6C01];
            salt[0x7624 ^ 0x7623] = (byte) (0xFFFFF637 ^ 0x997);
            salt[0x6FA4 ^ 0x6FAB] = (byte) (0x7A6D ^ 0x7A65);
            salt[0x373 ^ (int) 2735009206720529270L] = (byte) (0x23D1 ^ (int) 2082722627872367523L);
            salt[(int) 6468107953344885012L ^ 0x311F] = (byte) (0x2897 ^ (int) 763294011522820349L);
            salt[0x6CFC ^ 0x6CFD] = (byte) (0x88C ^ (int) -5846769190844757835L);
            salt[0x7317 ^ 0x731D] = (byte) ((int) -6439982128078777361L ^ 0xFFFFEC4B);
            salt[(int) 8251861953601894568L ^ 0x78AE] = (byte) (0x135 ^ 0x15E);
            salt[0x47AC ^ 0x47AF] = (byte) (0x74A0 ^ (int) 1493460682593563889L);
            salt[0x2838 ^ 0x2834] = (byte) (0xFFFFAAE7 ^ 0x5507);
            salt[0x6CA1 ^ 0x6CA9] = (byte) (0xFFFF9DA0 ^ (int) -3686943950024711666L);
            salt[(int) -6063667143826732968L ^ 0x856] = (byte) (0x62D7 ^ 0x62BB);
            salt[(int) -2033493682660818533L ^ 0x4199] = (byte) ((int) -4313500316105420157L ^ 0x529D);
            salt[(int) 5788900257492375210L ^ 0x16AA] = (byte) ((int) -1958500826368431261L ^ 0x2B58);
            salt[(int) 8845622640900056395L ^ 0x254F] = (byte) (0xFFFFA1EB ^ (int) -3336309318264791551L);
            salt[(int) -3375369614870418178L ^ 0x6CF7] = (byte) (0x3915 ^ 0x3913);
            // The cipher text is the payload minus a fixed-size header, so a payload shorter than
            // that header gives a negative length and a NegativeArraySizeException.
            byte[] cipherText = new byte[decoded.length - (0x4B7C ^ (int) 8400651831327345500L)];
            System.arraycopy(decoded, 0x2B54 ^ (int) -2011418920853951660L, salt, 0x2EE7 ^ (int) -2185228078295273753L,
                    (int) 5216937474114196269L ^ 0x133D);
            // Copies everything after the header; the two arraycopy offsets and lengths must match
            // the header size used on the line above.
            System.arraycopy(decoded, 0x6EA2 ^ (int) 7162789067745160834L, cipherText, 0x6836 ^ (int) 8173933272414316598L,
                    decoded.length - (0x4AB5 ^ 0x4A95));
            // The iteration count and key length both come from constants and must match whatever
            // produced the payload, or doFinal will fail.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x6A0D ^ (int) 2927783097200045574L,
                    0x5E23 ^ (int) -9091815633800110301L);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            // The derived key bytes are used directly as an AES key.
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x15ED ^ (int) 8435604975261849071L, keySpec, new IvParameterSpec(iv));
            // A wrong password, salt or IV usually surfaces here as a padding or block-size
            // exception.
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Written as a throw so the compiler knows this path never returns.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Each slot is decrypted with encryptedBytes as its IV, so this method depends on
     * initEncryptedBytes having run first.
     */
    public static void initDecryptedStrings() {
        StatsRecord.decryptedStrings = new String[0x73E5 ^ 0x73E7];
        StatsRecord.decryptedStrings[(int) 7499663195519349157L ^ 0x71A5] = decrypt("", "", StatsRecord.encryptedBytes);
        StatsRecord.decryptedStrings[0x3F3B ^ (int) 6182667678142971706L] = decrypt("", "", StatsRecord.encryptedBytes);
    }
    
    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves exactly as it came in,
        // including checked types.
        throw (T) thrown;
    }
}
