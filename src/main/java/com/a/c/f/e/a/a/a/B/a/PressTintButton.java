/*
 * Text button whose background sprite darkens while held and whose caption is drawn in white at a
 * fixed size. The sprite key is built from strings that are decrypted once when the class loads.
 * The static block fills the shared byte array first and then decrypts each string with it as the
 * IV, so every instance field initializer can read the filled string table. Any decryption failure
 * escapes from class initialization as an unchecked throwable.
 */
package com.a.c.f.e.a.a.a.B.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class PressTintButton extends ContrastTextButton {
    /**
     * Interned for each instance from three decrypted entries and a flag; the static block has
     * already run by then, so the table it reads is filled.
     */
    private CacheKey label = CacheKey.intern(
            decryptedStrings[0x624b ^ (int)7385458121038127688L],
            decryptedStrings[0x3e8a ^ 0x3e8e],
            decryptedStrings[0x1cbb ^ (int)1713300997410921662L],
            ((int)6592098238931697315L ^ 0x7ea3) != 0
    );
    private Actor outer;
    /**
     * Shared IV passed to every decrypt call, so it must be filled before initStrings runs.
     */
    public static byte[] cipherBytes;
    /**
     * Written only by initStrings, and the slot each string lands in is fixed by the assignments
     * there.
     */
    public static String[] decryptedStrings;

    static {
        // Order matters: initStrings reads cipherBytes, so swapping these two calls would pass a
        // null array to decrypt.
        initCipherBytes();
        initStrings();
    }

    /**
     * Keeps the given actor and hands the caption text and renderer to the superclass.
     */
    PressTintButton(Actor outer, String text, SpriteRenderer spr) {
        super(text, spr);
        this.outer = outer;
    }

    @Override
    protected final void drawBackground() {
        // Darken the background while the button is held down.
        if (this.isPressed()) {
            this.renderer.setColor(Color.GRAY);
        }

        // Draws the label sprite over the button's full bounds from its bottom-left corner,
        // picking up the gray tint when pressed.
        this.renderer.draw(
            this.label,
            this.getX(),
            this.getY(),
            this.getWidth(),
            this.getHeight(),
            com.a.a.c.Anchor.BOTTOM_LEFT
        );

        // Without this reset, the gray would carry into later draws on this renderer, such as the
        // caption.
        this.renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The anchor sits a little left of center at width / 2.05 (about 48.8 on a 100-wide
        // button) and at height / 1.8 vertically (about 55.6 on 100), so the centered text is
        // offset from the exact middle.
        this.renderer.drawText(
            com.app.ui.fonts.FontRegistry.bodyFont,
            caption,
            this.getX() + this.getWidth() / 2.05f,
            this.getY() + this.getHeight() / 1.8f,
            com.a.a.c.Anchor.CENTER,
            24f,
            Color.WHITE
        );
    }

    public static void initCipherBytes() {
        // Allocates the array and then sets each index one at a time, so its length and contents
        // are fixed at class load.
        cipherBytes = new byte[0xd42 ^ (int)2542445078148812114L];

        cipherBytes[0x104d ^ (int)3745382782587637837L] = (byte)(0x37bf ^ (int)3636377723795945403L);
        cipherBytes[0x61c ^ (int)-7368769286875118054L] = (byte)(0xffffacc1 ^ (int)6792286797742232401L);
        cipherBytes[0x41e3 ^ (int)-5212322578999262746L] = (byte)(0xfffffd29 ^ 0x2d5);
        cipherBytes[0x550d ^ (int)8075406147118454017L] = (byte)(0x506c ^ 0x507e);
        cipherBytes[0x5e58 ^ (int)-2417212499041427883L] = (byte)(0xffffcc2f ^ 0x33d5);
        cipherBytes[0x5c21 ^ 0x5c20] = (byte)((int)-6930623176040775293L ^ 0xfffffe5d);
        cipherBytes[0x55f6 ^ 0x55ff] = (byte)(0xffffb358 ^ (int)8904717400868408475L);
        cipherBytes[0x61d9 ^ (int)-7672797141152013861L] = (byte)(0xfffff3fa ^ 0xc3e);
        cipherBytes[0x73cc ^ 0x73c4] = (byte)(0xffff8a88 ^ (int)2120057150783911183L);
        cipherBytes[0x3ac8 ^ 0x3ac2] = (byte)(0xffffa75b ^ (int)-6922780084721919804L);
        cipherBytes[0x5f68 ^ (int)3488024369366589283L] = (byte)(0x2e5b ^ (int)-2548609696248353228L);
        cipherBytes[0x71f7 ^ 0x71f8] = (byte)(0x4bab ^ 0x4bcb);
        cipherBytes[0x71ef ^ 0x71ec] = (byte)(0xffffb7f1 ^ (int)-8088099901486905264L);
        cipherBytes[0x432f ^ 0x4321] = (byte)(0xffff87ab ^ (int)288853288143583268L);
        cipherBytes[0x4a49 ^ (int)-7298908066097903026L] = (byte)((int)3043680075263252135L ^ 0xffffe91c);
        cipherBytes[0x3731 ^ 0x3735] = (byte)(0xffff929b ^ 0x6d0d);
    }

    // Decodes the Base64 payload, derives an AES key from the password and the embedded salt, and decrypts the rest.
    public static String decrypt(String cipherText, String key, byte[] iv) {
        // Empty input returns at once, before any Base64 decoding.
        if (cipherText.isEmpty()) return "";
        try {
            byte[] combined = Base64.getDecoder().decode(cipherText);
            // The salt starts with fixed bytes, but the first arraycopy below overwrites a span of
            // it with bytes taken from the front of the payload.
            byte[] salt = new byte[(int)8690195067312287603L ^ 0x2f63];
            salt[0x663e ^ 0x6635] = (byte)(0xffff8c9b ^ (int)-6295842291185585379L);
            salt[(int)-3523502152146205912L ^ 0x4329] = (byte)((int)165698682933508450L ^ 0x7919);
            salt[0x358d ^ (int)-2207395095999662710L] = (byte)(0xffffa461 ^ 0x5bbc);
            salt[0xc68 ^ (int)-7050312142074934175L] = (byte)(0xffff9bf9 ^ 0x6453);
            salt[(int)-2485487627050910712L ^ 0x7c06] = (byte)(0xffffbfe6 ^ (int)-7814167729161617387L);
            salt[0x4be1 ^ (int)-5792222698163647518L] = (byte)((int)-2633991726242456867L ^ 0x1acb);
            salt[0x3c62 ^ 0x3c62] = (byte)((int)-6336538137107354811L ^ 0x2b51);
            salt[0x5db9 ^ (int)7520104963515637173L] = (byte)(0x41cf ^ (int)-5662249467298954817L);
            salt[(int)2065136643760750456L ^ 0x7f72] = (byte)(0x4496 ^ 0x4495);
            salt[0x5292 ^ (int)-5594019247467507041L] = (byte)(0x291f ^ 0x2939);
            salt[(int)8186663499645088283L ^ 0x7214] = (byte)((int)-8645124118594708971L ^ 0x1a2b);
            salt[0x367f ^ 0x367b] = (byte)(0xffffbb69 ^ 0x44f1);
            salt[0x44c7 ^ (int)2930673769104032975L] = (byte)((int)2000397643930433728L ^ 0x78e2);
            salt[(int)3370553964394203750L ^ 0x4a63] = (byte)(0xffffb698 ^ (int)-389067081456268965L);
            salt[(int)7641261318011385432L ^ 0x765e] = (byte)(0xffff8581 ^ 0x7a76);
            // The rest of the payload after the salt prefix is the ciphertext; a payload shorter
            // than the prefix makes this size negative and throws, and the catch rethrows that.
            byte[] data = new byte[combined.length - (0x603b ^ (int)4644357869007822875L)];
            System.arraycopy(combined, 0xae7 ^ (int)2597172410427902695L, salt, (int)-1120763967770177045L ^ 0x51eb, 0x33d5 ^ 0x33c5);
            System.arraycopy(combined, 0x39cc ^ 0x39ec, data, 0x161b ^ 0x161b, combined.length - (0x34ac ^ 0x348c));
            // Key bytes come from the password, the salt, an iteration count and a key length in
            // bits, and are then wrapped as an AES key.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 0xc91 ^ 0x91a, 0x6de5 ^ 0x6ce5);
            byte[] aesKey = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x3f97 ^ 0x3f95, secretKey, new IvParameterSpec(iv));
            // A wrong key, IV or padding makes doFinal throw, and the catch turns any such failure
            // into an unchecked rethrow.
            byte[] plain = cipher.doFinal(data);
            return new String(plain, "");
        } catch (Throwable t) {
            // Writing throw here lets the compiler see the method end, while the original
            // throwable propagates unchanged.
            throw rethrow(t);
        }
    }

    public static void initStrings() {
        // Each slot is filled by one decrypt call, and all of them use cipherBytes as the IV.
        decryptedStrings = new String[0x52be ^ (int)6339127697444197048L];
        
        decryptedStrings[0x9aa ^ 0x9aa] = decrypt(
            "",
            "",
            cipherBytes
        ); 
        decryptedStrings[0x4668 ^ 0x466b] = decrypt(
            "",
            "",
            cipherBytes
        ); 
        decryptedStrings[0x52c6 ^ (int)-136034537820892478L] = decrypt(
            "",
            "",
            cipherBytes
        ); 
        decryptedStrings[0x7133 ^ 0x7131] = decrypt(
            "",
            "",
            cipherBytes
        ); 
        decryptedStrings[0x15d8 ^ 0x15d9] = decrypt(
            "",
            "",
            cipherBytes
        ); 
        decryptedStrings[0x5828 ^ 0x582d] = decrypt(
            "",
            "",
            cipherBytes
        );
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so a checked exception escapes without a throws clause; the
        // RuntimeException return value is never actually produced.
        throw (T)t;
    }
}
