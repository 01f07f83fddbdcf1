/*
 * Keeps inventory slot records, a free-slot list and a pending item queue, plus a static string
 * table that is decrypted when the class loads. The static initializer fills encodedBytes first
 * and then builds stringTable. Decryption uses encodedBytes as the cipher IV, so the two calls
 * must keep this order. add appends to the queue, or shows one table string as floating text once
 * the queue reaches its cap. decryptString splits Base64 input into a leading salt and a
 * ciphertext, derives a key from the password through SecretKeyFactory, and decrypts with AES.
 */
package com.game.core.data.inventory;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.Array;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Inventory {
    public final Array<SlotRecord> slots = new Array<>();
    public final Array<SlotRecord> freeSlots = new Array<>();
    public final Array<Item> queue = new Array<>();
    private int limit = 0x126 ^ 0x120;

    // 解密字符串表时用作 IV
    public static byte[] encodedBytes;
    /**
     * Filled once by initStringTable during class initialization; add indexes into it, so it is
     * populated before any add call can run.
     */
    public static String[] stringTable;

    /** 物品加入队列尾;队列已满时给出提示且不加入 */
    public final void add(Item item) {
        // The check uses >=, so the queue never grows past the cap; an item arriving at the cap is
        // dropped, not queued, and the caller gets no return value saying so.
        if (queue.size >= (0x65ae ^ (int) 6059776521931875752L)) {
            MainGame.showFloatingText(stringTable[(int) -8499732745411357183L ^ 0x1600]);
            return;
        }
        queue.add(item);
    }

    static {
        initEncodedBytes();
        initStringTable();
    }

    public static void initEncodedBytes() {
        // Its length must meet the cipher's IV requirement, because decryptString passes this
        // array as the IV.
        encodedBytes = new byte[0x173c ^ 0x172c];
        encodedBytes[0x30d5 ^ (int) 4550731194022506709L] = (byte) ((int) -7572175622298923310L ^ 0xfffff17e);
        encodedBytes[0x6d62 ^ 0x6d6d] = (byte) (0xffff968d ^ 0x691d);
        encodedBytes[(int) 5722370045846232002L ^ 0x1bc5] = (byte) (0xfffff2b1 ^ (int) 6226984877279939840L);
        encodedBytes[0x2d66 ^ (int) -8012359957108216470L] = (byte) (0xffff8619 ^ 0x79ea);
        encodedBytes[(int) 1606448447378975300L ^ 0x6a4e] = (byte) (0x3e95 ^ (int) -8769640237027541262L);
        encodedBytes[0x165e ^ (int) -5365575765263903141L] = (byte) ((int) -6242011434545293196L ^ 0x5879);
        encodedBytes[0xed8 ^ (int) 540467332930080467L] = (byte) ((int) 1253335241532134674L ^ 0x5565);
        encodedBytes[0x1acf ^ 0x1ac6] = (byte) ((int) -7611509791789144979L ^ 0xffffdb93);
        encodedBytes[(int) 1457888496432739323L ^ 0x73f6] = (byte) (0xffffa561 ^ (int) 1565748044496919269L);
        encodedBytes[(int) -8444254695798590251L ^ 0x34dd] = (byte) (0xffffc46b ^ 0x3bc4);
        encodedBytes[0x1f00 ^ (int) -748066501327577340L] = (byte) (0x527a ^ (int) 8620234400862327308L);
        encodedBytes[0x3059 ^ (int) -2964374118322917289L] = (byte) (0xffffce66 ^ (int) 4039765055145783799L);
        encodedBytes[(int) -5535467431494919368L ^ 0x5b3e] = (byte) (0xfffff1ed ^ 0xe2d);
        encodedBytes[0x3561 ^ 0x3563] = (byte) ((int) -8589758687319392353L ^ 0x7fea);
        encodedBytes[(int) -2860585786938467769L ^ 0x5a46] = (byte) (0xffffea3a ^ (int) -7078639530156223019L);
        encodedBytes[(int) -7819529394535258023L ^ 0x285a] = (byte) (0x7dc5 ^ (int) -8746409574967247417L);
    }

    // 数据头部是盐,其后是密文
    public static String decryptString(String encryptedBase64, String password, byte[] userKey) {
        // Empty input returns before Base64 decoding and key derivation, so no cipher work or
        // exception happens for it.
        if (encryptedBase64.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(encryptedBase64);
            byte[] salt = new byte[0x310a ^ (int) 3245690091049333018L];
            salt[0x2c83 ^ 0x2c80] = (byte) 0x00;
            salt[0x2e7f ^ 0x2e71] = (byte) 0x00;
            salt[(int) -216908424112217558L ^ 0x6222] = (byte) 0x00;
            salt[0x3dfa ^ (int) -1415391220967916045L] = (byte) 0x00;
            salt[0x4710 ^ 0x4710] = (byte) 0x00;
            salt[0x184e ^ (int) -1861332474106210232L] = (byte) 0x00;
            salt[0x15e2 ^ (int) -253455597914024471L] = (byte) 0x00;
            salt[0x664d ^ (int) 2579478940464735816L] = (byte) 0x00;
            salt[0x4fb8 ^ 0x4fba] = (byte) 0x00;
            salt[(int) -1479183579941405297L ^ 0x7d8b] = (byte) 0x00;
            salt[0x4cae ^ (int) 3080829485084331172L] = (byte) 0x00;
            salt[0x767b ^ (int) 2842452877396440700L] = (byte) 0x00;
            salt[0x2313 ^ (int) -4294264141134159076L] = (byte) 0x00;
            salt[0x7a51 ^ (int) -7227353146442352048L] = (byte) 0x00;
            salt[0x3ca1 ^ (int) 9078604426066803884L] = (byte) 0x00;
            // The ciphertext length is the decoded length minus the salt header. Input shorter
            // than the header gives a negative size, and the resulting NegativeArraySizeException
            // is caught below and rethrown.
            byte[] encrypted = new byte[data.length - (0x5932 ^ (int) 4566878866601171218L)];
            System.arraycopy(data, 0x3d8e ^ 0x3d8e, salt, 0x60cf ^ (int) -6162690977795383089L, 0x348e ^ 0x349e);
            System.arraycopy(data, 0x6dd3 ^ (int) 8977533739533889011L, encrypted, 0x55ed ^ 0x55ed, data.length - (0x5057 ^ (int) -878718431514308489L));
            // The spec takes the password, salt, iteration count and key length in bits; the
            // derived key bytes then become the AES key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x3fee ^ 0x396f, (int) -1150492198089780484L ^ 0x13fc);
            byte[] derivedKey = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec aesKey = new SecretKeySpec(derivedKey, "AES");
            Cipher cipher = Cipher.getInstance("");
            // 模式 2 即 Cipher.DECRYPT_MODE
            cipher.init(0x4d4 ^ 0x4d6, aesKey, new IvParameterSpec(userKey));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "");
        } catch (Throwable t) {
            // The original exception is rethrown unwrapped, checked ones included; the throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable is thrown as is while the compiler
     * treats it as T, which lets checked exceptions leave without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void initStringTable() {
        stringTable = new String[0x74a7 ^ (int) -6027912717908544347L];
        stringTable[0x13a6 ^ (int) -1114954294357912666L] = decryptString("", "", encodedBytes);
        stringTable[(int) -1171694862492227484L ^ 0x2865] = decryptString("", "", encodedBytes);
    }
}
