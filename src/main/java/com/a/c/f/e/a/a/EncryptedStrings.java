/*
 * A themed button that draws a texture whose name is looked up in the static strings table. The
 * static block first fills the byte array encryptedData and then decrypts each table entry with
 * decryptString, which passes that array as the cipher IV, so initData must run before
 * initStrings. Static initialisation completes before any constructor runs, so the instance fields
 * target and label find strings already filled.
 */
package com.a.c.f.e.a.a;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.DrawStyle;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStrings extends ThemedButton {
    /**
     * Evaluated for each new instance; an index outside the table throws
     * ArrayIndexOutOfBoundsException during construction.
     */
    private TextureRegion target = TextureLoader.load(strings[0x7405 ^ (int) 3590850387558560775L]);
    private TextureRegion label = TextureLoader.load(strings[0x3e56 ^ 0x3e55]);

    public EncryptedStrings(SpriteRenderer quasaVik75Nek) {
        super(quasaVik75Nek);
        this.setSize(77, 76);

        // Check platform type and set position accordingly
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(
                WorldConstants.scaledWidth - ((int) 15767486368589445L ^ 0x24d6),
                WorldConstants.scaledHeight
                    - (0x1492 ^ (int) 8865199608641361051L),
                0x4f5f ^ 0x4f4d
            );
            return;
        }
        setPosition(
            WorldConstants.scaledWidth - (0x73f0 ^ 0x717a),
            WorldConstants.scaledHeight
                - (0x47b1 ^ (int) 8236251809065224105L),
            0x6559 ^ 0x654b
        );
    }

    @Override
    public final void draw (Batch batch, float parentAlpha) {
        // Only target is drawn, at the widget's position with the default style, and the
        // superclass draw is not called.
        renderer.draw(target,
            getX(),
            getY(),
            DrawStyle.DEFAULT
        );
    }
    /**
     * Allocates encryptedData and writes each byte at a computed index. It must run before
     * initStrings, which reads this array.
     */
    public static void initData() {
        encryptedData = new byte[0x3500 ^ (int) 9122362265843021072L];
        encryptedData[(int) -312757478385227461L ^ 0x693c] = (byte) (0x3513 ^ 0x3536);
        encryptedData[0x38ed ^ (int) -3979553736824440603L] = (byte) (0x1be1 ^ (int) -7984530123808302160L);
        encryptedData[0x5830 ^ 0x583c] = (byte) (0xffffb132 ^ 0x4eee);
        encryptedData[(int) -4160059615863633016L ^ 0xb82] = (byte) ((int) -7826095420278306275L ^ 0xfffff592);
        encryptedData[0x6376 ^ 0x6373] = (byte) (0xf16 ^ (int) -1238933374375031033L);
        encryptedData[0x6a71 ^ (int) 3916822977802431091L] = (byte) ((int) -3782873784042628354L ^ 0xffffa57d);
        encryptedData[0x5b0e ^ 0x5b08] = (byte) (0x3b50 ^ 0x3b72);
        encryptedData[(int) 549783190009564991L ^ 0x4f3f] = (byte) ((int) -4381089430463566781L ^ 0xffffd3d7);
        encryptedData[0x4a37 ^ (int) -3600124875512985026L] = (byte) (0xffffc7ad ^ (int) 5285788853590833159L);
        encryptedData[(int) -7174795227914291714L ^ 0x35f5] = (byte) ((int) 4709602820280570144L ^ 0xffffae80);
        encryptedData[(int) 123475319008028162L ^ 0x6603] = (byte) ((int) -2407250481312144095L ^ 0xffff9afc);
        encryptedData[0x4904 ^ 0x490b] = (byte) (0x589c ^ 0x58b3);
        encryptedData[0x299a ^ (int) 9086935988311173527L] = (byte) ((int) 8347878086397688489L ^ 0xffff851b);
        encryptedData[(int) -2800561467198271025L ^ 0x11cc] = (byte) ((int) -5836623735062256419L ^ 0x2494);
        encryptedData[(int) 5648765692351116595L ^ 0x753d] = (byte) (0xffffd286 ^ (int) 2659447533549399351L);
        encryptedData[0x153d ^ (int) 1145637570785318201L] = (byte) (0x256f ^ 0x2508);
    }
    /**
     * Declared before the static block and without an initialiser, so the array assigned there is
     * kept. Every decryptString call in initStrings receives this same array as its IV.
     */
    public static byte[] encryptedData;
    /**
     * Expects Base64 text holding a salt prefix followed by ciphertext. It splits the two, derives
     * a key from the password and salt through PBEKeySpec, uses the derived bytes as an AES key,
     * and decrypts with the given bytes as IV.
     */
    public static String decryptString(String encryptedString, String password, byte [] encryptedData) {
        // Empty input returns at once, before any Base64 or cipher work.
        if (encryptedString.isEmpty()) return "";
        try {
            // Decode the Base64 encoded string
            byte[] decodedData = Base64.getDecoder().decode(encryptedString);

            // Salt buffer with placeholder bytes; overwritten by the salt stored in the decoded data
            byte[] salt = "SALT_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);

            // Sized as the total length minus the prefix. Input shorter than the prefix gives a
            // negative size and a NegativeArraySizeException, which the catch rethrows.
            byte[] encryptedStringBytes = new byte[decodedData.length - (0x4983 ^ 0x49a3)];
            System.arraycopy(decodedData, 0x7d71 ^ (int) -1646007595846042255L, salt, 0x67d4 ^ 0x67d4,
                    0x443b ^ (int) 6567077413027595307L);

            // Extract the encrypted portion
            System.arraycopy(decodedData, (int) 1136039796347512671L ^ 0x277f, encryptedStringBytes, 0x270c ^ (int) 5870011350532499212L,
                    decodedData.length - (0x11d8 ^ (int) 7222281717778747896L));

            // Derive the key from the password and salt
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt,
                    0xc6d ^ (int) 1620186531635398669L, (int) 8391633937604045315L ^ 0x6b03);
            // The encoded secret becomes the raw AES key, so the key length given in the spec sets
            // the AES key size.
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] aesKey = keyFactory.generateSecret(keySpec).getEncoded();

            // Create the AES key object
            SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");

            // Initialize the cipher with the given IV
            Cipher cipher = Cipher.getInstance("");
            // The IV is shared static state, so initData must have filled it, and its length must
            // match the cipher block size or init throws.
            cipher.init(0x721e ^ (int) 1294329394407436828L, secretKey, new IvParameterSpec(encryptedData));

            // Decrypt the data
            byte[] decryptedBytes = cipher.doFinal(encryptedStringBytes);

            // Convert decrypted data back to string
            return new String(decryptedBytes, "");
        } catch (Throwable throwable) {
            // Catching Throwable and rethrowing through sneakyThrow passes checked crypto and
            // charset exceptions out unchanged and undeclared.
            throw sneakyThrow(throwable);
        }

    }
    public static void initStrings() {
        // Filled one slot at a time; the instance initialisers for target and label read entries
        // from this table.
        strings = new String[0x2fee ^ (int) -658820980746997782L];
        strings[(int) -3564833124946783293L ^ 0x53c0] = decryptString("", "", encryptedData);
        strings[0x1686 ^ (int) -762244776782195068L] = decryptString("", "", encryptedData);
        strings[0xa36 ^ 0xa37] = decryptString("", "", encryptedData);
        strings[(int) 4051048548412709778L ^ 0x5b92] = decryptString("", "", encryptedData);
    }
    static {
        // The order is required: initStrings reaches encryptedData through decryptString.
        initData();
        initStrings();

    }
    /**
     * Declared after the static block with no initialiser. Adding one, even = null, would run
     * after the block and wipe the decrypted table.
     */
    public static String[] strings;

    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets a checked exception escape undeclared. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
