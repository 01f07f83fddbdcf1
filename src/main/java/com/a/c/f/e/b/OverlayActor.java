/*
 * Draws a full-size background texture and two text labels on top of a menu screen, taking each
 * text, and the texture's path, from a static string table. The static initializer first fills a
 * byte array and then builds the string table by passing each entry through decrypt, with that
 * byte array as the IV. Because static initialization finishes before any instance is built, the
 * drawer field initializer can already index the table. decrypt Base64-decodes its input, uses a
 * leading block as salt and the rest as ciphertext, derives an AES key from the password with
 * PBKDF, and decrypts. Any failure leaves decrypt unchecked through sneakyThrow.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.TextureLoader;
import com.a.a.c.Palette;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class OverlayActor extends SpriteActor {
    /**
     * Runs once per instance, after the static table exists, so the texture path lookup cannot see
     * a null array.
     */
    private TextureRegion drawer =
            TextureLoader
                    .load(this.decodedStrings[0x1b3d ^ (int)3386706245472754488L]);
    private MainMenuScreen menuScreen;
    /**
     * Set only by initCipherData and passed unchanged as the IV to every decrypt call in
     * initStrings.
     */
    public static byte[] encryptedData;
    /**
     * Public and mutable, so any code can replace entries after class loading; draw reads it on
     * every frame.
     */
    public static String[] decodedStrings;
    
    static {
        // Must run before initStrings, which passes encryptedData to each decrypt call.
        initCipherData();
        initStrings();
    }
    
    /**
     * The renderer goes to the base class, which draw later reads back through this.renderer.
     */
    OverlayActor(final MainMenuScreen menu, final SpriteRenderer renderer) {
        super(renderer);
        this.menuScreen = menu;
    }
    
    @Override
    public final void draw(final Batch batch, final float delta) {
        // The background is stretched to the actor's current bounds, so resizing the actor
        // rescales the texture without changing the text positions below.
        this.renderer.draw(this.drawer, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Palette.DEFAULT);
        // Text positions are fixed offsets from the actor's origin and do not scale with its size;
        // the extra size-like value and the trailing table string are passed straight to drawText.
        this.renderer.drawText(FontRegistry.bodyFont, this.decodedStrings[0x3554 ^ 0x3552], this.getX() + 406.0f, this.getY() + 486.0f, Palette.DEFAULT, 50.0f, this.decodedStrings[0x5557 ^ (int)6350663300996420944L]);
        this.renderer.drawText(FontRegistry.bodyFont, this.decodedStrings[(int)7072396223960870159L ^ 0x6d07], this.getX() + 310.0f, this.getY() + 428.0f, Palette.DEFAULT, 32.0f, this.decodedStrings[0x3aa3 ^ 0x3aaa]);
        // The base class draws only after the background and labels, so whatever it renders
        // appears above them.
        super.draw(batch, delta);
    }
    
    public static void initCipherData() {
        (OverlayActor.encryptedData = new byte[10402 ^ (int)2021234033521862834L])[5580 ^ (int)1180666426403329476L] = (byte)((int)-1756527571207423136L ^ 0xffff84c5);
        OverlayActor.encryptedData[28630 ^ (int)3339068860522328020L] = (byte)(0x1cb6 ^ 0x1cd7);
        OverlayActor.encryptedData[(int)-5911380458347666149L ^ 0x6518] = (byte)(0xffffc3cb ^ (int)8565217308614605909L);
        OverlayActor.encryptedData[0x531b ^ 0x5316] = (byte)((int)6570733637082296164L ^ 0xffffd0ea);
        OverlayActor.encryptedData[0x412a ^ 0x412e] = (byte)(0x1649 ^ (int)-6690927991918160376L);
        OverlayActor.encryptedData[133 ^ (int)5703943712728416389L] = (byte)((int)-627383924674242836L ^ 0x56ae);
        OverlayActor.encryptedData[0x185b ^ 0x1855] = (byte)((int)-591104791191457989L ^ 0xffff90b6);
        OverlayActor.encryptedData[6836 ^ (int)943147519389473471L] = (byte)(25356 ^ (int)-6399113946594254079L);
        OverlayActor.encryptedData[(int)2373271929881636669L ^ 0x2f38] = (byte)((int)-7194825529453686141L ^ 0xffffad15);
        OverlayActor.encryptedData[0x76c5 ^ (int)2917964905040606924L] = (byte)(0xffff86f3 ^ 0x7959);
        OverlayActor.encryptedData[(int)5135067902734528168L ^ 0x6ea2] = (byte)(0xffff80e4 ^ 0x7f11);
        OverlayActor.encryptedData[0x78b1 ^ (int)-6619335723226990410L] = (byte)(0x18f ^ 0x19d);
        OverlayActor.encryptedData[(int)1197569003908767604L ^ 0x1f75] = (byte)(0x37c2 ^ (int)-763561433366513707L);
        OverlayActor.encryptedData[(int)1232549240496980842L ^ 0x365] = (byte)(0x99 ^ 0xdb);
        OverlayActor.encryptedData[0x2e6 ^ 0x2e0] = (byte)(0x66be ^ (int)5007306111875835587L);
        OverlayActor.encryptedData[(int)-6463099437362173638L ^ 0x2936] = (byte)((int)4524609293122558901L ^ 0xffffa45e);
    }
    
    // Splits the decoded input into salt and ciphertext, derives the key from the password and decrypts with the given IV.
    public static String decrypt(final String encrypted, final String password, final byte[] iv) {
        // Empty input returns at once, before Base64 decoding, key derivation or any use of the
        // IV.
        if (encrypted.isEmpty()) return "";
        try {
            final byte[] decoded = Base64.getDecoder().decode(encrypted);
            final byte[] salt = new byte[0x4827 ^ 0x4837];
            salt[(int)-3990206716007404147L ^ 0x2d8e] = (byte)(0xffffacd2 ^ (int)8223212833815417619L);
            salt[0x6f7a ^ 0x6f78] = (byte)((int)-3986677915042444752L ^ 0xfffff5db);
            salt[0x152c ^ (int)-2583918815662303956L] = (byte)(0x2560 ^ 0x2505);
            salt[(int)1982378851669395285L ^ 0x4758] = (byte)((int)-1947990298365775237L ^ 0xffffcdda);
            salt[0x5cdc ^ 0x5cd6] = (byte)(0x14dc ^ (int)-5088606445469952884L);
            salt[0x35ed ^ (int)-1824873377198754332L] = (byte)(0x4cb6 ^ 0x4c92);
            salt[0x2baa ^ 0x2baf] = (byte)((int)-3634948509003652087L ^ 0x6470);
            salt[0x57c0 ^ (int)4001313067643197377L] = (byte)(0xffff9b4f ^ (int)5374761746827338945L);
            salt[0x5b37 ^ 0x5b3f] = (byte)(0xd8 ^ 0x9c);
            salt[(int)-2785149866114787471L ^ 0x5775] = (byte)(0xffffbebf ^ (int)7968579452789604638L);
            salt[0x1dce ^ (int)7253452704922475976L] = (byte)(0xffffa761 ^ (int)-4688127451224582007L);
            salt[(int)-2005298214500038085L ^ 0xa35] = (byte)(0x39ac ^ (int)-6836982555296646674L);
            salt[0x63fd ^ (int)-6506566636701457423L] = (byte)(0xffffe63a ^ 0x19b6);
            salt[0x339f ^ (int)-7193720808030588012L] = (byte)((int)6635375579241676237L ^ 0xffff823b);
            salt[0x68ee ^ (int)64743960517568745L] = (byte)(0x7e4b ^ 0x7e0a);
            // Ciphertext is the decoded bytes minus a fixed-size prefix; input shorter than that
            // prefix gives a negative size, which the catch below rethrows.
            final byte[] ciphertext = new byte[decoded.length - (27560 ^ (int)1778742593761340296L)];
            // The leading bytes of the decoded input are copied over the salt array, so the salt
            // comes from the message itself, not only from the bytes set above.
            System.arraycopy(decoded, 11763 ^ 11763, salt, 9706 ^ 9706, 19893 ^ (int)-5203862610117636699L);
            System.arraycopy(decoded, (int)7729594209581167037L ^ 0x719d, ciphertext, 7132 ^ 7132, decoded.length - ((int)855026262333226703L ^ 0x7eef));
            // The arguments are the password characters, the salt, the iteration count and the
            // derived key length in bits, in that order.
            final PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x185a ^ 0x1f05, 0x4096 ^ 0x4196);
            final byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            // The derived bytes are used directly as an AES key, so the key length from the spec
            // above fixes the AES variant.
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            final Cipher cipher = Cipher.getInstance("");
            // The first argument is the cipher mode constant; the IV comes from the caller, so
            // every call in initStrings shares the same one.
            cipher.init(0x69ab ^ (int)-3390729530317444695L, secretKey, new IvParameterSpec(iv));
            final byte[] plain = cipher.doFinal(ciphertext);
            return new String(plain, "");
        }
        catch (Throwable e) {
            // Checked exceptions from the crypto and charset calls leave the method unwrapped; the
            // throw keyword here only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }
    
    public static void initStrings() {
        // Every index written below must be smaller than this length, or class initialization
        // fails.
        OverlayActor.decodedStrings = new String[0x93d ^ (int)7990558836257720631L];
        OverlayActor.decodedStrings[8338 ^ 8336] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[(int)-981338656348301607L ^ 0x16d9] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[(int)692666615824669711L ^ 0x5c09] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[0x1ef3 ^ 0x1ef4] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[0x757c ^ 0x7575] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[0x671 ^ (int)-808518097299306896L] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[0x68f ^ (int)-863480630577461625L] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[0x6ec0 ^ 0x6ec3] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[0x5fce ^ 0x5fcb] = decrypt("", "", OverlayActor.encryptedData);
        OverlayActor.decodedStrings[(int)8856897591477011612L ^ 0x498] = decrypt("", "", OverlayActor.encryptedData);
    }
    
    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so the original
     * throwable is thrown as-is without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
