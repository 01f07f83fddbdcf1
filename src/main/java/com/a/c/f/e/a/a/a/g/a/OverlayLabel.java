/*
 * Draws a menu overlay panel with a nine-patch background stretched over the actor's bounds and
 * two lines of white text. The text comes from decodedStrings, which is filled once when the class
 * loads. The static initializer first builds keyData, then decrypts every entry of decodedStrings
 * through decryptString, passing keyData as the cipher IV. After that, draw only indexes the
 * finished array on each frame and does no decryption.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class OverlayLabel
extends SpriteActor {
    private ParentFirstVisibilityActor screen;
    /**
     * Byte table filled by initKeyData and passed as the IV to every decryptString call, so it
     * must exist before initDecodedStrings runs.
     */
    public static byte[] keyData;
    /**
     * Plain text for the overlay, written once during class initialization and only read
     * afterwards by draw.
     */
    public static String[] decodedStrings;
    
    static {
        // Order matters because each decryption reads keyData; swapping these two calls would hand
        // the IV constructor an unset array.
        initKeyData();
        initDecodedStrings();
    }

    OverlayLabel(final ParentFirstVisibilityActor screen, final SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        this.screen = screen;
    }

    @Override
    public final void draw(final Batch batch, final float n) {
        // Background first, so the two text lines drawn after it sit on top and are not hidden by
        // it.
        this.renderer.draw(NinePatchCache.get(OverlayLabel.decodedStrings[0x4297 ^ (int)-685107709606870380L], 0x22e4 ^ 0x22ee), this.getX(), this.getY(), this.getWidth(), this.getHeight(), com.a.a.c.Anchor.LEFT);
        // Centered horizontally on the actor and placed 130 units above its bottom edge.
        this.renderer.drawText(FontRegistry.bodyFont, OverlayLabel.decodedStrings[0x311e ^ 0x311a], this.getX() + this.getWidth() / 2.0f, this.getY() + 130.0f, com.a.a.c.Anchor.CENTER, 18.0f, Color.WHITE);
        // Left-aligned 10 units in from the left edge and 18 above the bottom, the same size and
        // colour as the line above.
        this.renderer.drawText(FontRegistry.bodyFont, OverlayLabel.decodedStrings[0x2a5d ^ 0x2a58], this.getX() + 10.0f, this.getY() + 18.0f, com.a.a.c.Anchor.LEFT, 18.0f, Color.WHITE);
    }
    
    /**
     * Allocates the table and sets each listed index separately, so the order of these assignments
     * has no effect on the result.
     */
    public static void initKeyData() {
        OverlayLabel.keyData = new byte[(int)-2649475130570963L ^ 0x473d];
        OverlayLabel.keyData[0x5956 ^ 0x5951] = (byte)(0xffff9960 ^ (int)-3662888319236151640L);
        OverlayLabel.keyData[(int)-1123415762183098459L ^ 0x6fa7] = (byte)(0x62c8 ^ (int)-7266911440210992477L);
        OverlayLabel.keyData[0x280c ^ (int)7790263727898503168L] = (byte)(0x28e ^ 0x28d);
        OverlayLabel.keyData[(int)7621124501283014082L ^ 0x5c2] = (byte)(0xffff8d7c ^ (int)9209007029107061474L);
        OverlayLabel.keyData[0x53fd ^ (int)7111542342603002868L] = (byte)((int)6463854303634276409L ^ 0xffffbfc3);
        OverlayLabel.keyData[(int)3717587218831776063L ^ 0x1939] = (byte)((int)-8171962213137889034L ^ 0xffffb719);
        OverlayLabel.keyData[0x3f3d ^ 0x3f33] = (byte)(0x1dd ^ 0x193);
        OverlayLabel.keyData[0x5c14 ^ (int)-3200881199761302501L] = (byte)(0xffff85b9 ^ 0x7a77);
        OverlayLabel.keyData[(int)-557558377895400163L ^ 0x6d18] = (byte)(0xffffc1ec ^ 0x3e74);
        OverlayLabel.keyData[(int)7752480316480028919L ^ 0xf4] = (byte)(0xffffc15f ^ 0x3e92);
        OverlayLabel.keyData[0xf02 ^ 0xf06] = (byte)(0x4d83 ^ 0x4d9d);
        OverlayLabel.keyData[0x52fe ^ 0x52f3] = (byte)((int)-2725007726831705242L ^ 0x636f);
        OverlayLabel.keyData[(int)-8283721565737030185L ^ 0x6ddd] = (byte)((int)-1677518632730466334L ^ 0x6793);
        OverlayLabel.keyData[0x3245 ^ (int)-8689372499470699964L] = (byte)(0x5aae ^ (int)8360947792138492663L);
        OverlayLabel.keyData[0x19bc ^ (int)228282519714273719L] = (byte)((int)-195257820390609349L ^ 0x2e7c);
        OverlayLabel.keyData[(int)-6776916295200791368L ^ 0x24b0] = (byte)((int)-3377099756546291353L ^ 0xfffff681);
    }
    
    // Decodes the Base64 data, derives an AES key from the password and salt, and decrypts the payload with the given IV.
    public static String decryptString(final String data, final String password, final byte[] iv) {
        // Empty input returns at once and skips key derivation and the cipher.
        if (data.isEmpty()) return "";
        try {
            // The decoded bytes start with a fixed-size header holding the salt, and the
            // ciphertext follows it.
            final byte[] decoded = Base64.getDecoder().decode(data);
            final byte[] salt = new byte[(int)-3743502085128180646L ^ 0x2c4a];
            salt[0x185d ^ (int)-365885957548795811L] = (byte)0x00;
            salt[(int)7858321298634577814L ^ 0x1799] = (byte)0x00;
            salt[0xd36 ^ (int)2591580040885964092L] = (byte)0x00;
            salt[0x186b ^ 0x1862] = (byte)0x00;
            salt[(int)8462306692451801810L ^ 0x1ad5] = (byte)0x00;
            salt[0x3581 ^ 0x3580] = (byte)0x00;
            salt[0x1da1 ^ 0x1daf] = (byte)0x00;
            salt[0x6ba3 ^ 0x6ba0] = (byte)0x00;
            salt[(int)-471587941676720247L ^ 0x5f8d] = (byte)0x00;
            salt[0x5d60 ^ (int)3978071191423311206L] = (byte)0x00;
            salt[0x472d ^ 0x472f] = (byte)0x00;
            salt[0x10ba ^ (int)-3462153384751001422L] = (byte)0x00;
            salt[0xa8 ^ 0xad] = (byte)0x00;
            salt[0x3da1 ^ (int)4030053416829992362L] = (byte)0x00;
            salt[(int)-8256449910681880107L ^ 0x39d8] = (byte)0x00;
            // If the decoded data is shorter than the header, this length goes negative, and the
            // exception is rethrown through the catch below.
            final byte[] cipherText = new byte[decoded.length - (0x1aa ^ 0x18a)];
            System.arraycopy(decoded, 0x6a72 ^ 0x6a72, salt, (int)4907420986640436683L ^ 0xdcb, 0x4b3d ^ 0x4b2d);
            System.arraycopy(decoded, (int)-7949449522424310646L ^ 0x14aa, cipherText, 0x1544 ^ 0x1544, decoded.length - (0x2afd ^ 0x2add));
            // The password and salt go through the key factory with fixed iteration and length
            // constants, and the derived bytes are wrapped as an AES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(password.toCharArray(), salt, (int)8051603180665988847L ^ 0x61c8, 0x1425 ^ (int)-2998686238388513499L)).getEncoded(), "AES");
            final Cipher instance = Cipher.getInstance("");
            instance.init(0x19d5 ^ (int)2510995695519930839L, secretKeySpec, new IvParameterSpec(iv));
            // The cipher must be initialised with the same key and IV used when the data was
            // encrypted, or doFinal fails.
            return new String(instance.doFinal(cipherText), "");
        }
        catch (Throwable t) {
            // Bad Base64, a wrong key or bad padding all surface here, and during static
            // initialization they reach the caller as ExceptionInInitializerError.
            throw rethrow(t);
        }
    }
    
    public static void initDecodedStrings() {
        // The array size must cover every index written below and every index read in draw.
        OverlayLabel.decodedStrings = new String[0xc78 ^ 0xc7e];
        OverlayLabel.decodedStrings[0x56f8 ^ (int)7701810293776602876L] = decryptString("", "", OverlayLabel.keyData);
        OverlayLabel.decodedStrings[(int)-8782132342681497871L ^ 0xef0] = decryptString("", "", OverlayLabel.keyData);
        OverlayLabel.decodedStrings[0x5e9f ^ 0x5e9f] = decryptString("", "", OverlayLabel.keyData);
        OverlayLabel.decodedStrings[0x6025 ^ (int)345357963789099040L] = decryptString("", "", OverlayLabel.keyData);
        OverlayLabel.decodedStrings[(int)727445731979310613L ^ 0x3616] = decryptString("", "", OverlayLabel.keyData);
        OverlayLabel.decodedStrings[0x744c ^ 0x744e] = decryptString("", "", OverlayLabel.keyData);
    }
    
    /**
     * The unchecked cast to T erases at runtime, so t is thrown unchanged without wrapping or a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
