/*
 * Listens on the game's event bus and shows a panel message when an event's source has a
 * particular name. Both the name and the message come from a static string table that the class
 * initializer fills by decrypting Base64 text, with keyBytes serving as the IV. The initializer
 * must fill keyBytes first, since each table entry is decrypted during class loading using it.
 */
package com.a.c.f.e.a.a.a.s;

import com.game.common.events.EventBus;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LicenseChecker extends EventBus.Listener {
    private InventoryPanel outer;
    /**
     * Public and mutable, but reassigning it after class loading does not change table entries
     * already decrypted.
     */
    public static byte[] keyBytes;
    /**
     * Filled once in the static initializer; handle reads one entry as the name to match and
     * another as the message text.
     */
    public static String[] stringTable;

    static {
        // Order matters: initStringTable passes keyBytes to every decryptString call, so keyBytes
        // must exist first.
        initKeyBytes();
        initStringTable();
    }

    LicenseChecker(
            InventoryPanel panel) {
        this.outer = panel;
    }

    @Override
    public final void handle(
            EventBus.Event event) {
        // A source whose name differs from this decrypted entry leaves the panel untouched.
        if (event.getSource()
                .getName()
                .equals(stringTable[(int) -2974147909110440599L ^ 23915])) {
            // The second argument is a boolean computed from constants, so the same flag is passed
            // on every match.
            outer.showMessage(
                    stringTable[21543 ^ 0x5424],
                    (4352 ^ (int) 5170072959938728193L) != 0);
        }
    }

    public static void initKeyBytes() {
        // Each index and byte value below is computed at run time by XOR-ing a pair of constants.
        keyBytes = new byte[4565 ^ (int) -8715146714178121275L];
        keyBytes[17782 ^ (int) 4084477571662628212L] = (byte) (29343 ^ (int) 4643340099197629124L);
        keyBytes[8719 ^ (int) -2841666052272676351L] = (byte) (15475 ^ 15404);
        keyBytes[4767 ^ (int) -123355008384101730L] = (byte) (14916 ^ 14962);
        keyBytes[11966 ^ 11961] = (byte) (6474 ^ 6426);
        keyBytes[(int) -8559529328805672877L ^ 2134] = (byte) (20307 ^ (int) 9054606751566941954L);
        keyBytes[20436 ^ (int) 2313043655029444564L] = (byte) ((int) 100986316195374720L ^ 9983);
        keyBytes[4235 ^ (int) 40529153946030211L] = (byte) (0xffffec71 ^ (int) 6464239583675552643L);
        keyBytes[2524 ^ (int) -6097464765464966696L] = (byte) (0xffffe7fa ^ (int) 8235012126884763719L);
        keyBytes[30164 ^ 30169] = (byte) (0xffffcc29 ^ 13233);
        keyBytes[23828 ^ 23838] = (byte) (8981 ^ (int) 5870532647893082908L);
        keyBytes[25488 ^ (int) 4865535469137453971L] = (byte) (0xffff8e3d ^ (int) 2389977029085786610L);
        keyBytes[5523 ^ (int) -2335760441432599144L] = (byte) (21470 ^ 21407);
        keyBytes[29919 ^ 29910] = (byte) (3830 ^ (int) -4142173649761202207L);
        keyBytes[(int) 6707182793866101934L ^ 17570] = (byte) (29488 ^ (int) 9148344202348753675L);
        keyBytes[14743 ^ 14744] = (byte) (22956 ^ (int) 7517654981026011608L);
        keyBytes[4727 ^ 4721] = (byte) (18030 ^ (int) -1313140535120083387L);
    }

    // Decodes the Base64 input: its leading bytes overwrite part of the salt,
    // the remainder is decrypted with a PBE-derived AES key and the given IV.
    public static String decryptString(String encryptedString, String key, byte[] iv) {
        // Empty input short-circuits before any decoding or key derivation.
        if (encryptedString.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException here, which the catch below
            // rethrows unchanged.
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedString);
            // The salt is rebuilt from fixed bytes on every call and then partly overwritten from
            // the input, so each ciphertext carries its own salt portion.
            byte[] salt = new byte[14727 ^ (int) -6639613930278733417L];
            salt[23790 ^ (int) 6158788961352309998L] = (byte) (0xffffe32d ^ (int) 2214651335872093418L);
            salt[28679 ^ 28678] = (byte) (29265 ^ (int) -8512716118014528925L);
            salt[26215 ^ (int) 3930320333436905067L] = (byte) (29670 ^ 29657);
            salt[25431 ^ 25436] = (byte) (0xffffe92c ^ (int) 6270969289465927301L);
            salt[17195 ^ (int) 3860388962958852905L] = (byte) (22265 ^ 22152);
            salt[12076 ^ (int) -1567616750407635158L] = (byte) (17549 ^ 17597);
            salt[14352 ^ 14367] = (byte) (0xffff9b8d ^ (int) -1599896612207827921L);
            salt[(int) 7020130479173026142L ^ 16726] = (byte) (3909 ^ (int) 5807576132505046856L);
            salt[791 ^ (int) -1006382292823702759L] = (byte) (19045 ^ (int) 5855848579909831252L);
            salt[27662 ^ 27658] = (byte) (17241 ^ (int) -9138073041463393474L);
            salt[28429 ^ (int) 6730060319420346116L] = (byte) (57230 ^ 9027);
            salt[31828 ^ 31827] = (byte) (56500 ^ (int) -1907019810760286891L);
            salt[(int) 5605087464088671337L ^ 5219] = (byte) (6913 ^ (int) 3131495895720270593L);
            salt[31981 ^ 31982] = (byte) (8758 ^ (int) 3644905647650120804L);
            salt[3011 ^ 3014] = (byte) (2103 ^ 2111);
            // If the decoded input is shorter than the amount subtracted, this allocation throws
            // NegativeArraySizeException, rethrown like every other failure.
            byte[] encryptedData = new byte[encryptedBytes.length
                    - (14563 ^ (int) -6146305591661807421L)];
            System.arraycopy(encryptedBytes, 31539 ^ 31539, salt,
                    (int) 9006968627882116150L ^ 17462, 31396 ^ (int) -7164482049363903820L);
            System.arraycopy(encryptedBytes, 23643 ^ (int) -4537829189574697861L, encryptedData,
                    23454 ^ 0x5b9e,
                    encryptedBytes.length - (30548 ^ (int) -7117006915392997516L));
            // Derives key material from the password characters and salt with a fixed iteration
            // count and a key length given in bits.
            PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), salt,
                    (int) -16564155557315034L ^ 30979, (int) 67446907990992028L ^ 26012);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            // getEncoded returns the derived bytes, which are rewrapped as an AES key so the
            // cipher accepts them.
            byte[] aesKey = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The mode argument is a computed Cipher mode constant; every call in initStringTable
            // passes keyBytes as the IV.
            cipher.init(23969 ^ (int) 1357219887558188451L, secretKeySpec, new IvParameterSpec(iv));
            // doFinal throws on input it cannot decrypt, and that failure also surfaces through
            // sneakyThrow.
            byte[] decryptedBytes = cipher.doFinal(encryptedData);
            return new String(decryptedBytes, "");
        } catch (Throwable e) {
            // Catching Throwable lets checked crypto and encoding exceptions, and errors too,
            // reach the caller without wrapping; during class loading they fail class
            // initialization.
            throw sneakyThrow(e);
        }
    }

    public static void initStringTable() {
        // Each entry below is decrypted with keyBytes as the IV; any slot left unassigned stays
        // null.
        stringTable = new String[(int) 1087943163429012046L ^ 16970];
        stringTable[3799 ^ (int) 6930859506616241878L] = decryptString(
                "",
                "",
                keyBytes);
        stringTable[4323 ^ 0x10e1] = decryptString(
                "",
                "",
                keyBytes);
        stringTable[3084 ^ 3087] = decryptString("",
                "", keyBytes);
        stringTable[(int) -7137512317624762328L ^ 16424] = decryptString(
                "",
                "", keyBytes);
    }

    // Rethrows any throwable unchanged, without declaring or wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so it never fails at run time; the
        // RuntimeException return type is never produced and exists so callers can write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
