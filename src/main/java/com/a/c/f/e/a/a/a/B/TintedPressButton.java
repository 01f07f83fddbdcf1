/*
 * Draws a button as a single texture stretched over its bounds, greyed out while it is pressed,
 * and takes the texture path from a static string table. When the class loads, its static block
 * fills the shared iv array and then builds that table by calling decryptString with iv.
 * decryptString Base64-decodes its input, splits it into a salt and a ciphertext, derives an AES
 * key from the password and salt, and decrypts with the given IV. Any failure in that chain is
 * rethrown unchecked.
 */
package com.a.c.f.e.a.a.a.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class TintedPressButton extends ThemedButton {

	private Actor owner;

	public TintedPressButton(Actor tintedButtonActor, SpriteRenderer spriteRenderer) {
		// The renderer passed to super is the one draw later uses through the inherited renderer
		// field.
		super(spriteRenderer);owner =tintedButtonActor;
	}

	@Override
	public final void draw(Batch batch, float f) {
		// The tint is set before drawRegion so the texture is drawn grey only while the button is
		// held down.
		if (isPressed()) {
			renderer.setColor(Color.GRAY);
		}
		// The path index points into strings, which the static block fills before any instance can
		// exist.
		renderer.drawRegion(TextureLoader.load(strings[(int) 8796030487484181648L ^ 0x2c91]), getX(), getY(), getWidth(), getHeight(), 0, true, false, Anchor.BOTTOM_LEFT);
		// Resets the colour so later draws through the same renderer are not left grey.
		renderer.resetColor();
	}

// Fills the IV used by decryptString
public static void initEncryptedData() {
    // iv is public, static and shared, and it is passed as the IV to every decryptString call in
    // initStringArray.
    iv = new byte[(int) 7066332529002829921L ^ 0x5871];
    iv[0x57d3 ^ 0x57d3] = (byte) (0xffffcfaa ^ (int) -8577263532238688136L);
    iv[0x180f ^ 0x1801] = (byte) (0xffff8ee0 ^ 0x7142);
    iv[(int) 5351660371872606730L ^ 0x6a09] = (byte) (0x5a86 ^ 0x5af5);
    iv[(int) 2485821595117968811L ^ 0x5da4] = (byte) ((int) 8014416627967724516L ^ 0xb91);
    iv[0x5e38 ^ 0x5e35] = (byte) (0xffff8202 ^ 0x7d9f);
    iv[(int) -2097915765444288326L ^ 0x60b6] = (byte) ((int) 9206563523428098106L ^ 0x2050);
    iv[0x1ffb ^ (int) -4555671583233925126L] = (byte) (0xfffff579 ^ 0xadc);
    iv[0x1605 ^ (int) -9097945617283410419L] = (byte) (0xffffb149 ^ (int) -2311766933050995060L);
    iv[0x3cf0 ^ 0x3cf5] = (byte) (0xffffa046 ^ (int) 4438134924096069509L);
    iv[0x1631 ^ 0x1637] = (byte) ((int) 378915157453078436L ^ 0xffff802f);
    iv[(int) 5210394976202011951L ^ 0x352d] = (byte) (0xffffa10a ^ (int) -4295087606623871317L);
    iv[(int) -8968328297473611713L ^ 0x6834] = (byte) (0x6e28 ^ (int) 8229236834685709945L);
    iv[(int) 2116423715825662529L ^ 0x3a48] = (byte) ((int) -7282528396565788589L ^ 0x4825);
    iv[0x2374 ^ 0x237e] = (byte) (0xffff8b91 ^ (int) -4191714877749824412L);
    iv[(int) 6084282999732467274L ^ 0x764d] = (byte) ((int) -7324774377789060439L ^ 0xfffff535);
    iv[(int) 6998271582422434178L ^ 0x186] = (byte) (0x4f7e ^ 0x4f2d);
}
/**
 * str is the Base64 payload, str2 the password and bArr the IV, and the method returns the
 * decrypted text.
 */
public static String decryptString(String str, String str2, byte[] bArr) {
    // Empty input returns at once, before any decoding or cipher setup.
    if (str.isEmpty()) return "";
    try {
        // Base64 decode
        byte[] data = Base64.getDecoder().decode(str);

        // Extract the salt and encrypted data
        byte[] salt = new byte[(int) 1094964404165817800L ^ 0x35d8];
        // These fixed salt bytes are followed by an arraycopy below that writes bytes from the
        // decoded payload into salt.
        salt[0x32f7 ^ (int) -7795865567843306758L] = (byte) ((int) -6062280509340250499L ^ 0xe42);
        salt[(int) 4765356447879935511L ^ 0x361d] = (byte) (0xffffcfee ^ (int) 329421990148452449L);
        salt[(int) -8231889097250037175L ^ 0x2242] = (byte) (0xffffa5d7 ^ 0x5a7d);
        salt[(int) -6824882683236054420L ^ 0xa6a] = (byte) (0x7572 ^ 0x7518);
        salt[0x2ef1 ^ 0x2ef8] = (byte) (0xffffe52f ^ 0x1a9d);
        salt[0x2632 ^ (int) -1545079235939391951L] = (byte) (0x709a ^ 0x70ed);
        salt[0x6b26 ^ (int) -166163041912591574L] = (byte) ((int) -3875261279358657435L ^ 0xffffa3cf);
        salt[(int) 7161267678659770293L ^ 0x77b0] = (byte) (0xffffb4b5 ^ 0x4b4f);
        salt[(int) 972047349301928928L ^ 0x63e1] = (byte) (0xffff8271 ^ (int) 2657900224336395775L);
        salt[0x6cc2 ^ (int) 1928579374060170432L] = (byte) (0xffffdc73 ^ (int) -8651455819512011838L);
        salt[0x6c50 ^ (int) -5482725589582320560L] = (byte) ((int) 365903618454345285L ^ 0x5665);
        salt[0x2f91 ^ 0x2f96] = (byte) (0xffffa106 ^ 0x5eac);
        salt[0x6518 ^ 0x6517] = (byte) (0xffff8775 ^ 0x78cd);
        salt[(int) 4551092662765116029L ^ 0x5a79] = (byte) ((int) -2257784348101021785L ^ 0x6fe6);
        salt[0x5b93 ^ 0x5b9d] = (byte) ((int) -894055467670558254L ^ 0xffffd62d);
        // The ciphertext is the payload minus a fixed-size header, so a payload shorter than that
        // header throws NegativeArraySizeException, which the catch rethrows.
        byte[] encryptedData = new byte[data.length - (0x118f ^ (int) -8245445362655948369L)];

        System.arraycopy(data, 0x4721 ^ (int) -2929410176840612063L, salt, 0x411d ^ 0x411d, 0xbd0 ^ 0xbc0);
        System.arraycopy(data, (int) 7280386105533280914L ^ 0x32b2, encryptedData, 0x7143 ^ 0x7143, data.length - (0x793d ^ (int) 3065711251742030109L));

        // Key derivation
        PBEKeySpec pbeKeySpec = new PBEKeySpec(str2.toCharArray(), salt, (int) 7236923214046171969L ^ 0x17f2, (int) -8476754313895460632L ^ 0x41e8);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
        byte[] key = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        // Decryption
        Cipher cipher = Cipher.getInstance("");
        // Sets up the cipher with the derived AES key and the caller's IV.
        cipher.init(0x38f ^ 0x38d, keySpec, new IvParameterSpec(bArr));
        byte[] decryptedData = cipher.doFinal(encryptedData);

        // Convert bytes to string and return
        return new String(decryptedData, "");
    } catch (Throwable th) {
        // Rethrows the original exception unchanged, even a checked one, without declaring it.
        throw sneakyThrow(th);
    }
}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // The cast to T is erased at runtime, so t is thrown as it is, and this method never
        // returns normally.
        throw (T) t;
    }

/**
 * Depends on iv already being filled, because each entry is decrypted with it.
 */
public static void initStringArray() {
    strings = new String[(int) 4511340434043185146L ^ 0x27f8];
    strings[0x7b68 ^ (int) -1262732105989719192L] = decryptString("", "", iv);
    strings[0x74b1 ^ (int) -76971556315564880L] = decryptString("", "", iv);
}

static {
    // iv must be built before initStringArray runs.
    initEncryptedData();
    initStringArray();
}

    /**
     * These fields have no initializers, so the values assigned by the static block above them are
     * kept.
     */
    public static byte[] iv;
    public static String[] strings;

    }
