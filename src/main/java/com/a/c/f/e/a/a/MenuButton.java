/*
 * Shows a fixed-size square button that draws one texture and, when clicked, calls trigger on the
 * shared PacketSender instance. The texture name comes from a static string table. The class's
 * static initializer fills that table by decrypting entries, using the static byte array as the
 * IV, so the byte array has to be built first. The constructor places the button at an offset from
 * the right edge of the scaled world width, and that offset differs on iOS. Drawing tints the
 * renderer while the button is pressed and then resets the colour.
 */
package com.a.c.f.e.a.a;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.game.core.net.PacketSender;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class MenuButton extends ThemedButton {

    static {
        // initDecodedStrings passes cipherData as the IV, so swapping these two calls would hand
        // the decryption a null array.
        MenuButton.initCipherData();
        MenuButton.initDecodedStrings();
    }

    public MenuButton(SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        this.setSize(80.0f, 80.0f);
        // Only iOS takes the second branch. Both branches subtract an offset from the scaled width
        // and keep y at 468. The third argument to setPosition also changes between the branches.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            this.setPosition(WorldConstants.scaledWidth - (0x4b1c ^ (int) -2091127144431203494L), 468.0f, 0x6d8a ^ 0x6d9e);
        } else {
            this.setPosition(WorldConstants.scaledWidth - ((int) -7043090841761449149L ^ 0x7bf7), 468.0f,
                (int) -6095519806704838749L ^ 0x17b7);
        }
        this.addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent inputEvent, float f, float f2) {
                // A click sends nothing of its own: it only fires trigger on the shared sender.
                PacketSender.getInstance().trigger();
            }
        });
    }

    @Override
    public final void draw(Batch batch, float f) {
        // The tint is set only while the button is pressed. The resetColor call after the draw
        // keeps it from leaking into later draws that share this renderer.
        if (this.isPressed()) {
            renderer.setColor(Color.LIGHT_GRAY);
        }
        // The texture name is read from the decoded table. Bottom-left anchoring makes getX and
        // getY the lower-left corner, so the texture fills the button's full size.
        renderer.draw(TextureLoader.load(MenuButton.decodedStrings[(int) 6441700192306620241L ^ 0x6750]), this.getX(), this.getY(), this.getWidth(),
            this.getHeight(), Anchor.BOTTOM_LEFT);
        renderer.resetColor();
    }

    /**
     * Filled by initCipherData and later used as the IV for every decryptString call in
     * initDecodedStrings.
     */
    public static byte[] cipherData;
    public static String[] decodedStrings;

    /**
     * Allocates the array, then sets each entry at a computed index to a computed byte. Every
     * index and value is fixed, so the result is the same on every run.
     */
    public static void initCipherData() {
        cipherData = new byte[(int) 7608695321194933308L ^ 0x2c2c];
        cipherData[0x65cf ^ (int) 8294543139566282181L] = (byte) (0x7dc1 ^ (int) -4264256952688673303L);
        cipherData[(int) -2707403965850441207L ^ 0x2a0f] = (byte) (0xfffffdc9 ^ 0x241);
        cipherData[0x7f79 ^ 0x7f75] = (byte) (0xffffe6dc ^ (int) -8590209482791839465L);
        cipherData[0x6877 ^ (int) -5176235409079768961L] = (byte) (0xffffc5d7 ^ 0x3a38);
        cipherData[0x271a ^ 0x271a] = (byte) ((int) 3699148541977956039L ^ 0xeac);
        cipherData[0x3380 ^ (int) -5099020499917196414L] = (byte) (0x3666 ^ 0x3623);
        cipherData[0x7984 ^ (int) 223603964594125199L] = (byte) (0x43d9 ^ 0x43cf);
        cipherData[0x3a0 ^ 0x3a9] = (byte) ((int) -461824179637838372L ^ 0xffffe277);
        cipherData[(int) 3188677754564395951L ^ 0x43a2] = (byte) (0x3d28 ^ (int) -8026261761223017167L);
        cipherData[(int) 1895010017048819829L ^ 0x7872] = (byte) (0x968 ^ (int) -9090031968241841830L);
        cipherData[0x1b36 ^ (int) -7360662304175678663L] = (byte) (0xffffe0e8 ^ (int) -2341463827289202822L);
        cipherData[0x5698 ^ 0x569b] = (byte) (0x68ac ^ (int) -7929850109183891267L);
        cipherData[0x41dc ^ (int) -752551473681776174L] = (byte) (0xffffa21d ^ (int) 8698503514042686966L);
        cipherData[(int) -8188179283798100252L ^ 0x76e5] = (byte) ((int) -722857087704483422L ^ 0xffffc60f);
        cipherData[0x5e ^ (int) -6298532474016235430L] = (byte) (0x31b4 ^ (int) -7598349732821323285L);
        cipherData[(int) -5394646710968378707L ^ 0x1aa8] = (byte) (0xfffff664 ^ (int) 4364089829646928360L);
    }

    // Derives an AES key from the password and decrypts the Base64 input with the given IV.
    public static String decryptString(String data, String password, byte[] iv) {
        // Empty input returns at once, before any Base64 or cipher work.
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            final byte[] salt = new byte[0x4a0a ^ 0x4a1a]; // placeholder salt
            // The decoded bytes are split into a leading salt block and the remaining ciphertext.
            // Input shorter than the subtracted length gives a negative array size, which throws
            // and goes through sneakyThrow.
            final byte[] cipherText = new byte[decoded.length - (0x3ec7 ^ (int) -7168176923829322009L)];
            System.arraycopy(decoded, 0x5880 ^ (int) -4815183407157847936L, salt, 0x2376 ^ (int) 4669318281901908854L,
                0x7416 ^ (int) 8403518133586916358L);
            System.arraycopy(decoded, 0x1c8e ^ 0x1cae, cipherText, 0x1eaa ^ (int) -8202366582979027286L, decoded.length - (0x2a45 ^ (int) 8398431938825693797L));
            // The spec combines the password characters, the salt, an iteration count and a key
            // length in bits. The factory turns this into raw key bytes, which are wrapped as an
            // AES key.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 0x5e47 ^ (int) 8278837462072056233L, 0x1cbc ^ (int) -4617715963532403268L);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded(),
                "AES");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(0x1083 ^ (int) -7636851138217635711L, secretKeySpec, new IvParameterSpec(iv));
            return new String(cipher.doFinal(cipherText), "");
        }
        catch (Throwable t) {
            // Any failure, including checked crypto and encoding exceptions, is rethrown unchanged
            // without being wrapped.
            throw sneakyThrow(t);
        }
    }

    public static void initDecodedStrings() {
        // Only two indices of the table are assigned here, each from its own decryptString call.
        decodedStrings = new String[0x4863 ^ 0x4861];
        MenuButton.decodedStrings[0x4324 ^ 0x4325] = decryptString("", "", MenuButton.cipherData);
        MenuButton.decodedStrings[0x6efd ^ 0x6efd] = decryptString("", "", MenuButton.cipherData);
    }

    /**
     * The unchecked cast to T is erased, so a checked exception passes through without being
     * declared. The RuntimeException return type lets callers write throw, which makes the
     * compiler treat the catch path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
