/*
 * Builds a fixed-size button whose click sends a report request through the shared network sender,
 * and whose drawing paints a background region and a centred label. Its texts live in a static
 * string table filled once at class initialization by decrypting each entry with a
 * password-derived AES key and a static IV array. Class setup must run in order: the IV array,
 * then the text table, then any instance, because the background field initializer reads the table
 * when each button is constructed.
 */
package com.app.client.screens.menu.widgets.buttons;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.app.ui.fonts.FontRegistry;
import com.game.client.net.NetSender;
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

/**
 * A themed button that draws a label decoded at class initialization and,
 * when clicked, sends the report request ({@link NetSender#sendReport()}).
 */
public final class ReportButton extends ThemedButton {
    /**
     * Resource drawn as the button background.
     */
    private TextureRegion texture = TextureLoader.load(
            labelTexts[0x21f6 ^ 0x21f5]);
    /**
     * IV bytes used when decrypting the label texts.
     */
    public static byte[] cipherData = null;
    /**
     * Decrypted label texts.
     */
    public static String[] labelTexts = null;

    /**
     * Static initializer to decrypt and store the button's label texts.
     */
    static {
        // The IV must exist before the texts are decrypted, since every decryptString call passes
        // cipherData as its IV. This block also sits after the two null field initializers; above
        // them, those initializers would run afterwards and clear both arrays.
        initCipherData();
        // Filled before any constructor runs, so the texture field and draw always find the table
        // populated.
        initLabelTexts();
    }

