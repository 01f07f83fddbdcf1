/*
 * Draws a button whose background is a cached sprite, tinted gray while pressed, with a white
 * caption centred over it. The sprite's cache key is built from entries of a static string table.
 * Class loading fills that table: a byte array is built first and then used as the IV when each
 * entry is decrypted from Base64 text. The string table must be filled before any instance exists,
 * because the field initializer reads it.
 */
package com.a.c.f.e.a.a.a.e.a;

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
     * Runs for each new instance, after the static block has filled decryptedStrings, so the three
     * looked-up entries are already set; the boolean argument is computed from a constant in the
     * same way as the array indices.
     */
    private CacheKey rawThird = CacheKey.intern(decryptedStrings[(int)4721851457123410354L^0x61b1], decryptedStrings[0x526f^(int)8273484824719676011L], decryptedStrings[0x129d^(int)-8115277659967057256L], ((int)2067421587837053373L^0x69bd)!=0);
    private Actor menu;
    /**
     * Shared IV for every decryptString call made by initStrings.
     */
    public static byte[] cipherBytes;
    public static String[] decryptedStrings;

    static {
        // Order matters: initStrings passes cipherBytes as the IV, so calling it first would hand
        // a null array to IvParameterSpec.
        initCipherData();
        initStrings();
    }

    IconButton(Actor un, String s, SpriteRenderer un1) {
        super(s, un1);
        this.menu = un;
    }

    @Override
    protected final void drawBackground() {
        // The tint applies only while the press is held; the sprite is drawn the same way either
        // way.
        if (this.isPressed()) {
            this.renderer.setColor(Color.GRAY);
        }
        this.renderer.draw(this.rawThird, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
        // Reset unconditionally so a gray tint from a pressed frame does not carry into whatever
        // the renderer draws next.
        this.renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The caption anchor sits slightly right of and above the exact centre: with width 100 and
        // height 50 it lands at x + 48.78 and y + 27.78 rather than x + 50 and y + 25.
        this.renderer.drawText(FontRegistry.labelFont, this.caption, this.getX() + this.getWidth() / 2.05f, this.getY() + this.getHeight() / 1.8f, Anchor.CENTER, 24.0f, Color.WHITE);
    }

    public static void initCipherData() {
        // The array length and each index and value are computed from constants; every slot is
        // assigned once, in no particular order.
        cipherBytes = new byte[(int)680495133774346219L^0x77fb];
        IconButton.cipherBytes[(int)-6217327626134996476L^0x3a04] = (byte)((int)-5691445048659396669L^0x37e6);
        IconButton.cipherBytes[(int)-7253681884377352554L^0x7690] = (byte)(0xFFFFE5F3^0x1A3C);
        IconButton.cipherBytes[0x6829^(int)7436086315055081510L] = (byte)(0x57F^(int)1413424216140678431L);
        IconButton.cipherBytes[(int)-8967919858968667441L^0x5ac2] = (byte)(0x26E4^(int)3997852182996068026L);
        IconButton.cipherBytes[0x597D^(int)-6277386589081413257L] = (byte)(0xFFFFF9D1^(int)9112833477169907224L);
        IconButton.cipherBytes[0x76E1^0x76E2] = (byte)((int)-2611278496072175811L^0x6f64);
        IconButton.cipherBytes[0x68D1^(int)1004140556118419667L] = (byte)(0xFFFFDE56^(int)-3203772842327924278L);
        IconButton.cipherBytes[(int)-3127423296061043116L^0xe58] = (byte)((int)-3025455154636755471L^0x6d92);
        IconButton.cipherBytes[0x12CF^(int)5780655479357182664L] = (byte)(0x24A2^(int)-3864212677853174650L);
        IconButton.cipherBytes[(int)6893945950629273252L^0x1eac] = (byte)(0x7463^0x746F);
        IconButton.cipherBytes[0x5433^(int)-452073233781337030L] = (byte)((int)-7876590229790890874L^0x64d5);
        IconButton.cipherBytes[0x14B^0x140] = (byte)((int)4456017020432951395L^0x2832);
        IconButton.cipherBytes[0x2BA^0x2BE] = (byte)((int)-1627053209384098997L^0xFFFF9CC5);
        IconButton.cipherBytes[(int)-7808941621545793263L^0x914] = (byte)((int)5050540798865574679L^0xB72);
        IconButton.cipherBytes[(int)5726532075314499996L^0x519d] = (byte)((int)4662631103721399360L^0x6406);
        IconButton.cipherBytes[0x5C46^(int)-965649067801551800L] = (byte)((int)-9054379466192571104L^0xFFFFCAA3);
    }

    // Derives an AES key from the password and salt, then decrypts the payload with the given IV.
    public static String decryptString(String s, String s2, byte[] array) {
        // Returns before any Base64 or crypto work is done.
        if (s.isEmpty()) return "";
        try {
            final byte[] decode = Base64.getDecoder().decode(s);
            // Salt buffer, pre-filled with defaults that the first arraycopy below overwrites in
            // the range it writes.
            final byte[] array2 = new byte[0x2EBA^0x2EAA];
            array2[0x797F^(int)-3322204207578056324L] = (byte)((int)-695282731944226917L^0x4FB0);
            array2[0x2A3^0x2AE] = (byte)(0x6026^(int)-319177531074781130L);
            array2[(int)-7002661794913178333L^0x2d29] = (byte)((int)-4264410669568203708L^0xFFFF9B8D);
            array2[0x4AF6^(int)3870555648764693234L] = (byte)((int)5756722474179905717L^0x4897);
            array2[(int)7936763219824098496L^0x3cc8] = (byte)(0xFFFF999A^(int)-6980547923134093722L);
            array2[0x5315^0x5317] = (byte)((int)6756618962659725231L^0xFFFFB077);
            array2[0x7567^0x756b] = (byte)((int)-4576190415828406933L^0x2D54);
            array2[0x938^(int)5869476790312896817L] = (byte)(0xFFFF9074^0x6FEC);
            array2[0x20C4^(int)-6672974384375783231L] = (byte)(0x7D0E^0x7D7D);
            array2[0x4E55^0x4E5E] = (byte)(0x1EEC^(int)1422383324646612649L);
            array2[0xFE1^0xFEF] = (byte)(0x1B76^0x1B6D);
            array2[0x6A4D^0x6A4D] = (byte)(0xFFFF90B5^(int)3357885004871921469L);
            array2[(int)-6627347267458161720L^0x23cf] = (byte)(0xFA3^0xFE2);
            array2[0x242^0x24D] = (byte)(0xFFFFA43C^(int)8964570832449854378L);
            array2[0x4CA8^(int)-4259092207270605655L] = (byte)(0xFFFFF477^0xB88);
            // Everything after the fixed-size header is ciphertext; a decoded payload shorter than
            // the header gives a negative size and throws here.
            final byte[] array3 = new byte[decode.length - ((int)-3558595561122662843L^0x7665)];
            System.arraycopy(decode, 0x3540^0x3540, array2, 0x44DA^(int)-878710129342528294L, (int)2890740567640139204L^0x65d4);
            System.arraycopy(decode, 0x474D^(int)-8982045027152672915L, array3, (int)8409979615530987179L^0x2eab, decode.length - ((int)-5245046334259438020L^0x5e1c));
            // PBEKeySpec takes the password characters, the salt, an iteration count and a key
            // length in bits; the derived bytes become the AES key.
            final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(s2.toCharArray(), array2, (int)-9049536800372010515L^0x56ba, 0x2987^0x2887)).getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            final Cipher instance = Cipher.getInstance("");
            instance.init((int)679905662397841756L^0x15e, secretKeySpec, new IvParameterSpec(array));
            return new String(instance.doFinal(array3), "");
        } catch (Throwable t) {
            // Checked crypto and encoding exceptions escape unwrapped, without a throws clause.
            throw rethrow(t);
        }
    }

    public static void initStrings() {
        IconButton.decryptedStrings = new String[(int)1932381523923719082L^0x53ac];
        IconButton.decryptedStrings[0x188B^(int)6889002344487327881L] = decryptString("", "", IconButton.cipherBytes);
        IconButton.decryptedStrings[(int)-727167667206618379L^0x2f5] = decryptString("", "", IconButton.cipherBytes);
        IconButton.decryptedStrings[(int)2016116979420641168L^0x3795] = decryptString("", "", IconButton.cipherBytes);
        IconButton.decryptedStrings[0x7C33^(int)-2375068145334322126L] = decryptString("", "", IconButton.cipherBytes);
        IconButton.decryptedStrings[(int)7875729213402138154L^0x4629] = decryptString("", "", IconButton.cipherBytes);
        IconButton.decryptedStrings[0x19C5^0x19C1] = decryptString("", "", IconButton.cipherBytes);
    }

    /**
     * The unchecked cast to the inferred T lets a checked exception be thrown as if unchecked;
     * returning RuntimeException lets callers write throw rethrow(t) so the compiler treats the
     * path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
