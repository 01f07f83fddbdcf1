/*
 * Draws a text button with a skin sprite and a caption, and builds a static table of decrypted
 * strings that supplies the skin's cache key arguments. A static block fills cipherBytes first and
 * then decodedStrings, because each decrypt call takes cipherBytes as its IV. Construction depends
 * on that table: the skin field initializer runs per instance, only after class initialization has
 * filled decodedStrings. Drawing goes through the inherited renderer: drawBackground paints the
 * skin, tinted while pressed, and drawContrastCaption places the caption text over it.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class IconButton extends ContrastTextButton {

    /**
     * Each instance looks up its skin key from three entries of decodedStrings plus a boolean
     * flag, so a missing or null table entry at class load surfaces here.
     */
    private CacheKey skin = CacheKey.intern(IconButton.decodedStrings[0x4499
            ^ 0x449a],
            IconButton.decodedStrings[(int) 1450040942642874934L
            ^ 0x4a32],
            IconButton.decodedStrings[0x1cd
            ^ (int) -4083864632584830520L], ((int) -2768688918621566070L ^ 0x4b8a) != 0);
    /**
     * Kept only by the constructor; nothing shown reads it back.
     */
    private Actor owner;

    IconButton(Actor owner, String label, SpriteRenderer sprite) {
        super(label, sprite); this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The tint stays on the shared renderer until cleared, which is why resetColor follows the
        // draw.
        if (isPressed()) renderer.setColor(Color.GRAY);
        // The sprite fills the button's full bounds, anchored at its bottom-left corner, so
        // position and size come straight from the actor.
        renderer.draw(skin, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The divisors shift the caption off the exact middle, e.g. width 205 gives an x offset of
        // 100 instead of 102.5, and height 180 gives a y offset of 100 instead of 90.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05f, getY() + getHeight() / 1.8f, Anchor.CENTER, 24.0f, Color.WHITE);
    }
    public static byte[] cipherBytes;
    public static String[] decodedStrings;
    static {
        // Must run before initDecodedStrings, which passes this array to every decrypt call.
        initCipherBytes();
        initDecodedStrings();
    }
    public static void initCipherBytes() {
        // Builds the fixed IV bytes used by decrypt; entries not assigned below stay zero.
        cipherBytes = new byte[0x3a0d ^ 0x3a1d];
        cipherBytes[(int) -6755469852749588844L ^ 0x169f] = (byte) (0xffffcc31 ^ 0x33ec);
        cipherBytes[(int) 7164038173083843446L ^ 0x3b78] = (byte) ((int) -8312200153847016991L ^ 0xffffae12);
        cipherBytes[0x1d26 ^ (int) 5602021441554881826L] = (byte) (0xffffbf62 ^ (int) -7265955951721561921L);
        cipherBytes[0x40ac ^ (int) 8510583658162176163L] = (byte) ((int) -1486693854244474956L ^ 0xffff9012);
        cipherBytes[(int) -4628497774554375650L ^ 0x1a16] = (byte) (0xffff8cb0 ^ 0x7334);
        cipherBytes[0xc29 ^ 0xc20] = (byte) ((int) 4141031274359833053L ^ 0x41be);
        cipherBytes[(int) -5388074706630858590L ^ 0x28a8] = (byte) (0x677a ^ (int) 2412701434760947462L);
        cipherBytes[(int) -172123258223580786L ^ 0x2982] = (byte) (0x6bd6 ^ 0x6bc7);
        cipherBytes[(int) 5054103809245069909L ^ 0x4250] = (byte) (0x482e ^ 0x485b);
        cipherBytes[0x79ff ^ (int) -6799172665404786178L] = (byte) (0x1c97 ^ (int) 4682852243542645937L);
        cipherBytes[0x2d36 ^ 0x2d31] = (byte) (0xffffa530 ^ (int) -1481884160887858498L);
        cipherBytes[0x6f89 ^ (int) -4738536915442045047L] = (byte) (0x5e9f ^ (int) -6286866840329101675L);
        cipherBytes[0x1bf0 ^ 0x1bf2] = (byte) (0xffffdc81 ^ (int) 3124147996950799179L);
        cipherBytes[0x793e ^ 0x7933] = (byte) ((int) 1217132515517559880L ^ 0x742a);
        cipherBytes[(int) 3080052439601126340L ^ 0x1bc2] = (byte) (0xffffad89 ^ 0x5271);
        cipherBytes[0x6865 ^ 0x6866] = (byte) ((int) 3108665185309570649L ^ 0x3655);
    }
    // Splits the decoded input into salt and ciphertext, derives the AES key from the passphrase and decrypts.
    public static String decrypt(String b64Ciphertext, String passphrase, byte[] iv) {
        // Empty input skips decoding and key derivation entirely.
        if (b64Ciphertext.isEmpty()) return "";
        try {
            // Malformed Base64 throws IllegalArgumentException here, which the catch rethrows
            // unchanged.
            var raw = Base64.getDecoder().decode(b64Ciphertext);
            var salt = new byte[(int) -971868176151214453L ^ 0x69b];
            salt[0x5ae4 ^ 0x5ae5] = (byte) (0x7d1b ^ 0x7d06);
            salt[0x179f ^ (int) -5031057951037581416L] = (byte) (0x6588 ^ (int) -4583460116128307755L);
            salt[(int) 6044155193300360629L ^ 0x1db1] = (byte) ((int) -8878745935492924451L ^ 0x3b8f);
            salt[0x268 ^ 0x264] = (byte) (0x5dbb ^ (int) -4454756018034811414L);
            salt[(int) 1441320286426253143L ^ 0x4752] = (byte) (0x480c ^ 0x483f);
            salt[0x518c ^ (int) 701532102633476492L] = (byte) (0xffff88e3 ^ (int) -6015283439589099711L);
            salt[0x5909 ^ (int) 1154935423361898762L] = (byte) ((int) -4052938196583949557L ^ 0xffffa4c1);
            salt[0x5cff ^ (int) -8562108061529907979L] = (byte) (0xffffa3c6 ^ (int) -1038896406435177398L);
            salt[0x7462 ^ 0x7464] = (byte) (0x10e ^ (int) 6209293795318563119L);
            salt[0x2866 ^ 0x286d] = (byte) (0x1d91 ^ (int) 892433176918498758L);
            salt[0x7f92 ^ 0x7f9d] = (byte) ((int) -3760217552383359963L ^ 0x4447);
            salt[0x17d6 ^ 0x17de] = (byte) (0xffff9492 ^ 0x6b10);
            salt[(int) 714305739098698949L ^ 0x34c8] = (byte) ((int) -8595095089695399274L ^ 0xffff9d17);
            salt[0x7740 ^ (int) 2897225835113117513L] = (byte) (0x6e0c ^ (int) -4894979995392250324L);
            salt[0x2bf3 ^ 0x2bf1] = (byte) (0xffffc8b0 ^ 0x3750);
            // Input shorter than the header length makes this size negative and raises
            // NegativeArraySizeException.
            var real = new byte[raw.length - (0x5aae ^ 0x5a8e)];
            // Overwrites part of the preset salt with a leading slice of the decoded input, so the
            // derived key depends on both.
            System.arraycopy(raw, 0x15f7 ^ 0x15f7, salt, 0x2831 ^ (int) -872524560392509391L, 0x652e ^ 0x653e);
            System.arraycopy(raw, 0x560d ^ (int) -7562965292565899731L, real, (int) 7018285206603847202L ^ 0x5622, raw.length - (0x7dc4 ^ (int) -1939619325501473308L));
            // Combines the passphrase with the salt, an iteration count and a key length in bits
            // to derive the key material.
            var spec = new PBEKeySpec(passphrase.toCharArray(), salt, 0x3d5b ^ (int) -1042008496788194849L, (int) 1356736321485293275L ^ 0x47db);
            var secret = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            var aesKey = new SecretKeySpec(secret, "AES");
            var cipher = Cipher.getInstance("");
            // The IV is supplied by the caller rather than taken from the input, so every caller
            // sharing cipherBytes shares one IV.
            cipher.init((int) -8336216438440180743L ^ 0x43fb, aesKey, new IvParameterSpec(iv));
            var plain = cipher.doFinal(real);
            return new String(plain, "");
        }
        catch (Throwable t) {
            // Rethrows any failure, checked or not, without wrapping it, so callers see the
            // original exception type.
            throw sneakyThrow(t);
        }
    }
    public static void initDecodedStrings() {
        // Entries that are never assigned below remain null.
        decodedStrings = new String[(int) -4589923990369182182L ^ 0x5e1c];
        decodedStrings[0x600f ^ (int) 8724512517432303631L] = decrypt("", "", cipherBytes);
        decodedStrings[0x488c ^ 0x4889] = decrypt("", "", cipherBytes);
        decodedStrings[0x30b ^ 0x30f] = decrypt("", "", cipherBytes);
        decodedStrings[(int) 976456347979630533L ^ 0x47c4] = decrypt("", "", cipherBytes);
        decodedStrings[0x2b2c ^ (int) -8411654914769409233L] = decrypt("", "", cipherBytes);
        decodedStrings[(int) 7105936740266803910L ^ 0x2c4] = decrypt("", "", cipherBytes);
    }
    /**
     * The unchecked cast to the inferred type parameter lets checked exceptions escape without
     * being declared; the RuntimeException return type exists only so callers can write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
