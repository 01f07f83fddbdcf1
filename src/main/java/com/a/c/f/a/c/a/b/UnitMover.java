/*
 * Defines a singleton Binding for position units. On each update it switches the unit to
 * DIRECTION_1 once both coordinates lie near zero, and on attach it plays a sound named by an
 * entry of a decrypted string table. The static initializer fills encryptedBytes, then builds
 * decryptedStrings through decrypt, which takes encryptedBytes as its IV, and only then creates
 * INSTANCE.
 */
package com.a.c.f.a.c.a.b;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.app.engine.entity.core.Entity;
import com.app.engine.geom.Direction;
import com.app.game.world.units.behavior.Binding;
import com.app.game.world.units.model.types.position;

public final class UnitMover extends Binding<position> {
    public static final UnitMover INSTANCE;
    /**
     * Filled by initEncryptedBytes and passed whole as the IV to each decrypt call in
     * initDecryptedStrings.
     */
    public static byte[] encryptedBytes;
    /**
     * onAttach reads one entry as the sound name, so this array must be filled before any unit is
     * attached.
     */
    public static String[] decryptedStrings;

    static {
        // Order is required: initDecryptedStrings reads encryptedBytes, so running it first would
        // hand decrypt a null IV.
        initEncryptedBytes();
        initDecryptedStrings();
        INSTANCE = new UnitMover();
    }

    @Override
    public final void update(Entity product, float step) {
        position position;
        // The cast assumes the entity is a position; any other type throws ClassCastException.
        position = (position) product;
        // switch direction once the position is close to the origin
        if (Math.abs(position.getPosition().x) < 0.5F && Math.abs(position.getPosition().y) < 0.5F) {
            // Both coordinates must be strictly inside (-0.5, 0.5), so (0.4, -0.3) switches but
            // (0.4, 0.5) does not; the call repeats on every update while the unit stays there.
            position.setDirection(Direction.DIRECTION_1);
        }
    }

    @Override
    public final void onAttach(Entity entity) {
        position unit;
        unit = (position) entity;
        // The boolean argument is computed from constants, so it is the same on every attach.
        unit.fixture.playSound(decryptedStrings[0x1970 ^ 0x1971], ((int) 5953132307878521502L ^ 0x2a9f) != 0, 1.0F);
    }

    public static void initEncryptedBytes() {
        // Every element is set from constant expressions, so the table is identical on each run.
        encryptedBytes = new byte[0x18dd ^ 0x18cd];
        encryptedBytes[0x64cd ^ (int) 4083655257224144064L] = (byte) (0xffffa87f ^ 0x5784);
        encryptedBytes[0x610 ^ 0x61f] = (byte) (0xffffacff ^ 0x532b);
        encryptedBytes[0x6741 ^ (int) -5632232207155173567L] = (byte) ((int) -1048379281907880184L ^ 0x6f15);
        encryptedBytes[0x3f42 ^ (int) -3541283205082497213L] = (byte) ((int) 6010951084602842258L ^ 0xffffa349);
        encryptedBytes[0x2125 ^ (int) -5414512257562304211L] = (byte) (0xffffb252 ^ (int) -5319569819345859163L);
        encryptedBytes[0x17f0 ^ 0x17f9] = (byte) (0xffffd31b ^ 0x2c9a);
        encryptedBytes[(int) 713865109813882008L ^ 0x6c94] = (byte) (0x21b9 ^ (int) 4830666150079635913L);
        encryptedBytes[(int) -1190425897769876207L ^ 0x451a] = (byte) (0x2af6 ^ 0x2a8d);
        encryptedBytes[0x2362 ^ (int) -4774601609797688472L] = (byte) ((int) 2992175866831719911L ^ 0xffffb264);
        encryptedBytes[0x586c ^ (int) 79370248305793135L] = (byte) (0xffffbcee ^ (int) -8725672403415317721L);
        encryptedBytes[0x1ec1 ^ (int) 5708225700633255622L] = (byte) (0xffffb20f ^ 0x4dfd);
        encryptedBytes[(int) 3791558147785648885L ^ 0x6af7] = (byte) (0xffffe2c5 ^ (int) 4601601194698218874L);
        encryptedBytes[0x5442 ^ 0x5446] = (byte) (0xffff8c67 ^ (int) -3720197626939804775L);
        encryptedBytes[(int) 8207779397118197854L ^ 0x50] = (byte) ((int) 4269930351083659186L ^ 0x1fa5);
        encryptedBytes[0x3e0b ^ (int) 3849520415072337422L] = (byte) ((int) -2104140212438292785L ^ 0x2694);
        encryptedBytes[0x75b5 ^ 0x75b3] = (byte) (0xffffdc4d ^ (int) 2351191335509173128L);
    }

