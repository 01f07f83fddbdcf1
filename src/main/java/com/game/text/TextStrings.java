/*
 * Draws and animates an actor's text as two layers placed at the actor's bounds, and takes every
 * literal it uses from a static string table filled when the class loads. The static initializer
 * first fills a byte array and then decrypts each table entry with it as the initialization
 * vector, so the table is ready before any constructor runs. The constructor builds both layers
 * from table entries. place draws them at the actor's current position and size; showText and
 * reset switch their animations, and showText also starts an effect chosen by the same flag.
 */
package com.game.text;

import com.badlogic.gdx.math.Vector2;
import com.a.a.c.SpriteRenderer;
import com.game.effects.EffectPlayer;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TextStrings {
    /**
     * Read anew on each place call, so any move or resize of the actor shows up on the next draw.
     */
    private Actor actor;
    private AnimatedActor label;
    /**
     * Drawn after label in place, using the same rectangle.
     */
    private AnimatedActor shadow;


    /**
     * Passed as the IV to every decryptString call in initStrings, so it must be filled before
     * that method runs.
     */
    public static byte[] cipherData;
    /**
     * Filled once during class loading; every index into it is an XOR expression rather than a
     * plain literal.
     */
    public static String[] strings;

    static {
        // Order matters: if initStrings ran first, decryptString would receive a null IV, the
        // IvParameterSpec constructor would throw, and class loading would fail.
        initCipherData();
        initStrings();
    }

    /**
     * Relies on the static block having filled strings already; the JVM guarantees this before any
     * constructor runs.
     */
    public TextStrings(final Actor actor) {
        this.actor = actor;
        label = new AnimatedActor(
            strings[0x1d0d ^ 0x1d0a], 3.5f);
        shadow = new AnimatedActor(
            strings[0x1751 ^ 0x1759], 3.5f);
    }

    /**
     * Takes the actor's bounds once and passes that one rectangle to both layers, so they stay
     * aligned.
     */
    public final void place(final SpriteRenderer spriteBatch) {
        final float x = actor.getX();
        final float y = actor.getY();
        final float w = actor.getWidth();
        final float h = actor.getHeight();
        label.draw(
            spriteBatch, x, y, w, h);
        shadow.draw(
            spriteBatch, x, y, w, h);
    }

    /**
     * The flag picks both the label animation and the effect name from the string table, so the
     * two always change together.
     */
    public final void showText(final boolean isEnable) {

        label.setAnimation(
            (isEnable ?
            strings[0x7778 ^ 0x7771] :
            strings[0x5564 ^ (int) 2421849762346063214L]),
            ((0x29f5 ^ (int) -3810557300691686923L) != 0));


        // The null is cast to Vector2 so that the compiler picks the play overload that takes a
        // position.
        EffectPlayer.play(
            isEnable ?
            strings[(int) 2139489129019223422L ^ 0x2d75] :
            strings[0x3285 ^ (int) 3384248643711152777L], (Vector2) null);
    }

    /**
     * Changes only the shadow layer and always passes false, because a value XORed with itself is
     * zero.
     */
    public final void reset() {
        shadow.setAnimation(
            strings[0x3cd6 ^ (int) -4160958921885860645L], ((0x4cf7 ^ 0x4cf7) != 0));
    }

    public static void initCipherData() {
        // The array length and each index and value below come from XOR expressions evaluated at
        // class load.
        cipherData = new byte[0x41b3 ^ 0x41a3];
        cipherData[(int) 5076677714971219358L ^ 0x5596] = (byte) (0x103c ^ (int) -5631725847690866566L);
        cipherData[0x60fc ^ 0x60fa] = (byte) (0xffffffae ^ 1);
        cipherData[0x6b01 ^ 0x6b0a] = (byte) (0x35e0 ^ (int) 6018921276888856012L);
        cipherData[(int) -2899802239965054959L ^ 0x3814] = (byte) (0xffff898c ^ 0x7658);
        cipherData[(int) -8700066323792629929L ^ 0x6f55] = (byte) (0x6b77 ^ (int) 38220286901906184L);
        cipherData[0x5748 ^ (int) -7834115193666775226L] = (byte) (0x1bcf ^ 0x1b8e);
        cipherData[0x1a69 ^ 0x1a6e] = (byte) (0xffffa95e ^ (int) -878282595412977926L);
        cipherData[(int) 4688102076557831684L ^ 0x2e07] = (byte) ((int) 8381820865045598905L ^ 0x12e7);
        cipherData[0x385f ^ 0x385e] = (byte) ((int) -3624423365227315126L ^ 0x32);
        cipherData[0x3986 ^ 0x398b] = (byte) (0xffff9541 ^ 0x6a9d);
        cipherData[0x4c43 ^ (int) 4886621495113043015L] = (byte) (0x4c05 ^ 0x4c22);
        cipherData[(int) -187836761148224159L ^ 0xd6d] = (byte) (0x4965 ^ (int) -2728298943090767566L);
        cipherData[0x4ff7 ^ 0x4ffe] = (byte) (0x4a3f ^ 0x4a70);
        // An index XORed with itself is zero, so this line sets the first element.
        cipherData[0x7be ^ 0x7be] = (byte) (0xf71 ^ 0xf7b);
        cipherData[(int) -7815748839767252555L ^ 0x61bf] = (byte) (0xffff82f4 ^ (int) -6368705028382753484L);
        cipherData[0x6113 ^ (int) 5098116452251099420L] = (byte) ((int) 4302411844418543989L ^ 0x214b);
    }


    /**
     * Returns an empty result at once for empty input. Otherwise it Base64-decodes the text and
     * reads its leading bytes as the salt, with the rest as ciphertext. It then derives a key from
     * the password and that salt and decrypts the ciphertext with the given IV. Every failure
     * leaves as an unchecked throw.
     */
    public static String decryptString(final String s, final String pw, byte[] iv) {
        if (s.isEmpty()) return "";
        try {
            byte[] cipherText = Base64.getDecoder().decode(s);
            // The preset salt bytes are overwritten by the salt stored in the encoded text below
            byte[] salt = new byte[0x56f ^ 0x57f];
            salt[0x705e ^ 0x7057] = (byte) (0xffffc80d ^ (int) -3414867766212020296L);
            salt[(int) 2715220488501597155L ^ 0x13eb] = (byte) (0xb09 ^ (int) 707983779167210333L);
            salt[0x332e ^ 0x3329] = (byte) (0x2b68 ^ 0x2b57);
            salt[0xac1 ^ (int) 2959098846216456903L] = (byte) (0x1d8a ^ (int) -3570477218779882053L);
            salt[0x740a ^ (int) -2623688752534359035L] = (byte) (0xffff8e68 ^ 0x718d);
            salt[(int) -1843527837504499971L ^ 0xefd] = (byte) (0xffffc658 ^ (int) 5386548339678394834L);
            salt[0x56ff ^ 0x56fe] = (byte) (0xffffdeba ^ (int) -2482700438088965774L);
            salt[(int) 454287615839979896L ^ 0x497b] = (byte) (0x3777 ^ 0x3757);
            salt[0x780b ^ (int) 5734690060750583809L] = (byte) ((int) -6947431667992616702L ^ 0xffffdea8);
            salt[(int) 2943356545536117030L ^ 0x492b] = (byte) (0xffff921b ^ 0x6da7);
            salt[0x2b7b ^ (int) 2228428500035971967L] = (byte) ((int) -6533001284235025846L ^ 0xffffddc2);
            salt[0x50e0 ^ (int) -5614229211783868180L] = (byte) (0x5bef ^ 0x5bdc);
            salt[(int) -1629533664666688424L ^ 0x645a] = (byte) (0xffff94ba ^ (int) -7587153049433380087L);
            salt[0x33b1 ^ 0x33ba] = (byte) (0xffffc05f ^ 0x3ffe);
            salt[0x4371 ^ (int) 8650117335903912831L] = (byte) (0xffffef1c ^ (int) -7063525291133497125L);

            // If the decoded text is shorter than the header, this size is negative and
            // NegativeArraySizeException is thrown, which the catch below passes on.
            byte[] actualString = new byte[cipherText.length - ((int) 5235652029602349030L ^ 0x3fc6)];

            // The first copy moves the header into salt; the second copy takes everything after it
            // as the ciphertext.
            System.arraycopy(cipherText,
                0x3e28 ^ (int) 3982184584681897512L, salt, 0x5e11 ^ 0x5e11,
                0x7c35 ^ 0x7c25);
            System.arraycopy(cipherText,
                0x12a ^ 0x10a, actualString, (int) 9108781201295950569L ^ 0x42e9,
                cipherText.length - (0x7b80 ^ 0x7ba0));

            // The arguments are password characters, salt, iteration count and key length in bits,
            // in that order.
            PBEKeySpec spec = new PBEKeySpec(pw.toCharArray(), salt,
                0x493a ^ (int) -931444592501306198L,
                0x5721 ^ (int) -337861729734076895L);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] key = factory.generateSecret(spec).getEncoded();
            // The derived bytes are used unchanged as the AES key.
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x3412 ^ (int) -7521299668798524400L,
                secretKey, new IvParameterSpec(iv));

            byte[] plainText = cipher.doFinal(actualString);
            return new String(plainText, "");
        } catch (Throwable __x) {
            throw rethrow(__x);
        }

    }

    public static void initStrings() {
        // Each entry is decrypted in turn with the shared IV. If any call throws, the static
        // initializer fails and the class cannot be used.
        strings = new String[0x4816 ^ (int) 8681532036671883288L];
        strings[(int) -1065485445158123774L ^ 0x4703] = decryptString("",
            "",
            cipherData);
        strings[(int) -1484939325744338400L ^ 0x2a27] = decryptString("",
            "",
            cipherData);
        strings[0x5374 ^ (int) -3852218148455427216L] = decryptString("",
            "",
            cipherData);
        strings[(int) -6041616081649388040L ^ 0x35f8] = decryptString("",
            "",
            cipherData);
        strings[0x320f ^ (int) 712399194526069252L] = decryptString("",
            "",
            cipherData);
        strings[0x3209 ^ 0x320c] = decryptString("",
            "",
            cipherData);
        strings[(int) 3210089536629507208L ^ 0x48a] = decryptString("",
            "",
            cipherData);
        strings[0x7c88 ^ 0x7c85] = decryptString("",
            "",
            cipherData);
        strings[0x69af ^ (int) -6309170850310362711L] = decryptString("",
            "",
            cipherData);
        strings[(int) 2938771174026388329L ^ 0x236a] = decryptString("",
            "",
            cipherData);
        strings[0x12cc ^ (int) -3882909224543448379L] = decryptString("",
            "",
            cipherData);
        strings[(int) 7739575782296539476L ^ 0x5158] = decryptString("",
            "",
            cipherData);
        strings[0x318 ^ (int) -863105684227489008L] = decryptString("",
            "",
            cipherData);
        strings[0x5ca ^ 0x5c0] = decryptString("",
            "",
            cipherData);
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable passes on
     * unchanged. The RuntimeException return type is never produced; it only lets callers write
     * throw rethrow(x) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(
        Throwable x) throws T {
        throw (T) x;
    }
}
