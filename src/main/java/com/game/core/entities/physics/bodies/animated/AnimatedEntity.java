/*
 * A Spine-animated fixture tied to a body actor starts hidden and resets its visibility whenever
 * its animation state fires an event. A static initializer fills a shared IV and then a shared
 * string table, and the constructor reads its animation name from that table. decrypt turns Base64
 * input into text by splitting off a salt, deriving a key from a password and that salt, and
 * decrypting with the shared IV.
 */
package com.game.core.entities.physics.bodies.animated;

import com.a.c.f.a.b.j.BodyActor;
import com.a.c.g.SkeletonCache;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AnimatedEntity extends com.a.c.f.a.a.Fixture {
    private BodyActor actor;
    /**
     * Built once by initIv and passed to every decrypt call made by initStrings.
     */
    public static byte[] iv;
    /**
     * Slots that initStrings never assigns stay null.
     */
    public static String[] strings;

    static {
        // initIv must run first, because initStrings hands iv to decrypt and would otherwise pass
        // an unset array.
        initIv();
        initStrings();
    }

    public AnimatedEntity(BodyActor body) {
        super(body.getEntity());

        this.actor = body;
        // The draw order comes from the wrapped actor's layer.
        setDrawOrder(actor.getLayer());

        init(strings[0x2054 ^ (int) 444170012920389717L], 0.25F, new SkeletonCache.Batch2(0.2F), new String[(int) -6604007195400964526L ^ 0x7652]);

        // XOR of two equal constants is zero, so the fixture starts hidden.
        setVisible((0x6c2e ^ 0x6c2e) != 0);

        // The adapter overrides only event, so other animation callbacks keep the adapter's
        // behaviour.
        setListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public final void event(AnimationState.TrackEntry entry, Event event) {
            AnimatedEntity.this.setVisible((0x538c ^ (int) 7328322398732702604L) != 0);
            }
        });
    }

    public static void initIv() {
        // The array size and each index and byte below come from XOR-ed constants.
        iv = new byte[(int) -2546056643133543245L ^ 0x6ca3];
        iv[0x446a ^ (int) 8136999628865291369L] = (byte) (0xffffcdb8 ^ 0x3260);
        iv[(int) 8947438654582697260L ^ 0x2d29] = (byte) ((int) 3385428862069394301L ^ 0xffffb4cb);
        iv[0x30b5 ^ (int) -1476065798756749133L] = (byte) ((int) -665521911412816876L ^ 0xfffffbe5);
        iv[0x7e91 ^ (int) -2126352387428811112L] = (byte) (0xffffc895 ^ (int) 5178253910564943641L);
        iv[(int) -2298342660580030125L ^ 0x4958] = (byte) ((int) -4202988728815186899L ^ 0xc5b);
        iv[0x4d10 ^ 0x4d18] = (byte) ((int) 5650703774868600819L ^ 0xffff8810);
        iv[0x204c ^ 0x2046] = (byte) (0x6702 ^ (int) 8031140032322496256L);
        iv[0x304c ^ 0x304b] = (byte) (0x73f8 ^ (int) 1917273469653906359L);
        iv[(int) -3056281878676888153L ^ 0x25a5] = (byte) ((int) 7933954457241396696L ^ 0x25da);
        iv[0x6649 ^ (int) 6684963557949335109L] = (byte) (0x4f2 ^ (int) 3971689750489728236L);
        iv[0x7efc ^ (int) 4976853539616751357L] = (byte) (0x8ed ^ 0x8b7);
        iv[0x4fe6 ^ 0x4fe6] = (byte) (0xfffff7b4 ^ (int) -3410516835492165509L);
        iv[0x3689 ^ 0x368d] = (byte) ((int) -4001851471858476325L ^ 0xffffa51f);
        iv[(int) 4009827423695693117L ^ 0x6530] = (byte) (0xffffa4c1 ^ 0x5b08);
        iv[0x76e4 ^ 0x76eb] = (byte) (0xffff8c79 ^ 0x73b3);
        iv[0x469 ^ 0x467] = (byte) (0x5ff1 ^ (int) 5037830680671707085L);
    }

    // Decodes Base64 input laid out as salt followed by ciphertext and decrypts it with an AES key derived from the password.
    public static String decrypt(String encoded, String password, byte[] iv) {
        // Empty input returns early without creating a key or cipher.
        if (encoded.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(encoded);

            // placeholder salt; filled from the start of the decoded input below
            byte[] salt = new byte[0x26c2 ^ 0x26d2];

            // If the decoded input is shorter than the salt, the size is negative and the
            // resulting exception is rethrown below.
            byte[] ciphertext = new byte[decoded.length - ((int) 668628422603313193L ^ 0x1009)];

            System.arraycopy(decoded, 0x337d ^ (int) 1018571680592704381L, salt, 0x66b0 ^ 0x66b0, 0x26fb ^ (int) -5052516320612964629L);
            System.arraycopy(decoded, 0x5b4c ^ (int) 6430941651417455468L, ciphertext, 0x819 ^ (int) 5248500394203547673L, decoded.length - (0x1ba9 ^ (int) -9144317670508717175L));

            // The iteration count and key length in bits come from constant expressions.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 0x2268 ^ 0x252d, 0x2229 ^ 0x2329);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = factory.generateSecret(pbeKeySpec);

            byte[] secretKeyBytes = secretKey.getEncoded();
            
            // The raw derived bytes are used directly as the AES key material.
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKeyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

            byte[] plaintext = cipher.doFinal(ciphertext);
            return new String(plaintext, "");

        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow lets checked crypto exceptions escape unwrapped; the
            // throw keyword satisfies the compiler's return check.
            throw sneakyThrow(thrown);
        }
    }

    public static void initStrings() {
        strings = new String[0x1697 ^ (int) -2971018157851928939L];
        strings[0x7fe2 ^ 0x7fe3] = decrypt("", "", iv);
        strings[0x150b ^ (int) 5315236523761734923L] = decrypt("", "", iv);
    }

    /**
     * The cast to T is erased, and T is inferred as an unchecked type at the call site, so any
     * Throwable propagates as is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