    // the cipher text follows a 32-byte header of the decoded input
    public static String decrypt(String input, String password, byte[] iv) {
        // Empty input returns at once, skipping decoding and key derivation.
        if (input.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch passes on
            // unchanged.
            byte[] data = Base64.getDecoder().decode(input);
            byte[] salt = new byte[0x659d ^ (int) 5374654359760037261L];
            // placeholder salt bytes
            salt[0x6ca7 ^ (int) -6170758137558045531L] = (byte) 0;
            salt[0x33fa ^ 0x33ff] = (byte) 0;
            salt[0x4439 ^ 0x4437] = (byte) 0;
            salt[0x3a4f ^ 0x3a48] = (byte) 0;
            salt[0x3254 ^ (int) -9151970022329929129L] = (byte) 0;
            salt[0x415 ^ 0x411] = (byte) 0;
            salt[0x359c ^ 0x359d] = (byte) 0;
            salt[0x2fb5 ^ (int) -3691172873608613965L] = (byte) 0;
            salt[(int) 415549514796001106L ^ 0x675d] = (byte) 0;
            salt[(int) 1602331493592479470L ^ 0x36e4] = (byte) 0;
            salt[(int) 3811103732200902554L ^ 0xf93] = (byte) 0;
            salt[(int) -322820389191273961L ^ 0x321b] = (byte) 0;
            salt[0xd28 ^ (int) -5091507601389122269L] = (byte) 0;
            salt[0x7149 ^ (int) 7485062114894180681L] = (byte) 0;
            salt[(int) -1730172260309764244L ^ 0x7761] = (byte) 0;
            // The decoded data must be at least as long as the header, or this length is negative
            // and array creation throws.
            byte[] cipherText = new byte[data.length - ((int) 4425887296570542016L ^ 0x47e0)];
            // The first copy overwrites the salt with a slice of the decoded data, and the second
            // copies everything after the header into cipherText.
            System.arraycopy(data, 0x2cb4 ^ (int) 689060672952085684L, salt, (int) 7191309531786270273L ^ 0x5641,
                    0x8b5 ^ (int) 2816616316943730853L);
            System.arraycopy(data, 0x6cb4 ^ 0x6c94, cipherText, 0x38b5 ^ 0x38b5, data.length - (0xeb3 ^ 0xe93));
            // The key is derived from the password, the copied salt, and a constant iteration
            // count and key length, and its bytes become an AES key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x30b1 ^ (int) -7234824886298856202L,
                    0x162 ^ (int) -6324580595967983518L);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x69e2 ^ (int) 1346708556396653024L, keySpec, new IvParameterSpec(iv));
            byte[] plainText = cipher.doFinal(cipherText);
            return new String(plainText, "");
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow as the original exception,
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    public static void initDecryptedStrings() {
        // Both slots are filled by decrypt calls that share encryptedBytes as their IV.
        decryptedStrings = new String[(int) -3573741329500324300L ^ 0x3e36];
        decryptedStrings[0x2ba7 ^ 0x2ba7] = decrypt("", "", encryptedBytes);
        decryptedStrings[0x4311 ^ (int) 2974608720446636816L] = decrypt("", "", encryptedBytes);
    }

    /**
     * The unchecked cast to T lets a checked exception escape undeclared. The method always
     * throws, so the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public UnitMover() {
    }

}
