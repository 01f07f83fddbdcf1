/*
 * A libGDX scene2d button of fixed size, placed near the lower right of the scaled world, that
 * opens the shared game menu when clicked and draws one of two textures depending on whether it is
 * pressed. The texture names come from a static string table filled when the class loads. The
 * static initializer first fills a 16-byte array and then runs each Base64 input through decrypt.
 * Decrypt derives an AES key from a password and a salt taken from the input, and uses that byte
 * array as the IV, so the two init steps must run in that order.
 */
package com.a.c.f.e.a.a;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecretToggleButton extends com.game.engine.gui.widgets.common.ThemedButton {
    /**
     * Filled by initEncryptedBytes and passed to decrypt as the cipher IV for every entry. Its
     * length of 16 matches the AES block size.
     */
    public static byte[] encryptedBytes;
    /**
     * Four entries written out of index order by initStrings; draw reads index 2 when pressed and
     * index 3 otherwise.
     */
    public static String[] decryptedStrings;
    
    static {
        // Must run before initStrings, because each decrypt call passes encryptedBytes as its IV.
        initEncryptedBytes();
        initStrings();
    }
    
    
    public SecretToggleButton(com.a.a.c.SpriteRenderer spriteRenderer) {
    	super(spriteRenderer);
    	
    	// bounds
    	setSize(
    	        241,
    	        241);
    	// alignment 20 = Align.bottom | Align.right
    	if (com.badlogic.gdx.Gdx.app.getType() != com.badlogic.gdx.Application.ApplicationType.iOS) {
    		setPosition(
    				com.game.core.WorldConstants.scaledWidth - 105,
    				90,
    				20);
    	} else {
    		setPosition(
    				com.game.core.WorldConstants.scaledWidth - 215,
    				90,
    				20);
    	}
    	
    	addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        	@Override
        	public final void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        		// Each click sets the menu open; this listener never sets it closed.
        		com.game.client.GameState.getInstance().menu.setOpen(true);
        	}
    	});
    }


    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // When pressed, the texture is centred on the button's midpoint; for example, at x 10 and
        // width 241 the centre x is 130.5. Otherwise it is stretched over the full bounds.
        if (isPressed()) {
            DrawUtils.drawCentered(
                    com.a.a.c.TextureLoader.load(decryptedStrings[2]),
                    getX() + getWidth() / 2.0F,
                    getY() + getHeight() / 2.0F,
                    com.a.a.c.DrawStyle.PRESSED);
        } else {
            DrawUtils.drawStretched(
                    com.a.a.c.TextureLoader.load(decryptedStrings[3]),
                    getX(),
                    getY(),
                    getWidth(),
                    getHeight(),
                    com.a.a.c.DrawStyle.NORMAL);
        }
    }

    public static void initEncryptedBytes() {
        encryptedBytes = new byte[16];
        encryptedBytes[0] = 124;
        encryptedBytes[1] = 99;
        encryptedBytes[2] = 108;
        encryptedBytes[3] = 73;
        encryptedBytes[4] = -56;
        encryptedBytes[5] = 123;
        encryptedBytes[6] = 46;
        encryptedBytes[7] = 91;
        encryptedBytes[8] = -108;
        encryptedBytes[9] = -59;
        encryptedBytes[10] = 58;
        encryptedBytes[11] = 68;
        encryptedBytes[12] = 7;
        encryptedBytes[13] = 64;
        encryptedBytes[14] = 62;
        encryptedBytes[15] = -96;
    }

    public static String decrypt(String stri, String password, byte[] encryptedData) {
        // Empty input returns at once without touching the key factory or the cipher.
        if (stri.isEmpty()) return "";
        try {
            byte[] in = java.util.Base64.getDecoder().decode(stri);

            // salt placeholder, replaced by the first 16 bytes of the input
            byte[] pass = new byte[16];
            // Decoded layout: bytes 0 to 15 are the salt, bytes 16 to 31 are skipped, and bytes
            // from 32 on are ciphertext. A 48-byte input yields 16 ciphertext bytes, and one
            // shorter than 32 bytes throws on the negative array size.
            byte[] in2 = new byte[in.length - 32];
            System.arraycopy(in, 0, pass, 0, 16);
            // the cipher text starts at offset 32
            System.arraycopy(in, 32, in2, 0, in.length - 32);

            // Runs 1442 iterations and asks for a 256-bit key, which makes the SecretKeySpec an
            // AES-256 key.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), pass, 1442, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] key = keyFactory.generateSecret(keySpec).getEncoded();


            // Entschlüsselung
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The IV comes from the shared static array, not from the input, so every entry uses
            // the same IV.
            IvParameterSpec ivspec = new IvParameterSpec(encryptedData);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivspec);
            byte[] decryptedData = cipher.doFinal(in2);
            return new String(decryptedData, "");
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow unwrapped. The throw keyword
            // only satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }
    
    public static void initStrings() {
        decryptedStrings = new String[4];
        
        decryptedStrings[0] = decrypt(
                "",
                "",
                encryptedBytes);
        
        decryptedStrings[3] = decrypt(
                "",
                "",
                encryptedBytes);
        
        decryptedStrings[2] = decrypt(
                "",
                "",
                encryptedBytes);
        
        decryptedStrings[1] = decrypt(
                "",
                "",
                encryptedBytes);        
        
    }
    
    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
    
}
