/*
 * Formats timestamps as date strings and turns millisecond spans into compact year, month, day,
 * hour and minute text, with unit suffixes taken from a table built once at class load. The static
 * initializer fills a 16-byte IV and then fills each suffix through decryptString, which derives
 * an AES key from a password and salt. formatDuration and formatTimeUntil break time down the same
 * way, using a 365-day year and a 30-day month, but read different slices of the suffix table.
 */
package com.app.core.util;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TimeUtil {
    
    // IV passed to decryptString
    public static byte[] keyBytes;
    public static String[] unitNames;
    
    static {
       // Must run before initUnitNames, which passes keyBytes as the IV for every entry.
       initKeyBytes();
       initUnitNames();
    }
    
    public static String formatDate(long timestamp, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat holds mutable state, so
        // one shared instance would not be usable from several threads; it uses the default time
        // zone and locale.
        return new java.text.SimpleDateFormat(pattern).format(new Date(timestamp));
    }
    
    public static String formatDuration(long milliseconds) {
        // Worked example: 90061000 ms is 90061 s, which gives 0 years, 0 months and 1 day, leaving
        // 3661 s, then 1 hour and 1 minute; the final second is dropped because this method never
        // appends seconds.
        long seconds = milliseconds / 1000;
        long years = seconds / 31536000;
        seconds %= 31536000;
        long months = seconds / 2592000;
        seconds %= 2592000;
        long days = seconds / 86400;
        seconds %= 86400;
        long hours = seconds / 3600;
        seconds %= 3600;
        long minutes = seconds / 60;
        seconds %= 60;
        
        StringBuilder duration = new StringBuilder();
        // Zero units are skipped, so a span under one minute, or a negative span, yields an empty
        // string.
        if (years > 0) duration.append(years).append(unitNames[11]);
        if (months > 0) duration.append(months).append(unitNames[12]);
        if (days > 0) duration.append(days).append(unitNames[13]);
        if (hours > 0) duration.append(hours).append(unitNames[14]);
        if (minutes > 0) duration.append(minutes).append(unitNames[15]);
        
        // trim removes any leading or trailing whitespace the suffixes carry.
        return duration.toString().trim();
    }
    
    public static String formatTimeUntil(long targetTime) {
        long remainingTime = targetTime - System.currentTimeMillis();
        // A target that is now or already past returns empty rather than a negative count.
        if (remainingTime <= 0) {
            return "";
        }
        long seconds = remainingTime / 1000;
        long years = seconds / 31536000;
        seconds %= 31536000;
        long months = seconds / 2592000;
        seconds %= 2592000;
        long days = seconds / 86400;
        seconds %= 86400;
        long hours = seconds / 3600;
        seconds %= 3600;
        long minutes = seconds / 60;
        seconds %= 60;
        
        StringBuilder timeString = new StringBuilder();
        if (years > 0) timeString.append(years).append(unitNames[16]);
        if (months > 0) timeString.append(months).append(unitNames[17]);
        if (days > 0) timeString.append(days).append(unitNames[18]);
        if (hours > 0) timeString.append(hours).append(unitNames[19]);
        if (minutes > 0) timeString.append(minutes).append(unitNames[20]);
        // Unlike formatDuration, seconds are always appended: 61500 ms ahead gives 1 minute then 1
        // second, and 500 ms ahead gives 0 seconds.
        timeString.append(seconds).append(unitNames[21]);
        
        return timeString.toString().trim();
    }
    
    public static void initKeyBytes() {
        keyBytes = new byte[16];
        keyBytes[0] = (byte) 0x70;
        keyBytes[1] = (byte) 0x1E;
        keyBytes[2] = (byte) 0x86;
        keyBytes[3] = (byte) 0xBF;
        keyBytes[4] = (byte) 0x1C;
        keyBytes[5] = (byte) 0x78;
        keyBytes[6] = (byte) 0x6B;
        keyBytes[7] = (byte) 0x93;
        keyBytes[8] = (byte) 0xFB;
        keyBytes[9] = (byte) 0x0B;
        keyBytes[10] = (byte) 0xA3;
        keyBytes[11] = (byte) 0x6C;
        keyBytes[12] = (byte) 0x1F;
        keyBytes[13] = (byte) 0xE5;
        keyBytes[14] = (byte) 0x1A;
        keyBytes[15] = (byte) 0x38;
    }
    
    // Input layout: 16 bytes salt, 16 unused bytes, then the ciphertext
    public static String decryptString(String encryptedData, String password, byte[] iv) {
        // Empty input returns early, before any Base64 decoding or key derivation.
        if (encryptedData.isEmpty()) return "";
        try {
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData);
            // placeholder salt; overwritten from the input below
            byte[] salt = new byte[16];
            // If the decoded input is shorter than 32 bytes, this length is negative and the
            // allocation throws; the catch then rethrows that exception.
            byte[] ciphertext = new byte[encryptedBytes.length - 32];
            System.arraycopy(encryptedBytes, 0, salt, 0, 16);
            System.arraycopy(encryptedBytes, 32, ciphertext, 0, encryptedBytes.length - 32);
            // The key is derived from the password with 1296 iterations at 256 bits and is used
            // directly as the AES key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1296, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] decryptedBytes = cipher.doFinal(ciphertext);
            return new String(decryptedBytes, "");
        } catch (Throwable e) {
            // Every failure, checked or not, leaves the method unwrapped through sneakyThrow.
            throw sneakyThrow(e);
        }
    }
    
    public static void initUnitNames() {
        // formatDuration reads entries 11 to 15, and formatTimeUntil reads entries 16 to 21.
        unitNames = new String[22];
        unitNames[0] = decryptString("", "", keyBytes);
        unitNames[1] = decryptString("", "", keyBytes);
        unitNames[2] = decryptString("", "", keyBytes);
        unitNames[3] = decryptString("", "", keyBytes);
        unitNames[4] = decryptString("", "", keyBytes);
        unitNames[5] = decryptString("", "", keyBytes);
        unitNames[6] = decryptString("", "", keyBytes);
        unitNames[7] = decryptString("", "", keyBytes);
        unitNames[8] = decryptString("", "", keyBytes);
        unitNames[9] = decryptString("", "", keyBytes);
        unitNames[10] = decryptString("", "", keyBytes);
        unitNames[11] = decryptString("", "", keyBytes);
        unitNames[12] = decryptString("", "", keyBytes);
        unitNames[13] = decryptString("", "", keyBytes);
        unitNames[14] = decryptString("", "", keyBytes);
        unitNames[15] = decryptString("", "", keyBytes);
        unitNames[16] = decryptString("", "", keyBytes);
        unitNames[17] = decryptString("", "", keyBytes);
        unitNames[18] = decryptString("", "", keyBytes);
        unitNames[19] = decryptString("", "", keyBytes);
        unitNames[20] = decryptString("", "", keyBytes);
        unitNames[21] = decryptString("", "", keyBytes);
    }
    
    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
        // exceptions need no throws clause. The RuntimeException return type lets callers write
        // "throw sneakyThrow(e)", so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
