/*
 * A square 88-by-88 HUD button that draws a background, the current item's icon and name, and a
 * cooldown overlay. A click sends request code 3 once no cooldown remains. Texture names come from
 * a string table decrypted once in the static initializer, with the byte table as the
 * initialization vector. The cooldown is read from shared PhysicsWorld fields on each draw and
 * click, so the button keeps no timer of its own.
 */
package com.a.c.f.e.a.a;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.EncryptedPrefs;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.j.Item;
import com.app.client.net.NetClient;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Square button that draws an item icon with a cooldown overlay; a click sends a request once the
 * cooldown has passed.
 */
public final class ReportButton extends ThemedButton {
    /**
     * Sixteen bytes, one AES block, passed as the initialization vector to every call made by
     * initDecryptedStrings.
     */
    public static byte[] encryptedBytes;
    /**
     * Slot 2 names the cooldown texture and slot 3 the background texture used by draw.
     */
    public static String[] decryptedStrings;

    public static void initEncryptedBytes() {
        encryptedBytes = new byte[16];
        encryptedBytes[0] = 0x69;
        encryptedBytes[1] = 0x02;
        encryptedBytes[2] = 0x58;
        encryptedBytes[3] = 0x2E;
        encryptedBytes[4] = 0x1C;
        encryptedBytes[5] = 0x5D;
        encryptedBytes[6] = 0x48;
        encryptedBytes[7] = 0x40;
        encryptedBytes[8] = 0x6F;
        encryptedBytes[9] = 0x18;
        encryptedBytes[10] = 0x5F;
        encryptedBytes[11] = (byte) 0xBF;
        encryptedBytes[12] = 0x03;
        encryptedBytes[13] = 0x56;
        encryptedBytes[14] = 0x3F;
        encryptedBytes[15] = 0x23;
    }

    /**
     * Decodes the Base64 input, takes its first 16 bytes as the salt, skips the next 16, and
     * deciphers everything from byte 32 onward. An empty input returns an empty string without
     * touching the cipher.
     */
    public static String decryptStrings(String ciphertext64, String password, byte[] iv) {
        if (ciphertext64.isEmpty()) return "";
        try {
            byte[] ciphertextWithTag = Base64.getDecoder().decode(ciphertext64);
            // Filled from the first 16 bytes of the decoded input below.
            byte[] saltBytes = new byte[16];
            // A decoded input shorter than 32 bytes makes this length negative, and the exception
            // is rethrown from the catch below.
            byte[] ciphertext = new byte[ciphertextWithTag.length - 32];
            System.arraycopy(ciphertextWithTag, 0, saltBytes, 0, 16);
            System.arraycopy(ciphertextWithTag, 32, ciphertext, 0, ciphertextWithTag.length - 32);

            // Derives a 256-bit key over 1205 iterations; any change to salt, password or count
            // gives a different key.
            PBEKeySpec pbeSpec =
                            new PBEKeySpec(
                                            password.toCharArray(),
                                            saltBytes,
                                            1205,
                                            256);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(pbeSpec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The IV is the caller's array, not part of the decoded input.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

            byte[] plaintext = cipher.doFinal(ciphertext);
            return new String(plaintext, "");
        } catch (Throwable e) {
            // Any failure, checked or not, propagates unwrapped; the throw ends this branch
            // without a return value.
            throw rethrow(e);
        }
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[4];
        decryptedStrings[1] = decryptStrings(
                "",
                "",
                encryptedBytes);
        decryptedStrings[2] = decryptStrings(
                "",
                "",
                encryptedBytes);
        decryptedStrings[0] = decryptStrings(
                "",
                "",
                encryptedBytes);
        decryptedStrings[3] = decryptStrings(
                "",
                "",
                encryptedBytes);
    }

    static {
        // The byte table must be filled first because each decryption takes it as the IV; with the
        // calls reversed, null would be passed.
        initEncryptedBytes();
        initDecryptedStrings();
    }

    private Sprite cooldown;
    private Item item;

    public ReportButton(SpriteRenderer skin) {
        super(skin);
        setSize(88f, 88f);
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(WorldConstants.scaledWidth - 753, 25f, Align.bottomRight);
        } else {
            setPosition(WorldConstants.scaledWidth - 863, 25f, Align.bottomRight);
        }
        addListener(
                new ClickListener() {
                    @Override
                    public final void clicked(InputEvent event, float x, float y) {
                        onReportClicked();
                    }
                });

        cooldown =
                new Sprite(
                                TextureLoader.load(
                                                decryptedStrings[2]));
        // The overlay sprite is tinted black once here, and draw does not recolor it.
        cooldown.setColor(Color.BLACK);
    }

    public final void onReportClicked() {
        // remainingSeconds clamps at zero, so the request goes out only after the cooldown has
        // fully elapsed. Earlier clicks are dropped, not queued.
        if (remainingSeconds() > 0f) {
            // Still on cooldown.
            return;
        }
        NetClient.getInstance()
                .sendCode(3);
    }

    public final void setItem(Item item) {
        this.item = item;
    }

    /**
     * Sends the stored preference key with the same id 3 that onReportClicked sends; it needs no
     * button instance.
     */
    public static void sendPrefPair() {
        NetClient.getInstance()
                .sendIdPair(
                                EncryptedPrefs.prefKey,
                                3);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // While this flag is set nothing is drawn, the overlay included.
        if (EncryptedPrefs.hidden) {
            return;
        }

        // The pressed tint stays on the renderer through the background, icon and name until
        // resetColor below.
        if (isPressed()) {
            renderer.setColor(Color.LIGHT_GRAY);
        }
        renderer.drawTexture(
                TextureLoader.load(decryptedStrings[3]),
                getX(),
                getY(),
                getWidth(),
                getHeight(),
                Anchor.BOTTOM_LEFT);

        if (item != null && item.definition != null) {
            renderer.draw(
                    TextureLoader.load(item.definition.iconName),
                    getX() + getWidth() / 2f,
                    getY() + getHeight() / 2f,
                    Anchor.CENTER);
            renderer.drawText(
                    FontRegistry.bodyFont,
                    "" + item.name,
                    getX() + getWidth() / 2f,
                    getY() + 10f,
                    Anchor.CENTER,
                    20f,
                    Color.WHITE);
        }

        // Resetting here keeps the pressed tint off the overlay and off widgets drawn later.
        renderer.resetColor();

        // With 3000 of 4000 ms left, the fraction is 0.75 and the overlay's last argument is 270.
        // At zero the overlay is skipped.
        float remaining = remainingSeconds();
        if (remaining != 0f && item != null && item.definition != null) {
            renderer.draw(
                    cooldown,
                    getX(),
                    getY(),
                    getWidth(),
                    getHeight(),
                    Anchor.BOTTOM_LEFT,
                    360f * remaining);
        }
    }

    /**
     * Returns the fraction of the cooldown left, not seconds. For start 1000, duration 4000 and
     * now 3000, 2000 ms remain and the result is 0.5. Past the end it returns 0.
     */
    private static float remainingSeconds() {
        long remainingMillis = PhysicsWorld.cooldownStart + PhysicsWorld.cooldownDuration - System.currentTimeMillis();
        if (remainingMillis < 0L) {
            remainingMillis = 0L;
        }
        return (float) remainingMillis / PhysicsWorld.cooldownDuration;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
