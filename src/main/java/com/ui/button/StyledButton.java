/*
 * A button whose background is a sprite, tinted gray while pressed, with a white caption centered
 * near the middle. The sprite path sits in a static string table that is decrypted once, when the
 * class initializes. That happens before any constructor runs, so the table is filled before an
 * instance loads its sprite.
 */
package com.ui.button;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StyledButton extends ContrastTextButton {
    private Actor panel;
    /**
     * This instance initializer reads strings[1]. It works only because the static block below has
     * already filled the table when the class was initialized.
     */
    private TextureRegion sprite = TextureLoader.load(strings[1]);

    public StyledButton(Actor panel, String text, SpriteRenderer renderer) {
        super(text, renderer);
        this.panel = panel;
    }

    @Override protected final void drawBackground() {
        // The gray tint applies only to the next draw. Without the reset after it, later draws by
        // the shared renderer would stay gray.
        if (isPressed()) renderer.setColor(Color.GRAY);
        renderer.draw(sprite, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    @Override protected final void drawContrastCaption() {
        // Dividing by 2.05 and 1.8 moves the center away from the exact middle. For a 205 by 180
        // button, the caption centers at x+100 and y+100, rather than at x+102.5 and y+90.
        renderer.drawText(FontRegistry.bodyFont, caption, getX() + getWidth() / 2.05F,
            getY() + getHeight() / 1.8F, Anchor.CENTER, 22.0F, Color.WHITE);
    }

    public static String[] strings;
    public static byte[] cipherIv;

    static {
        // The order matters: decrypt reads cipherIv, so the IV must exist before initStrings runs.
        initCipherIv();
        initStrings();
    }

    public static void initCipherIv() {
        // Each entry of the array is set on its own, and this array is then passed as the IV to
        // every decrypt call.
        cipherIv = new byte[(int) 3247614176268399121L ^ 0x3201];
        cipherIv[0x7142 ^ 0x714d] = (byte) ((int) -2651173794449708833L ^ 0xffffd721);
        cipherIv[0x7cf8 ^ 0x7cfb] = (byte) ((int) -8400541777085333017L ^ 0xfffffe4b);
        cipherIv[(int) 210067696555917373L ^ 0x3b] = (byte) (0x15a7 ^ 0x159b);
        cipherIv[0x4636 ^ (int) 377433239117121086L] = (byte) (0x6d38
                ^ (int) 6605878173349473569L);
        cipherIv[0x19bf ^ (int) 8702833287753636280L] = (byte) (0x141d ^ 0x1475);
        cipherIv[0x45ee ^ (int) 7098370932036617711L] = (byte) (0x23a6
                ^ (int) 628044288780936148L);
        cipherIv[(int) 7546410482857422074L ^ 0x2cf8] = (byte) (0xffff98ed
                ^ (int) -3265883360827775220L);
        cipherIv[0x76fb ^ (int) -4074347710906337537L] = (byte) (0xffffa778
                ^ (int) -1776006076823480145L);
        cipherIv[(int) 8771144965934825235L ^ 0x3f1d] = (byte) (0x1126 ^ 0x112e);
        cipherIv[0x155f ^ 0x155a] = (byte) (0x37ee ^ 0x37bb);
        cipherIv[0x23a3 ^ 0x23af] = (byte) (0x2823 ^ (int) -2116549824655382509L);
        cipherIv[0x46e3 ^ (int) -671498182311524637L] = (byte) (0x6cc8
                ^ (int) 2238288787169897619L);
        cipherIv[0x5a9e ^ (int) -3446291443461629293L] = (byte) ((int) -9005834576127305696L
                ^ 0x5804);
        cipherIv[0x377c ^ (int) 5038106005255239542L] = (byte) ((int) -2705438683305052758L
                ^ 0xffff8a4f);
        cipherIv[0x470c ^ 0x4707] = (byte) ((int) 5476865639282901054L ^ 0x58);
        cipherIv[(int) 5173240004398298218L ^ 0x3463] = (byte) (0x4190
                ^ (int) -5675841690171063888L);
    }

    // Input layout: 16-byte salt, 16 unused bytes, then the ciphertext.
    public static String decrypt(String data, String key, byte[] iv) {
        // Empty input returns at once, with no Base64 or cipher work.
        if (data.isEmpty()) return "";
        try {
            byte[] encryptedData = Base64.getDecoder().decode(data);
            int saltSize = 16;
            byte[] salt = new byte[saltSize];
            int headerSize = 32;
            // Decoded input shorter than the header gives a negative array size. That exception is
            // rethrown unchecked.
            byte[] encryptedBytes = new byte[encryptedData.length - headerSize];
            System.arraycopy(encryptedData, 0, salt, 0, saltSize);
            // For a 48-byte decoded input, the salt is bytes 0 to 15 and the ciphertext is bytes
            // 32 to 47, so 16 bytes.
            System.arraycopy(encryptedData, headerSize, encryptedBytes, 0, encryptedData.length - headerSize);

            // The key is derived from the password and salt with 1237 iterations, at 256 bits, so
            // a 32-byte AES key.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1237, 256);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = secretKeyFactory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] decryptedData = cipher.doFinal(encryptedBytes);
            return new String(decryptedData, "");
        } catch (Throwable e) { throw rethrow(e); }
    }

    public static void initStrings() {
        strings = new String[2];
        // Index 1 is filled first, though both entries are ready before any instance reads them.
        strings[1] = decrypt(
            "",
            "",
            cipherIv
        );
        strings[0] = decrypt(
            "",
            "",
            cipherIv
        );
    }

    /**
     * The unchecked cast lets checked exceptions pass through without being declared. The
     * RuntimeException return type exists only so callers can write throw rethrow(e); the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T)e; }

}
