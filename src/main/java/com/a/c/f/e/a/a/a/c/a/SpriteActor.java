/*
 * Draws one texture stretched over the actor's own bounds on each frame. The texture's lookup name
 * comes from a static string table. The class initializer first fills encryptedBytes and then
 * builds that table by passing each entry through decryptString, with the array as the cipher IV.
 * decryptString Base64-decodes its input, splits a salt prefix from the ciphertext, derives an AES
 * key from the password and salt, and decrypts the rest into text.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.client.view.ui.actor.RenderedActor;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An actor that draws a texture over its bounds.
 */
final class SpriteActor extends RenderedActor {

    private ParentFirstVisibilityActor owner;

    SpriteActor(ParentFirstVisibilityActor owner,
            SpriteRenderer renderer) {
        super(renderer);
        this.owner = owner;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The texture is looked up through TextureLoader on every call rather than kept in a
        // field. It is then stretched to the actor's current position and size with the
        // BOTTOM_LEFT anchor.
        renderer.draw(
                TextureLoader.load(decryptedStrings[0x4d1b ^ (int) -347181881780843238L]),
                getX(),
                getY(),
                getWidth(),
                getHeight(),
                Anchor.BOTTOM_LEFT);
    }

	public static byte[] encryptedBytes;
	/**
	 * Writes each element at a computed index. The finished array is later passed to decryptString
	 * as the IV, so its length must meet the cipher's IV requirement.
	 */
	public static void initEncryptedBytes() {
		encryptedBytes = new byte[0x43a0 ^ 0x43b0];
			encryptedBytes[(int) -2815565471590368269L ^ 0x3bf3] = (byte) (0xffffde7e ^ (int) -2839250901967822448L);
				encryptedBytes[(int) 8276966617267571064L ^ 0x977] = (byte) ((int) -2352169385461784802L ^ 0x5f1d);
				encryptedBytes[(int) -7608343026502449789L ^ 0x458d] = (byte) (0x40dd ^ (int) 5124668781888553124L);
				encryptedBytes[0x1b34 ^ (int) -6633091940835386563L] = (byte) ((int) -4444412632979448333L ^ 0x5d8e);
				encryptedBytes[0x607c ^ 0x6076] = (byte) (0xffffb26e ^ (int) 4323892719622573492L);
				encryptedBytes[(int) -7373564854084282682L ^ 0x56c2] = (byte) (0x758e ^ (int) -5076256546183154275L);
				encryptedBytes[(int) -4587791161149615582L ^ 0x1221] = (byte) (0x4fcc ^ (int) 4514780814516441010L);
				encryptedBytes[(int) -6147347555022779136L ^ 0x4d07] = (byte) ((int) -6969005490583870512L ^ 0xffff9c36);
				encryptedBytes[0x189a ^ 0x189c] = (byte) (0xac0 ^ 0xa8b);
				encryptedBytes[0x7e5b ^ (int) 2308093056680754768L] = (byte) ((int) 5360375371617277178L ^ 0x14a4);
				encryptedBytes[0x1e82 ^ (int) -6289821923857654141L] = (byte) (0x2e5d ^ 0x2e40);
				encryptedBytes[0x6840 ^ 0x6848] = (byte) ((int) -3762927032502040438L ^ 0x488b);
				encryptedBytes[0x1a30 ^ (int) 776556342251887165L] = (byte) (0x79e5 ^ 0x79a8);
				encryptedBytes[0x8c3 ^ (int) 7612087220077332678L] = (byte) (0x103c ^ (int) -7954599957011361759L);
				encryptedBytes[(int) -4636486357890341267L ^ 0x6661] = (byte) (0x3f09 ^ (int) 3921288635688697674L);
				encryptedBytes[0x74c1 ^ 0x74c3] = (byte) (0x5548 ^ (int) 7619579116215358811L);
	}

    /**
     * Empty input returns an empty string at once, before any decoding, key derivation or cipher
     * setup. Other input must decode to a fixed-length salt prefix followed by ciphertext.
     */
    public static String decryptString(String encryptedBase64, String password, byte[] IV) {
        if (encryptedBase64.isEmpty()) return "";
        try {

            byte[] decodedCombined = Base64.getDecoder().decode(encryptedBase64);

            // Placeholder salt; it is filled from the start of the decoded input below.
            byte[] salt = new byte[(int) 5440982183957260429L ^ 0x689d];

            // The ciphertext buffer is the decoded length minus the salt prefix. Decoded input
            // shorter than that prefix makes this size negative, and the resulting exception
            // leaves through the catch below.
            byte[] encrypted = new byte[decodedCombined.length - ((int) -4022049221287842735L ^ 0x6c71)];

            System.arraycopy(decodedCombined, 0x146 ^ (int) -3599588640256163514L, salt, 0x3264 ^ 0x3264,
                    (int) 112615923696799180L ^ 0xddc);
            System.arraycopy(decodedCombined, 0x6815 ^ (int) 3395052161497851957L, encrypted,
                    0x3f5c ^ (int) -1736076775189889188L,
                    decodedCombined.length - (0x6dee ^ (int) 59501772544175566L));

            // The key comes from the password and the extracted salt, with a fixed iteration count
            // and a key length in bits. The text only decrypts correctly if it was encrypted with
            // the same password, salt and settings.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(),
            salt, 0x79bf ^ (int) 7022362466302590681L, 0x3f69 ^ (int) -3327805102630093207L);

            byte[] passwordBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();

            SecretKeySpec secretKeySpec = new SecretKeySpec(passwordBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // The IV comes from the caller, not from the decoded input. In this class every call
            // passes encryptedBytes.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(IV));

            byte[] decrypted = cipher.doFinal(encrypted);

            return new String(decrypted, "");
        } 

        catch (Throwable thrown) {  
            // Any failure, checked or not, leaves as the original throwable rather than wrapped.
            // This covers bad Base64, key derivation errors, padding errors and an unknown
            // charset.
            throw sneakyThrow(thrown);
        }
    }

	public static String[] decryptedStrings;
	/**
	 * Each slot is filled by decryptString with encryptedBytes as its IV, so initEncryptedBytes
	 * must already have run.
	 */
	public static void initDecryptedStrings() {
		decryptedStrings = new String[(int) -4866420421378939987L ^ 0x63af];
			decryptedStrings[0x5fff ^ (int) -873376621774479362L] = decryptString("", "", encryptedBytes);
			decryptedStrings[(int) -8993121606075138014L ^ 0x4022] = decryptString("", "", encryptedBytes);
	}
	static {
		// This runs at class initialization, before any instance can call draw, so draw indexes
		// decryptedStrings without a null check. initDecryptedStrings reads encryptedBytes, so it
		// must come second.
		initEncryptedBytes();
		initDecryptedStrings();
	}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the throwable escapes unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
        // compiler treats the catch block as ending there.
        throw (T) thrown;
    }

}
