/*
 * Draws a vertical gauge for the client's global bar queue beneath the actor's own sprite content.
 * Each frame, draw reads the queue size and entry times from GameClient.bars. It paints a track
 * sized to the queue, then a fill scaled by the time elapsed between two entries. Both textures
 * come from a string table that the static initializer fills by decrypting with a shared 16-byte
 * IV.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.game.client.GameClient;
import com.game.client.model.bars.entries.BarEntry;
import com.a.a.c.NinePatchCache;
import com.a.a.c.Palette;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ProgressBarActor extends SpriteActor {
    /**
     * Instance field initializers run after the static block, so decryptedStrings is already
     * filled here.
     */
    private NinePatchCache spriteRenderer = NinePatchCache.get(decryptedStrings[2], 10);
    private TextureRegion textureFactory = TextureLoader.load(decryptedStrings[3]);
    private BarPanel.BarRegistry host;
    public static byte[] cipherBytes;
    public static String[] decryptedStrings;

    static {
        // The IV must exist before decryption runs, or decryptString would receive a null IV.
        initCipherBytes();
        initDecryptedStrings();
    }

    ProgressBarActor(BarPanel.BarRegistry host, SpriteRenderer context) {
        super(context);
        this.host = host;
    }

    @Override
    public final void draw(Batch b, float parentAlpha) {
        int n;
        // An empty queue draws no gauge, only the actor's own content.
        if ((n = GameClient.bars.queue.size) > 0) {
            final float x = this.getX() + 225.0f;
            final float y = this.getY() + 52.0f;
            // Height grows by 120 for each entry after the first, so three entries give 240 and
            // one gives 0.
            final float height = (n - 1) * 120.0f;
            this.renderer.draw(this.spriteRenderer, x, y, 24.0f, height, Palette.DEFAULT);
            final BarEntry bar = GameClient.bars.queue.first();
            final BarEntry peek = GameClient.bars.queue.peek();
            if (bar != null && peek != null) {
                final float time = bar.time;
                final float time2 = peek.time;
                float min = 0.0f;
                // Clamped fraction of the span between the two times: times 10 and 20 with
                // bars.time 15 give 0.5. If the second time is not later, the fill stays empty and
                // no division by a zero or negative span happens.
                if (time2 > time) {
                    min = Math.min(1.0f, Math.max(0.0f, (GameClient.bars.time - time) / (time2 - time)));
                }
                final float filled = height * min;
                // The fill is anchored at the top of the track: with height 240 and fraction 0.5
                // it covers y+120 to y+240, inset 2 within the 24-wide track.
                this.renderer.draw(this.textureFactory, x + 2.0f, y + (height - filled), 20.0f, filled, Palette.DEFAULT);
            }
        }
        // Drawn last, so the actor's own sprite sits on top of the gauge.
        super.draw(b, parentAlpha);
    }

    /**
     * Each index from 0 to 15 is assigned exactly once.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[10] = -71;
        cipherBytes[14] = 103;
        cipherBytes[6] = 105;
        cipherBytes[2] = 82;
        cipherBytes[7] = -82;
        cipherBytes[15] = 83;
        cipherBytes[12] = 4;
        cipherBytes[3] = -78;
        cipherBytes[4] = -35;
        cipherBytes[13] = 35;
        cipherBytes[9] = -103;
        cipherBytes[1] = 101;
        cipherBytes[8] = -36;
        cipherBytes[0] = 8;
        cipherBytes[11] = -116;
        cipherBytes[5] = 83;
    }

    public static String decryptString(String encryptedData, String key, byte[] iv) {
        // Empty input returns an empty string without touching the cipher.
        if (encryptedData.isEmpty()) return "";
        try {
            final byte[] decode = Base64.getDecoder().decode(encryptedData);
            final byte[] array = "SALT_PLACEHOLDER".getBytes();
            // Decoded input shorter than 32 bytes gives a negative size and throws.
            final byte[] dst = new byte[decode.length - 32];
            // Layout: 16-byte salt, 16 skipped bytes, then the ciphertext
            System.arraycopy(decode, 0, array, 0, 16);
            System.arraycopy(decode, 32, dst, 0, decode.length - 32);
            // The key is derived from the password and the 16-byte salt with 1449 iterations and a
            // 256-bit length.
            final PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), array, 1449, 256);
            final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            final SecretKeySpec key2 = new SecretKeySpec(encoded, "AES");
            final Cipher instance = Cipher.getInstance("");
            instance.init(2, key2, new IvParameterSpec(iv));
            return new String(instance.doFinal(dst), "");
        } catch (Throwable t) {
            // Rethrows the original exception unchanged, even when it is checked.
            throw rethrow(t);
        }
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[4];
        decryptedStrings[3] = decryptString("", "", ProgressBarActor.cipherBytes);
        decryptedStrings[2] = decryptString("", "", ProgressBarActor.cipherBytes);
        decryptedStrings[0] = decryptString("", "", ProgressBarActor.cipherBytes);
        decryptedStrings[1] = decryptString("", "", ProgressBarActor.cipherBytes);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so a checked Throwable escapes undeclared.
        throw (T) t;
    }
}
