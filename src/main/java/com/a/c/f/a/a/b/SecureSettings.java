/*
 * A fixture tied to a BodyActor that plays a skeleton animation on the body's layer. It stays
 * hidden until reset shows it, and any animation event hides it again. Its animation names come
 * from decryptedStrings entries 2 and 3. The static block fills encryptedBytes before
 * decryptedStrings, because decrypt takes that array as its IV.
 */
package com.a.c.f.a.a.b;

import com.a.c.g.SkeletonCache;
import com.a.c.f.a.a.Fixture;
import com.a.c.f.a.b.j.BodyActor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureSettings extends Fixture {
    public static String[] decryptedStrings;
    public static byte[] encryptedBytes;

    static {
        // This order matters: each decrypt call below receives encryptedBytes, so it must be built
        // first.
        initEncryptedBytes();
        initDecryptedStrings();
    }
    private BodyActor body;

    /**
     * Draws at the body's layer and starts hidden. The listener hides the fixture on any animation
     * event, so it is visible only from reset until the next event.
     */
    public SecureSettings(BodyActor pos) {
        super(pos.getEntity());
        this.body = pos;
        this.setDrawOrder(this.body.getLayer());
        init(decryptedStrings[2], 0.25f, new SkeletonCache.Batch2(0.2f), new String[0]);
        this.setVisible(false);
        this.setListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public final void event(AnimationState.TrackEntry entry, Event event) {
                SecureSettings.this.setVisible(false);
            }
        });
    }

    public final void reset() {
        // Moves to x 0 and half the body's height; for example, a height of 40 gives y 20.
        this.steerTo(0.0f, this.body.getHeight() / 2.0f);
        // Starts entry 3 and then shows the fixture, which stays visible until the listener's next
        // event hides it.
        init(decryptedStrings[3], false, 1.0f);
        this.setVisible(true);
    }

    // IV handed to decrypt for every entry of decryptedStrings
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[0x12c0 ^ (int) -4165161534500105520L];
        encryptedBytes[0x6f8e ^ 0x6f83] = (byte) (0x6ebe ^ (int) 9029890103836700314L);
        encryptedBytes[(int) 3979699632568548702L ^ 0x3d57] = (byte) (0x1412 ^ 0x1445);
        encryptedBytes[0x241f ^ (int) -2907495093327879147L] = (byte) (0xffffec99 ^ 0x136a);
        encryptedBytes[0x50db ^ (int) 2505934033611935959L] = (byte) (0x493b ^ (int) 5342665688152557849L);
        encryptedBytes[0x5830 ^ 0x5838] = (byte) (0x3147 ^ (int) 1049938939151921515L);
        encryptedBytes[(int) -2432893489063631188L ^ 0x66af] = (byte) ((int) 7629611537048562590L ^ 0xffff9463);
        encryptedBytes[0x7fd6 ^ 0x7fd0] = (byte) (0xffffd3c1 ^ (int) 4055017093899234331L);
        encryptedBytes[0x1c87 ^ (int) -8970730309473526647L] = (byte) ((int) 6172874787635856444L ^ 0xfffffbee);
        encryptedBytes[0x73c6 ^ (int) 4276571186567082947L] = (byte) ((int) 1918245102925408531L ^ 0x690e);
        encryptedBytes[(int) -2190717531830851598L ^ 0x67f5] = (byte) (0xffffaebf ^ 0x5156);
        encryptedBytes[0x52fb ^ (int) -5105876577686629638L] = (byte) (0x1ee9 ^ 0x1eac);
        encryptedBytes[(int) -1178696449458700037L ^ 0xfb] = (byte) (0x65fd ^ (int) 7807125670718367188L);
        encryptedBytes[0x7877 ^ (int) -6745404498107139972L] = (byte) (0x1563 ^ 0x153a);
        encryptedBytes[0x5a0c ^ (int) -1867750065779484146L] = (byte) (0x24f3 ^ 0x24ec);
        encryptedBytes[(int) 5668333825344685335L ^ 0x4518] = (byte) (0x59c0 ^ 0x59fa);
        encryptedBytes[0x73a3 ^ (int) -2803207471995259993L] = (byte) ((int) 5464594372257395064L ^ 0xffffcec0);
    }

    /**
     * Returns at once on empty input, before any decoding. Otherwise the key comes from the
     * password and salt through 1930 iterations, and the IV comes from the caller. If the decoded
     * input is shorter than 32 bytes, the cipher-text array size is negative and the exception
     * propagates.
     */
    public static String decrypt(String input, String password, byte[] iv) {
        if (input.isEmpty()) return "";
        try {
            byte[] raw = Base64.getDecoder().decode(input);
            // placeholder salt; replaced by the first 16 bytes of the input below
            byte[] salt = new byte[16];
            // input layout: 16-byte salt, 16 skipped bytes, then the cipher text
            byte[] cipherText = new byte[raw.length - 32];
            System.arraycopy(raw, 0, salt, 0, 16);
            System.arraycopy(raw, 32, cipherText, 0, raw.length - 32);
            // A 256-bit request makes getEncoded return 32 bytes, which become the AES key.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1930, 256);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher instance = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, secretKeySpec, new IvParameterSpec(iv));
            return new String(instance.doFinal(cipherText), "");
        } catch (Throwable thrown) {
            // The original exception propagates unwrapped, checked or not. The throw lets the
            // compiler see that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is erased, so the cast never fails and a checked exception escapes undeclared. The
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[4];
        decryptedStrings[1] = decrypt("", "", encryptedBytes);
        decryptedStrings[0] = decrypt("", "", encryptedBytes);
        decryptedStrings[2] = decrypt("", "", encryptedBytes);
        decryptedStrings[3] = decrypt("", "", encryptedBytes);
    }
}
