/*
 * Draws a text button over a texture background, tinted gray while pressed, with a white caption
 * near its center. The texture comes from a string table that the static block fills at class
 * load: it builds the IV bytes first, then decrypts each entry with them. decrypt Base64-decodes
 * its input, splits it into a leading salt and the ciphertext, derives an AES key from the
 * password and salt, and rethrows any failure unchecked.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton extends ContrastTextButton {
    private ScorePanel.ScoreButton owner;
    /**
     * Safe to read strings here because static initialization finishes before any instance field
     * initializer runs.
     */
    private TextureRegion atlas = TextureLoader.load(strings[0x1879 ^ 0x1878]);

    StyledButton(ScorePanel.ScoreButton owner, String caption, SpriteRenderer renderer) {
        super(caption, renderer);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint applies only to the background draw below.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(atlas, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // Resetting keeps the gray tint from carrying into later draws made with this renderer.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 puts the center-anchored caption just left of and above the
        // exact middle: a 100 by 40 button gives offsets of about 48.8 and 22.2.
        renderer.drawText(FontRegistry.bodyFont, caption, getX()+getWidth()/2.05f , getY()+getHeight()/1.8f, Anchor.CENTER, 22f, Color.WHITE);
    }


//region encrypted strings

public static byte[] ivBytes;
public static String[] strings;

static {
// initIv must run first, since each decrypt call in initStrings reads ivBytes.
initIv();
initStrings();
}

public static void initIv() {
ivBytes = new byte[0x62d ^ (int) -5299542202161035715L];
ivBytes[0x231b ^ (int) 5901303846595994393L] = (byte) ((int) -2313929539278834961L ^ 0x72e6);
ivBytes[0x1788 ^ (int) 3513196945055160197L] = (byte) ((int) -8820655403302904257L ^ 0xffffe1b0);
ivBytes[0x7380 ^ 0x7387] = (byte) (0x35f1 ^ (int) -4880568632062495233L);
ivBytes[(int) 8088815133800794452L ^ 0x955] = (byte) ((int) -6739324374899203689L ^ 0x61b7);
ivBytes[0x5d5b ^ (int) 9138492367710477651L] = (byte) ((int) -1307475829738962138L ^ 0xfffffceb);
ivBytes[0x4368 ^ (int) -6731814843625487512L] = (byte) ((int) -4050440905029562297L ^ 0x5040);
ivBytes[0x6f89 ^ (int) -7686269998293028987L] = (byte) (0x2b64 ^ (int) -6040780130689733762L);
ivBytes[0x67b ^ 0x67f] = (byte) (0x468d ^ (int) 8456319387782104704L);
ivBytes[0x3cea ^ 0x3cec] = (byte) ((int) -4448358956305218319L ^ 0x4c0);
ivBytes[(int) -7343364353455808851L ^ 0x1ea8] = (byte) ((int) 1676010197266472873L ^ 0x1fb4);
ivBytes[0x2b50 ^ (int) 2640322757144882010L] = (byte) ((int) -5533955736150714382L ^ 0xffffa86a);
ivBytes[0x1525 ^ 0x152e] = (byte) ((int) 7061277799172034839L ^ 0x5137);
ivBytes[0x1905 ^ (int) 1938194676259494155L] = (byte) ((int) 1511893939198649193L ^ 0x635d);
ivBytes[0xb3c ^ 0xb35] = (byte) (0x77e0 ^ 0x77e8);
ivBytes[0x515b ^ (int) -6509620568902315688L] = (byte) ((int) -8075874964273596028L ^ 0xffff861f);
ivBytes[0x5855 ^ (int) -1446939795866494886L] = (byte) ((int) 4800313581839059630L ^ 0xfffff526);
}

// The decoded input holds the salt first, followed by the ciphertext.
public static String decrypt(String input, String password, byte[] iv) {
    // Empty input returns an empty string without building any key or cipher.
    if (input.isEmpty()) return "";
try {
byte[] encrypted = Base64.getDecoder().decode(input);
// placeholder salt; overwritten from the input below
byte[] salt = new byte[(int) -5838253030905974401L ^ 0x716f];
// The ciphertext is everything after the salt, so its length is the decoded length minus the salt
// size.
byte[] ciphered = new byte[encrypted.length-(0x5728 ^ (int) -2091740027674405112L)];
System.arraycopy(encrypted, 0x2683 ^ 0x2683, salt, (int) 7774526181746947632L ^ 0x3630, (int) -3364957828165922077L ^ 0x12f3);
System.arraycopy(encrypted, (int) -583954637011279928L ^ 0x1fe8, ciphered, 0x793 ^ 0x793,
    encrypted.length-((int) 6888357296234054996L ^ 0x4574));
// Key derivation takes the password, the salt, an iteration count and a key length in bits.
PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x3899 ^ 0x3eab, 0x4542 ^ (int) 2739803652943266882L);
SecretKeyFactory kf = SecretKeyFactory.getInstance("");
SecretKey secret = kf.generateSecret(spec);
byte[] key = secret.getEncoded();
// The derived bytes are rewrapped so the cipher treats them as an AES key.
SecretKeySpec k = new SecretKeySpec(key, "AES");
Cipher c = Cipher.getInstance("");
// The cipher uses the IV array passed in, which is ivBytes for every call made here.
c.init(0x2cd ^ (int) 1384056290627551951L, k, new IvParameterSpec(iv));
byte[] outB = c.doFinal(ciphered);
// The decrypted bytes are turned back into text.
return new String(outB,"");
} catch (Throwable e) {throw sneakyThrow(e); }
}

public static void initStrings() {
strings = new String[(int) -3231077929408503539L ^ 0x610f];
// Every table entry is decrypted with the same IV.
strings[0x49ab ^ (int) 3417264770280081834L] = decrypt("","",ivBytes);
strings[(int) -5165991400977723661L ^ 0xef3] = decrypt("","",ivBytes);
}

/**
 * Generic erasure makes the cast unchecked, so checked exceptions pass through unwrapped; the
 * RuntimeException return type lets callers write throw, though nothing is ever returned.
 */
private static<T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {throw (T) e; }

//endregion

}
