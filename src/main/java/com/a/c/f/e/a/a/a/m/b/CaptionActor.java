/*
 * A button that draws a nine-patch background over its bounds and, when its ItemDialog has a
 * selected item, that item's title, before the button's normal drawing. The background key comes
 * from a static string table that class initialisation fills by running decrypt with a shared byte
 * array as IV. decrypt splits a Base64 payload into salt and ciphertext, derives an AES key from
 * the password and salt, and decodes the rest.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class CaptionActor extends ThemedButton
{
    /**
     * Looked up once in the constructor and drawn as the background on every frame.
     */
    private NinePatchCache atlas;
    private ItemDialog panel;
    /**
     * Filled once during class initialisation, then passed as the IV to every decrypt call.
     */
    public static byte[] cipherBytes;
    /**
     * Filled during class initialisation; the constructor reads one entry as the nine-patch key.
     */
    public static String[] lookupStrings;

    static
    {
        // The IV array is filled first because initLookupStrings hands it to decrypt, which would
        // otherwise receive a null array.
        initCipherBytes();
        initLookupStrings();
    }

    CaptionActor(final ItemDialog n, final SpriteRenderer un)
    {
        super(un);
        // Class initialisation has filled lookupStrings before any constructor runs, so this
        // lookup always sees the table.
        this.atlas = NinePatchCache.get(lookupStrings[0x5156 ^ 0x5157], (int) 2446388847538367921L ^ 0x6d83);
        this.panel = n;
    }
    
    @Override
    public final void draw(final Batch batch, final float f) {
        // Background, then the optional title, then super.draw, so the button's own content paints
        // over both; the title is centred on the horizontal midpoint at a fixed offset above the
        // bottom edge, so changing the height does not move it.
        this.renderer.draw(this.atlas, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
        if (this.panel.selectedItem != null) {
            this.renderer.drawText(FontRegistry.bodyFont, this.panel.selectedItem.title, this.getX() + this.getWidth() / 2.0f, this.getY() + 483.0f, Anchor.CENTER, 30.0f, Color.WHITE);
        }
        super.draw(batch, f);
    }
    
    public static void initCipherBytes() {
        (CaptionActor.cipherBytes = new byte[(int) 5714152291645278641L ^ 0x49a1])[0x6a33 ^ 0x6a3a] = (byte)(0xffffa76d ^ 0x5894);
        CaptionActor.cipherBytes[(int) 3099396766143891680L ^ 0x48e3] = (byte)(0x321c ^ (int) 3339898712628408852L);
        CaptionActor.cipherBytes[(int) 6231859944333797735L ^ 0x6967] = (byte)((int) -6960404075544309321L ^ 0x11b8);
        CaptionActor.cipherBytes[0x3b98 ^ 0x3b95] = (byte)((int) 2414488214170502251L ^ 0xfffffbe4);
        CaptionActor.cipherBytes[(int) -6021651591893855976L ^ 0x511c] = (byte)(0x21de ^ (int) -8367658957711334999L);
        CaptionActor.cipherBytes[0x67db ^ 0x67dd] = (byte)((int) -8712043218054663301L ^ 0x3377);
        CaptionActor.cipherBytes[0x6996 ^ (int) -4610788619370600034L] = (byte)(0xffffc940 ^ 0x3680);
        CaptionActor.cipherBytes[0x2207 ^ (int) 6082204179726606850L] = (byte)(0xffffa957 ^ 0x56b7);
        CaptionActor.cipherBytes[(int) -8465254315622123734L ^ 0x3726] = (byte)((int) 1436238614265622299L ^ 0xffff90e2);
        CaptionActor.cipherBytes[(int) 6163748501822920545L ^ 0x576f] = (byte)(0xffffdd23 ^ (int) 8208141776393872065L);
        CaptionActor.cipherBytes[0x4ad3 ^ (int) 5335940160209046226L] = (byte)((int) 2461574069485578835L ^ 0x2a11);
        CaptionActor.cipherBytes[(int) 5554492779406574424L ^ 0x4357] = (byte)((int) 5644138505039776045L ^ 0x97a);
        CaptionActor.cipherBytes[0x2bb4 ^ 0x2bb6] = (byte)((int) -3635379848274226234L ^ 0xffffac4b);
        CaptionActor.cipherBytes[0x770e ^ (int) -9000871642632521980L] = (byte)(0x1750 ^ (int) -8869209093756152029L);
        CaptionActor.cipherBytes[0x6996 ^ 0x699d] = (byte)(0x26b6 ^ (int) -5511887111852120356L);
        CaptionActor.cipherBytes[0x1a22 ^ (int) 7625328316488096293L] = (byte)(0xffffeb48 ^ (int) 8349116385598641297L);
    }
    
    // The Base64 payload starts with the salt, followed by the ciphertext.
    public static String decrypt(final String encoded, final String password, final byte[] iv) {
        // Empty input returns at once, before any Base64 decoding or key derivation.
        if (encoded.isEmpty()) return "";
        try {
            final byte[] encrypted = Base64.getDecoder().decode(encoded);
            // placeholder salt; its bytes are filled from the payload below
            final byte[] salt = new byte[0x773b ^ 0x772b];
            // The ciphertext is every byte after the salt prefix; a payload shorter than the
            // prefix gives a negative length and throws here.
            final byte[] cipherText = new byte[encrypted.length - (0x9f8 ^ 0x9d8)];
            System.arraycopy(encrypted, 0x1165 ^ 0x1165, salt, 0x4689 ^ (int) -4316605345532197239L, 0x4774 ^ 0x4764);
            System.arraycopy(encrypted, 0x6f5a ^ (int) 3473478474776211322L, cipherText, (int) 4681627529323232010L ^ 0x3b0a, encrypted.length - ((int) -3073292435955097063L ^ 0x6239));
            // The key depends on both the password and this payload's salt, so one password gives
            // a different key per salt.
            final PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x853 ^ 0xee1, (int) 5224172642877053127L ^ 0x19c7);
            final byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            final Cipher cipher = Cipher.getInstance("");
            // The derived key and the caller's IV must match those used to build the payload, or
            // doFinal fails.
            cipher.init(0x2355 ^ (int) 4730456608784524119L, secretKey, new IvParameterSpec(iv));
            final byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        }
        catch (Throwable undeclared$) {
            // Any failure, checked or not, leaves through rethrow unwrapped.
            throw rethrow(undeclared$);
        }
    }
    
    public static void initLookupStrings() {
        (CaptionActor.lookupStrings = new String[(int) -4068144884777716961L ^ 0x731d])[0x2997 ^ (int) 3592368018547550615L] = decrypt("", "", CaptionActor.cipherBytes);
        CaptionActor.lookupStrings[0x4da6 ^ 0x4da7] = decrypt("", "", CaptionActor.cipherBytes);
    }
    
    /**
     * The cast to T is unchecked, so the original Throwable is thrown as is; the return type only
     * lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
