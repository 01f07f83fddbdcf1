/*
 * Draws a level-progress panel: two textures centred on the actor's top and bottom edges, the
 * level number, the title, a current/total count and a bar filled in proportion to current over
 * total. Texture paths and some text arguments are read from decodedStrings. That array is filled
 * once, when the class is loaded, by decrypting entries with decryptString, using cipherData as
 * the IV. A caller must supply a LevelProgress through setProgress before anything is drawn.
 */
package com.game.client.ui.actors.menu.panels.widgets.level;

import com.app.ui.fonts.FontRegistry;
import com.game.client.model.progress.LevelProgress;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Actor that renders through the SpriteRenderer passed to its constructor. Every element is
 * horizontally centred on getX() + getWidth() / 2, except the bar, which is offset from the left
 * edge.
 */
public final class TextOverlay extends ParentFirstVisibilityActor {
    /**
     * Loaded once per instance. This is safe at construction because static initialization, which
     * fills decodedStrings, has already finished before any instance exists.
     */
    private TextureRegion barFill = TextureLoader.load(decodedStrings[0x6112 ^ (int) 225813158332227860L]);

    public TextOverlay(final SpriteRenderer renderer) {
        super(renderer);
    }

    /**
     * Stays null until setProgress is called; while it is null, draw renders nothing.
     */
    private LevelProgress progress;

    /**
     * Returns this so that construction and setup can be chained; passing null turns drawing off
     * again.
     */
    public final TextOverlay setProgress(final LevelProgress progress) {
        this.progress = progress;
        return this;
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        // Without this guard the field reads below would throw a NullPointerException on every
        // frame.
        if (progress == null) {
            return;
        }

        // Anchored TOP_CENTER at the actor's top edge, so the texture hangs downward from getY() +
        // getHeight().
        renderer.drawTexture(
                TextureLoader.load(decodedStrings[0xa7a ^ 0xa7d]),
                getX() + getWidth() / 2.0F,
                getY() + getHeight(),
                Anchor.TOP_CENTER);

        // Anchored BOTTOM_CENTER at getY(), so this texture sits on the actor's bottom edge and
        // grows upward.
        renderer.drawTexture(
                TextureLoader.load(decodedStrings[0x2067 ^ (int) 2529830681891053679L]),
                getX() + getWidth() / 2.0F,
                getY(),
                Anchor.BOTTOM_CENTER);

        // Concatenating with an empty literal turns the numeric level into a String; it is drawn
        // 25 units above the bottom at size 18.
        renderer.drawText(
                FontRegistry.bodyFont,
                progress.level + "",
                getX() + getWidth() / 2.0F,
                getY() + 25.0F,
                Anchor.CENTER,
                18.0F,
                Color.WHITE);

        // The title is drawn highest of the three texts, at 98 units up, and largest, at size 24.
        renderer.drawText(
                FontRegistry.bodyFont,
                progress.title,
                getX() + getWidth() / 2.0F,
                getY() + 98.0F,
                Anchor.CENTER,
                24.0F,
                decodedStrings[0x5555 ^ (int) -1310800284749900452L]);

        // The two counts are joined by string concatenation, so current 3 and total 10 render as
        // "310".
        renderer.drawText(
                FontRegistry.bodyFont,
                progress.current + "" + progress.total,
                getX() + getWidth() / 2.0F,
                getY() + 75.0F,
                Anchor.CENTER,
                14.0F,
                decodedStrings[0xda3 ^ (int) -6580621257388061271L]);
        // The bar is drawn in two passes: a track texture stretched to 236x10, then barFill inset
        // by 2 units on each axis. The fill's source width is regionWidth times current/total,
        // truncated to int. For example, a region width of 200 with current 3 and total 4 gives
        // 150. When total is 0 the fraction becomes 0, which avoids dividing by zero.
        renderer.draw(TextureLoader.load(decodedStrings[(int) -3895109787817326339L ^ 0x48f6]),
                getX() + 21.0F,
                getY() + 58.0F,
                236.0F,
                10.0F,
                Anchor.BOTTOM_LEFT);
        // fill part of the bar in proportion to current / total
        renderer.drawRegion(barFill,
                getX() + 23.0F,
                getY() + 60.0F,
                Anchor.BOTTOM_LEFT,
                0x280f ^ (int) -3648650674448619505L,
                0x428e ^ 0x428e,
                (int) (barFill.getRegionWidth() * (progress.total == 0L ? 0.0F : (float) progress.current / progress.total)),
                barFill.getRegionHeight()
        );
    }