    /**
     * Creates the button with its fixed size, position and click behavior.
     *
     * @param spriteRenderer passed to the superclass
     */
    public ReportButton(SpriteRenderer spriteRenderer) {
        // The renderer handed in here becomes this.renderer, which draw uses for every call.
        super(spriteRenderer);

        // The size is fixed, so draw's label offsets scale from these values: a height of 45 puts
        // the label 25 above the bottom edge (45 / 1.8).
        setSize(92, 45);
        // The y offset is measured down from the scaled world height, so the button keeps its
        // place when that height changes; the third argument is the alignment the position refers
        // to.
        setPosition(10, WorldConstants.scaledHeight -
                ((int) -2491494533951377062L ^ 0x31e1), 0x16f1 ^ (int) 6948717439467132667L);

        addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                // Goes through the shared sender instance, so every button sends on the same
                // connection.
                NetSender.getInstance().sendReport();
            }
        });
    }

    /**
     * Draws the button background and label.
     *
     * @param batch the sprite batch
     * @param parentAlpha the parent alpha
     */
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The grey tint applies only while the button is held, giving press feedback.
        if (this.isPressed()) {
            this.renderer.setColor(Color.LIGHT_GRAY);
        }

        // Stretches the background region over the button's full bounds.
        this.renderer.drawRegion(texture,
                getX(),
                getY(),
                getWidth(),
                getHeight(),
                Palette.rectColor);

        // The label's anchor is the horizontal centre and 1/1.8 of the height, so it sits a little
        // above the vertical middle; two table entries are passed as the text and the final
        // argument.
        this.renderer.drawText(FontRegistry.bodyFont,
                labelTexts[(int) 6714472216655844506L ^ 0x549e],
                getX() + getWidth() / 2,
                getY() + getHeight() / 1.8F,
                Palette.textAlign,
                22,
                labelTexts[(int) -5566330237555300223L ^ 0x2884]);

        // Closes the renderer's pass after both draws, so nothing else should be drawn through it
        // later in this call.
        this.renderer.end();
    }

    /**
     * Initializes the IV array used for string decryption.
     */
    public static void initCipherData() {
        // Sixteen one-byte assignments follow, filling the IV that every decryptString call passes
        // on; an IV whose length does not match the cipher's block size makes init throw.
        cipherData = new byte[(int) -8198091608755786241L ^ 0x2def];
        cipherData[(int) -981113230694781468L ^ 0x6de5] = (byte) ((int) 3587153636192420786L ^ 0xfffffc2e);
        cipherData[0x74e ^ 0x74e] = (byte) (0xffffb4b0 ^ (int) 5017725728305728358L);
        cipherData[
                (int) -6094002124176209923L ^ 0x47f0] = (byte) (0xffffe614 ^ 0x19eb);
        cipherData[
                0x5ff1 ^ 0x5ff8] = (byte) (0x3c2c ^ 0x3c5c);
        cipherData[
                0x7ef9 ^ (int) -3241737827783770377L] = (byte) (0xffffc89f ^ 0x3759);
        cipherData[
                (int) 3242825034330280321L ^ 0x1189] = (byte) (0xfffffef7 ^ (int) -3001046838313746154L);
        cipherData[
                0x6230 ^ 0x6232] = (byte) (0x70ce ^ 0x7091);
        cipherData[
                0x1c92 ^ 0x1c95] = (byte) ((int) -2708269277206518933L ^ 0xffff9cfc);
        cipherData[
                0x4866 ^ (int) -8551050354693748630L] = (byte) ((int) 3396197289973260528L ^ 0x20fc);
        cipherData[
                (int) -8550625234535810682L ^ 0x7983] = (byte) ((int) -6332178951460343990L ^ 0x2f4a);
        cipherData[
                0x2cc7 ^ (int) 4927628322436820173L] = (byte) ((int) 7853285784487464119L ^ 0xfffff333);
        cipherData[
                (int) -8308451446261532231L ^ 0x39b6] = (byte) (0xffffdbdc ^ 0x245d);
        cipherData[
                (int) -6089107626690316225L ^ 0x7839] = (byte) (0x736d ^ (int) 5863117210762900252L);
        cipherData[
                0xaea ^ 0xae9] = (byte) ((int) -2733032125899987577L ^ 0xffffda08);
        cipherData[
                0xc05 ^ 0xc0e] = (byte) (0x50c0 ^ (int) -180938910526844687L);
        cipherData[
                (int) 6665587135115980060L ^ 0x6d18] = (byte) ((int) -1087978249016804813L ^ 0x7a7f);
    }

    /**
     * Decrypts a base64-encoded string with an AES key derived from the password via PBE.
     *
     * @param base64Data base64-encoded encrypted payload
     * @param password password used to derive the key
     * @param iv initialization vector bytes
     * @return the decrypted string
     */
    public static String decryptString(String base64Data, String password, byte[] iv) {
        // Empty input skips decoding and key derivation entirely.
        if (base64Data.isEmpty()) return "";
        try {
            // Invalid base64 throws here and is passed on unchanged through rethrow.
            byte[] decoded = Base64.getDecoder().decode(base64Data);
            // Placeholder salt; bytes from the payload are copied into it below.
            byte[] salt = new byte[0x421a ^ (int) -7830119302123470326L];
            // The payload is a salt header followed by ciphertext; a payload shorter than the
            // header makes this length negative and the allocation throw.
            byte[] ciphertext = new byte[decoded.length - (0x246f ^ 0x244f)];
            // Copies the header bytes from the front of the payload into the salt.
            System.arraycopy(decoded,
                    (int) -2776019074881151288L ^ 0x1ec8,
                    salt,
                    0x3d0c ^ 0x3d0c,
                    0x227 ^ (int) 3638890863779643959L);

            // Copies everything after the header as the ciphertext to decrypt.
            System.arraycopy(decoded,
                    0x557e ^ (int) 568182228610209118L,
                    ciphertext,
                    0x2bd ^ 0x2bd,
                    decoded.length - (
                            0x558c ^ (int) -3498832547192744532L));

            // The third argument is the iteration count and the fourth the key length in bits;
            // both must match the values used to produce the payload.
            PBEKeySpec pbeSpec = new PBEKeySpec(password.toCharArray(),
                    salt,
                    (int) 3859122110815301087L ^ 0x69eb,
                    0x5495 ^ 0x5595);

            SecretKeyFactory keyFactory = SecretKeyFactory
                    .getInstance("");

            // The derived bytes are rewrapped as an AES key so the cipher accepts them.
            byte[] keyBytes = keyFactory.generateSecret(pbeSpec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // The first argument selects the cipher's operating mode.
            cipher.init((int) -53859688755745956L ^ 0x2b5e,
                    key,
                    new IvParameterSpec(iv));
            // A wrong password, salt or IV usually fails here with a padding error, or yields
            // garbled text.
            byte[] plain = cipher.doFinal(ciphertext);
            return new String(plain, "");
        } catch (Throwable t) {
            // Passes the original exception on unwrapped; during class initialization it surfaces
            // as an ExceptionInInitializerError, and the class cannot be used afterwards.
            throw rethrow(t);
        }
    }

    /**
     * Initializes label texts by decrypting encoded strings.
     */
    public static void initLabelTexts() {
        // Six slots, each filled by a separate decryptString call below; a failure in any one
        // aborts the whole class setup.
        labelTexts = new String[0x3f0c ^ (int) 7571096816708501258L];
        labelTexts[
                (int) 1357740347400142163L ^ 0x3d51] = decryptString(
                "",
                "", cipherData);
        labelTexts[
                0x9e0 ^ (int) 348459170694957537L] = decryptString(
                "",
                "", cipherData);
        labelTexts[
                (int) -1318000084457087317L ^ 0x1ea8] = decryptString(
                "",
                "", cipherData);
        labelTexts[
                0x625b ^ 0x625e] = decryptString("",
                "", cipherData);
        labelTexts[
                0xd18 ^ (int) 471620725162118424L] = decryptString(
                "",
                "", cipherData);
        labelTexts[
                0x1375 ^ 0x1371] = decryptString("",
                "", cipherData);
    }

    /**
     * The unchecked cast erases to Throwable, so the compiler lets checked exceptions escape
     * without a throws clause; the RuntimeException return type exists only so callers can write
     * throw rethrow(t) and end the method. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
