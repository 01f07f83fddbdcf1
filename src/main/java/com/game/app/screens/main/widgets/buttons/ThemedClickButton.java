/*
 * Draws a fixed-size themed button that tints itself light gray while pressed, labels it with
 * shared button text, and switches the game to its game screen when clicked. The sprite key it
 * draws with is built from strings prepared once at class load: the static block fills a byte
 * array, then decrypts each string entry using that array as the IV. Class initialization finishes
 * before any instance exists, so the field initializers can read those strings.
 */
package com.game.app.screens.main.widgets.buttons;

import com.game.client.MainGame;
import com.app.ui.fonts.FontRegistry;
import com.a.c.PhysicsWorld;
import com.game.core.WorldConstants;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ThemedClickButton extends ThemedButton {

    /**
     * Interned from three decoded strings and a flag; this is the sprite drawn as the button
     * background in draw.
     */
    private CacheKey rowPool = CacheKey.intern(decodedStrings[(int) -216816357193279196L ^ 0x1927],
        decodedStrings[(int) -7722153896000347203L ^ 0x23b9],
        decodedStrings[0x4df2 ^ (int) 1711139220111773175L], ((int) -7559171479233879600L ^ 0x21d0) != 0);

    public ThemedClickButton(SpriteRenderer renderer) {
        super(renderer);
        setSize(308, 63);

        // iOS and other platforms get different offsets from the right and top edges of the scaled
        // world and a different alignment argument; size stays the same on both.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(
                WorldConstants.scaledWidth - (0xa6d ^ 0xb66), WorldConstants.scaledHeight - (0xf60 ^ 0xf6f),
                (int) 4762799439100262417L ^ 0x3803
            );
        } else {
            setPosition(
                WorldConstants.scaledWidth - (0x624c ^ 0x630e) ,
                WorldConstants.scaledHeight -( 0x7553 ^ (int) -497994461469444787L),
                0x4308 ^ (int) -1527428015569485030L
            );
        }

        // ClickListener calls clicked only after a press and release over this actor, so a drag
        // that leaves the button does not open the game screen.
        addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                MainGame.instance.showGameScreen();
            }
        });
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // The tint set here applies to both the sprite and the text below and is cleared by
        // resetColor at the end.
        if (isPressed()) {
            renderer.setColor(com.badlogic.gdx.graphics.Color.LIGHT_GRAY);
        }

        renderer.draw(rowPool, getX(), getY(), getWidth(), getHeight(),
                Anchor.BOTTOM_LEFT);

        // With the 308 by 63 size, the label sits at 308 / 2.05 ≈ 150.2 across and 63 / 1.8 = 35
        // up, slightly left of and above the exact centre.
        renderer.drawText(FontRegistry.bodyFont, PhysicsWorld.buttonText, getX() + getWidth() / 2.05f, getY() + getHeight() / 1.8f,
                Anchor.CENTER, 24, com.badlogic.gdx.graphics.Color.WHITE);

        // Clears the pressed tint so it does not leak into whatever the shared renderer draws
        // next.
        renderer.resetColor();
    }
    public static byte[] encodedBytes;
    public static void initEncryptedBytes() {
        // Must run before initDecodedStrings, which passes this array as the IV.
        encodedBytes = new byte[0x61af ^ (int) -6901434002771516993L];
        encodedBytes[0x2244 ^ (int) 4374085524214784590L] = (byte) ((int) -859978501359373683L ^ 0xffff8d27);
        encodedBytes[0x6279 ^ 0x6277] = (byte) (0x1cfc ^ (int) 6147720736141221005L);
        encodedBytes[0xf02 ^ 0xf06] = (byte) (0x7866 ^ 0x7806);
        encodedBytes[0x7917 ^ 0x791b] = (byte) (0x52a1 ^ (int) -8913901625790147929L);
        encodedBytes[0x1e0e ^ 0x1e09] = (byte) (0x4dea ^ 0x4d99);
        encodedBytes[(int) -5739919110418965381L ^ 0x5c7b] = (byte) (0x611f ^ (int) -4508832757257838237L);
        encodedBytes[0x55f8 ^ 0x55f3] = (byte) ((int) 2703027578859443040L ^ 0xffffac98);
        encodedBytes[0x26a6 ^ (int) 6754436414898710176L] = (byte) (0xffffa003 ^ 0x5ff5);
        encodedBytes[0x565c ^ (int) -2180983825973094817L] = (byte) (0xffffde45 ^ (int) 4929665872101908947L);
        encodedBytes[(int) 3717641816456044426L ^ 0x1f8f] = (byte) ((int) 1719600228375493400L ^ 0xffff84dc);
        encodedBytes[(int) 198739801917106876L ^ 0x2abd] = (byte) ((int) 1144293057043122448L ^ 0x491d);
        encodedBytes[(int) 8529201542526416494L ^ 0x3661] = (byte) ((int) 8578636027692856031L ^ 0x32c6);
        encodedBytes[0x107c ^ 0x1071] = (byte) (0xfffff1ce ^ (int) 3652378856385416827L);
        encodedBytes[0x3dab ^ (int) 2726649873217633699L] = (byte) (0x1082 ^ 0x10d7);
        encodedBytes[(int) -1826904501592772921L ^ 0x2ec5] = (byte) (0xffffa5d3 ^ (int) 9156192430448466482L);
        encodedBytes[(int) -6107556194853843467L ^ 0xdfc] = (byte) ((int) -1888564121541017113L ^ 0xfffffe49);
    }
    public static String[] decodedStrings;
    // placeholder salt bytes
    private static final byte[] SALT_PLACEHOLDER = new byte[0x5212 ^ (int) 8699993373773156866L];
    // Decodes base64, takes the salt from the header and decrypts the rest with a PBE-derived AES key.
    public static String decryptString(String base64, String password, byte[] iv) {
        // Empty input returns at once without touching the cipher.
        if (base64.isEmpty()) return "";
        try {
            byte[] raw = java.util.Base64.getDecoder().decode(base64);
            // A fresh copy keeps the shared static array unchanged by the copy below.
            byte[] salt = SALT_PLACEHOLDER.clone();
            // Payload length is the decoded length minus the header; input shorter than the header
            // gives a negative size, and that exception reaches the caller through sneakyThrow.
            byte[] data = new byte[raw.length - (0x5d06 ^ 0x5d26)];

            // The header bytes at the front become the salt.
            System.arraycopy(raw, 0x1f54 ^ 0x1f54, salt, (int) -9217010103662666023L ^ 0x1ed9, (int) -4144009885719172964L ^ 0x688c);
            // Everything after the header is the ciphertext.
            System.arraycopy(raw, 0x5763 ^ (int) 5315720725489801027L, data, 0x1077 ^ (int) -1400158835984822153L, raw.length - (0x3285 ^ (int) 5484202813519049381L));

            // The key is derived from the password and the extracted salt with a fixed iteration
            // count and key length, then wrapped as an AES key.
            javax.crypto.spec.PBEKeySpec pbeSpec = new javax.crypto.spec.PBEKeySpec(
                    password.toCharArray(), salt, (int) 6582372818065823154L ^ 0x113d, (int) 184709616934875102L ^ 0x6ede);
            javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(pbeSpec).getEncoded();
            javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");

            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(0x69fa ^ (int) -6509089981527463432L, keySpec,
                    new javax.crypto.spec.IvParameterSpec(iv));

            return new String(cipher.doFinal(data), "");
        } catch (Throwable t) {
            // Writing throw before the call lets the compiler treat this path as ending;
            // sneakyThrow itself never returns.
            throw sneakyThrow(t);
        }
    }
    public static void initDecodedStrings() {
        // Each entry is decrypted with encodedBytes as the IV.
        decodedStrings = new String[0x4309 ^ 0x430f];
        decodedStrings[0x3941 ^ (int) 1837546429824907585L] = decryptString("","", encodedBytes);
        decodedStrings[(int) -8173419959397888320L ^ 0x4ec4] = decryptString("","", encodedBytes);
        decodedStrings[0x776e ^ 0x776c] = decryptString("","", encodedBytes);
        decodedStrings[(int) -1974535824775052492L ^ 0x335] = decryptString("","", encodedBytes);
        decodedStrings[0x18c6 ^ 0x18c3] = decryptString("","", encodedBytes);
        decodedStrings[0x13b3 ^ 0x13b0] = decryptString("","", encodedBytes);
    }
    static {
        initEncryptedBytes();
        initDecodedStrings();
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, and T is inferred as an unchecked type at the call site, so
        // checked exceptions pass through without a throws clause.
        throw (T) thrown;
    }
}
