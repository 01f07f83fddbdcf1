/*
 * Paints a pressable button: a texture over its bounds, tinted gray while pressed, with a white
 * caption drawn on top. The texture name comes from a static string table. The class initializer
 * builds that table before any instance exists, which lets the instance field load the texture
 * during construction. The table is filled by decryptString, using a byte array built just before
 * it as the IV. decryptString Base64-decodes its input, separates a salt prefix, derives an AES
 * key from the password and salt, and decrypts the remainder.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A button drawn with a texture background and a text label.
 */
final class TextButton extends ContrastTextButton {

    /**
     * Loaded once per button at construction and reused on every drawBackground call. This depends
     * on the static initializer having already filled decryptedStrings.
     */
    private TextureRegion texture = TextureLoader.load(
            decryptedStrings[(int) -2531024820238273771L ^ 13076]);
    private com.badlogic.gdx.scenes.scene2d.Actor owner;

    TextButton(com.badlogic.gdx.scenes.scene2d.Actor owner, String text,
            SpriteRenderer renderer) {
        super(text, renderer);
        this.owner = owner;
    }

    @Override
    protected final void drawBackground() {
        // The gray tint is set only while the button is pressed. A released button draws with
        // whatever color the renderer currently holds.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        renderer.draw(
                texture,
                getX(),
                getY(),
                getWidth(),
                getHeight(),
                Anchor.BOTTOM_LEFT);
        // Resetting after the draw keeps the pressed tint out of the caption and out of anything
        // drawn next with this renderer.
        renderer.resetColor();
    }

    @Override
    protected final void drawContrastCaption() {
        // The caption point is offset from the exact center: dividing by 2.05 puts it slightly
        // left of middle, and dividing by 1.8 puts it slightly above. For a 205 by 90 button it
        // lands at x + 100 and y + 50 instead of 102.5 and 45, and CENTER anchors the text there
        // at size 22.
        renderer.drawText(
                FontRegistry.bodyFont,
                caption,
                getX() + getWidth() / 2.05f,
                getY() + getHeight() / 1.8f,
                Anchor.CENTER,
                22.0f,
                Color.WHITE);
    }

	public static byte[] encryptedBytes;
	/**
	 * Writes each element at a computed index. The array is used as the IV in
	 * initDecryptedStrings, so it must be complete before that method runs.
	 */
	public static void initEncryptedBytes() {
		encryptedBytes = new byte[(int) 2710051031504389522L ^ 0x582];
			encryptedBytes[(int) 2901802801371836416L ^ 0x7009] = (byte) (0x5922 ^ 0x5934);
				encryptedBytes[0x6774 ^ 0x6776] = (byte) (0x5c80 ^ 0x5cd7);
				encryptedBytes[0x2002 ^ (int) -5556565595048108031L] = (byte) (0xfffff872 ^ 0x792);
				encryptedBytes[0x3066 ^ (int) -4978308232154959769L] = (byte) (0x2e7a ^ (int) -6299607074833682914L);
				encryptedBytes[0x61c7 ^ (int) -1650567910516563509L] = (byte) (0xffffedb4 ^ (int) -1446845280816197068L);
				encryptedBytes[0x3c84 ^ 0x3c8e] = (byte) (0x7e69 ^ (int) -3800319236824334760L);
				encryptedBytes[(int) 3553557220887108822L ^ 0x1cd8] = (byte) (0xfffffcd7 ^ 0x335);
				encryptedBytes[(int) 8248394699518253967L ^ 0x1b8b] = (byte) (0xdfa ^ (int) -318798865283150427L);
				encryptedBytes[(int) -942536573176492405L ^ 0x4e84] = (byte) (0x5de5 ^ (int) 9139371255458192873L);
				encryptedBytes[0x5d2f ^ 0x5d2a] = (byte) (0x3407 ^ 0x345e);
				encryptedBytes[(int) 8930199076763355034L ^ 0x479c] = (byte) (0x4fd6 ^ (int) -6197620263186575405L);
				encryptedBytes[0x42d3 ^ 0x42d8] = (byte) (0xffffccac ^ 0x3303);
				encryptedBytes[(int) -6099685293621767908L ^ 0x1111] = (byte) (0xffffdbb0 ^ (int) -1833891919462128618L);
				encryptedBytes[0x17c0 ^ 0x17c8] = (byte) (0x1d6e ^ 0x1d5c);
				encryptedBytes[(int) 5823734512437195205L ^ 0x71c2] = (byte) (0xffffb849 ^ 0x47f2);
				encryptedBytes[(int) 2940476366237221671L ^ 0x4327] = (byte) (0x3579 ^ 0x3511);
	}

    /**
     * Empty input returns an empty string without touching the key factory or cipher. Any other
     * input must decode to a salt prefix followed by ciphertext.
     */
    public static String decryptString(String encryptedBase64, String password, byte[] IV) {
        if (encryptedBase64.isEmpty()) return "";
        try {

            byte[] decodedCombined = Base64.getDecoder().decode(encryptedBase64);

            // Placeholder salt; it is filled from the start of the decoded input below.
            byte[] salt = new byte[0x6254 ^ (int) 745340863541961284L];

            // Sized as the decoded length minus the prefix. Input shorter than the prefix gives a
            // negative size, and that exception is rethrown through the catch.
            byte[] encrypted = new byte[decodedCombined.length - (0x6f8e ^ 0x6fae)];

            System.arraycopy(decodedCombined, (int) 5811379609513523964L ^ 0x7afc, salt, 0x5474 ^ 0x5474,
                    (int) -109522567991108448L ^ 0x5cb0);
            // Copies everything after the salt prefix, so the ciphertext length follows directly
            // from the input length.
            System.arraycopy(decodedCombined, 0x73be ^ 0x739e, encrypted, (int) 6109495703300500123L ^ 0x6a9b,
                    decodedCombined.length - ((int) 1923015445791650088L ^ 0x3108));

            // The key comes from the password and salt with a fixed iteration count and key length
            // in bits. Decryption only yields the right text if encryption used the same values.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(),
            salt, 0x3d3f ^ 0x3b22, (int) 8222213742817976522L ^ 0x21ca);

            byte[] passwordBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();

            SecretKeySpec secretKeySpec = new SecretKeySpec(passwordBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // The IV is supplied by the caller rather than read from the input. Both calls in this
            // class pass encryptedBytes.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(IV));

            byte[] decrypted = cipher.doFinal(encrypted);

            return new String(decrypted, "");
        } 

        catch (Throwable thrown) {  
            // Checked and unchecked failures alike propagate as the original throwable, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

	public static String[] decryptedStrings;
	public static void initDecryptedStrings() {
		// The table is sized once and each slot is filled by decryptString. Readers index it
		// directly, so an index outside its length throws ArrayIndexOutOfBoundsException.
		decryptedStrings = new String[(int) -1264890017818325571L ^ 0x4dbf];
			decryptedStrings[0xf7f ^ (int) 2984473152223973247L] = decryptString("", "", encryptedBytes);
			decryptedStrings[0x53f2 ^ (int) 5754905952121803763L] = decryptString("", "", encryptedBytes);
	}
	static {
		// Both calls run at class initialization, before the instance field texture is evaluated.
		// The IV array must be built before the table that reads it.
		initEncryptedBytes();
		initDecryptedStrings();
	}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the throwable is rethrown as is. The declared
        // return type exists only so call sites can write throw and end the block.
        throw (T) thrown;
    }

}