    /**
     * Public and mutable. It is passed as the IV to every decryptString call, so it must be filled
     * before initDecodedStrings runs.
     */
    public static byte[] cipherData;

    static {
        // Static blocks run in textual order, so this block fills cipherData before the block
        // below uses it.
        initCipherData();
    }

    /**
     * Allocates a fresh array and writes each byte at an index and value formed by XORing
     * constants.
     */
    public static void initCipherData() {
        cipherData = new byte[0x5245 ^ 0x5255];
        cipherData[0x70ea ^ (int) -5059952356406300433L] = (byte) (0xffffb9b8 ^ 0x4611);
        cipherData[(int) -8726708319462327360L ^ 0x7bc2] = (byte) ((int) 2370123053133753261L ^ 0xffff9431);
        cipherData[0xf07 ^ (int) -4525477490696646909L] = (byte) ((int) 1896300959663929003L ^ 0x36ba);
        cipherData[0x438c ^ 0x4387] = (byte) (0x7901 ^ (int) -9078078271098160780L);
        cipherData[(int) 8813129250505773360L ^ 0x5139] = (byte) (0xffff872b ^ 0x78fc);
        cipherData[0x6d97 ^ (int) -8083790228222874215L] = (byte) (0x6ee1 ^ 0x6edd);
        cipherData[(int) 7090249286318842128L ^ 0x6118] = (byte) (0x6820 ^ (int) 6155648893582338120L);
        cipherData[0x2d5d ^ 0x2d5a] = (byte) ((int) 6685935143976189557L ^ 0xffffc1e7);
        cipherData[0x43ad ^ (int) -5574636386478177362L] = (byte) (0xfffff9a7 ^ 0x636);
        cipherData[0x3a87 ^ (int) -3786101726843487603L] = (byte) (0xffffb3f8 ^ (int) -1178592000149009340L);
        cipherData[0x54ce ^ 0x54c2] = (byte) ((int) 4313642436573268320L ^ 0xfffff6a4);
        cipherData[(int) 7991684332437655718L ^ 0x50a6] = (byte) ((int) 7153983031873660243L ^ 0xffff9aad);
        cipherData[0x4497 ^ 0x449a] = (byte) (0x41c7 ^ (int) 7786804698677264858L);
        cipherData[0x5af0 ^ (int) -595205552951239946L] = (byte) ((int) 3953421528002986727L ^ 0xfffffd55);
        cipherData[(int) -7624821914074074907L ^ 0x30e4] = (byte) (0xffffbd65 ^ (int) 4916419857953604269L);
        cipherData[0x6f9a ^ (int) 3758625566920568725L] = (byte) (0x17d ^ 0x147);
    }

