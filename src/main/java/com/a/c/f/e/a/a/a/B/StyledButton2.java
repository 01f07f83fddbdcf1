/*
 * Draws a text button whose background is a cached sprite and whose caption is centered white
 * text, on top of ContrastTextButton. The constructor looks up that sprite through
 * CacheKey.intern, using entries of decodedStrings that are filled when the class loads. Class
 * loading runs two static blocks in order. cipherData is built first, then initDecodedStrings
 * passes it to decryptString for each entry, so the byte table must exist before the strings are
 * decoded. decryptString base64-decodes its input, splits it into a header and a body, derives an
 * AES key from the password and decrypts the body.
 */
package com.a.c.f.e.a.a.a.B;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.CacheKey;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StyledButton2 extends ContrastTextButton {

    private CacheKey atlas;
    private MessageDialog listener;

    StyledButton2(MessageDialog listener, String label, SpriteRenderer skin) {
        super(label, skin);
        this.listener = listener;

        // Resolved once per instance after the superclass constructor runs; decodedStrings is
        // already populated here because static initialization finishes before any constructor can
        // run.
        this.atlas = CacheKey.intern(
                decodedStrings[0x48f7 ^ (int) -4698959453234378508L],
                decodedStrings[0x6527 ^ (int) -7100650494518860509L],
                decodedStrings[(int) -4569352411281348576L ^ 0x2825],
                (0x33f5 ^ (int) -9171721889729465355L) != 0);
    }

    @Override
    protected final void drawBackground() {
        // Pressed state only changes the renderer color; the same sprite and bounds are drawn
        // either way.
        if (isPressed()) renderer.setColor(Color.LIGHT_GRAY);
        renderer.draw(
                this.atlas,
                getX(),
                getY(),
                getWidth(),
                getHeight(),
                Palette.tint
        );
        // Restores the renderer color so the pressed tint set above does not carry over into the
        // caption or into widgets drawn later.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // Anchors the caption at the button's midpoint, for example a button at x=100 with width
        // 80 centers its text at x=140, always at size 24 in white whatever the pressed state.
        renderer.drawText(
                FontRegistry.bodyFont,
                caption,
                getX() + getWidth() / 2f,
                getY() + getHeight() / 2f,
                Anchor.CENTER,
                24f,
                Color.WHITE
        );
    }

    public static byte[] cipherData;

    /**
     * Public and static, so calling it again replaces the array with a fresh one holding the same
     * fixed bytes.
     */
    public static void initCipherData() {
        cipherData = new byte[(0x63e3 ^ 0x63f3)];
        cipherData[(0x16bf ^ (int) -8124918740560111946L)] = (byte) ((int) 3995646296382797643L ^ 0xffff8888);
        cipherData[(int) 972876681716976682L ^ 0x4c2b] = (byte) (0xffff8e15 ^ (int) -7993564527385873962L);
        cipherData[0x61c2 ^ 0x61cc] = (byte) (0xffffc404 ^ 0x3be3);
        cipherData[(int) -3604154594218726036L ^ 0x2d67] = (byte) (0xbad ^ (int) 8677868219114982335L);
        cipherData[0x6cef ^ 0x6ce2] = (byte) ((int) 94869638520773675L ^ 0x1c77);
        cipherData[0x7f37 ^ (int) -3326073019629011150L] = (byte) (0xffff93c6 ^ 0x6c22);
        cipherData[(int) 4881742021422745799L ^ 0x8cb] = (byte) (0xffffce5b ^ 0x31c1);
        cipherData[0x63c8 ^ (int) -2214133388585966646L] = (byte) (0x5030 ^ 0x5015);
        cipherData[0x2c3 ^ (int) -7679813889353055552L] = (byte) (0xfffffc10 ^ 0x3ec);
        cipherData[0x39cc ^ (int) -3972413448184120892L] = (byte) (0xffffaabb ^ (int) 1319835925278119242L);
        cipherData[0xd98 ^ (int) -203013461880336994L] = (byte) (0xffffb57b ^ (int) 5845102223842888348L);
        cipherData[0x3588 ^ 0x3587] = (byte) ((int) -7642711427819486066L ^ 0x44e4);
        cipherData[0x3138 ^ 0x3138] = (byte) ((int) 7368504429126888977L ^ 0xffffd1b5);
        cipherData[0x1ed5 ^ (int) -314212325542322478L] = (byte) ((int) 8012690691064873308L ^ 0x412d);
        cipherData[0x4c3a ^ (int) -2523947929610204112L] = (byte) (0x808 ^ (int) 2168978430308124783L);
        cipherData[0x395f ^ (int) 6919792230592952667L] = (byte) (0xffffbb43 ^ (int) 8402043456565822687L);
    }

    static {
        // Must stay above the block that calls initDecodedStrings, because Java runs static blocks
        // in source order and that call reads cipherData.
        initCipherData();
    }

    // The decoded input starts with the key-derivation bytes; the ciphertext follows from offset 32.
    public static String decryptString(String encryptedBase64, String password, byte[] salt) {
        // Empty input returns before any decoding or crypto setup happens.
        if (encryptedBase64.isEmpty()) return "";
        try {
            byte[] fullEncrypted = Base64.getDecoder().decode(encryptedBase64);
            // This array starts with fixed bytes, is then partly overwritten from the decoded
            // input, and serves as the key-derivation salt rather than as the cipher IV.
            byte[] iv = new byte[(0x5489 ^ (int) -7820642881986603879L)];
            iv[0x4047 ^ 0x4049] = (byte) (0xffffaf60 ^ (int) 686762831088996500L);
            iv[(int) 5132755208874513559L ^ 0x5498] = (byte) (0xffffc1af ^ 0x3e35);
            iv[0x4e9b ^ 0x4e90] = (byte) (0x7331 ^ (int) -8570888679784942843L);
            iv[(int) -3854830871550882945L ^ 0xb7e] = (byte) (0xffff99e9 ^ 0x6657);
            iv[(int) -8404984147658925286L ^ 0x1b17] = (byte) ((int) 5304618608691774686L ^ 0x4f6);
            iv[0x2302 ^ (int) -4071426102352927999L] = (byte) ((int) 456094491401541592L ^ 0x57db);
            iv[0x3095 ^ (int) 3217320350295535762L] = (byte) ((int) -6780115599159717563L ^ 0x115a);
            iv[0x1ada ^ 0x1ade] = (byte) (0x4668 ^ (int) 7880231090747622966L);
            iv[(int) 7219537590158906750L ^ 0x5572] = (byte) (0xffff983a ^ 0x67c8);
            iv[0x2ef0 ^ 0x2ef9] = (byte) (0xffff9e9c ^ 0x614f);
            iv[0x32a7 ^ 0x32a1] = (byte) (0x5fff ^ 0x5fa4);
            iv[(int) 534231607351976457L ^ 0x220b] = (byte) (0xffffb43f ^ (int) -7373006581350249583L);
            iv[0x4520 ^ 0x4520] = (byte) (0xffffa764 ^ (int) -9073854643208955750L);
            iv[0x6cad ^ (int) -5624675048989102937L] = (byte) ((int) -4764438810937256507L ^ 0xffffea08);
            iv[(int) 1288987047796677547L ^ 0x1bae] = (byte) ((int) 2036568969439085154L ^ 0xfffffd90);

            // Body length is the decoded length minus the header. Input shorter than the header
            // gives a negative size, which throws and is rethrown below.
            byte[] ciphertext = new byte[fullEncrypted.length - (0x314b ^ (int) 7805040232167911787L)];

            System.arraycopy(fullEncrypted, (int) 3860097403398941752L ^ 0x6c38, iv, (int) 6370348609287766850L ^ 0x4342, (0x2d7f ^ 0x2d6f));
            System.arraycopy(fullEncrypted, 0x551f ^ 0x553f, ciphertext, (int) 1983219492733321715L ^ 0x1f3, fullEncrypted.length - (0x794f ^ 0x796f));

            // The password and the header-filled array feed key derivation, and the derived bytes
            // become the AES key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), iv, (int) 6300601724834966694L ^ 0x6bde, (int) -1915618202142899185L ^ 0x50f);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("");
            byte[] keyBytes = skf.generateSecret(spec).getEncoded();
            SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // The salt parameter is what serves as the cipher IV here, so callers must pass bytes
            // of the length the cipher expects.
            cipher.init((int) 8638770796812062165L ^ 0x4dd7, aesKey, new IvParameterSpec(salt));
            byte[] decryptedBytes = cipher.doFinal(ciphertext);
            return new String(decryptedBytes, "");
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unwrapped; the throw keyword only tells the
            // compiler that this path ends.
            throw StyledButton2.<RuntimeException>rethrow(thrown);
        }
    }

    public static String[] decodedStrings;

    static {
        initDecodedStrings();
    }

    public static void initDecodedStrings() {
        // The array has a fixed size, and the constructor reads three of these slots.
        decodedStrings = new String[(int) 8062558147589453781L ^ 0x37d3];
        decodedStrings[0x4787 ^ (int) -8312329445247531130L] = decryptString("", "", cipherData);
        decodedStrings[0x6614 ^ 0x6610] = decryptString("", "", cipherData);
        decodedStrings[0x4462 ^ (int) -1627826406576602015L] = decryptString("", "", cipherData);
        decodedStrings[0x5312 ^ 0x5312] = decryptString("", "", cipherData);
        decodedStrings[0x3a1c ^ (int) -4839714284667651554L] = decryptString("", "", cipherData);
        decodedStrings[(int) -728975204193114341L ^ 0x671e] = decryptString("", "", cipherData);
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged, while the
     * caller's inferred RuntimeException spares it a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
