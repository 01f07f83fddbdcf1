/*
 * Draws a text button whose background is a texture region stretched over its bounds, tinted gray
 * while pressed, with its caption drawn near the middle in a body font. When the class loads, the
 * static block fills an IV byte table and then a string table through decrypt. decrypt
 * Base64-decodes its input, takes a salt prefix, derives an AES key from a password and decrypts
 * the remainder. Each new button then loads its icon from that string table.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.TextureLoader;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton
extends ContrastTextButton {
    /**
     * This initializer runs for each instance after the static block, so decryptedStrings is
     * already filled when the icon path is read, and TextureLoader.load runs once for every button
     * created.
     */
    private TextureRegion icon = TextureLoader.load(decryptedStrings[(int) -5033818661526162561L ^ 0x337e]);
    private Actor drawer;
    public static byte[] ivBytes;
    public static String[] decryptedStrings;

    StyledButton(Actor drawer, String label, SpriteRenderer textPool) {
        super(label, textPool);
        this.drawer = drawer;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint is set only while pressed; otherwise the color left by the previous
        // resetColor applies.
        if (this.isPressed()) {
            this.renderer.setColor(Color.GRAY);
        }
        this.renderer.draw(this.icon, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Palette.BORDER_COLOR);
        // Clears the pressed tint so later draws through the same renderer are not grayed.
        this.renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The caption anchor sits a little past the midpoint on both axes: a width of 200 and a
        // height of 60 give x + 97.56 and y + 33.33, drawn at size 22 with Color.WHITE as the last
        // argument.
        this.renderer.drawText(FontRegistry.bodyFont, this.caption, this.getX() + this.getWidth() / 2.05F, this.getY() + this.getHeight() / 1.8F, Palette.LABEL, 22.0f, Color.WHITE);
    }

    static {
        // The order matters here because decrypt reads ivBytes, so the IV table must exist before
        // the string table is built.
        StyledButton.initIvBytes();
        StyledButton.initDecryptedStrings();
    }

    public static void initIvBytes() {
        // This fixed-length table is filled entry by entry and passed unchanged as the IV to every
        // decrypt call in initDecryptedStrings.
        ivBytes = new byte[0xbe6 ^ 0xbf6];
        StyledButton.ivBytes[0x4e06 ^ (int) 6075854989702483469L] = (byte) (0x45c6 ^ 0x45a1);
        StyledButton.ivBytes[0x2649 ^ (int) -6961439832677538233L] = (byte) (0xffffef83 ^ 0x1054);
        StyledButton.ivBytes[0x6b3d ^ (int) 3095376376107133753L] = (byte) ((int) -2616841410728399929L ^ 0x6bf1);
        StyledButton.ivBytes[(int) -1791559437597520846L ^ 0x4c30] = (byte) (0x611f ^ (int) 5828493331906191705L);
        StyledButton.ivBytes[0x62da ^ 0x62d0] = (byte) ((int) 416886649784387897L ^ 0xffffb6f3);
        StyledButton.ivBytes[0x5b8e ^ (int) 8622470614239697801L] = (byte) ((int) 9086597227060686398L ^ 0xffff91c9);
        StyledButton.ivBytes[0x3a6 ^ (int) 1614049190873138089L] = (byte) (0x1e82 ^ 0x1e94);
        StyledButton.ivBytes[0x4722 ^ 0x472b] = (byte) (0x2b2f ^ 0x2b53);
        StyledButton.ivBytes[(int) -6366831464864020548L ^ 0x7b0] = (byte) (0xffff9c7d ^ (int) -2703470669160487962L);
        StyledButton.ivBytes[(int) -6147834647263805894L ^ 0x7e39] = (byte) ((int) -3581119134127074866L ^ 0x51b2);
        StyledButton.ivBytes[(int) -7291740972566702374L ^ 0x16da] = (byte) (0x7aa0 ^ 0x7ad3);
        StyledButton.ivBytes[(int) -3125037441728098720L ^ 0x4e68] = (byte) (0xffffaccf ^ 0x5319);
        StyledButton.ivBytes[(int) -8666009363439136097L ^ 0x529e] = (byte) (0x12a2 ^ 0x12fe);
        StyledButton.ivBytes[(int) 5760677683792986750L ^ 0x4273] = (byte) (0x1072 ^ (int) 3108899076343599137L);
        StyledButton.ivBytes[(int) -2998235528815441225L ^ 0xab2] = (byte) ((int) -8377814944753642223L ^ 0xffffeac5);
        StyledButton.ivBytes[0x63f6 ^ 0x63f0] = (byte) ((int) 7391206891814144515L ^ 0xffffb58d);
    }

    // Decodes the Base64 input, derives an AES key from the password and salt, and decrypts the payload with the given IV.
    public static String decrypt(String encrypted, String password, byte[] iv) {
        // Empty input returns before any Base64 decoding or key derivation runs.
        if (encrypted.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(encrypted);
            // A fixed salt, part of which is later overwritten by bytes copied from the decoded
            // input.
            byte[] salt = new byte[0x5290 ^ 0x5280];
            salt[(int) -8058681136445889198L ^ 0x6558] = (byte) ((int) -5762957091656403484L ^ 0xffff8a55);
            salt[0x3f03 ^ 0x3f02] = (byte) (0x3428 ^ (int) 4340307861289579525L);
            salt[0xfea ^ 0xfee] = (byte) (0x5376 ^ (int) 6187051177599849233L);
            salt[0x45ea ^ 0x45e9] = (byte) ((int) 391499626378704052L ^ 0x34d6);
            salt[0x5df3 ^ (int) 8859369942156336636L] = (byte) ((int) 8590420348506231285L ^ 0x51ab);
            salt[0x729e ^ 0x729c] = (byte) ((int) 4566732678799316559L ^ 0xffffa991);
            salt[(int) 162700319019509304L ^ 0x2638] = (byte) ((int) 1436646073518012704L ^ 0xffffc69e);
            salt[0x1273 ^ 0x127a] = (byte) (0xffffc647 ^ (int) 3562202423118281120L);
            salt[(int) -2129940987223447267L ^ 0x6916] = (byte) ((int) 8439093111476467088L ^ 0xffffca03);
            salt[0x62c3 ^ (int) -5571738275690814773L] = (byte) (0xffffd55e ^ (int) -9044256241160803664L);
            salt[0x3c81 ^ 0x3c8f] = (byte) ((int) -3610740982401707510L ^ 0xffffadff);
            salt[0x61e0 ^ (int) -9001756324291124761L] = (byte) (0x5f30 ^ (int) -979688920755183849L);
            salt[0x53f3 ^ (int) -7402187010066066433L] = (byte) (0x1b62 ^ 0x1b38);
            salt[0x7725 ^ (int) 6458430683357411112L] = (byte) (0x497d ^ 0x4910);
            salt[0x4404 ^ 0x4401] = (byte) (0xfffff61e ^ (int) 5537420215685482975L);
            // The ciphertext is whatever follows a fixed-length prefix; decoded input shorter than
            // that prefix gives a negative array size, and the resulting exception reaches the
            // caller unchecked.
            byte[] actualEncrypted = new byte[decoded.length - (0x2c8a ^ (int) 5933569985975692458L)];
            System.arraycopy(decoded, 0xa0a ^ (int) 7430997238370798090L, salt, 0x4ca5 ^ (int) -3791583410783236955L, (int) -5255596444680715606L ^ 0x2ba);
            System.arraycopy(decoded, 0x2050 ^ (int) 1845756384365256816L, actualEncrypted, 0x675b ^ 0x675b, decoded.length - (0x4763 ^ 0x4743));
            // The key bytes come from the password, the patched salt, a fixed iteration count and
            // a fixed key length; SecretKeySpec then tags those bytes as an AES key.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) -627052709681287407L ^ 0x28bb, 0x4f2a ^ 0x4e2a);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] fullKey = keyFactory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(fullKey, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x1142 ^ 0x1140, secretKey, new IvParameterSpec(iv));
            byte[] result = cipher.doFinal(actualEncrypted);
            return new String(result, "");
        }
        catch (Throwable t) {
            // Catches every Throwable, checked ones included, and rethrows it unwrapped so callers
            // need no throws clause.
            throw sneakyThrow(t);
        }
    }

    public static void initDecryptedStrings() {
        // The table size and both slot indices are fixed, and any slot not assigned below stays
        // null.
        decryptedStrings = new String[0x2bfb ^ (int) -652865141007700999L];
        StyledButton.decryptedStrings[0x1527 ^ 0x1526] = StyledButton.decrypt("", "", ivBytes);
        StyledButton.decryptedStrings[0x1da9 ^ (int) -1666675188927816279L] = StyledButton.decrypt("", "", ivBytes);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at run time and the original
        // throwable is thrown as is; the RuntimeException return type only lets callers write
        // throw sneakyThrow(t).
        throw (T) thrown;
    }
}
