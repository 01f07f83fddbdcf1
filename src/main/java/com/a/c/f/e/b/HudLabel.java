/*
 * Draws a framed panel with four left-aligned lines of white text, taking the frame and the
 * strings from a static table that is filled when the class loads. Class initialization first
 * fills a fixed byte array, then fills the text table by passing each entry through decryptString
 * with that array as the cipher IV. decryptString splits Base64 input into salt and ciphertext,
 * derives an AES key from a secret with password-based key derivation, and decrypts. Any failure
 * during this setup is rethrown unchecked through sneakyThrow, so class loading fails rather than
 * leaving entries unset.
 */
package com.a.c.f.e.b;

import com.app.ui.fonts.FontRegistry;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class HudLabel extends SpriteActor {
    /**
     * Runs per instance, after the static block, so labelTexts is already filled when this lookup
     * reads one entry to pick the nine-patch frame.
     */
    private NinePatchCache frame = NinePatchCache.get(labelTexts[0x34a7 ^ 0x34a2], 0x4eb6 ^ (int) 8126926710785461922L);
    private MainMenuScreen screen;
    /**
     * Static and public, so one array is shared by every instance; it must be filled before
     * initLabelTexts runs, because each decryption reads it.
     */
    public static byte[] ivBytes;
    /**
     * Filled once at class load; draw and the frame initializer index into it with computed
     * constants.
     */
    public static String[] labelTexts;
    
    static {
        // The order matters: initLabelTexts passes ivBytes to each decryption, so swapping these
        // calls would hand a null IV to the cipher.
        HudLabel.initIvBytes();
        HudLabel.initLabelTexts();
    }
    
    /**
     * Keeps the screen reference and hands the sprite to SpriteActor.
     */
    public HudLabel(final MainMenuScreen screen, final SpriteRenderer sprite) {
        super(sprite);
        this.screen = screen;
    }
    
    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        // The frame is drawn first so the text lines that follow appear on top of it, covering the
        // actor's full bounds from its bottom-left corner.
        renderer.draw(this.frame, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
        // The four rows sit at y offsets 165, 117, 69 and 21, each 48 units below the previous,
        // all indented 10 units and drawn at size 24.
        renderer.drawText(FontRegistry.bodyFont, HudLabel.labelTexts[(int) -6104025963664767719L ^ 0x51f], this.getX() + 10.0f, this.getY() + 165.0f, Anchor.BOTTOM_LEFT, 24.0f, Color.WHITE);
        renderer.drawText(FontRegistry.bodyFont, HudLabel.labelTexts[0x7876 ^ 0x7871], this.getX() + 10.0f, this.getY() + 117.0f, Anchor.BOTTOM_LEFT, 24.0f, Color.WHITE);
        renderer.drawText(FontRegistry.bodyFont, HudLabel.labelTexts[0x73b6 ^ (int) -6268150588328873026L], this.getX() + 10.0f, this.getY() + 69.0f, Anchor.BOTTOM_LEFT, 24.0f, Color.WHITE);
        renderer.drawText(FontRegistry.bodyFont, HudLabel.labelTexts[(int) -7369316873730500084L ^ 0x5a05], this.getX() + 10.0f, this.getY() + 21.0f, Anchor.BOTTOM_LEFT, 24.0f, Color.WHITE);
        // Called last, so whatever the superclass draws lands above the frame and text.
        super.draw(batch, parentAlpha);
    }
    
    /**
     * Allocates the array and writes each slot at an index computed from constants, so the write
     * order differs from index order.
     */
    public static void initIvBytes() {
        HudLabel.ivBytes = new byte[(int) 6647575966421895414L ^ 0x48e6];
        HudLabel.ivBytes[0x10b5 ^ 0x10b7] = (byte)(0x3915 ^ 0x392d);
        HudLabel.ivBytes[0x7577 ^ (int) -997525138251418247L] = (byte)(0xffffcc12 ^ (int) -5428901725148793947L);
        HudLabel.ivBytes[0xa ^ (int) 2384491479675437058L] = (byte)((int) -7440861386680296040L ^ 0x1dae);
        HudLabel.ivBytes[0x75a2 ^ (int) -3864880373468990045L] = (byte)((int) 6980842673854770464L ^ 0x6d36);
        HudLabel.ivBytes[(int) 3411935823967321837L ^ 0x7eeb] = (byte)(0x7c07 ^ (int) 6401361279642008622L);
        HudLabel.ivBytes[(int) -4124642044230492138L ^ 0x201f] = (byte)((int) 4668328386429483458L ^ 0x7992);
        HudLabel.ivBytes[0x4a19 ^ (int) -8402467490096985582L] = (byte)((int) 7471000580945614275L ^ 0x15e0);
        HudLabel.ivBytes[0x577a ^ (int) 6577130007322187645L] = (byte)((int) -3242258669877829257L ^ 0x6115);
        HudLabel.ivBytes[0x4abc ^ (int) 3022156173076875967L] = (byte)(0xffffe7fe ^ (int) -4939088824190887862L);
        HudLabel.ivBytes[0x1a44 ^ (int) -7876334962704639416L] = (byte)((int) 2321379696924716674L ^ 0xffff9119);
        HudLabel.ivBytes[(int) 3245710938820588937L ^ 0x358c] = (byte)(0x5c78 ^ 0x5c3c);
        HudLabel.ivBytes[0x4fe4 ^ 0x4fe9] = (byte)(0xffffd22d ^ 0x2dea);
        HudLabel.ivBytes[0x1762 ^ 0x1762] = (byte)((int) -7024067662808331199L ^ 0xffffb392);
        HudLabel.ivBytes[0x453f ^ (int) 4563571445430502709L] = (byte)((int) -8297401990057543416L ^ 0x395e);
        HudLabel.ivBytes[0x6e67 ^ (int) -3824541258940912029L] = (byte)(0xffffceda ^ (int) -7538074548336316082L);
        HudLabel.ivBytes[0x6494 ^ (int) 6218098748858328219L] = (byte)(0xfffff5eb ^ 0xa71);
    }
    
    /**
     * Decodes the Base64 input, takes its first 16 bytes as the salt and the bytes from offset 32 on as the ciphertext.
     */
    public static String decryptString(final String strToDecrypt, final String secret, final byte[] ivBytes) {
        // Empty input returns at once without touching Base64 or the cipher.
        if (strToDecrypt.isEmpty()) return "";
        try {
            final byte[] combined = Base64.getDecoder().decode(strToDecrypt);
            final byte[] salt = new byte[0x6ccf ^ 0x6cdf];
            salt[0x6369 ^ (int) -9033938247952080018L] = (byte) 0;
            salt[0x6172 ^ 0x617c] = (byte) 0;
            salt[0x1f94 ^ 0x1f95] = (byte) 0;
            salt[0x6e43 ^ (int) -8381563025273885108L] = (byte) 0;
            salt[0x4dd8 ^ (int) 256733203421744603L] = (byte) 0;
            salt[(int) -8878322911279031498L ^ 0x5b3b] = (byte) 0;
            salt[(int) -6871184560990700251L ^ 0x3d27] = (byte) 0;
            salt[0x7f6a ^ (int) 284706222341390179L] = (byte) 0;
            salt[0x5e19 ^ (int) -4873880289945821667L] = (byte) 0;
            salt[(int) 1891553624937490751L ^ 0x693f] = (byte) 0;
            salt[0x3e1c ^ (int) -6611947048038023664L] = (byte) 0;
            salt[0x4e9f ^ (int) 990276096744246932L] = (byte) 0;
            salt[(int) -240406443591714893L ^ 0x37b5] = (byte) 0;
            salt[(int) -6253068935223023847L ^ 0x6711] = (byte) 0;
            salt[(int) 4883255958739907117L ^ 0x7227] = (byte) 0;
            // The ciphertext buffer is the decoded length minus a fixed header size; input shorter
            // than that header gives a negative size and throws, which the catch below rethrows.
            final byte[] encrypted = new byte[combined.length - (0x174e ^ 0x176e)];
            // Copies the leading bytes of the decoded input into the salt array, overwriting the
            // zeros set just above.
            System.arraycopy(combined, 0x56eb ^ 0x56eb, salt, 0x1cf7 ^ (int) 3805083686995500279L, 0x5620 ^ (int) -9104792422218443216L);
            System.arraycopy(combined, 0x8c5 ^ (int) -4493810735477946139L, encrypted, 0x5963 ^ 0x5963, combined.length - ((int) -2551564410409702975L ^ 0x29e1));
            // The secret, salt, iteration count and key length together fix the derived key, so
            // the same inputs always produce the same AES key.
            final PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt, 0x202d ^ (int) -5579872587267168402L, (int) 2861477301890063736L ^ 0x1c78);
            final byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            final SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            final Cipher cipher = Cipher.getInstance("");
            // The IV comes from the caller, so every string decrypted with the same array shares
            // one IV.
            cipher.init(0x1f7c ^ (int) -567979394484658306L, key, new IvParameterSpec(ivBytes));
            final byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "");
        }
        catch (Throwable e) {
            // Wraps nothing: the original throwable, checked or not, leaves this method as is; the
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }
    
    public static void initLabelTexts() {
        // Sized from a constant; every slot read by draw and by the frame initializer must be
        // written below, or that read would see null.
        HudLabel.labelTexts = new String[0x4ac6 ^ 0x4acc];
        // Each entry is decrypted with the shared ivBytes, which is why initIvBytes must run
        // first.
        HudLabel.labelTexts[(int) 8932918594220613782L ^ 0x609f] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[(int) 4520369730904664682L ^ 0x2a6e] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[0x7354 ^ 0x735c] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[(int) 1180798165935201128L ^ 0x1b6e] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[0x7fbb ^ 0x7fbb] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[0x3ae5 ^ (int) 1247388343914740452L] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[(int) 7753924791291095170L ^ 0x2881] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[0x5783 ^ (int) -5991103061475436668L] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[0x8ee ^ 0x8eb] = decryptString("", "", HudLabel.ivBytes);
        HudLabel.labelTexts[0x3a05 ^ 0x3a07] = decryptString("", "", HudLabel.ivBytes);
    }
    
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat a checked throwable as type T, so the
        // declared RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
