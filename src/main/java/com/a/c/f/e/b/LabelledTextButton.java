/*
 * Draws a text button over a sprite background, tinted gray while pressed, with a white caption of
 * size 24 in the body font set a little off the centre. When the class loads, it first fills
 * cipherData and then builds decryptedStrings from that table. The icon field reads its key parts
 * from decryptedStrings, so both static arrays must exist before any instance does. Static
 * initialisation finishing before the first constructor runs guarantees that order.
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
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabelledTextButton extends ContrastTextButton {

    private Actor owner;

    /**
     * Each instance interns one key from three fixed decryptedStrings entries, and its last
     * argument is always false.
     */
    private CacheKey icon = CacheKey.intern(
            decryptedStrings[(int) -2045170925644529212L ^ 0x41c7],
            decryptedStrings[(int) 7349775416778842356L ^ 0x60f0],
            decryptedStrings[(int) 4058373464812189386L ^ 0x76cf],
                (0x6565 ^ 0x6565) != 0);

    LabelledTextButton(Actor owner,
                                      String label,
                                      SpriteRenderer fontStyle) {
        super(label, fontStyle);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // Gray is set only while pressed; resetColor after the draw clears the tint so later draws
        // on the shared renderer are not grayed.
        if (this.isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(this.icon,
                this.getX(), this.getY(), this.getWidth(), this.getHeight(),
                    Anchor.BOTTOM_LEFT);

        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 rather than 2 puts the centre anchor slightly lower in x and
        // higher in y than the true middle, for example x + 100 / 2.05 ≈ x + 48.8 on a 100-wide
        // button.
        renderer.drawText(FontRegistry.bodyFont,
                this.caption, this.getX() + this.getWidth() / 2.05f,
                    this.getY() + this.getHeight() / 1.8f,
                        Anchor.CENTER,
                            24.0f,
                                Color.WHITE);
    }

/**
 * Byte table passed as the IV to every decryptString call; initCipherData fills it once, and
 * initDecryptedStrings reads it.
 */
public static byte[] cipherData;

/**
 * Allocates the table and sets each slot from a pair of constants; it must run before
 * initDecryptedStrings, which passes this array on.
 */
public static void initCipherData() {
       cipherData = new byte[0x7808 ^ 0x7818];
       cipherData[0x6e35 ^ (int) 6892119850794118709L] = (byte) (0xfffff069 ^ 0xf9e);
       cipherData[0x5cc9 ^ (int) 9086198520951626948L] = (byte) (0x3957 ^ (int) -1902065385595717299L);
       cipherData[0x777d ^ 0x777b] = (byte) ((int) 7370498702701510390L ^ 0x3eb7);
       cipherData[(int) 3758348751983361176L ^ 0x3c90] = (byte) (0xb09 ^ (int) -372878598098384119L);
       cipherData[0x5122 ^ 0x512d] = (byte) ((int) 7080673437689062219L ^ 0x2358);
       cipherData[0x575b ^ 0x575e] = (byte) ((int) 7702223177572708774L ^ 0xffff8e72);
       cipherData[0x5d8a ^ 0x5d8e] = (byte) (0x411b ^ (int) 2706902060267225395L);
       cipherData[(int) 353789693260727419L ^ 0x472] = (byte) ((int) 6905181473406468417L ^ 0xffffbe9a);
       cipherData[0x59c3 ^ (int) 1866728799865952712L] = (byte) ((int) 962857167260502697L ^ 0x4a8a);
       cipherData[(int) -8264327091156128953L ^ 0x6b40] = (byte) (0xffffbc3e ^ (int) -4503416429835435111L);
       cipherData[(int) 4526747117389102654L ^ 0x3e30] = (byte) (0xffffa4c6 ^ 0x5b61);
       cipherData[(int) 442151034693894627L ^ 0x41e9] = (byte) ((int) -880713770240826302L ^ 0xffffdb90);
       cipherData[0x6224 ^ (int) 1933289647513821735L] = (byte) (0x70c6 ^ 0x70bc);
       cipherData[0x3db6 ^ 0x3dba] = (byte) (0xffffb12e ^ 0x4eb7);
       cipherData[0x4a1d ^ 0x4a1f] = (byte) (0xffffaa3f ^ (int) 9132977273220126123L);
       cipherData[(int) 1066598412918469951L ^ 0x353e] = (byte) (0x3807 ^ 0x385d);
}

// Decoded input: the first 16 bytes are the salt, the ciphertext starts at byte 32.
public static String decryptString(String encryptedData, String secretKey, byte[] cipherData) {
    // Empty input returns an empty string at once, without any Base64 or cipher work.
    if (encryptedData.isEmpty()) return "";
try {
byte[] ciphertext = Base64.getDecoder().decode(encryptedData);
// Salt buffer; the zero stores below are followed by the first arraycopy, which fills it from the
// decoded bytes.
byte[] salt = new byte[0x1e40 ^ (int) -5477768041976553904L];
salt[(int) 7496302271941063585L ^ 0x33a2] = (byte) 0;
salt[(int) -607059851666772265L ^ 0x2edd] = (byte) 0;
salt[0x3863 ^ 0x386f] = (byte) 0;
salt[(int) 1594065425304399895L ^ 0x3018] = (byte) 0;
salt[0x6fa5 ^ 0x6fa7] = (byte) 0;
salt[(int) 4357985998219527078L ^ 0x43a1] = (byte) 0;
salt[(int) 7928150835438041799L ^ 0x3ac9] = (byte) 0;
salt[0x2fa0 ^ 0x2fab] = (byte) 0;
salt[0x712a ^ (int) -4117786344418152145L] = (byte) 0;
salt[(int) -9124532121975651754L ^ 0x257] = (byte) 0;
salt[(int) -4623901450878054996L ^ 0xda5] = (byte) 0;
salt[(int) 9014923598804025661L ^ 0x13d] = (byte) 0;
salt[(int) 5662321983526800937L ^ 0xe2d] = (byte) 0;
salt[(int) -7398299046755938756L ^ 0x4e34] = (byte) 0;
salt[0x5e20 ^ 0x5e2d] = (byte) 0;
// The message buffer is the decoded length minus a fixed header; input shorter than that header
// gives a negative size, and that throws here.
byte[] encryptedMessage = new byte[ciphertext.length - ((int) 1765717783313676734L ^ 0x799e)];
System.arraycopy(ciphertext, 0x5d40 ^ (int) 7600557191392681280L, salt, 0x4f9a ^ (int) 349466069942947738L, 0x490a ^ 0x491a);
System.arraycopy(ciphertext, (int) -6730921932809553168L ^ 0x3ad0, encryptedMessage, 0x2bc ^ 0x2bc, ciphertext.length - (0x7ac8 ^ (int) -4801847847236371736L));
// The key is derived from the password characters, the salt, a fixed iteration count and a fixed
// key length, and the resulting bytes are wrapped as an AES key below.
PBEKeySpec p = new PBEKeySpec(secretKey.toCharArray(), salt, (int) 1191901884756018236L ^ 0x4222, 0x3ba9 ^ 0x3aa9);
SecretKeyFactory skf = SecretKeyFactory.getInstance("");
SecretKey secretKey2 = skf.generateSecret(p);
byte[] secretKeyBytes = secretKey2.getEncoded();
SecretKeySpec key = new SecretKeySpec(secretKeyBytes, "AES");
Cipher cipher = Cipher.getInstance("");
// The cipher is initialised with the derived key and cipherData as the IV, so every string must
// use the same table.
cipher.init(0x6d45 ^ (int) 536757804036287815L, key, new IvParameterSpec(cipherData));
byte[] decryptedData = cipher.doFinal(encryptedMessage);
return new String(decryptedData, "");
} catch (Throwable $t) {
// Any failure, checked or unchecked, reaches the caller unchanged, with no wrapper and no throws
// clause.
throw rethrow($t);
}
}

public static String[] decryptedStrings;

/**
 * Each slot gets one decryptString result, and all of them share cipherData.
 */
public static void initDecryptedStrings() {
       decryptedStrings = new String[0x58b5 ^ (int) 4750610901734807731L];
       decryptedStrings[0x296c ^ 0x296e] = decryptString("", "", cipherData);
       decryptedStrings[0x293f ^ (int) 2685966409686591802L] = decryptString("", "", cipherData);
       decryptedStrings[0x706 ^ 0x705] = decryptString("", "", cipherData);
       decryptedStrings[0x489b ^ 0x489a] = decryptString("", "", cipherData);
       decryptedStrings[0x62a9 ^ 0x62ad] = decryptString("", "", cipherData);
       decryptedStrings[0x62c5 ^ (int) 2885803850625737413L] = decryptString("", "", cipherData);
}

/**
 * The unchecked cast to a type parameter lets a checked exception escape undeclared; the
 * RuntimeException return type only lets callers write throw.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
throw (T) $ex;
}


static {
// The strings depend on cipherData, so the table is built first.
initCipherData()
;initDecryptedStrings();
}
}
