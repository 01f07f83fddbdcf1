/*
 * Draws an inventory text button as a sprite background with a centred white caption, and tints
 * the sprite gray while the button is pressed. The sprite's cache key is built from entries of the
 * static strings table. A static initializer fills that table when the class loads: it first
 * builds the encryptedData byte table, then fills each string slot by calling decrypt with that
 * table as the IV. decrypt splits its Base64 input into a salt prefix and a ciphertext remainder,
 * derives an AES key from the password and salt, and returns the decrypted text.
 */
package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Anchor;
import com.badlogic.gdx.Gdx;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class TintedButton extends ContrastTextButton {
    /**
     * Interned once per instance from three entries of the strings table; the static initializer
     * has always run before any constructor, so the table is already filled here.
     */
    private CacheKey sprite = CacheKey.intern(strings[0x2e9c ^ (int) 7631887423038828191L],
            strings[(int) -7108755875195502811L ^ 0x3f21],
            strings[(int) -1937821520910863125L ^ 0x34ee], false);
    private InventoryScreen screen;

    TintedButton(InventoryScreen screen, String text, SpriteRenderer spriteRenderer) {
        super(text, spriteRenderer);
        this.screen = screen;
    }

    @Override
    protected final void drawBackground() {
        // Gray is set only while pressed; resetColor after the draw restores the renderer's colour
        // so later draws are not tinted.
        if (isPressed()) {
            this.renderer.setColor(Color.GRAY);
        } else {
            // Reads the input state; the value is not used.
            boolean pressed = Gdx.input.isTouched();
        }
        // Bottom-left anchoring lets the actor's x/y origin and its width and height map straight
        // onto the sprite's bounds.
        this.renderer.draw(this.sprite, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        this.renderer.resetColor();
        this.renderer.flush();
    }

    @Override
    protected final void drawContrastCaption() {
        // The anchor point is the actor's centre (origin plus half the width and height), and
        // CENTER anchoring keeps the caption centred on the button at any size.
        this.renderer.drawText(FontRegistry.bodyFont, getCaption(), getX() + getWidth() / 2.0F, getY() + getHeight() / 2.0F, Anchor.CENTER, 24.0F, Color.WHITE);
    }


    /**
     * Filled by initEncryptedData and passed as the IV to every decrypt call in initStrings.
     */
    public static byte[] encryptedData;

    public static String[] strings;

    static {
        // Order matters: initStrings passes encryptedData as the IV, so running it first would
        // hand decrypt a null array.
        initEncryptedData();
        initStrings();
    }

    /**
     * Allocates the table and sets each slot to a value that is fixed when the class is compiled.
     */
    public static void initEncryptedData() {
        encryptedData = new byte[(int) -2631106534716733268L ^ 0x8bc];
        encryptedData[0x6c4c ^ (int) 1180952063203372110L] = (byte) ((int) -677138079961566554L ^ 0x32f5);
        encryptedData[(int) 9033909926937780992L ^ 0x6304] = (byte) (0xffff9ab4 ^ 0x652e);
        encryptedData[0x1c0f ^ (int) -1683830250380715005L] = (byte) (0xffffa033 ^ 0x5fbb);
        encryptedData[(int) -2430904614262907807L ^ 0x5c6e] = (byte) ((int) -8624925694855477962L ^ 0xfffffa9b);
        encryptedData[0x6240 ^ 0x6248] = (byte) ((int) 5752847773728785730L ^ 0x457c);
        encryptedData[0x4d0e ^ (int) 6738915966459071755L] = (byte) ((int) -2432676189488268117L ^ 0xffffc340);
        encryptedData[(int) 7305007533838595697L ^ 0x7670] = (byte) (0xffffffbf ^ (int) -5059429706131046313L);
        encryptedData[0x7f4b ^ (int) 7372796694888480582L] = (byte) (0xffff8f86 ^ 0x7058);
        encryptedData[0x3781 ^ (int) -7728267373924305022L] = (byte) ((int) -6664585840800288482L ^ 0xffffcee3);
        encryptedData[0x2b72 ^ 0x2b78] = (byte) (0x7fa4 ^ (int) -1858100867698229318L);
        encryptedData[0x49f3 ^ (int) 5553267854733756916L] = (byte) ((int) -4484057002187667068L ^ 0xffffb63f);
        encryptedData[0x785c ^ (int) 6664641112734464090L] = (byte) ((int) 8584993893550934402L ^ 0xffffb631);
        encryptedData[0x2f9b ^ (int) 6026721568858582930L] = (byte) ((int) -4732840276979081561L ^ 0xffffe14b);
        encryptedData[0x6969 ^ (int) 3578758615806273897L] = (byte) ((int) -5626594641672399031L ^ 0x1753);
        encryptedData[0x4c77 ^ 0x4c7c] = (byte) (0xffffb77f ^ (int) -4160085544581183264L);
        encryptedData[0x63f8 ^ 0x63f6] = (byte) (0xffff955a ^ 0x6ace);
    }

    // Derives an AES key from the password and decrypts the Base64 payload.
    public static String decrypt(String data, String password, byte[] iv) {
        // Empty input returns before any Base64 or cipher work is done.
        if (data.isEmpty()) return "";
        try {
            // The decoded bytes start with a fixed-length salt prefix, and the rest is ciphertext.
            byte[] decoded = Base64.getDecoder().decode(data);
            // key-derivation salt
            byte[] salt = new byte[(int) -3812046619256263631L ^ 0x6c21];
            salt[0x6890 ^ 0x6891] = (byte) 0x00;
            salt[0x4fb6 ^ 0x4fb4] = (byte) 0x00;
            salt[0x56bf ^ (int) 6301872000067458748L] = (byte) 0x00;
            salt[0x2012 ^ 0x201c] = (byte) 0x00;
            salt[(int) -729234710412102834L ^ 0x7347] = (byte) 0x00;
            salt[0x2ab2 ^ 0x2ab5] = (byte) 0x00;
            salt[0x6627 ^ 0x662c] = (byte) 0x00;
            salt[0x7c8d ^ (int) 6562438844052962439L] = (byte) 0x00;
            salt[0x4861 ^ (int) 3133863775615076462L] = (byte) 0x00;
            salt[0x4ce8 ^ (int) -7499915142595851032L] = (byte) 0x00;
            salt[0x6809 ^ (int) 9017724329797904385L] = (byte) 0x00;
            salt[0x5968 ^ (int) 4483294774341687660L] = (byte) 0x00;
            salt[0x2884 ^ 0x2882] = (byte) 0x00;
            salt[0x33c3 ^ 0x33ce] = (byte) 0x00;
            salt[0x5335 ^ (int) -1976018932816915664L] = (byte) 0x00;
            // The size is the decoded length minus the fixed prefix length; a shorter input gives
            // a negative size, and the resulting NegativeArraySizeException is rethrown by the
            // catch.
            byte[] cipherText = new byte[decoded.length - ((int) 3019931800924350957L ^ 0x69cd)];
            System.arraycopy(decoded, 0x56f ^ (int) 1801111736921621871L, salt, (int) 188818891319821119L ^ 0x433f, 0x43bc ^ 0x43ac);
            System.arraycopy(decoded, (int) 2529343881707789334L ^ 0x1c36, cipherText, 0x67a2 ^ 0x67a2, decoded.length - (0x735d ^ 0x737d));
            // PBEKeySpec takes the password characters, the salt, an iteration count and a key
            // length in bits.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) 2515124181293599235L ^ 0xd24, 0x3bc0 ^ (int) -4513070726042862912L);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            // The derived bytes are wrapped as an AES key for the cipher.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The first argument selects the cipher mode; the IV is the caller's array, so its
            // length must fit the cipher.
            cipher.init(0x7945 ^ (int) -5428049341644244665L, secretKeySpec, new IvParameterSpec(iv));
            // The whole ciphertext is processed in one call, so any failure surfaces here as an
            // exception.
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable throwable) {
            // Any failure, checked or unchecked, leaves as the original throwable without being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static void initStrings() {
        // Slots not assigned below stay null.
        strings = new String[(int) -6350822876211299375L ^ 0x3bd7];
        // Every slot is filled by the same call pattern, with the shared encryptedData array as
        // the IV.
        strings[0x45b6 ^ 0x45b3] = decrypt("", "", encryptedData);
        strings[(int) -2850905935675632635L ^ 0x5401] = decrypt("", "", encryptedData);
        strings[0x191b ^ 0x1918] = decrypt("", "", encryptedData);
        strings[0xfef ^ (int) -3921767451527737362L] = decrypt("", "", encryptedData);
        strings[(int) 6084676826758649684L ^ 0x1754] = decrypt("", "", encryptedData);
        strings[0x7684 ^ (int) -664277143991060858L] = decrypt("", "", encryptedData);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
