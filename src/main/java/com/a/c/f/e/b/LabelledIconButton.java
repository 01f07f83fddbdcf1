/*
 * Draws a themed button as a background sprite, a fixed-size icon and a text label, tinted gray
 * while pressed. The texture key, icon path and label text are read from decryptedStrings. That
 * array is filled at class load: the first static block builds cipherBytes, then the second
 * decrypts each entry with decryptString, using those bytes as the IV.
 */
package com.a.c.f.e.b;

import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class LabelledIconButton extends ThemedButton {
    /**
     * Built per instance from three decryptedStrings entries; both static blocks have already run
     * before any constructor executes.
     */
    private CacheKey canvas = CacheKey.intern(LabelledIconButton.decryptedStrings[0x732b ^ 0x732f], LabelledIconButton.decryptedStrings[0x2776 ^ 0x2773], LabelledIconButton.decryptedStrings[0x68cb ^ 0x68cd], (0x24d1 ^ (int) -1797206413353671471L) != 0);
    private Actor outer;

    LabelledIconButton(Actor owner, SpriteRenderer style) {
        super(style);
        outer = owner;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint covers the background, icon and text drawn below, and resetColor at the
        // end clears it so later draws by the same renderer are not tinted.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }

        renderer.draw(canvas, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // The icon sits at a fixed offset from the button's bottom-left corner with a fixed size,
        // so it does not follow getWidth or getHeight.
        renderer.draw(TextureLoader.load(LabelledIconButton.decryptedStrings[0x2f64 ^ 0x2f63]), getX() + 649.0F, getY() + 21.0F, 35.0F, 26.0F, Anchor.BOTTOM_LEFT);
        // The label is offset 27 units on both axes from the corner and drawn in white with
        // bodyFont.
        renderer.drawText(FontRegistry.bodyFont, LabelledIconButton.decryptedStrings[0], getX() + 27.0F, getY() + 27.0F, Anchor.BOTTOM_LEFT, 22.0F, Color.WHITE);
        renderer.resetColor();
    }

    public static byte[] cipherBytes;

    static {
        // Must run before the block that calls initDecryptedStrings, because every decryptString
        // call passes cipherBytes as the IV, and static blocks execute in source order.
        LabelledIconButton.initCipherBytes();
    }

    public static void initCipherBytes() {
        // The int casts keep only the low 32 bits of each long before the XOR, and the byte casts
        // keep only the low 8 bits of each value.
        cipherBytes = new byte[(int) -4330645211370732016L ^ 0x4600];
        cipherBytes[0x54c5 ^ 0x54c7] = (byte) (0x79f2 ^ (int) 5455900460802144721L);
        cipherBytes[0x23fc ^ (int) 7147130196804510717L] = (byte) (0x51f1 ^ 0x518d);
        cipherBytes[0x193e ^ (int) -3494327328362718919L] = (byte) ((int) -2017402643520919583L ^ 0x67cf);
        cipherBytes[(int) -6659572368425334821L ^ 0x47d1] = (byte) (0x30d8 ^ (int) 5631079124400353424L);
        cipherBytes[0x7061 ^ (int) 5643987025838239847L] = (byte) (0x62d5 ^ 0x62fa);
        cipherBytes[(int) -5232794729594209541L ^ 0x3af2] = (byte) ((int) 1179663701863569749L ^ 0xffffe685);
        cipherBytes[0x3b10 ^ 0x3b1f] = (byte) (0xffffc6f0 ^ 0x394d);
        cipherBytes[(int) -1957735703714451860L ^ 0x2e6c] = (byte) (0x2eea ^ (int) 5003699782456192744L);
        cipherBytes[0x7d58 ^ (int) 1402351184861232477L] = (byte) (0xffffa590 ^ 0x5a62);
        cipherBytes[0x5c1b ^ (int) -3829485492148085729L] = (byte) (0xd0e ^ 0xd01);
        cipherBytes[0x6fce ^ (int) -3081509541615996992L] = (byte) ((int) 161026853732099997L ^ 0x2789);
        cipherBytes[0x4444 ^ 0x444f] = (byte) (0xffff8bb5 ^ 0x743c);
        cipherBytes[0x1ccf ^ 0x1ccc] = (byte) (0xffff8192 ^ (int) -4106751018656563646L);
        cipherBytes[0x64a3 ^ 0x64ae] = (byte) ((int) 4471721533991047730L ^ 0xffffadf6);
        cipherBytes[0x40e1 ^ 0x40e9] = (byte) (0x5048 ^ 0x502f);
        cipherBytes[0x291 ^ (int) 8167278886309069469L] = (byte) (0xfffff295 ^ (int) -6683720822047109851L);
    }

    // Decodes Base64 input whose leading bytes hold the salt, derives an AES key from the password and decrypts the rest.
    public static String decryptString(String encryptedText, String password, byte[] cipherBytes) {
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] decoded = java.util.Base64.getDecoder().decode(encryptedText);

            // Filled from the start of the decoded input below.
            byte[] saltBytes = new byte[(int) 5384786269215674341L ^ 0x4ff5];

            // The ciphertext is everything after the salt. Decoded input shorter than the salt
            // makes this size negative, and the resulting exception is rethrown.
            byte[] encryptedData = new byte[decoded.length - (0x1cc1 ^ (int) 7683826337995300065L)];
            System.arraycopy(decoded, 0x336e ^ 0x336e, saltBytes, 0x60dd ^ 0x60dd, 0x21d7 ^ (int) 5932512449063297479L);
            System.arraycopy(decoded, 0x458f ^ 0x45af, encryptedData, 0x6815 ^ 0x6815, decoded.length - (0x588a ^ 0x58aa));

            // The password, the salt read above, an iteration count and a key length feed the key
            // derivation.
            javax.crypto.spec.PBEKeySpec keySpec = new javax.crypto.spec.PBEKeySpec(password.toCharArray(), saltBytes, (int) -4538594952178800010L ^ 0x6e2b, 0x5786 ^ (int) -7242953141971298682L);
            javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("");
            byte[] secretKeyData = factory.generateSecret(keySpec).getEncoded();

            javax.crypto.spec.SecretKeySpec secretKeySpec = new javax.crypto.spec.SecretKeySpec(secretKeyData, "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            javax.crypto.spec.IvParameterSpec ivParameterSpec = new javax.crypto.spec.IvParameterSpec(cipherBytes);
            // The int first argument selects the cipher mode, and the same cipherBytes array
            // serves as the IV for every string.
            cipher.init(0x3519 ^ (int) -1961047913773648613L, secretKeySpec, ivParameterSpec);

            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData, "");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The generic cast is erased, so any Throwable, checked or not, is thrown without being
     * declared. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static String[] decryptedStrings;

    static {
        LabelledIconButton.initDecryptedStrings();
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[(int) -1529085649607444962L ^ 0x3616];
        // Each slot is filled through decryptString at class load. An exception here fails class
        // initialization and leaves the class unusable.
        decryptedStrings[0x3453 ^ 0x3456] = LabelledIconButton.decryptString("", "", LabelledIconButton.cipherBytes);
        decryptedStrings[0xd31 ^ 0xd32] = LabelledIconButton.decryptString("", "", LabelledIconButton.cipherBytes);
        decryptedStrings[0x5180 ^ 0x5182] = LabelledIconButton.decryptString("", "", LabelledIconButton.cipherBytes);
        decryptedStrings[0x2b00 ^ 0x2b00] = LabelledIconButton.decryptString("", "", LabelledIconButton.cipherBytes);
        decryptedStrings[0x4879 ^ (int) -1032958700047808392L] = LabelledIconButton.decryptString("", "", LabelledIconButton.cipherBytes);
        decryptedStrings[0x66b1 ^ (int) -8463326678465091915L] = LabelledIconButton.decryptString("", "", LabelledIconButton.cipherBytes);
        decryptedStrings[0x3f33 ^ (int) 3879631198128979764L] = LabelledIconButton.decryptString("", "", LabelledIconButton.cipherBytes);
        decryptedStrings[0x67ed ^ 0x67eb] = LabelledIconButton.decryptString("", "", LabelledIconButton.cipherBytes);
    }
}