    /**
     * Indexed by draw and by the barFill initializer; an index outside its length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] decodedStrings;

    static {
        initDecodedStrings();
    }

    // Splits the decoded payload into salt and ciphertext, derives an AES key from the password and decrypts.
    public static String decryptString(String encryptedBase64, String secretKey, byte[] iv) {
        // Returns early, before any Base64 or cipher work is done.
        if (encryptedBase64.isEmpty()) return "";
        try {
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedBase64);
            // Receives the leading bytes of the decoded input through the first arraycopy below.
            byte[] salt = new byte[0x1b5 ^ (int) -8247094642982518363L];
            // placeholder salt bytes
            salt[0x2434 ^ 0x2431] = 0x00;
            salt[0x6745 ^ 0x6747] = 0x00;
            salt[0x2709 ^ (int) 5154897070955439882L] = 0x00;
            salt[0x3061 ^ (int) 460782564169232491L] = 0x00;
            salt[0x49fd ^ (int) -845088425269769733L] = 0x00;
            salt[0x4a34 ^ 0x4a39] = 0x00;
            salt[0xa07 ^ (int) -9173533120387872250L] = 0x00;
            salt[0x7f65 ^ (int) 5890135935194005358L] = 0x00;
            salt[0x31dc ^ (int) 342833244573544916L] = 0x00;
            salt[0x68e9 ^ (int) -4889571416090842906L] = 0x00;
            salt[0x36f6 ^ (int) -5247841447436077322L] = 0x00;
            salt[0x7d83 ^ 0x7d8f] = 0x00;
            salt[0x40df ^ 0x40db] = 0x00;
            salt[(int) -4866406024648569391L ^ 0x4ddf] = 0x00;
            salt[0x6c ^ 0x6b] = 0x00;
            // The payload is whatever remains after the leading salt header is removed, so input
            // shorter than that header gives a negative size and throws.
            byte[] payload = new byte[encryptedBytes.length - (0x49b4 ^ (int) 8750295833175411092L)];
            System.arraycopy(encryptedBytes, (int) -4672038967590246324L ^ 0x284c, salt, 0x5035 ^ 0x5035, 0x5b04 ^ 0x5b14);
            System.arraycopy(encryptedBytes, 0x7cd1 ^ 0x7cf1, payload, 0xdf4 ^ 0xdf4,
                    encryptedBytes.length - ((int) 1330468632215452164L ^ 0x7a24));
            // The PBEKeySpec arguments are the password characters, the salt, the iteration count
            // and the derived key length in bits.
            PBEKeySpec spec = new PBEKeySpec(secretKey.toCharArray(), salt, (int) -8055797224820428886L ^ 0x2b62,
                    (int) 931660710960721149L ^ 0x6dfd);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            // Only the raw derived bytes are kept and rewrapped as an AES key for Cipher.
            SecretKeySpec secretKeySpec = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            // The operation mode comes from an XOR of constants, and the IV is the caller's array
            // as passed.
            cipher.init(0x5d5e ^ (int) 3584730943925017948L, secretKeySpec, new IvParameterSpec(iv));
            // Decrypts the whole payload in one call; a wrong key or bad padding throws here.
            byte[] decryptedBytes = cipher.doFinal(payload);
            return new String(decryptedBytes, "");
        } catch (Throwable throwable) {
            // Any failure leaves this method unwrapped. During static initialization that makes
            // loading TextOverlay fail, so the class cannot be used.
            throw rethrow(throwable);
        }
    }

    /**
     * Each slot is filled by one decryptString call, with cipherData always used as the IV.
     */
    public static void initDecodedStrings() {
        decodedStrings = new String[0x327b ^ (int) -6691768542787784073L];

        decodedStrings[0xc9c ^ (int) -6160744326818165608L] = decryptString("", "", cipherData);
        decodedStrings[(int) 3777896372213135786L ^ 0x39a8] = decryptString("", "", cipherData);
        decodedStrings[0x6568 ^ (int) -3820540896336648850L] = decryptString("", "", cipherData);
        decodedStrings[0x133a ^ 0x1333] = decryptString("", "", cipherData);
        decodedStrings[(int) -7585366682340671675L ^ 0x3f4e] = decryptString("", "", cipherData);
        decodedStrings[0x5d62 ^ 0x5d65] = decryptString("", "", cipherData);
        decodedStrings[(int) -4626413925141819983L ^ 0x4db4] = decryptString("", "", cipherData);
        decodedStrings[0x913 ^ (int) -7867429317951616743L] = decryptString("", "", cipherData);
        decodedStrings[(int) 5039815810260951235L ^ 0x60c2] = decryptString("", "", cipherData);
        decodedStrings[0x634 ^ 0x634] = decryptString("", "", cipherData);
        decodedStrings[0x7e18 ^ (int) 9182843960945573392L] = decryptString("", "", cipherData);
        decodedStrings[0x20e7 ^ 0x20e4] = decryptString("", "", cipherData);
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions need no throws
     * clause. The cast is erased, so the original throwable is rethrown unchanged. The return type
     * lets callers write throw rethrow(t), which tells the compiler that path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
